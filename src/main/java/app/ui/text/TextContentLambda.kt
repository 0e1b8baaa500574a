/*
 * Calls TextContent again with exactly the arguments it captured. This serves as the restart
 * callback, so the runtime can recompose just that call. The runtime supplies the Composer on each
 * invoke, and the incoming flags are ignored. The two stored change masks are converted before
 * they are passed back in.
 */
package app.ui.text

import androidx.compose.foundation.text.modifiers.OooO0O0_2
import androidx.compose.ui.OooO0o_2
import androidx.compose.runtime.Composer
import kotlin.Unit
import androidx.compose.ui.text.font.FontFamily
import functions.ComposableFunction
import kotlin.jvm.functions.Function2
import graphics.ColorProducer
import kotlin.jvm.internal.Lambda
import paragraph.ParagraphStyle
import recompose.updateChangedFlags
import androidx.compose.ui.text.AnnotatedString
import textmodel.InputEvent
import androidx.compose.ui.text.TextStyle

/** Restart lambda that calls [TextContent] again with the captured arguments. */
@Suppress("UNUSED_PARAMETER")
class TextContentLambda(
    @JvmField val modifier: OooO0o_2,
    @JvmField val text: AnnotatedString,
    @JvmField val onTextLayout: ComposableFunction<InputEvent, Unit>,
    @JvmField val softWrap: Boolean,
    @JvmField val inlineContent: Map<String, InlineTextContent>,
    @JvmField val textStyle: TextStyle?,
    @JvmField val maxLines: Int,
    @JvmField val singleLine: Boolean,
    @JvmField val minLines: Int,
    @JvmField val overflow: Int,
    @JvmField val fontFamilyResolver: FontFamily.Resolver,
    @JvmField val color: ColorProducer,
    @JvmField val paragraphStyle: ParagraphStyle,
    @JvmField val onTextLayoutResult: ComposableFunction<OooO0O0_2.OooO00o_2, Unit>,
    @JvmField val changed: Int,
    @JvmField val changed1: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int): Unit {
        // OR-ing in 1 sets the low bit of the first mask, which tells the restarted call it must
        // recompose rather than skip. updateChangedFlags then converts the masks recorded at the
        // first call for reuse here.
        val changedFlags = updateChangedFlags(changed or 1)
        // The second mask is converted without the forced bit; only the first mask carries it.
        val changedFlags1 = updateChangedFlags(changed1)

        TextContent(
            modifier,
            text,
            onTextLayout,
            softWrap,
            inlineContent,
            textStyle,
            maxLines,
            singleLine,
            minLines,
            overflow,
            fontFamilyResolver,
            color,
            paragraphStyle,
            onTextLayoutResult,
            composer,
            changedFlags,
            changedFlags1
        )
        return Unit
    }
}
