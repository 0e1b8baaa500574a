package app.block

import androidx.compose.ui.graphics.Shape

/** The app's small, medium and large shapes. */
class LocalTypographyValue(val small: Shape, val medium: Shape, val large: Shape)
