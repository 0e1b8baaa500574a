package o0O0ooOO

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' `Dispatchers` under its obfuscated name: [OooO0O0] is `Dispatchers.IO`. */
object Oooo_2 {
    val OooO0O0: CoroutineDispatcher get() = Dispatchers.IO
}
