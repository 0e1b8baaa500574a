package o00000O0

import androidx.compose.runtime.Composer
import resources.StringResources

/** Compose UI's resource functions under their obfuscated name: `OooOOO(id)` is a lowered `stringResource(id)`. */
object o0000O00_2 {
    fun OooOOO(id: Int, composer: Composer): String = StringResources.load(id, composer)
}

/** The source form `OooOOO(id)`: `stringResource(id)`. */
@androidx.compose.runtime.Composable
fun OooOOO(id: Int): String = androidx.compose.ui.res.stringResource(id)
