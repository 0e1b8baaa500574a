package app.compose.joins

import androidx.compose.runtime.Composable
import theme.ChartStyles

// Joins the home pages call (part hpmisc: public FX, products, trends, webinars).

/** `ChartStyles.Theme { ... }`: the app's theme around [content]. */
@Composable
fun ChartStyles.Theme(content: @Composable () -> Unit) = AppTheme(content)
