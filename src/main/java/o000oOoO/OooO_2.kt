package o000oOoO

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Compose's `Composer` and `MutableState` under their obfuscated names (their members: app/compose/joins). */
typealias OooO_2 = Composer
typealias OoooooO_2<T> = MutableState<T>
