package OooOooo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.compose.joins.ColumnKt

/** Compose's `ColumnKt` under its obfuscated name: `OooO00o` is the column's measure policy. */
object OooOOOO_2 {
    fun OooO00o(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed)
}
