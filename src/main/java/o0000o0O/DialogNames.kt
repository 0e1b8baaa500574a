package o0000o0O

import app.compose.joins.DialogPropertiesOf
import androidx.compose.ui.window.DialogProperties

/** Compose's `DialogProperties` under its obfuscated name, built as the lowered code does: (dismissible, defaults mask). */
fun OooOooO_2(dismissible: Boolean, mask: Int): DialogProperties = DialogPropertiesOf(dismissible, mask)
