package app.strings

import androidx.compose.runtime.Composable

@Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
