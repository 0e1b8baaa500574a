package constraints

/** The constraint set a constraint layout's measure policy measures with. */
typealias LayoutAlignment = androidx.constraintlayout.compose.ConstraintSet
