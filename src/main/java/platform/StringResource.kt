package platform

import androidx.compose.runtime.Composer

/** Lowered `stringResource(id)` under the import the watchlist's lowered lambdas name ([resources.stringResource]). */
fun stringResource(id: Int, composer: Composer): String = resources.stringResource(id, composer)
