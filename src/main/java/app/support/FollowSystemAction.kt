package app.support

/** The theme sheet's "follow system" switch: on is mode 2, off the system's present mode (1 dark, 0 light). */
class FollowSystemAction(@Suppress("unused") private val kind: Int, private val onSelected: (Int) -> Unit, private val systemDark: Boolean) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onSelected(if (checked) 2 else if (systemDark) 1 else 0)
}
