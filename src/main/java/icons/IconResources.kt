package icons

import androidx.compose.runtime.Composer

/** Lowered `painterResource(id)` ([app.images.painterResource]) as the device page calls it. */
fun loadIcon(id: Int, changed: Int, composer: Composer) = app.images.painterResource(id, changed, composer)
