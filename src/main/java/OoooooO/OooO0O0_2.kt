package OoooooO

import androidx.compose.ui.Alignment

/** Compose's `Alignment` under its obfuscated name: `OooO00o_2` is its companion (the horizontal centre as `OooOOO`). */
object OooO0O0_2 {
    object OooO00o_2 {
        val OooOOO: Alignment.Horizontal get() = Alignment.CenterHorizontally
    }
}
