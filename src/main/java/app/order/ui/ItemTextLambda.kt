/*
 * Renders the label of one order filter item as bold, full-width text. The item's name is resolved
 * to a string through StringLookup, and the text size is then chosen by whether that string
 * contains a line break. Content is emitted only when the change flags or the composer's skipping
 * state require it; otherwise the group is skipped.
 */
package app.order.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.block.TextKt
import app.coroutine.StringResolver as StringLookup
import app.order.bean.OrderFilterBean
import androidx.compose.ui.text.font.FontWeight as FontWeights
import kotlin.jvm.functions.Function2
import layouts.SpacerLayouts
import androidx.compose.runtime.Composer
import app.state.PmpStateUtil
import style.TextStyleLambda
import kotlin.jvm.internal.Lambda

class ItemTextLambda(private val item: OrderFilterBean) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {

        if ((changed and 11) != 2 || !composer.skipping) {
            val text2 = StringLookup.getString(item.name)

            // Labels spanning several lines get the smaller text size
            val multiLine =
                PmpStateUtil.contains(text2, "\n", false)

            // Worked case: a label that resolves to text containing "\n" gets textSize(0x0C),
            // which is 12, while a single-line label gets 0x0D, which is 13.
            TextKt.Text(
                text2,
                Modifier.fillMaxWidth(1.0f),
                0L,
                SpacerLayouts.textSize(
                    if (multiLine) 0x0C else 0x0D
                ),

                null,
                FontWeights.Bold,
                null,
                0L,
                null,
                TextStyleLambda(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196656,
                0,
                130516
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
