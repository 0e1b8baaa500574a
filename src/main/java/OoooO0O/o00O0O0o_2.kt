package OoooO0O

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.TextStyle

/** material3's `TextKt` under its obfuscated name: `OooO00o(style, content)` is a lowered `ProvideTextStyle`. */
object o00O0O0o_2 {
    fun OooO00o(style: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) =
        app.block.ProvideTextStyle(style, content, composer, changed)
}
