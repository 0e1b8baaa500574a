package app.compose.joins

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.base.BaseComponent

// The profile pages' calls in the forms the first commit writes them.

/** `listOf(item)` as the trade-quote coroutines call it: the one-click setting's items to send. */
object ContractConverter {
    fun convert(item: Int): List<Int> = listOf(item)
}

/** The loading indicator over the activity (`BaseComponent.attach`) until [hideLoading]. */
fun BaseComponent.showLoading() = BaseComponent.attach(this)
fun BaseComponent.Companion.showLoading(component: BaseComponent) = attach(component)
fun BaseComponent.hideLoading() = detach()

/** The settings rows' switch: material3's [Switch] with [padding] around it. */
@Composable
fun toggleSection(checked: Boolean, onClick: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, padding: Dp = 0.dp) =
    Switch(checked, onClick, modifier.padding(padding), enabled = enabled)

/** Lowered `toggleSection(...)`; [default]'s bits 2..4 leave the modifier, enabled and colours at their defaults. */
@Suppress("UNUSED_PARAMETER")
fun toggleSection(checked: Boolean, onClick: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, padding: Dp,
                  flag: Boolean, composer: Composer, changed: Int, default: Int) {
    val block: @Composable () -> Unit = { toggleSection(checked, onClick, modifier ?: Modifier, default and 8 != 0 || enabled, padding) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The widest gap between a page's blocks. */
@Composable
fun SpacingXxl() = Spacer(Modifier.height(24.dp))

/** Lowered `TooltipText(...)`: a tooltip's text, lowered [app.block.Text] with the same arguments and a smallest font size. */
@Suppress("UNUSED_PARAMETER")
fun TooltipText(
    text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
    style: TextStyle?, minFontSize: Float, composer: Composer, changed: Int, changed1: Int, default: Int,
) = app.block.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default and 0x1ffff)

/** Lowered material3 `Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource)`; [default]'s bits 2..6 leave those at their defaults. */
@Suppress("UNUSED_PARAMETER")
fun ToggleSwitch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, thumbContent: Any?, enabled: Boolean,
                 colors: SwitchColors?, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, default: Int) {
    val block: @Composable () -> Unit = {
        Switch(checked, onCheckedChange, modifier ?: Modifier, enabled = default and 16 != 0 || enabled,
            colors = colors ?: SwitchDefaults.colors(), interactionSource = interactionSource)
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
