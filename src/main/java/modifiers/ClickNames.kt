package modifiers

import androidx.compose.ui.Modifier
import modifier.clickableItem

/** [clickableItem] under the name the profile card calls it by. */
fun Modifier.withClick(onClick: () -> Unit): Modifier = clickableItem(onClick)
