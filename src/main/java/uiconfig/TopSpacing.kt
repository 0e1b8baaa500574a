package uiconfig

/** The gap above a settings page's first group: no setting turns it off. */
object TopSpacing {
    fun isDisabled(): Boolean = false
}
