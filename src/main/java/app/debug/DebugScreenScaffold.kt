/*
 * Keeps the six values and stored flags needed to call showScaffold again; invoke forwards them in
 * constructor order with a composer.
 */
package app.debug

import recompose.ChangedFlags as RecomposeScopes
import androidx.compose.runtime.Composer

/**
 * Restart lambda that re-invokes [NavHosts.showScaffold] with the captured
 * arguments and updated change flags.
 */
class DebugScreenScaffold(
    val actionContent: Function0<Unit>,
    val topBar: OpenApiAction,
    val bottomBar: OpenHomePmpAction,
    val floatingAction: NavigatePmpAction,
    val headerContent: NavigatePushAction,
    val fab: Function0<Unit>,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored: the stored flags with bit 1 set go to
        // updateChangedFlags, so flags 0x6 enter it as 0x7.
        val changed = RecomposeScopes.updateChangedFlags(this.flags or 1)
        showScaffold(
            actionContent,
            topBar,
            bottomBar,
            floatingAction,
            headerContent,
            fab,
            composer,
            changed
        )
    }
}
