@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.dialog

import androidx.compose.foundation.layout.OooO0o_2
import androidx.compose.ui.Modifier
import app.compose.joins.ImageKt
import app.block.TextKt
import app.compose.joins.PainterResources
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign

class IconOrTextContent(
    val iconResId: Int,
    val textColor: Int,
    val maxLines: Int,
    val padding: Int,
    val text: String?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) != 2 || !composer.skipping) {
            when {
                iconResId > 0 -> {
                    composer.startReplaceableGroup(1476655883)
                    ImageKt.Image(
                        PainterResources.painterResource(iconResId, 0, composer),
                        null,
                        OooO0o_2.OooOOOO(Modifier, 0.0f, 80.0f, 1),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        440,
                        120,
                    )
                    composer.endReplaceableGroup()
                }
                text != null -> {
                    composer.startReplaceableGroup(1476903883)
                    val textAlign = TextAlign(textColor)
                    TextKt.Text(
                        text, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, maxLines, false, padding,
                        0, null, null, composer, 0, 0, 120318,
                    )
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(1477120108)
                    composer.endReplaceableGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
