@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui.layout

/** constraintlayout-compose's measurer holder and inline constraint set as the sub-account measure policies import them. */
typealias LayoutSizer = o0000o0o.Oooo0O0_2
typealias LayoutAlignment = androidx.constraintlayout.compose.ConstraintSetForInlineDsl
