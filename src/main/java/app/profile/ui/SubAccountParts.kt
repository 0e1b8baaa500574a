package app.profile.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dialog.TextLayout
import app.ui.dialog.o000OOo_2

/** The rows' divider as the sub-account rows call it (`Scrollbar(modifier)`). */
@Composable
operator fun o000OOo_2.invoke(modifier: Modifier = Modifier) = HorizontalDivider(modifier)

/** A list row as the sub-account rows call it: the lowered [label] at the start, [content] at the end. */
@Suppress("UNCHECKED_CAST")
@Composable
operator fun TextLayout.invoke(label: Function2<Composer, Int, Unit>, modifier: Modifier = Modifier, content: (Composer?, Int) -> Unit) =
    Row(modifier.fillMaxWidth().padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Row(Modifier.weight(1f)) { label(currentComposer, 0) }
        content(currentComposer, 0)
    }
