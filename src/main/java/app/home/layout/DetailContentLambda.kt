/*
 * Holds two unrelated two-argument bodies chosen by index, and the four generic fields change
 * meaning with it. Index 0 composes one trend item inside a constraint layout scope: title, date,
 * rounded network image, localized type text and divider, each placed through a remembered
 * constraint block tied to neighbouring refs. Any other index parses one NTFS extra-field
 * attribute from a zip into three Long refs. For index 0, first is the tracker state, second the
 * scope, third the helpers callback and fourth the TrendBean; otherwise second is the source.
 */
package app.home.layout

import app.compose.joins.*
import app.home.bean.TrendBean
import constraint.ConstraintLayoutScope
import divider.LineDividerKt
import androidx.compose.ui.text.font.FontWeight
import foundation.SpUnits
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import image.NetworkImageKt
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Modifier
import compat.ConstraintScopes
import draw.Clips
import kotlin.Unit
import app.entityselect.Drawables
import resources.PainterResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.SideEffects
import shape.RoundedCornerShapes
import source.BufferedSource
import androidx.compose.ui.text.TextStyle
import app.block.TextKt
import text.Typography
import text.TypographyLocals
import uilayout.ContentScale
import app.util.date.DateFormatter
import widget.SecondaryTextKt

class DetailContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val index: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            // Content of one trend item laid out in a constraint layout.
            0 -> {
                val composer = p1 as Composer
                // Only the low two flag bits are checked here: a value of 2 with a skipping
                // composer keeps the old content.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (first as MutableState<Unit>).value = Unit.INSTANCE
                    // The tracker write just above happens before any child is composed, so each
                    // recomposition of this body invalidates whatever reads the tracker.
                    val scope = second as ConstraintLayoutScope
                    // Saved before the constrained children are composed, so the check at the end
                    // can tell whether composing them changed the helpers.
                    val previousHelpersHashCode = scope.helpersHashCode
                    // Five refs are created per composition in a fixed order, and the constraint
                    // blocks below point at each other through them; for example, the title's
                    // block takes dateRef and the date's block takes titleRef.
                    val refs = ConstraintScopes.startContent(scope, composer, 1385948245).`this$0`
                    val titleRef = refs.createRef()
                    val dateRef = refs.createRef()
                    val contentRef = refs.createRef()
                    val imageRef = refs.createRef()
                    val dividerRef = refs.createRef()
                    val bean = fourth as TrendBean
                    val title = bean.title
                    // The theme's title style is read from the composition local and copied with
                    // bold weight.
                    val titleStyle = TextStyle.copyWith(
                        (composer.consume(TypographyLocals.LocalTypography) as Typography).titleStyle, 0L,
                        0L, FontWeight.Bold, null, 0L, 0L, null, null, 16777211
                    )
                    val modifier = Modifier
                    composer.startReplaceableGroup(-1894948049)
                    // Each constraint block is cached in its own group and rebuilt only when a ref
                    // it captures reports a change; the title's block depends on dateRef alone.
                    val titleChanged = composer.changed(dateRef)
                    var titleConstraints = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (titleChanged || titleConstraints === empty) {
                        titleConstraints = TitleConstraints(dateRef)
                        composer.updateRememberedValue(titleConstraints)
                    }
                    composer.endReplaceableGroup()
                    val titleModifier = scope.constrainAs(
                        modifier, titleRef, titleConstraints as Function1<Any?, Any?>
                    )
                    TextKt.Text(
                        title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 0, 0, 65532
                    )
                    // The pattern gives a four-digit year, then a two-digit month and day,
                    // separated by hyphens.
                    val date = DateFormatter.createFormat(DateFormatter.INSTANCE, "yyyy-MM-dd")
                        .format(bean.timestamp)
                    val dateFontSize = SpUnits.sp(12)
                    composer.startReplaceableGroup(-1894934527)
                    val dateChanged = composer.changed(titleRef)
                    var dateConstraints = composer.rememberedValue()
                    if (dateChanged || dateConstraints === empty) {
                        dateConstraints = DateConstraints(titleRef)
                        composer.updateRememberedValue(dateConstraints)
                    }
                    composer.endReplaceableGroup()
                    val dateModifier = scope.constrainAs(
                        modifier, dateRef, dateConstraints as Function1<Any?, Any?>
                    )
                    SecondaryTextKt.SecondaryText(
                        date, dateModifier, 0L, dateFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, 0.7f, composer, 3072, 0, 131060
                    )
                    // Both painters are loaded during composition and passed to the network image
                    // in this order.
                    val placeholder = PainterResources.painterResource(Drawables.vc_image_loading, 0, composer)
                    val failure = PainterResources.painterResource(Drawables.vc_image_failure, 0, composer)
                    composer.startReplaceableGroup(-1894917763)
                    // The image block captures both titleRef and contentRef, so a change in either
                    // one rebuilds it.
                    val imageChanged = composer.changed(titleRef) or composer.changed(contentRef)
                    var imageConstraints = composer.rememberedValue()
                    if (imageChanged || imageConstraints === empty) {
                        imageConstraints = ImageConstraints(titleRef, contentRef)
                        composer.updateRememberedValue(imageConstraints)
                    }
                    composer.endReplaceableGroup()
                    // Modifiers apply outermost first: the image is constrained to imageRef,
                    // tagged with the string image and clipped to corners of radius 5, and then
                    // the two modifiers that take 80 and 1.0 follow the clip in the chain.
                    val imageModifier = androidx.compose.foundation.layout.OooO00o_2.OooO00o(
                        androidx.compose.foundation.layout.OooO0o_2.OooOO0(
                            Clips.clip(
                                androidx.compose.ui.layout.OooO00o_2.OooO0O0(
                                    scope.constrainAs(
                                        modifier, imageRef, imageConstraints as Function1<Any?, Any?>
                                    ),
                                    "image"
                                ),
                                RoundedCornerShapes.roundedCornerShape(5f)
                            ),
                            80f
                        ),
                        1.0f
                    )
                    NetworkImageKt.NetworkImage(
                        bean.urlImage, imageModifier, placeholder, failure, ContentScale.Companion.Crop, composer,
                        36912, 6, 64480
                    )
                    val contentFontSize = SpUnits.sp(13)
                    composer.startReplaceableGroup(-1894894889)
                    // The type text hangs on titleRef and imageRef, so a change in either one
                    // rebuilds its block.
                    val contentChanged = composer.changed(titleRef) or composer.changed(imageRef)
                    var contentConstraints = composer.rememberedValue()
                    if (contentChanged || contentConstraints === empty) {
                        contentConstraints = ContentConstraints(titleRef, imageRef)
                        composer.updateRememberedValue(contentConstraints)
                    }
                    composer.endReplaceableGroup()
                    val contentModifier = scope.constrainAs(
                        modifier, contentRef, contentConstraints as Function1<Any?, Any?>
                    )
                    // The text comes from getLocalizedType and is shown at 13 sp.
                    TextKt.Text(
                        bean.getLocalizedType(), contentModifier, 0L, contentFontSize, null, null, null, 0L, null, null, 0L, 2,
                        false, 3, 0, null, null, composer, 3072, 3120, 120820
                    )
                    composer.startReplaceableGroup(-1894883015)
                    // The divider's block depends only on contentRef.
                    val dividerChanged = composer.changed(contentRef)
                    var dividerConstraints = composer.rememberedValue()
                    if (dividerChanged || dividerConstraints === empty) {
                        dividerConstraints = DividerConstraints(contentRef)
                        composer.updateRememberedValue(dividerConstraints)
                    }
                    composer.endReplaceableGroup()
                    LineDividerKt.LineDivider(
                        0,
                        scope.constrainAs(modifier, dividerRef, dividerConstraints as Function1<Any?, Any?>),
                        null,
                        composer
                    )
                    // There is no start for this end inside the method, so it must stay paired
                    // with the startContent call above.
                    composer.endReplaceableGroup()
                    // Helpers changed while composing: notify the layout once composition is applied.
                    if (scope.helpersHashCode != previousHelpersHashCode) {
                        val effectMarker = SideEffects.MARKER
                        composer.recordSideEffect(third as Function0<Unit>)
                    }
                }
                return Unit.INSTANCE
            }
            // Reads the NTFS extra attribute 0x0001: three 8-byte timestamps.
            else -> {
                // Only attribute id 1 is handled; any other id returns without reading from the
                // source.
                val attributeId = (p1 as Number).toInt()
                val attributeSize = (p2 as Number).toLong()
                if (attributeId == 1) {
                    val lastModified = first as Ref.ObjectRef<Long?>
                    // If lastModified is already set, this attribute was already seen in the same
                    // field, and it is rejected.
                    if (lastModified.element != null) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    }
                    // The size must be exactly 24; a size of 16, for instance, throws before any
                    // read and leaves all three refs unset.
                    if (attributeSize != 24L) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    }
                    val source = second as BufferedSource
                    // The three little-endian longs are read in order as last modified, last
                    // accessed and created, and they are stored as raw values with no conversion
                    // here.
                    lastModified.element = source.readLongLe()
                    val lastAccessed = source.readLongLe()
                    (third as Ref.ObjectRef<Long?>).element = lastAccessed
                    val created = source.readLongLe()
                    (fourth as Ref.ObjectRef<Long?>).element = created
                }
                return Unit.INSTANCE
            }
        }
    }
}
