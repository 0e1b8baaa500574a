package app.ui.loading

import androidx.compose.ui.unit.dp

/** The start padding of a loading row's dots. */
val loadingHorizontalPadding = 16.dp
