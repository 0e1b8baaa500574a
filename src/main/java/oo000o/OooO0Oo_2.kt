package oo000o

import androidx.compose.ui.graphics.drawscope.DrawScope

/** Compose's `DrawScope` under its obfuscated name; its lowered static calls are extensions of its companion (app/compose/joins). */
typealias OooO0Oo_2 = DrawScope
