package o0O0oo0o

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.joins.TopBars

/** The lowered top bar ([TopBars.topBar]) under its obfuscated name (the profile's header bar). */
object o000OO0O_2 {
    fun OooO0OO(
        modifier: Modifier?, title: ComposableLambda, navigationIcon: Any?, actions: ComposableLambda, c1: Long, c2: Long,
        c3: Long, c4: Long, height: Float, elevation: Float, composer: Composer, changed: Int, default: Int,
    ) = TopBars.topBar(modifier, title, navigationIcon, actions, c1, c2, c3, c4, height, elevation, composer, changed, default)
}
