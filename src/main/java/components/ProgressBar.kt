package components

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A thin load bar for [progress] in percent, gone once the load has finished. */
@Composable
fun ProgressBar(progress: Float, modifier: Modifier) {
    if (progress < 100f) LinearProgressIndicator(progress = { progress / 100f }, modifier = modifier)
}
