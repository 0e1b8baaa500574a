package constraintlayout

// constraintlayout-compose's scope and references under the names the alert detail form (app.alert.content) imports.

typealias ConstrainScope = androidx.constraintlayout.compose.ConstrainScope
typealias ConstrainedLayoutReference = androidx.constraintlayout.compose.ConstrainedLayoutReference
typealias ConstraintLayoutBaseScope = androidx.constraintlayout.compose.ConstraintLayoutBaseScope
typealias ConstraintLayoutScope = androidx.constraintlayout.compose.ConstraintLayoutScope
