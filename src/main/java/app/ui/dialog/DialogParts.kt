@file:Suppress("UNCHECKED_CAST")

package app.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.block.ContentSurface
import app.compose.joins.show
import recompose.updateChangedFlags

/*
 * The parts LoginComposablesKt's dialogs call under the names it gives them: the first-commit lambda classes
 * (restarts, button rows, labels, the progress surface) with the callers' argument types, the buttons, and the
 * dialog body (title, scrolling text, buttons on a surface).
 */

internal fun CustomDialogRestart(
    onDismissRequest: Function0<*>, content: ComposableLambda?, modifier: Modifier?, title: Function2<*, *, *>?,
    text: Function2<*, *, *>?, shape: Shape?, containerColor: Long, contentColor: Long, properties: DialogProperties?,
    flags: Int, default: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    ShowCustomDialog(onDismissRequest, content, modifier, title, text, shape, containerColor, contentColor, properties,
        composer, updateChangedFlags(flags or 1), default)
}

/**
 * The Int the composer hands the restart is ignored; each rerun reuses the flags captured here
 * with bit 0 set, passed through updateChangedFlags.
 */
internal fun BoxedDialogRestart(
    buttons: ComposableLambda?, modifier: Modifier?, title: Function2<*, *, *>?, text: Function2<*, *, *>?, shape: Shape?,
    containerColor: Long, contentColor: Long, flags: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    ShowBoxedDialog(buttons, modifier, title, text, shape, containerColor, contentColor, composer, updateChangedFlags(flags or 1))
}

/**
 * The casts are unchecked, so a wrongly typed lambda fails only when it is called, not here. A
 * null modifier, shape or properties becomes Modifier, RectangleShape or DialogProperties().
 */
internal fun TextButtonDialogRestart(
    onDismissRequest: Function0<*>, modifier: Modifier?, title: Function2<*, *, *>?, text: Function2<*, *, *>?,
    buttonText: String, onButtonClick: Function0<*>, shape: Shape?, containerColor: Long, contentColor: Long,
    properties: DialogProperties?, enabled: Boolean, flags: Int, state: Int,
) = TopBarLambda(onDismissRequest as Function0<Unit>, modifier ?: Modifier, title as ((Composer, Int) -> Unit)?,
    text as ((Composer, Int) -> Unit)?, buttonText, onButtonClick as Function0<Unit>, shape ?: RectangleShape, containerColor,
    contentColor, properties ?: DialogProperties(), enabled, flags, state)

/**
 * Same null fallbacks as above; onDismiss stays nullable, so a progress dialog may have no dismiss
 * action.
 */
internal fun ProgressDialogRestart(
    modifier: Modifier?, shape: Shape?, containerColor: Long, contentColor: Long, properties: DialogProperties?,
    onDismiss: Function0<*>?, flags: Int,
) = ProgressLambda(modifier ?: Modifier, shape ?: RectangleShape, containerColor, contentColor, properties ?: DialogProperties(),
    onDismiss as Function0<Unit>?, flags)

/**
 * Same unchecked casts and null fallbacks; both click handlers are required.
 */
internal fun TitledConfirmDialogRestart(
    onDismissRequest: Function0<*>, modifier: Modifier?, title: String, positiveText: String, onPositiveClick: Function0<*>,
    negativeText: String, onNegativeClick: Function0<*>, shape: Shape?, containerColor: Long, contentColor: Long,
    properties: DialogProperties?, enabled: Boolean, flags: Int, flags2: Int,
) = ButtonWithTextLambda(onDismissRequest as Function0<Unit>, modifier ?: Modifier, title, positiveText,
    onPositiveClick as Function0<Unit>, negativeText, onNegativeClick as Function0<Unit>, shape ?: RectangleShape, containerColor,
    contentColor, properties ?: DialogProperties(), enabled, flags, flags2)

/**
 * The Long colours are packed Color bits; toULong keeps those bits unchanged, so a negative Long
 * is still a valid colour.
 */
internal fun ProgressDialogContent(modifier: Modifier?, shape: Shape?, containerColor: Long, contentColor: Long) =
    SurfaceContentLambda(modifier ?: Modifier, shape ?: RectangleShape, Color(containerColor.toULong()), Color(contentColor.toULong()))

internal fun SingleButtonRow(onClick: Function0<*>, enabled: Boolean, label: String) = ButtonLambda(onClick as Function0<Unit>, enabled, label)

internal fun ConfirmButtonsRow(negativeText: String, positiveText: String, onNegative: Function0<*>, onPositive: Function0<*>, enabled: Boolean) =
    ActionBarLambda(negativeText, positiveText, onNegative as () -> Unit, onPositive as () -> Unit, enabled)

/**
 * kind is ignored: this and the three helpers below all build the same label lambda from the text
 * alone.
 */
internal fun ButtonLabel(text: String, @Suppress("UNUSED_PARAMETER") kind: Int) = NegativeButtonLambda(text)

internal fun ButtonTextContent(text: String) = NegativeButtonLambda(text)

internal fun NegativeButtonText(text: String) = NegativeButtonLambda(text)

internal fun PositiveButtonText(text: String) = NegativeButtonLambda(text)

/** The dialog's body: [title], then [text] scrolling, then [buttons], on the dialog's surface (ShowBoxedDialog). */
internal class CustomDialogContent(
    val buttons: ComposableLambda?, val modifier: Modifier?, val title: Function2<*, *, *>?, val text: Function2<*, *, *>?,
    val shape: Shape?, val containerColor: Long, val contentColor: Long,
) : (Composer, Int) -> Unit {
    // 0xB keeps bits 0, 1 and 3. Only the value 2 (bit 1 alone) lets a skipping composer jump to
    // the group end; changed = 3 carries bit 0 and always redraws. The body gets 0 as its changed
    // flags.
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xB == 2 && composer.skipping) composer.skipToGroupEnd()
        else ShowBoxedDialog(buttons, modifier, title, text, shape, containerColor, contentColor, composer, 0)
    }
}

internal class BoxedDialogContent(val title: Function2<*, *, *>?, val text: Function2<*, *, *>?, val buttons: ComposableLambda?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Running the block through its (Composer, Int) form draws it in the given composer.
        val block: @Composable () -> Unit = {
            Column(Modifier.padding(24.dp)) {
                // A null slot adds nothing, so the 16.dp gap under the title only appears when
                // there is a title.
                title?.let { Box(Modifier.fillMaxWidth().padding(bottom = 16.dp)) { (it as (Composer, Int) -> Unit)(currentComposer, 0) } }
                text?.let {
                    // weight(1f, false) lets long text shrink to the space left by title and
                    // buttons and scroll there, while short text keeps its own height.
                    Column(Modifier.weight(1f, false).verticalScroll(rememberScrollState())) { (it as (Composer, Int) -> Unit)(currentComposer, 0) }
                }
                // The buttons stay below the text, 24.dp under it, since only the text takes the
                // weight.
                buttons?.let { Box(Modifier.padding(top = 24.dp)) { it.invoke(currentComposer, 0) } }
            }
        }
        if (changed and 0xB == 2 && composer.skipping) composer.skipToGroupEnd()
        else (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** A dialog's title line, centred (`TextContent(title, 1)`). */
class DialogTitleText(val text: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // fillMaxWidth is what makes the centring visible: without it the Text wraps its content
        // and has nothing to centre in.
        val block: @Composable () -> Unit = { androidx.compose.material3.Text(text, Modifier.fillMaxWidth(), textAlign = TextAlign.Center) }
        if (changed and 0xB == 2 && composer.skipping) composer.skipToGroupEnd()
        else (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The dialogs' buttons: the filled, throttled [ClickableButton] and the outlined [ButtonSurface], lowered. */
object DialogButtons {
    /** Lowered `ClickableButton(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, padding, throttled, throttleMillis, content)`. */
    fun primaryButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, elevation: Any?, shape: Any?,
        border: Any?, colors: Any?, padding: Any?, throttled: Boolean, throttleMillis: Long, content: ComposableLambda,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // Bit i of default set means parameter i takes its default. With default = 0x600 (bits 9
        // and 10), throttling is off and throttleMillis becomes 500 whatever was passed; bit 2
        // forces enabled.
        fun d(i: Int) = default and (1 shl i) != 0
        val block: @Composable () -> Unit = {
            ClickableButton(
                { onClick() }, modifier ?: Modifier, enabled = d(2) || enabled, throttled = !d(9) && throttled,
                throttleMillis = if (d(10)) 500L else throttleMillis,
            ) { content.invoke(this, currentComposer, 0) }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Lowered `ButtonSurface(onClick, modifier, ..., content)`: the call passes no defaults mask, so the rest keep their defaults. */
    fun secondaryButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        padding: Any?, interactionSource: Any?, content: ComposableLambda, composer: Composer, changed: Int,
    ) {
        val block: @Composable () -> Unit = { ButtonSurface({ onClick() }, modifier ?: Modifier) { content.invoke(this, currentComposer, 0) } }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The lowered buttons of the button rows under the names their lambdas call. */
fun ButtonContent(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, elevation: Any?, shape: Any?,
    border: Any?, colors: Any?, padding: Any?, throttled: Boolean, throttleMillis: Long, content: ComposableLambda,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = DialogButtons.primaryButton(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, padding,
    throttled, throttleMillis, content, composer, changed, changed1, default)

/**
 * Same body as ButtonContent; both names go to primaryButton, so a change there affects both.
 */
fun ActionButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, elevation: Any?, shape: Any?,
    border: Any?, colors: Any?, padding: Any?, throttled: Boolean, throttleMillis: Long, content: ComposableLambda,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = DialogButtons.primaryButton(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, padding,
    throttled, throttleMillis, content, composer, changed, changed1, default)

/**
 * Picked by its parameter list, this ClickableButton draws the outlined secondaryButton, not the
 * filled button that primaryButton calls.
 */
fun ClickableButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
    padding: Any?, interactionSource: Any?, content: ComposableLambda, composer: Composer, changed: Int,
) = DialogButtons.secondaryButton(onClick, modifier, enabled, shape, colors, elevation, border, padding, interactionSource,
    content, composer, changed)

/** [ClickableButton] whose content is a lowered lambda of the button's row (the invalid-device notice's OK, LoginDialogs). */
@Composable
fun ClickableButton(modifier: Modifier, onClick: () -> Unit, content: ComposableLambda) =
    ClickableButton(onClick, modifier) { content.invoke(this, currentComposer, 0) }

/** Lowered `labeledButton(onClick, modifier, enabled, colors, interactionSource, size, shape, content)`: an icon button, [size] in dp. */
fun labeledButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, size: Number,
    shape: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int,
) {
    // Bit 5 set leaves the modifier unsized; otherwise size is read as dp, so size = 40 gives
    // m.size(40.dp). Bit 2 set forces enabled.
    fun d(i: Int) = default and (1 shl i) != 0
    val block: @Composable () -> Unit = {
        val m = modifier ?: Modifier
        IconButton({ onClick() }, if (d(5)) m else m.size(size.toFloat().dp), d(2) || enabled) {
            (content as (Composer, Int) -> Unit)(currentComposer, 0)
        }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * The receiver is ignored; both call forms share the top-level body.
 */
fun ButtonsKt.labeledButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, size: Number,
    shape: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int,
) = app.ui.dialog.labeledButton(onClick, modifier, enabled, colors, interactionSource, size, shape, content, composer, changed, default)

/** The dialogs' close icon as a lowered composable lambda. */
object DialogIcons {
    // Built once, so every caller, closeIconLambda included, gets the same lambda instance.
    val closeIcon: (Composer, Int) -> Unit = { composer, _ ->
        val block: @Composable () -> Unit = { DottedLoadingStyles.closeIcon() }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
    val closeIconLambda get() = closeIcon
}

/** The dialog header (title, close button) for source callers. */
@Composable
fun AppDialog(modifier: Modifier = Modifier, title: String, onDismiss: () -> Unit) =
    AppDialog(modifier, title, onDismiss, 0L, FontWeight.Medium, 0L, 0L, currentComposer, 0, 0x78)

/** The same, lowered, under the facade name some callers use (a null font weight takes its default). */
object AppDialogKt {
    // defaults uses bit i for parameter i: the source AppDialog passes 0x78 (bits 3 to 6), so
    // colour, font weight, font size and minimum font size take their defaults.
    @JvmStatic
    fun AppDialog(
        modifier: Modifier, title: String, onClose: () -> Unit, color: Long, fontWeight: FontWeight?, fontSize: Long,
        minFontSize: Long, composer: Composer, changed: Int, defaults: Int,
    ) = app.ui.dialog.AppDialog(modifier, title, onClose, color, fontWeight ?: FontWeight.Medium, fontSize, minFontSize, composer,
        changed, defaults)
}

/** Lowered `Card(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)`: the app's surface. */
fun Card(
    modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    border: BorderStroke?, content: ComposableLambda, composer: Composer, changed: Int, default: Int,
) = ContentSurface.show(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)

/** Lowered `ButtonSurface(onClick, modifier, enabled, shape, colors, elevation, border, padding, interactionSource, content)` under the name its restart calls. */
fun ButtonWithIcon(
    onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, colors: androidx.compose.material3.ButtonColors,
    elevation: androidx.compose.material3.ButtonElevation?, border: BorderStroke?, padding: androidx.compose.foundation.layout.PaddingValues,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource, content: ComposableLambda, composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    // changed is not passed on; the block is always called with 0.
    val block: @Composable () -> Unit = {
        ButtonSurface(onClick, modifier, enabled, shape, colors, elevation, border, padding, interactionSource) { content.invoke(this, currentComposer, 0) }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
