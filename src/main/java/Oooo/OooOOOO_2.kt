package Oooo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

/** Compose's `mutableStateOf` under the obfuscated name the lowered code calls. */
object OooOOOO_2 {
    fun OooOOOO(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)

    /** `Color(argb)`, unboxed. */
    fun OooO0OO(argb: Long): Long = app.colors.colorFromLong(argb)

    /** `StrokeCap` equality (`a == b`), unboxed. */
    fun OooOO0O(a: Int, b: Int): Boolean = a == b
}
