/*
 * Shows a full-screen placeholder message, by default the no-data string, centred on the theme's
 * background colour in a dimmed body text style.
 */
package app.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.base.StringRes
import app.ui.dialog.AppText as Text

@Composable
fun ShowItemTitle(
    text: String = stringResource(StringRes.no_data),
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) {
        // Because the message is a LazyColumn item sized with fillParentMaxSize, the centred box
        // fills the whole viewport, so the text sits mid-screen inside a scrollable container.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                Box(
                    modifier = Modifier.fillParentMaxSize(1.0f),
                    contentAlignment = Alignment.Center,
                ) {
                    ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
                        // alpha 0.7f dims the message against the background.
                        Text(
                            text = text,
                            alpha = 0.7f,
                        )
                    }
                }
            }
        }
    }
}
