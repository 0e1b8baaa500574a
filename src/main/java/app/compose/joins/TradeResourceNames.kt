package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** compose-ui's `painterResource(id)`. */
@Composable
fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)
