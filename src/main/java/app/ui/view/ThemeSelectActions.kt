package app.ui.view

/** The theme sheet's light tile: mode 0. */
class LightThemeSelectAction(private val onSelected: (Int) -> Unit, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = onSelected(0)
}

/** The theme sheet's dark tile: mode 1. */
class DarkThemeSelectAction(private val onSelected: (Int) -> Unit, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = onSelected(1)
}
