@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

/** foundation's box scope under its obfuscated name (the scope a lowered `Box` hands its content). */
object OooO0O0_2 {
    val OooO00o: BoxScope get() = BoxScopeInstance
}
