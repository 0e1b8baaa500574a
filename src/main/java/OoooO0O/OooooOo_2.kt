package OoooO0O

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3's `IconKt` under its obfuscated name: `OooO00o(...)` is a lowered `Icon(painter, contentDescription, modifier, tint)`. */
object OooooOo_2 {
    fun OooO00o(icon: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        app.block.ComposeSurface.Icon(icon, contentDescription, modifier, tint, composer, changed, default)
}
