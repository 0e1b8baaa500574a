/*
 * Renders either a header switch or a top bar, depending on variant. Variant 0 casts target to
 * HeaderSwitchChange, keeps a CheckedCallback around it in the composer, and passes it with
 * checked to the shared Ooooo00_2 switch call. Any other variant calls o000OO0O_2.OooO0OO with
 * SettingsEntries.profileItem and a keyed TopBarContent lambda. So the type that target must have
 * depends on variant.
 */
package app.profile.ui

import app.bars.TopBarContent
import app.callbacks.CheckedCallback
import app.compose.joins.*
import com.jaltaren.am.profile.HeaderSwitchChange
import kotlin.jvm.internal.Lambda

class SwitchHeaderLambda(
    @JvmField val variant: Int,
    @JvmField val target: Any,
    @JvmField val checked: Boolean
) : Lambda<Unit>(2), o0O0oOO.OooOOOo_2<o000oOoO.OooO_2, Int, Unit> {

    override fun invoke(
        composer: o000oOoO.OooO_2,
        changed: Int
    ) {
        when (variant) {
            0 -> {
                // Skip check on changed and 0xb: changed 2 gives 2 and may skip, while changed 10
                // gives 10, so the switch is emitted again.
                if ((changed and 0xb) == 2 && composer.OooOOoo()) {
                    composer.OooOo0o()
                    return
                }

                val padding = 16f

                composer.Oooo0O0(1809623199)

                // With variant 0, a target of any other type fails this cast.
                val switchChange = target as HeaderSwitchChange
                val isChanged = composer.Oooo0(switchChange)

                var action = composer.OooO0o()

                // The CheckedCallback is rebuilt when the composer reports the HeaderSwitchChange
                // as changed, or when the slot still holds the empty sentinel.
                if (isChanged || action == o000oOoO.OooO_2.OooO00o_2.OooO00o) {
                    action = CheckedCallback(switchChange, 4)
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

                // Here target is cast to o000oOoO.OoooooO_2<Boolean> and handed with checked to
                // TopBarContent, so a HeaderSwitchChange target would fail in this branch.
                o0O0oo0o.o000OO0O_2.OooO0OO(
                    null,
                    SettingsEntries.profileItem,
                    null,
                    OooooO0.OooO0OO_2.OooO0O0(
                        1537454408,
                        TopBarContent(checked, target as o000oOoO.OoooooO_2<Boolean>),
                        composer
                    ),
                    OooO0O0.OooOooo_2.OooOo0(composer),
                    0L,
                    0L,
                    0L,
                    0f,
                    0f,
                    composer,
                    3120,
                    997
                )
            }
        }
    }
}
