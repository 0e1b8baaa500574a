/*
 * Composable content of a constraint layout that draws one webinar card: image, title, date, time
 * and footer. It gets references for the five parts from startContentRefs, remembers each
 * constraint block keyed on the references it reads, and attaches the blocks with constrainAs.
 * Missing date and time strings are formatted from the bean's timestamp and stored back on the
 * bean. Writing contentTracker at the start and comparing helpersHashCode at the end let the
 * surrounding layout react to each recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.webinars

import OooOooo.o0ooOoO_2
import OoooO0O.o00O0O0o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.jaltaren.trading.R
import app.home.bean.WebinarsBean
import card.CardFooter
import constraint.startContentRefs
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Lambda
import o00000o0.OooO0Oo_2
import app.state.OooOo0O_2
import app.text.AlphaText
import o0000O0O.OooOOO_3
import o000000O.OooO00o_2

class WebinarCardContent(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: Function0<Unit>,
    val webinar: WebinarsBean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        // Low two bits equal to 2 mean no input changed and recomposition is not forced; if the
        // composer also allows skipping, the previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Written on every run that is not skipped, so any reader of this state learns that
            // the content recomposed.
            contentTracker.value = Unit
            val layoutScope = scope
            // Taken before any constraints are declared, so the check after the footer can tell
            // whether this run changed the helpers.
            val previousHelpersHashCode = layoutScope.helpersHashCode
            // references of the title, date, time, image and footer
            val (titleRef, dateRef, timeRef, imageRef, footerRef) =
                startContentRefs(layoutScope, composer, 150208378)
            val bean = webinar
            val imageUrl = bean.imageUrl
            val loadingPainter = OooO0Oo_2.OooO00o(R.drawable.vc_image_loading, 0, composer)
            val failurePainter = OooO0Oo_2.OooO00o(R.drawable.vc_image_failure, 0, composer)
            val modifier = Modifier
            // rememberedValue returns Composer.Empty when its slot holds nothing yet, as on first
            // composition.
            val empty = Composer.Empty

            // each constraint block is remembered, keyed on the references it reads
            composer.startReplaceableGroup(1667424536)
            val titleChanged = composer.changed(titleRef)
            var imageBlock = composer.rememberedValue()
            // A new block is built only on first composition or when the title reference changed;
            // otherwise the remembered instance is reused, so constrainAs gets the same lambda.
            if (titleChanged || imageBlock === empty) {
                imageBlock = ConstrainToParentLambda(titleRef)
                composer.updateRememberedValue(imageBlock)
            }
            val imageConstraints = imageBlock as Function1<ConstrainScope, Unit>
            composer.endReplaceableGroup()
            OooOo0O_2.OooO00o(
                imageUrl,
                androidx.compose.foundation.layout.OooO00o_2.OooO00o(
                    androidx.compose.foundation.layout.OooO0o_2.OooOO0(
                        OooOo0.OooO00o_2.OooO0OO(
                            androidx.compose.ui.layout.OooO00o_2.OooO0O0(
                                with(layoutScope) { modifier.constrainAs(imageRef, imageConstraints) },
                                "image"
                            ),
                            Oooo0OO.OooO0o_2.OooO00o(5)
                        ),
                        90
                    ),
                    1.0F
                ),
                loadingPainter, failurePainter,
                o000000O.OooOO0_2.OooO00o_2.OooO00o, composer, 36912, 6, 64480
            )

            val titleSize = o0ooOoO_2.OooOOo0(14)
            composer.startReplaceableGroup(1667446821)
            // Uses or rather than || so both changed() calls run every time; each reads and
            // updates its own slot, and short-circuiting would put the slot sequence out of step.
            val titleRefsChanged = composer.changed(dateRef) or composer.changed(imageRef)
            var titleBlock = composer.rememberedValue()
            if (titleRefsChanged || titleBlock === empty) {
                // The date reference goes into $imageRef and the image reference into $dateRef, so
                // the title sits under the date and ends before the image.
                titleBlock = ConstrainSpreadLambda(dateRef, imageRef)
                composer.updateRememberedValue(titleBlock)
            }
            val titleConstraints = titleBlock as Function1<ConstrainScope, Unit>
            composer.endReplaceableGroup()
            val titleModifier = with(layoutScope) { modifier.constrainAs(titleRef, titleConstraints) }
            o00O0O0o_2.OooO0O0(bean.title, titleModifier, 0L, titleSize, null, null, null, 0L, null, null,
                0L, 2, false, 3, 0, null, null, composer, 3072, 3120, 120820)

            val date = bean.date
            val timestamp = bean.timestamp
            // The date is filled once and written back onto the bean, so later recompositions skip
            // formatting; Locale.ENGLISH keeps month abbreviations in English whatever the device
            // locale is.
            if (date == null || date.length == 0) {
                val locale = Locale.ENGLISH
                bean.date = SimpleDateFormat("dd MMM yyyy", locale).format(timestamp)
            }
            val dateText = bean.date.toString()
            val fontWeight = o0000O0O.OooOOO_2.OooOOO_3
            val dateSize = o0ooOoO_2.OooOOo0(14)
            // ConstrainBottomLambda captures no reference, so the shared object is used directly
            // and needs no remembering.
            o00O0O0o_2.OooO0O0(dateText,
                with(layoutScope) { modifier.constrainAs(dateRef, ConstrainBottomLambda) }, 0L, dateSize,
                null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                131028)

            val time = bean.time
            if (time == null || time.length == 0) {
                val locale = Locale.ENGLISH
                // Same fill-once rule for the time, with a 12-hour pattern that gives text such as
                // 3:07 PM.
                bean.time = SimpleDateFormat("h:mm a", locale).format(timestamp)
            }
            val timeText = bean.time.toString()
            val timeSize = o0ooOoO_2.OooOOo0(13)
            composer.startReplaceableGroup(1667473038)
            val dateChanged = composer.changed(dateRef)
            var timeBlock = composer.rememberedValue()
            if (dateChanged || timeBlock === empty) {
                timeBlock = ConstrainEndLambda(dateRef)
                composer.updateRememberedValue(timeBlock)
            }
            val timeConstraints = timeBlock as Function1<ConstrainScope, Unit>
            composer.endReplaceableGroup()
            AlphaText(timeText, with(layoutScope) { modifier.constrainAs(timeRef, timeConstraints) }, 0L,
                timeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 0.7F, composer,
                3072, 0, 131060)

            composer.startReplaceableGroup(1667482285)
            val footerTitleChanged = composer.changed(titleRef)
            var footerBlock = composer.rememberedValue()
            if (footerTitleChanged || footerBlock === empty) {
                footerBlock = ConstrainStartLambda(titleRef)
                composer.updateRememberedValue(footerBlock)
            }
            val footerConstraints = footerBlock as Function1<ConstrainScope, Unit>
            composer.endReplaceableGroup()
            CardFooter(0, with(layoutScope) { modifier.constrainAs(footerRef, footerConstraints) }, null,
                composer)
            composer.endReplaceableGroup()
            // If declaring the constraints changed the helpers, onHelpersChanged is recorded to
            // run after the composition is applied, not during it.
            if (layoutScope.helpersHashCode != previousHelpersHashCode) {
                composer.recordSideEffect(onHelpersChanged)
            }
        }
    }
}
