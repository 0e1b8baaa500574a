/*
 * Renders a selectable control for one of two modes chosen by variant. Variant 0 treats
 * switchState as FirstModeSelect, and any other value treats it as SecondModeSelect. Each branch
 * keeps a SelectionCallback in the composer, rebuilt when the select action changes. The callback
 * is then passed with selected to o0O0oo0o.o0000oOo_2.OooO00o.
 */
package app.profile.ui

import app.compose.joins.*
import app.selection.SelectionCallback
import com.jaltaren.am.profile.FirstModeSelect
import com.jaltaren.am.profile.SecondModeSelect
import kotlin.jvm.internal.Lambda

class ToggleRowLambda(
    @JvmField val selected: Boolean,
    @JvmField val switchState: kotlin.jvm.internal.OooOO0O_2,
    @JvmField val variant: Int
) : Lambda<Unit>(2), o0O0oOO.OooOOOo_2<o000oOoO.OooO_2, Int, Unit> {

    override fun invoke(
        composer: o000oOoO.OooO_2,
        changed: Int
    ) {
        when (variant) {
            0 -> {
                // Skips only when changed and 0xb is 2 and the composer allows it; for example,
                // changed 6 gives 2 and may skip, while changed 7 gives 3 and runs.
                if ((changed and 0xb) == 2 && composer.OooOOoo()) {
                    composer.OooOo0o()
                    return
                }

                composer.Oooo0O0(1809597840)

                // Any switchState that is not a FirstModeSelect fails this cast when variant is 0.
                val selectAction = switchState as FirstModeSelect
                val isChanged = composer.Oooo0(selectAction)

                var clickAction = composer.OooO0o()

                // A new SelectionCallback is stored when the select action changed or the slot
                // holds the empty sentinel; otherwise the stored instance is reused.
                if (isChanged || clickAction == o000oOoO.OooO_2.OooO00o_2.OooO00o) {
                    clickAction = SelectionCallback(selectAction, 5)
                    composer.OooOoo(clickAction)
                }

                composer.OooOoo0()

                // selected and the stored callback are the only values set here; every other
                // argument is null or false.
                o0O0oo0o.o0000oOo_2.OooO00o(
                    selected,
                    clickAction as o0O0oOO.OooOO0o_2<Boolean, Unit>,
                    null,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    0,
                    124
                )
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.OooOOoo()) {
                    composer.OooOo0o()
                    return
                }

                composer.Oooo0O0(-432094352)

                // Same pattern for the second mode; any switchState that is not a SecondModeSelect
                // fails this cast.
                val selectAction = switchState as SecondModeSelect
                val isChanged = composer.Oooo0(selectAction)

                var clickAction = composer.OooO0o()

                // Rebuilt under the same rule, with SelectionCallback built with 6 instead of 5.
                if (isChanged || clickAction == o000oOoO.OooO_2.OooO00o_2.OooO00o) {
                    clickAction = SelectionCallback(selectAction, 6)
                    composer.OooOoo(clickAction)
                }

                composer.OooOoo0()

                // Same call as the first branch, differing only in the callback it receives.
                o0O0oo0o.o0000oOo_2.OooO00o(
                    selected,
                    clickAction as o0O0oOO.OooOO0o_2<Boolean, Unit>,
                    null,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    0,
                    124
                )
            }
        }
    }
}
