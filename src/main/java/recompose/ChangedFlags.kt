package recompose

/** [updateChangedFlags] under the object name some lowered lambdas call it by. */
object ChangedFlags {
    fun update(flags: Int): Int = updateChangedFlags(flags)
}
