package app.block

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/** A header cell of a row: [text] taking [weight] of the row's width. */
@Composable
fun RowScope.Text(text: String, weight: Float) = Text(text, Modifier.weight(weight), fontSize = 12.sp)
