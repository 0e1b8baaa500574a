package scopes

/** The lowered `ConstraintLayout` body's start ([constraint.ScopeAccessor]) under the name the position rows import. */
typealias ScopeAccessor = constraint.ScopeAccessor
