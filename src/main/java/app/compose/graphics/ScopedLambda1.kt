/*
 * One-argument function whose branch is picked by caseIndex, with owner and target holding the
 * objects each branch casts to what it needs. Branch 0 turns a packed offset into pixels through a
 * Density and publishes the result in a MutableState. Branch 1 gives a PopupLayout a new position
 * provider and repositions it. Any other index reads a list element using the numeric argument and
 * returns null.
 */
package app.compose.graphics

import androidx.compose.ui.window.PopupLayout
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import androidx.compose.ui.unit.Density
import unit.TimestampHolder
import unit.PackedOffset
import unit.OffsetPacking
import runtime.ComposeSlotSetter
import androidx.compose.runtime.MutableState
import popup.PopupPositionProvider
import popup.PopupResult
import app.home.product.NullResultLambda

internal class ScopedLambda1(
    private val caseIndex: Int,
    private val owner: Any?,
    private val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val offset = arg as PackedOffset
                val packed = offset.packedValue
                // Both components pass through density.toPx and are repacked into one value before
                // the state write.
                val dx = PackedOffset.unpackX(packed)
                val density = owner as Density
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<TimestampHolder>
                state.value = TimestampHolder(
                    OffsetPacking.packOffset(
                        density.toPx(dx),
                        density.toPx(PackedOffset.unpackY(packed)),
                    ),
                )
                kotlin.Unit
            }
            1 -> {
                val arrangement = arg as ComposeSlotSetter
                val popupLayout = owner as PopupLayout
                // The provider is installed before updatePosition, so the recalculation uses it.
                popupLayout.setPositionProvider(target as PopupPositionProvider)
                popupLayout.updatePosition()
                PopupResult()
            }
            else -> {
                // Any Number is accepted, and toInt truncates, so 2.7 reads index 2.
                val index = (arg as Number).toInt()
                val values = target as List<*>
                values.get(index)
                @Suppress("UNUSED_VARIABLE")
                val wrapContentHeightState = owner as NullResultLambda
                null
            }
        }
    }
}
