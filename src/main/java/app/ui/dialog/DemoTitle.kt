package app.ui.dialog

import androidx.compose.runtime.Composer

/** Lowered `DemoTitle()`: a demo account's "Demo" label. */
fun DemoTitle(changed: Int, composer: Composer) =
    app.block.Text(resources.stringResource(com.jaltaren.trading.R.string.td_demo, composer), composer, changed, 0)
