package app.ui.text

/** A remembered click that runs [onClick] (`LazyTabItemLambda`'s add button). */
class ClickLambda(private val onClick: () -> Unit, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = onClick()
}
