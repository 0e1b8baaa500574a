/*
 * Renders a button label as an AnnotatedString made of the td_ok string, a space, the value from
 * reminderState.OooO() and an "s" suffix. The label is built again on every call that is not
 * skipped.
 */
package app.order.ui

import OoooO0O.o00O0O0o_2
import OooOooo.o00oO0O_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import com.jaltaren.trading.R
import o00000O0.o0000O00_2
import o000oOoO.OooooOo_2
import o000oOoO.OooO
import app.compose.joins.OooO0OO

class NovaButtonContent(
    private val reminderState: OooooOo_2,
) : Function3<o00oO0O_2, Composer, Int, Unit> {
    override fun invoke(
        scope: o00oO0O_2,
        composer: Composer,
        flags: Int,
    ) {
        // Skips only when the masked flags equal 16 and the composer allows skipping.
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The replace group wraps the string resource read and the label building.
            composer.startReplaceGroup(-1584029770)
            // Button label: the confirmation text followed by the state's seconds value.
            val buffer = AnnotatedString.Builder()
            val label =
                o0000O00_2.OooOOO(R.string.td_ok, composer)
            buffer.append(label)
            // If OooO() returns 5, the text becomes the label followed by " 5s".
            buffer.append(" ${reminderState.OooO()}s")
            val text = buffer.toAnnotatedString()
            composer.endReplaceGroup()
            o00O0O0o_2.OooO0OO(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                null,
                composer,
                0,
                0,
                262142,
            )
        }
    }
}
