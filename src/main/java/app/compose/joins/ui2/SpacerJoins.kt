package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Lowered `Spacer(modifier)` under the name the trade screens' price rows import. */
fun Spacer(modifier: Modifier, composer: Composer) = app.compose.joins.RowLayouts.Spacer(modifier, composer)
