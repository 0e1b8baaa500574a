@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package constraint

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.HelperParams
import androidx.constraintlayout.compose.LayoutReference
import androidx.constraintlayout.compose.VerticalChainReference
import androidx.constraintlayout.core.parser.CLObject

// constraintlayout-compose's scope, measurer, inline constraint set and chain parts under the names the home
// dashboard's lowered rows (app.ui.layout.NovaCardContent, ChainLayoutContent) call; a vertical chain is built as the
// library's inline `createVerticalChain` builds it.

typealias LayoutScope = ConstraintLayoutScope
typealias LayoutSizer = o0000o0o.Oooo0O0_2
typealias LayoutAlignment = androidx.constraintlayout.compose.ConstraintSetForInlineDsl
typealias ConstrainScope = androidx.constraintlayout.compose.ConstrainScope
typealias ChainParams = androidx.constraintlayout.compose.ChainParams
typealias ChainStyle = androidx.constraintlayout.compose.ChainStyle

/** A vertical chain's reference with the helper id given. */
fun ChainReference(id: Int): VerticalChainReference = VerticalChainReference(id)

