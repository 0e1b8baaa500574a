package app.block

import androidx.compose.ui.graphics.Shape

/** The app's small, medium and large shapes. */
class LocalTypographyValue(val small: Shape, val medium: Shape, val large: Shape) {
    /** The shape of a part in the body of a screen (the login screen's back button): [medium]. */
    val body: Shape get() = medium

    companion object {
        /** The app's shapes: no theme provides others ([theme.cardShape]). */
        val current: LocalTypographyValue get() = theme.cardShape
    }
}
