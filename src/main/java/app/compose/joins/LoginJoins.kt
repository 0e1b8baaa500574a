package app.compose.joins

import androidx.compose.runtime.Composable
import theme.ChartStyles

// Joins the login screens call (part loginb).

/** `ChartStyles { ... }`: the app's theme around [content]. */
@Composable
operator fun ChartStyles.invoke(content: @Composable () -> Unit) = AppTheme(content)
