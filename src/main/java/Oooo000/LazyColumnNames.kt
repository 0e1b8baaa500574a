package Oooo000

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** `LazyColumn(modifier, content = ...)` under its obfuscated name, the content as the lambda class it was compiled to. */
@Composable
fun OooO00o(modifier: Modifier, content: (LazyListScope) -> Any?) = LazyColumn(modifier) { content(this) }
