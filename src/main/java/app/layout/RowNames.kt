package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Lowered `Row`'s measure policy ([layout.RowLayout]) and `Spacer(modifier)`, as the trade-quote rows and the trade screens' price rows call them. */
typealias RowLayouts = layout.RowLayout

fun Spacer(modifier: Modifier, composer: Composer) = app.compose.joins.RowLayouts.Spacer(modifier, composer)

/** Lowered `Box`'s measure policy ([box.BoxMeasurePolicyFactory]). */
fun boxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
    box.BoxMeasurePolicyFactory.create(alignment, propagateMinConstraints)
