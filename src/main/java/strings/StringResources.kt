package strings

import androidx.compose.runtime.Composer

/** Lowered `stringResource(id)` ([app.strings.stringResource]) as the device page calls it. */
fun stringResource(id: Int, composer: Composer): String = app.strings.stringResource(id, composer)
