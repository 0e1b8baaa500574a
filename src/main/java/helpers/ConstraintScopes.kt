package helpers

/** The start of a lowered `ConstraintLayout` body ([compat.ConstraintScopes]) under the name the alert detail form imports. */
typealias ConstraintScopes = compat.ConstraintScopes
