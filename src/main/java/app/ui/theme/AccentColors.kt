package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The guide's overlay button over the guide images: white on a dark veil. */
val AccentColor = Color.White

val AccentBackgroundColor = Color(0x66000000)
