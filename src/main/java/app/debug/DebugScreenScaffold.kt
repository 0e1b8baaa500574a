package app.debug

import recompose.RecomposeScopes
import androidx.compose.runtime.Composer

/**
 * Restart lambda that re-invokes [NavHosts.showScaffold] with the captured
 * arguments and updated change flags.
 */
class DebugScreenScaffold(
    val actionContent: Function0<Unit>,
    val topBar: TopBarAction,
    val bottomBar: MarketDepthHolder,
    val floatingAction: FloatingActionHolder,
    val headerContent: MarketDepthState,
    val fab: Function0<Unit>,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val changed = RecomposeScopes.updateChangedFlags(this.flags or 1)
        NavHosts.showScaffold(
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
