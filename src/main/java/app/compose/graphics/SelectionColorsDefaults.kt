/*
 * Exposes a composition local of SelectionColors whose fallback, used when no provider supplies a
 * value, is one shared instance built when the object initializes.
 */
package app.compose.graphics

import app.colors.ColorValue
import app.colors.colorFromLong
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object SelectionColorsDefaults {
    val colorsProvider: ProvidableCompositionLocal<SelectionColors> =
        compositionLocalOf(defaultFactory = DefaultColorsSupplier.INSTANCE)
    val defaultColors: SelectionColors

    init {
        val handleColor = colorFromLong(4282550004L)
        // The background is the handle color passed through withAlpha with 0.4.
        defaultColors = SelectionColors(handleColor, ColorValue.withAlpha(0.4f, handleColor))
    }

    class DefaultColorsSupplier : Lambda<SelectionColors>(0), Function0<SelectionColors> {
        /**
         * Reads defaultColors when called, after init has assigned it.
         */
        override fun invoke(): SelectionColors = SelectionColorsDefaults.defaultColors

        companion object {
            val INSTANCE: DefaultColorsSupplier = DefaultColorsSupplier()
        }
    }
}
