@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** Lowered `Row`'s measure policy. */
fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    layout.RowLayout.rowMeasurePolicy(arrangement, alignment, composer, changed)

/** A font size in sp, unboxed (as the lowered `Text` takes it). */
val Int.sp: Long get() = TextUnit(toFloat(), TextUnitType.Sp).packedValue
