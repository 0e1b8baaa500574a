package units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.unpackInt1
import androidx.compose.ui.util.unpackInt2

// compose-ui's unit types as the profile's dialog code names them.

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection

/** `IntOffset(packedValue)`: x in the high, y in the low 32 bits. */
fun Offset(packed: Long): IntOffset = IntOffset(unpackInt1(packed), unpackInt2(packed))

/** A state's value whose [size] sets an offset (the dialog code's third case). */
interface TextStyleHolder {
    val size: Dp
}
