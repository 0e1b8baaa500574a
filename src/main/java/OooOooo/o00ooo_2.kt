package OooOooo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** foundation-layout's `rowMeasurePolicy` (lowered) under its obfuscated name. */
object o00ooo_2 {
    fun OooO0O0(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        app.compose.joins.RowLayouts.rowMeasurePolicy(horizontal, vertical, composer, changed)
}
