package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** `Modifier.fillMaxSize()` under its obfuscated top-level name (the alert lists). */
val OooO0OO: Modifier get() = Modifier.fillMaxSize()
