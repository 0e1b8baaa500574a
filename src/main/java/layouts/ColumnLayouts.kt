package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.layout.MeasurePolicy
import layout.columnPolicy

/** A lowered Column's measure policy under the name the order detail reads it by ([columnPolicy]). */
object ColumnLayouts {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        layout.columnPolicy(arrangement, alignment, composer, changed)

    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        layout.columnPolicy(arrangement, alignment, composer, changed)

    /** The same with a box alignment (the watchlist add page's `AlignmentHolder.Arrangement.Start`): its horizontal part. */
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment, composer: Composer, changed: Int): MeasurePolicy =
        columnMeasurePolicy(arrangement, BiasAlignment.Horizontal((alignment as BiasAlignment).horizontalBias), composer, changed)
}
