package app.text

import androidx.compose.runtime.Composable

/** compose-ui's `stringResource(id)`. */
@Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
