@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package constraint

// constraintlayout-compose's scope, inline constraint set and measurer under the names the trending page's lowered card
// (app.home.layout.CardContentLambda, DetailContentLambda) imports.

typealias ConstraintLayoutScope = androidx.constraintlayout.compose.ConstraintLayoutScope
typealias ConstraintSetForInlineDsl = androidx.constraintlayout.compose.ConstraintSetForInlineDsl
typealias Measurer = androidx.constraintlayout.compose.Measurer

// The same under the names the trade screen host's lowered layout (`app.trade.ui3.ScaffoldContentLambda`) imports.
typealias ConstraintMeasurer = androidx.constraintlayout.compose.Measurer
typealias InlineConstraintSet = androidx.constraintlayout.compose.ConstraintSetForInlineDsl

