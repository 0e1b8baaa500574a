package app.ui.dialog

import androidx.compose.runtime.Composer

/** Lowered `label(text)`: a bar's plain text ([app.block.Text]). */
fun label(text: String, composer: Composer, changed: Int) = app.block.Text(text, composer, changed, 0)
