package OooOooo

import androidx.compose.ui.Modifier

/** foundation's `RowScopeInstance` under its obfuscated name: `OooO0O0(modifier, weight, fill)` is `modifier.weight(weight, fill)`. */
object o0ooOO0_2 {
    val OooO00o = Row

    object Row {
        fun OooO0O0(modifier: Modifier, weight: Float, fill: Boolean): Modifier = app.compose.joins.RowScopeInstance.weight(modifier, weight, fill)
    }
}
