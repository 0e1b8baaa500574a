package app.block

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

/** A list page's frame: material3's `Scaffold` with [topBar] over [content]. */
@Composable
fun ScaffoldList(topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) = Scaffold(topBar = topBar, content = content)
