/*
 * Places two ErrorMessage entries, labelled from lg_live and lg_demo, inside one layout node whose
 * measure policy comes from OooOooo.o00ooo_2.OooO0O0. navState.OooOO0() decides which entry gets
 * true as its first argument. Each entry's click lambda is cached in the composer against
 * pagerState.
 */
package app.login.ui

import OoooO0O.o0000o0O_2
import androidx.compose.ui.Modifier
import app.entityselect.GuidePagesLambda
import app.compose.joins.*
import com.jaltaren.trading.R.string as Strings
import app.ui.text.StateActionLambda
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2

class ModeSwitchContent(
    val navState: Oooo00o.OooO0O0_2,
    val pagerState: o0000o0O_2
) : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
    override fun invoke(composer: OooO_2, changed: Int) {
        // With changed = 2 or 6 the mask gives 2, so if composer.OooOOoo() is true only
        // composer.OooOo0o() runs. With changed = 3 the mask gives 3 and the body runs.
        if ((changed and 11) == 2 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            val verticalAlignment = OooOooo.OooO0O0_2.OooO0o
            val modifier = Modifier
            val measurePolicy = OooOooo.o00ooo_2.OooO0O0(verticalAlignment, OoooooO.OooO0O0_2.OooO00o_2.OooOO0, composer, 6)
            val materialized = composer.OooOooO()
            val updateScope = composer.OooOoO()
            val composedModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            val setViewDependencyTree = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4
            // A null from composer.OooOo0() calls o0000O0O.OooO0O0_2.OooOOo() and builds neither
            // entry.
            if (composer.OooOo0() == null) {
                o0000O0O.OooO0O0_2.OooOOo()
            } else {
                composer.OooOOo()
                if (composer.OooOOO0()) {
                    composer.OooOo00(setViewDependencyTree)
                } else {
                    composer.OooOoOO()
                }
                o0O0ooOO.OooOooo_2.OooOOO(measurePolicy, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o)
                o0O0ooOO.OooOooo_2.OooOOO(updateScope, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o0_4)
                val updateNodeTree = o00000.OooO0oO_2.OooO00o_2.OooO0oO
                // materialized is passed on only for a new node or when it differs from the
                // composer's stored value.
                if ((composer.OooOOO0()) || (composer.OooO0o() != materialized)) {
                    OooOo.OoooO0O_2.OooO0OO(materialized, composer, materialized, updateNodeTree)
                }
                o0O0ooOO.OooOooo_2.OooOOO(composedModifier, composer, o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4)
                // A result of 1 gives the first entry false and the second true; any other value,
                // such as 0, swaps them.
                val navigateUpDialog = navState.OooOO0() == 1
                val craneLabel = o00000O0.o0000O00_2.OooOOO(Strings.lg_live, composer)
                composer.Oooo0O0(-716404356)
                val toSliderContent = composer.Oooo0(pagerState)
                var viewDependencyTree = composer.OooO0o()
                // This lambda is rebuilt only when pagerState is reported changed or the slot
                // still holds the OooO_2.OooO00o_2.OooO00o marker.
                if (toSliderContent || viewDependencyTree === OooO_2.OooO00o_2.OooO00o) {
                    viewDependencyTree = GuidePagesLambda(pagerState, 2)
                    composer.OooOoo(viewDependencyTree)
                }
                val cursorAroundContent = viewDependencyTree as Function0<Unit>
                composer.OooOoo0()
                ErrorMessage(!navigateUpDialog, craneLabel, cursorAroundContent, composer, 6)
                val navigateUpDialog2 = navState.OooOO0() == 1
                val straightLabel = o00000O0.o0000O00_2.OooOOO(Strings.lg_demo, composer)
                composer.Oooo0O0(-716397604)
                val toSliderContent2 = composer.Oooo0(pagerState)
                var viewDependencyTree2 = composer.OooO0o()
                if (toSliderContent2 || viewDependencyTree2 === OooO_2.OooO00o_2.OooO00o) {
                    // StateActionLambda with 5 sits in its own group, so the two click lambdas are
                    // cached separately.
                    viewDependencyTree2 = StateActionLambda(pagerState, 5)
                    composer.OooOoo(viewDependencyTree2)
                }
                val cursorAroundContent2 = viewDependencyTree2 as Function0<Unit>
                composer.OooOoo0()
                ErrorMessage(navigateUpDialog2, straightLabel, cursorAroundContent2, composer, 6)
                // This pairs with composer.OooOOo() above; both run only on the non-null branch.
                composer.Oooo00o()
            }
        }
    }
}
