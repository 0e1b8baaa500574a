package app.strings

import androidx.compose.runtime.Composable

@Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)

/** The same as lowered callers call it (composer last). */
fun stringResource(id: Int, composer: androidx.compose.runtime.Composer): String = resources.stringResource(id, composer)
