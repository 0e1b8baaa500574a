package o00000O0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** compose-ui's `StringResources` under its obfuscated name: `OooOOO` is a lowered `stringResource(id)`. */
object o0000O00_2 {
    @Suppress("UNCHECKED_CAST")
    fun OooOOO(id: Int, composer: Composer): String {
        val block: @Composable () -> String = { stringResource(id) }
        return (block as (Composer, Int) -> String)(composer, 0)
    }
}
