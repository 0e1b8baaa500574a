package app.debug

import OoooO0O.ScaffoldKt
import OooooO0.ComposableLambdaKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.runtime.Composer
import o000ooO.CreationExtras
import o000ooOO.LocalViewModelStoreOwner
import o000ooOO.ViewModelKt

fun TestApiScreen(close: PopBackStackAction, composer: Composer, changed: Int) {
    val restartComposer = composer.OooOOOo(1862526696)
    val dirty = if ((changed and 0xe) == 0) (if (restartComposer.OooOO0O(close)) 4 else 2) or changed else changed
    if ((dirty and 0xb) == 2 && restartComposer.OooOOoo()) {
        restartComposer.OooOo0o()
    } else {
        restartComposer.OooO0o0(1729797275)
        val owner: ViewModelStoreOwner = LocalViewModelStoreOwner.OooO00o(restartComposer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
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
            ComposableLambdaKt.OooO0O0(1758073975, TestApiContent(viewModel), restartComposer),
            restartComposer,
            805306416,
            509
        )
    }
    // lets the runtime recompose this screen with the same arguments
    val scope = restartComposer.OoooOOO()
    if (scope != null) {
        scope.OooO0Oo = TestApiScreenRestart(close, changed)
    }
}
