package recompose

/** [updateChangedFlags] under the names some lowered restart lambdas call it by. */
object ChangedFlags {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = recompose.updateChangedFlags(flags)
}

fun changedFlags(flags: Int): Int = updateChangedFlags(flags)
