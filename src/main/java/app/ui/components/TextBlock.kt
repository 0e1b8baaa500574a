package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Lowered `TextBlock(text, modifier, ...)`: a list row of one text across the width (the other slots at their defaults). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TextBlock(text: String, modifier: Modifier?, a: Any?, b: Any?, c: Any?, composer: Composer, changed: Int, default: Int) {
    val block: @Composable () -> Unit = {
        Text(text, (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp))
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
