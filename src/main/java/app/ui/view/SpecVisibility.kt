package app.ui.view

/** Whether a product code has no contract spec to show (no product: '-'). */
fun Char.isSpecHidden(): Boolean = !CharHelper.isValidChar(this)
