package app.images

import androidx.compose.runtime.Composer

/** Lowered `painterResource(id)` (changed flags before the composer). */
fun painterResource(id: Int, changed: Int, composer: Composer) = app.compose.joins.painterResource(id, composer, changed)
