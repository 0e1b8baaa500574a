/*
 * Fixed, opaque colour constants that colour schemes read by name. None of them depends on the
 * theme or the composition.
 */
package app.tokens

import androidx.compose.ui.graphics.Color

/** material3's baseline light colour tokens the app's schemes take. */
object Palette {
    /**
     * Each value is a constant, so light and dark schemes that use it get the same colour.
     */
    val inversePrimary = Color(0xFFD0BCFF)
    val secondaryContainer = Color(0xFFE8DEF8)
    val onSecondaryContainer = Color(0xFF1D192B)
    val tertiaryContainer = Color(0xFFFFD8E4)
    val onTertiaryContainer = Color(0xFF31111D)
    val inverseSurface = Color(0xFF313033)
    val inverseOnSurface = Color(0xFFF4EFF4)
    val onError = Color(0xFFFFFFFF)
    val onErrorContainer = Color(0xFF410E0B)
    val outlineVariant = Color(0xFFCAC4D0)
    val scrim = Color(0xFF000000)
    val surfaceBright = Color(0xFFFEF7FF)
    val surfaceDim = Color(0xFFDED8E1)
    val surfaceContainer = Color(0xFFF3EDF7)
    val surfaceContainerHigh = Color(0xFFECE6F0)
    val surfaceContainerHighest = Color(0xFFE6E0E9)
    val surfaceContainerLow = Color(0xFFF7F2FA)
    val surfaceContainerLowest = Color(0xFFFFFFFF)
}
