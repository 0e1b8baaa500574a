package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** Obfuscated lifecycle `ViewModelKt` (WatchlistViewModel): [OooO00o] is `viewModelScope`. */
object OooooOo_2 {
    @JvmStatic
    fun OooO00o(model: ViewModel): CoroutineScope = model.viewModelScope
}
