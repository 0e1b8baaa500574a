/*
 * Composable lambda that, unless it may skip, sets state to Unit, takes three references from
 * layoutScope and emits three texts: the localized type, the formatted timestamp and the title.
 * Each text gets its position from layoutScope.OooO0O0 together with a constraint lambda. The type
 * uses the shared TopStartConstraint.INSTANCE, while the other two lambdas are kept in a composer
 * slot and rebuilt only when ref1 changes or the slot is empty. After all three texts, onChanged
 * goes to Oooo0OO if layoutScope.OooO0O0 no longer equals its value at the start.
 */
package app.ui.layout

import app.compose.joins.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.home.bean.ForexBean
import app.home.bean.TrendBean
import constraint.OooO0O0
import constraint.OooO0OO
import o0000O0O.OooOOO_3
import app.util.date.DateFormatter
import widget.text

class NovaScreenContent(
    val state: MutableState<Unit>,
    val layoutScope: o0000o0o.OooOOO_2,
    val onChanged: () -> Unit,
    val forexData: TrendBean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(it: Composer, keys: Int) {

        // The pass can skip only when `keys and 3` equals 2 and OooOOoo is true; for example keys
        // = 2 may skip, while keys = 0 or 3 always runs.
        if ((keys and 3) != 2 || !it.OooOOoo()) {
            state.value = Unit
            // Reading this value before any text is emitted lets the final comparison see whether
            // emitting the texts changed it.
            val previousHash = layoutScope.OooO0O0
            val refsScope = o000Oo00.OooO0oo_2.OooO0OO(layoutScope, it, 958717508).`this$0`
            // The three calls come one after another, and their results go to the type text, the
            // time text and the title text in that order.
            val ref1 = refsScope.OooO0OO()
            val ref2 = refsScope.OooO0OO()
            val ref3 = refsScope.OooO0OO()

            val typeText = forexData.localizedType()
            val typographyLocal = OoooO0O.o00O0OO_2.OooO00o_4
            val textStyle1 = o0000.OooOooO_2.OooO00o(
                (it.OooOO0o(typographyLocal) as OoooO0O.oo0o0O0_2).OooOO0,
                0L,
                0L,
                o0000O0O.OooOOO_2.OooOOO_3,
                null,
                0L,
                0L,
                null,
                null,
                16777211
            )
            // The type text is placed through the shared INSTANCE, which captures nothing, so no
            // composer caching is needed for it.
            text(
                typeText,
                layoutScope.OooO0O0(Modifier, ref1, TopStartConstraint.INSTANCE),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle1,
                0.0f,
                it,
                0,
                0,
                196604
            )

            val modulename2 = DateFormatter.createFormat(
                DateFormatter.INSTANCE,
                "yyyy/M/d HH:mm"
            ).format(forexData.timestamp)
            val style = OooOooo.o0ooOoO_2.OooOOo0(13)
            it.Oooo0O0(-107604116)
            val ref1Changed = it.Oooo0(ref1)
            var timeConstraint = it.OooO0o()
            // A cached ReferenceConstraint is reused unless Oooo0 reports ref1 as changed or the
            // slot still holds the Composer.OooO00o_2.OooO00o sentinel; in either of those cases a
            // new one is built and stored with OooOoo.
            if (ref1Changed || timeConstraint === Composer.OooO00o_2.OooO00o) {
                timeConstraint = ReferenceConstraint(ref1)
                it.OooOoo(timeConstraint)
            }
            @Suppress("UNCHECKED_CAST")
            val oo02 = timeConstraint as (o0000o0o.OooO0o_2) -> Unit
            it.OooOoo0()

            // The time text takes the size-13 style as its fourth argument instead of a text
            // style, and passes 0.7f and 3072.
            text(
                modulename2,
                layoutScope.OooO0O0(Modifier, ref2, oo02),
                0L, style, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null,
                0.7f,
                it,
                3072,
                0,
                131060
            )

            val textStyle2 = (it.OooOO0o(typographyLocal) as OoooO0O.oo0o0O0_2).OooOO0O
            it.Oooo0O0(-107594188)
            val ref1ChangedAgain = it.Oooo0(ref1)
            var titleConstraint = it.OooO0o()
            // This follows the same caching rule as the time constraint, but stores an
            // EndReferenceConstraint under its own group key, so both lambdas depend only on ref1.
            if (ref1ChangedAgain || titleConstraint === Composer.OooO00o_2.OooO00o) {
                titleConstraint = EndReferenceConstraint(ref1)
                it.OooOoo(titleConstraint)
            }
            @Suppress("UNCHECKED_CAST")
            val oo03 = titleConstraint as (o0000o0o.OooO0o_2) -> Unit
            it.OooOoo0()
            // The title uses the second typography style, OooOO0O, and is anchored through ref3.
            text(
                forexData.title,
                layoutScope.OooO0O0(Modifier, ref3, oo03),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle2,
                0.0f,
                it,
                0,
                0,
                196604
            )
            // This extra OooOoo0 comes after the third text and before the change check.
            it.OooOoo0()

            // Report a change when the layout helpers differ from the previous pass
            if (layoutScope.OooO0O0 != previousHash) {
                it.Oooo0OO(onChanged)
            }
        } else {
            it.OooOo0o()
        }

    }

}
