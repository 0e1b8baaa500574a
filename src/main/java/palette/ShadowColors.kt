package palette

import androidx.compose.ui.graphics.Color

/** The dragged row's shadow colour by theme (`ReorderableItemBlock`); the values are guesses. */
object DarkColors { val shadow = Color.Black }
object LightColors { val shadow = Color(0x66000000) }
