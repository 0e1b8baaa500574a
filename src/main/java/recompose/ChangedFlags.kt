package recompose

/** [updateChangedFlags] under the object name some lowered lambdas call it by. */
object ChangedFlags {
    fun update(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = recompose.updateChangedFlags(flags)
}

fun changedFlags(flags: Int): Int = updateChangedFlags(flags)
