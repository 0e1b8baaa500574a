package o000oOoO

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Compose's `Composer` and `MutableState` under their obfuscated names (their members: app/compose/joins). */
typealias OooO_2 = Composer
typealias OoooooO_2<T> = MutableState<T>

/** The composer a restart group hands back and the scope its end returns, under their obfuscated names. */
typealias OooOO0_2 = Composer
typealias o0Oo0oo_2 = androidx.compose.runtime.ScopeUpdateScope
