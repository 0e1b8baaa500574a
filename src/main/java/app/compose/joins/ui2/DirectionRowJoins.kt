package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.joins.content

/** A lowered `Row(modifier, horizontalArrangement, verticalAlignment) { ... }` emitted with [composer] (`DirectionSwitchRow`). */
fun Row(
    modifier: Modifier, horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer,
    content: @Composable RowScope.() -> Unit,
) = composer.content { androidx.compose.foundation.layout.Row(modifier, horizontalArrangement, verticalAlignment, content) }

/** A box's measure policy (lowered `rememberBoxMeasurePolicy`). */
fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
    box.BoxMeasurePolicyFactory.rememberBoxMeasurePolicy(alignment, propagateMinConstraints)
