/*
 * Turns the button's minimize and side flags and an animated vertical value into a rounded pixel
 * offset, for use wherever a Density-to-IntOffset function is expected.
 */
package app.soltazo

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import runtime.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.round

/**
 * Computes the floating button's offset from its minimize and side states.
 */
class FloatBtnOffsetLambda(
  val paddingPx: Float,
  val dragPx: Float,
  val widthPx: Int,
  val heightPx: Int,
  val minimizeState: MutableState<Boolean>,
  val sideState: MutableState<Boolean>,
  val offsetYState: Animatable
) : Lambda<IntOffset>(1), (Density) -> IntOffset {
  override fun invoke(scope: Density): IntOffset {
    // With paddingPx 16, dragPx 100 and widthPx 40, x is 0 or 76 when isOffsetFlipped holds and
    // -40 or 116 otherwise, the first of each pair when isArrowFlipped holds.
    val x = when (isOffsetFlipped(minimizeState)) {
      true -> if (isArrowFlipped(sideState)) {
        0F
      } else {
        paddingPx + dragPx - widthPx
      }

      else -> if (isArrowFlipped(sideState)) {
        -widthPx.toFloat()
      } else {
        paddingPx + dragPx
      }
    }
    val y = offsetYState.value - heightPx
    return Offset(x, y).round()
  }
}
