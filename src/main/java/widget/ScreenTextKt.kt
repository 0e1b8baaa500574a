package widget

import app.ui.dialog.DialogTextWithAlpha

/** The app's secondary text: a lowered `Text(...)` drawn at an alpha, which is [DialogTextWithAlpha]. */
object ScreenTextKt {
    val textBody = ::DialogTextWithAlpha
}
