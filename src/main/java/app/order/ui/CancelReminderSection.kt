/*
 * Draws a reminder column: a title, a message that puts count into a string resource, and a button
 * whose onClick is the CancelAllDismissAction and whose content is a NovaButtonContent using the
 * same listener. The column node is emitted inline. Its measure policy, composition locals, key
 * hash and modifier are written to the node before the children run, and endNode closes it last.
 * When the composer reports nothing changed, the whole body is skipped.
 */
package app.order.ui

import OoooO0O.o00O0O0o_2
import OooOooo.o0ooOoO_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.jaltaren.trading.R
import app.support.ResultFactory
import app.compose.joins.OrderReminderButton as ClickableButton
import o0000O0O.OooOOO_3
import com.jaltaren.am.order.CancelAllDismissAction
import o00000O0.o0000O00_2
import o000oOoO.OooooOo_2

class CancelReminderSection(
    private val count: Int,
    private val order: CancelAllDismissAction,
    private val listener: OooooOo_2,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // Skips only when the masked changed flags equal 2 and the composer allows skipping, so
        // the previous output stays in place.
        if ((flags and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier =
                androidx.compose.foundation.layout.OooO0o0_2.OooOO0(
                    androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(Modifier, 20f, 0.0f, 2),
                    0.0f,
                    20f,
                    0.0f,
                    20f,
                    5,
                )
            val arrangement = OooOooo.OooO0O0_2.OooO0o
            val alignment = OoooooO.OooO0O0_2.OooO00o_2.OooOOO
            val columnPolicy =
                OooOooo.OooOOOO_2.OooO00o(
                    arrangement,
                    alignment,
                    composer,
                    54,
                )
            // Emits the column's layout node inline.
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            val construct = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4
            // No node can be emitted without an applier, so the code throws before the node is
            // started.
            if (composer.applier == null) {
                o0000O0O.OooO0O0_2.OooOOo()
                throw NullPointerException()
            }
            // A new node is created only while inserting, and recomposition reuses the existing
            // node. Either way, endNode must close it at the end.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(construct)
            } else {
                composer.useNode()
            }
            // The measure policy and then the local map are written onto the node, each with its
            // own target from OooO00o_2.
            o0O0ooOO.OooOooo_2.OooOOO(columnPolicy, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o)
            o0O0ooOO.OooOooo_2.OooOOO(localMap, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o0_4)
            val setUpdate = o00000.OooO0oO_2.OooO00o_2.OooO0oO
            // The key hash is written only on first insertion or when the remembered value
            // differs, so an unchanged recomposition leaves the node as it is.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                ResultFactory.applyStepsToTarget(hashCode, composer, hashCode, setUpdate)
            }
            o0O0ooOO.OooOooo_2.OooOOO(materialized, composer, o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4)
            o00O0O0o_2.OooO0O0(
                o0000O00_2.OooOOO(R.string.td_reminder, composer),
                null,
                0L,
                o0ooOoO_2.OooOOo0(18),
                null,
                o0000O0O.OooOOO_2.OooOOO_3,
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
                composer,
                199680,
                0,
                131030,
            )
            o0ooOoO_2.OooOO0O(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(Modifier, 20f), composer)
            val id = R.string.td_cancel_all_reminder
            // count becomes the single format argument, so for count 3 the resource is formatted
            // with "3".
            val args = arrayOf<Any>(count.toString())
            // Reading LocalConfiguration makes this group depend on the configuration, so the
            // resources lookup below runs again when the configuration changes.
            composer.consume(LocalConfiguration)
            val str =
                (composer.consume(LocalContext) as Context).resources.getString(id, *args)
            o00O0O0o_2.OooO0O0(
                str,
                null,
                0L,
                o0ooOoO_2.OooOOo0(14),
                null,
                null,
                null,
                0L,
                null,
                o0000OOo.OooO0oO_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3072,
                0,
                130550,
            )
            o0ooOoO_2.OooOO0O(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(Modifier, 30f), composer)
            val buttonModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(Modifier, 0.7f)
            // The button is created with enabled = false. Its content renders NovaButtonContent
            // with the same listener, so the label shows that listener's value.
            ClickableButton(
                onClick = order,
                modifier = buttonModifier,
                enabled = false,
                width = null,
                height = null,
                hapticFeedbackEnabled = null,
                style = null,
                shape = null,
                buttonColors = null,
                fillMaxWidth = false,
                textColor = 0L,
                content =
                    OooooO0.OooO0OO_2.OooO0O0(
                        -271853230,
                        NovaButtonContent(listener),
                        composer,
                    ),
                composer = composer,
                changed = 48,
                changed1 = 48,
                mask = 2044,
            )
            // Closes the node opened by startReusableNode. The two calls must pair, or the
            // composer's groups go out of balance.
            composer.endNode()
        }
    }
}
