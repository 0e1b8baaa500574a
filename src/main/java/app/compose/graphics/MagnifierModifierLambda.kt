/*
 * Turns a function supplying a center into a magnifier modifier, pairing it with the stored
 * density and size state. When MagnifierSupport reports no support, it returns the plain Modifier
 * instead. Otherwise the MagnifierElement gets a platform factory picked by SDK level.
 */
package app.compose.graphics

import magnifier.DefaultLayouts
import magnifier.MagnifierFactory
import magnifier.MagnifierSupport
import magnifier.SpacerLayouts
import android.os.Build
import androidx.compose.foundation.MagnifierElement
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import unit.TimestampHolder

/**
 * Keeps the density and size state from construction and reuses them on every invoke; the arity of
 * 1 matches the single argument invoke expects.
 */
internal class MagnifierModifierLambda(
    private val density: Density,
    private val sizeState: MutableState<TimestampHolder>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(outerLambda: Any?): Any? {
        // The cast throws ClassCastException if the argument is not a Function0.
        val magnifierCenter = outerLambda as Function0<*>
        val sourceCenterInRoot = SoltaZoViewModel(magnifierCenter, 0)
        val magnifierCenterFn = ScopedLambda1(0, density, sizeState)
        // Both wrappers above are built before this check, so they are created even when the
        // result is the plain Modifier.
        if (!MagnifierSupport.isSupported()) {
            return Modifier
        }
        // API 28 uses its own magnifier factory; later levels share another one
        val platformMagnifierFactory: MagnifierFactory =
            if (Build.VERSION.SDK_INT == 28) SpacerLayouts else DefaultLayouts
        return if (MagnifierSupport.isSupported()) {
            // The values after the two wrappers are passed by position, so their order must match
            // MagnifierElement's constructor. Without named arguments, a swapped pair of NaN
            // floats or true flags would still compile.
            MagnifierElement(
                sourceCenterInRoot,
                null,
                magnifierCenterFn,
                Float.NaN,
                true,
                9205357640488583168L,
                Float.NaN,
                Float.NaN,
                true,
                platformMagnifierFactory,
            )
        } else {
            Modifier
        }
    }
}
