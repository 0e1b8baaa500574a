/*
 * Builds a lazy-list item renderer that shows one log string per index as full-width small text.
 */
package app.debug

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The index must lie within the bounds of items, or the list lookup throws.
 */
fun logItemLambda(items: List<String>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    Text(
        text = item,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        fontSize = 13.sp
    )
}
