/*
 * Composable screen that gets a TestApiViewModel from the nearest ViewModelStoreOwner. It lays out
 * a scaffold with a top bar from ScreenLambda kind 0, which carries close, and a body from
 * DebugPanel over that model.
 */
package app.debug

import app.compose.joins.Scaffolds as ScaffoldKt
import app.compose.joins.OooO00o
import app.compose.joins.OooOOOo
import app.compose.joins.OooOO0O
import app.compose.joins.OooOOoo
import app.compose.joins.OooOo0o
import app.compose.joins.OooO0o0
import app.compose.joins.OoooOO0
import app.compose.joins.OoooOOO
import app.compose.joins.OooO0Oo
import recompose.updateChangedFlags
import OooooO0.OooO0OO_2 as ComposableLambdaKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.CreationExtras
import app.compose.joins.ViewModelOwners as LocalViewModelStoreOwner
import app.compose.joins.ViewModelFactories as ViewModelKt

fun TestApiScreen(close: PopBackStackAction, composer: Composer, changed: Int) {
    val restartComposer = composer.OooOOOo(1862526696)
    // When the bits in 0xe are clear, close is checked with OooOO0O, which marks 4 if it returns
    // true and 2 if it returns false. Example: changed = 0 with false gives dirty = 2.
    val dirty = if ((changed and 0xe) == 0) (if (restartComposer.OooOO0O(close)) 4 else 2) or changed else changed
    if ((dirty and 0xb) == 2 && restartComposer.OooOOoo()) {
        restartComposer.OooOo0o()
    } else {
        restartComposer.OooO0o0(1729797275)
        // Without an owner in scope this throws, so the screen must be hosted where
        // LocalViewModelStoreOwner is provided.
        val owner: ViewModelStoreOwner = LocalViewModelStoreOwner.OooO00o(restartComposer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Owners with a default factory supply their own creation extras; other owners fall back
        // to CreationExtras.Empty.
        val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val model = ViewModelKt.OooO00o(TestApiViewModel::class, owner, extras, restartComposer)
        restartComposer.OoooOO0(false)
        val viewModel = model as TestApiViewModel
        ScaffoldKt.OooO00o(
            null,
            ComposableLambdaKt.OooO0O0(-874753108, ScreenLambda(close, 0), restartComposer),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            ComposableLambdaKt.OooO0O0(1758073975, DebugPanel(viewModel), restartComposer),
            restartComposer,
            805306416,
            509
        )
    }
    // lets the runtime recompose this screen with the same arguments
    val scope = restartComposer.OoooOOO()
    if (scope != null) {
        // For the restart, changed with bit 1 set goes through updateChangedFlags.
        scope.OooO0Oo = { c, _ -> TestApiScreen(close, c, updateChangedFlags(changed or 1)) }
    }
}
