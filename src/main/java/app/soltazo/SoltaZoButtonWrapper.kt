/*
 * Restart lambda for PriceSummary that keeps every argument of one call. When invoked, it calls
 * PriceSummary again with the same values. The changed argument passed to invoke is not used; the
 * flags come from the stored fields.
 */
package app.soltazo

import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda
import app.soltazo.LatticeAction as ComposableFunction
import kotlin.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import app.util.CloseableKt

/** 重组时以更新后的标志重新调用 PriceSummary */
class SoltaZoButtonWrapper(
    private val modifier: Modifier,
    content: ComposableFunction,
    private val width: Float,
    private val height: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val onTap: ComposableLambda,
    private val onRelease: ComposableLambda,
    private val defaultFlags: Int,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Kept as a Lambda and cast back to the function type at the call, so the stored value is the
     * same object that was passed in.
     */
    private val content = content as Lambda<*>
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit of defaultFlags before the update helper runs. The result fills the
        // first flag slot after composer, and changedFlags is passed through unchanged.
        val defaultVal = CloseableKt.updateChangedFlags(defaultFlags or 1)
        PriceSummary(
            modifier, content as ComposableFunction,  width, height,
            offsetX, offsetY, onTap, onRelease, composer, defaultVal, changedFlags
        )
    }
}
