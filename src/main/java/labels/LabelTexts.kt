package labels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.summary.ui.signColor

/** The lowered label text: [text] in the colour of [colorType] (a sign: gains, losses, neutral). */
object LabelTexts {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun labelText(colorType: Int, changed: Int, modifier: Modifier?, text: String, composer: Composer) {
        val block: @Composable () -> Unit = {
            androidx.compose.material3.Text(text, modifier ?: Modifier, signColor(colorType), 12.sp)
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
