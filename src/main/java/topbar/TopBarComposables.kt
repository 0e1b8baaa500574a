package topbar

/** The form rows' action icon: the first commit's "more" icon ([app.alert.content.ComposableHolder]). */
object TopBarComposables {
    val actionIconContent get() = app.alert.content.ComposableHolder.moreLineContent
}
