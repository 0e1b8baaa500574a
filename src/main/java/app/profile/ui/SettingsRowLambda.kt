/*
 * Renders one settings switch, choosing its case from variant. Variant 0 casts switchAction to
 * FirstSwitchChange, and any other value casts it to SecondSwitchChange. Both branches keep a
 * ToggleCallback around that action in the composer. Each branch then passes the callback, checked
 * and 16f padding to app.ui.dialog.Ooooo00_2.OooO0O0.
 */
package app.profile.ui

import app.compose.joins.*
import app.toggles.ToggleCallback
import com.jaltaren.am.profile.FirstSwitchChange
import com.jaltaren.am.profile.SecondSwitchChange
import kotlin.jvm.internal.Lambda

class SettingsRowLambda(
    @JvmField val checked: Boolean,
    @JvmField val switchAction: kotlin.jvm.internal.OooOO0O_2,
    @JvmField val variant: Int
) : Lambda<Unit>(2), o0O0oOO.OooOOOo_2<o000oOoO.OooO_2, Int, Unit> {

    override fun invoke(
        composer: o000oOoO.OooO_2,
        changed: Int
    ) {
        when (variant) {
            0 -> {
                // The body is skipped only when changed and 0xb equals 2 and the composer allows
                // skipping; changed 2 or 6 both give 2 and may skip, while changed 3 gives 3 and
                // always runs.
                if ((changed and 0xb) == 2 && composer.OooOOoo()) {
                    composer.OooOo0o()
                    return
                }

                val padding = 16f

                composer.Oooo0O0(1809649730)

                // A switchAction of any other type fails this cast, so variant 0 must come with a
                // FirstSwitchChange.
                val switchChange = switchAction as FirstSwitchChange
                val isChanged = composer.Oooo0(switchChange)

                var action = composer.OooO0o()

                // The callback is rebuilt when the composer reports the action as changed or the
                // slot holds the empty sentinel, so the stored callback follows the current action
                // instance.
                if (isChanged || action == o000oOoO.OooO_2.OooO00o_2.OooO00o) {
                    action = ToggleCallback(switchChange, 5)
                    composer.OooOoo(action)
                }

                composer.OooOoo0()

                app.ui.dialog.Ooooo00_2.OooO0O0(
                    checked,
                    action as o0O0oOO.OooOO0o_2<Boolean, Unit>,
                    null,
                    false,
                    null,
                    padding,
                    false,
                    composer,
                    1769472,
                    28
                )
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.OooOOoo()) {
                    composer.OooOo0o()
                    return
                }

                composer.Oooo0O0(-781809235)

                // Same pattern with SecondSwitchChange, and ToggleCallback built with 6 instead of
                // 5; here the 16f padding is passed inline.
                val switchChange = switchAction as SecondSwitchChange
                val isChanged = composer.Oooo0(switchChange)

                var action = composer.OooO0o()

                if (isChanged || action == o000oOoO.OooO_2.OooO00o_2.OooO00o) {
                    action = ToggleCallback(switchChange, 6)
                    composer.OooOoo(action)
                }

                composer.OooOoo0()

                app.ui.dialog.Ooooo00_2.OooO0O0(
                    checked,
                    action as o0O0oOO.OooOO0o_2<Boolean, Unit>,
                    null,
                    false,
                    null,
                    16f,
                    false,
                    composer,
                    1769472,
                    28
                )
            }
        }
    }
}
