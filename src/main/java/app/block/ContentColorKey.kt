package app.block

/** material3's content colour local under the name the watchlist's add button reads it by. */
object ContentColorKey {
    val LocalContentColor get() = androidx.compose.material3.LocalContentColor
}
