package recompose

/** The runtime's flag update for a restarted lowered composable, under the facade name the lowered code calls it by. */
object RecomposeScopeImplKt {
    fun updateChangedFlags(flags: Int): Int = recompose.updateChangedFlags(flags)
}
