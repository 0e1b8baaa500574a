package app.alert.ui

import OooOoo0.OoooOO0_2
import com.jaltaren.trading.alert.LogsFragmentLoadFunction
import app.debug.StopPriceContent
import app.compose.joins.OooO0Oo
import app.compose.joins.OooOOOo
import app.compose.joins.OoooOOO
import app.compose.graphics.ShadowLayerLambda
import app.compose.graphics.SwitchLambda3
import o000oOoO.OooOO0_2
import o000oOoO.OooO_2
import o000oOoO.o0Oo0oo_2
import vector.ActionVector

fun showAlertScreen(items: ActionVector, composer: OooO_2, changed: Int) {
    val restart: OooOO0_2 = composer.OooOOOo(982580548)
    // Full-size lazy list of the alerts
    Oooo000.OooO0O0_2.OooO00o(
        androidx.compose.foundation.layout.OooO0o_2.OooO0OO,
        null,
        null,
        false,
        null,
        null,
        null,
        false,
        ShadowLayerLambda(items, 2),
        restart,
        6,
        254
    )
    val scope: o0Oo0oo_2? = restart.OoooOOO()
    if (scope != null) {
        scope.OooO0Oo = StopPriceContent(items, changed, 1)
    }
}

fun showAlertCard(
    visible: Boolean,
    items: ActionVector,
    loadFunction: LogsFragmentLoadFunction,
    composer: OooO_2,
    changed: Int
) {
    val restart: OooOO0_2 = composer.OooOOOo(-325279403)
    ui.pulltorefresh.OooO0OO_2.OooO00o(
        visible,
        loadFunction,
        null,
        false,
        OooooO0.OooO0OO_2.OooO0O0(1834918321, SwitchLambda3(items, 1), restart),
        restart,
        (changed and 14) or 24576 or (changed shr 3 and 112),
        12
    )
    val scope: o0Oo0oo_2? = restart.OoooOOO()
    if (scope != null) {
        // Runs this function again when the scope is recomposed
        scope.OooO0Oo =
            { composer2, i -> showAlertCard(visible, items, loadFunction, composer2, OoooOO0_2.OooOo0o(changed or 1)) }
    }
}
