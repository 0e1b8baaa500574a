package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lowered `DialogContent(title, text, buttons, horizontalPadding, verticalPadding)` of the order preview: [title] above
 * [text] above the [buttons] row, in a column padded by the two sizes in dp (a set bit 3/4 of [defaults]: 24 and 16).
 */
object o0000o_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO00o(
        title: ComposableLambda, text: ComposableLambda, buttons: ComposableLambda, horizontalPadding: Float,
        verticalPadding: Float, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Bits 3 (value 8) and 4 (value 16) of defaults choose 24 dp horizontal and 16 dp vertical
        // padding over the passed sizes. For example, defaults = 8 gives 24 dp sides and keeps
        // verticalPadding as passed.
        val h = if (defaults and 8 != 0) 24f else horizontalPadding
        val v = if (defaults and 16 != 0) 16f else verticalPadding
        val block: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(horizontal = h.dp, vertical = v.dp), Arrangement.Top) {
                title.invoke(androidx.compose.runtime.currentComposer, 0)
                // A fixed 16 dp gap separates title, text and buttons, whatever padding arguments
                // are passed.
                Spacer(Modifier.height(16.dp))
                text.invoke(androidx.compose.runtime.currentComposer, 0)
                Spacer(Modifier.height(16.dp))
                buttons.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** material3's buttons as lowered: `OooO0O0` is `OutlinedButton(onClick, modifier, ... content)`, `OooO00o` a `Button` with [colors]. */
object OoooO0_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO0O0(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int,
    ) {
        // Only onClick, modifier and content reach OutlinedButton; every other argument keeps
        // material3's default.
        val block: @Composable () -> Unit = { OutlinedButton(onClick, modifier, content = content) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO00o(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, colors: ButtonColors?, interactionSource: Any?, loading: Boolean, loadingColor: Long,
        content: ComposableLambda, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val block: @Composable () -> Unit = {
            Button(onClick, modifier, enabled = defaults and 4 != 0 || enabled, colors = colors ?: ButtonDefaults.buttonColors()) {
                content.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** material3's `Text` as lowered with `inlineContent` (bit 15 of [default]; onTextLayout and style one bit higher). */
object o000O0o_2 {
    /**
     * Drops bit 15 (inlineContent) and moves bits 16 and 17 (onTextLayout, style) down one place,
     * so the mask lines up with a Text call that has no inlineContent. Bits 0 to 14 pass unchanged
     * and bits above 17 are dropped. For example, 0x38005 becomes 0x18005.
     */
    @Suppress("UNUSED_PARAMETER")
    fun OooO0O0(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
        letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?,
        textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Function1<*, *>?,
        style: androidx.compose.ui.text.TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = OoooO0O.o00O0O0o_2.OooO0O0(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer,
        changed, changed1, (default and 0x7fff) or ((default shr 1) and 0x18000))
}
