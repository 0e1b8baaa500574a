package image

/** The app's network image (coil's `AsyncImage`, [app.state.OooOo0O_2]) under the facade name the trending card calls. */
object NetworkImageKt {
    fun NetworkImage(
        model: Any?, modifier: androidx.compose.ui.Modifier, placeholder: androidx.compose.ui.graphics.painter.Painter?,
        error: androidx.compose.ui.graphics.painter.Painter?, contentScale: androidx.compose.ui.layout.ContentScale,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = app.state.OooOo0O_2.OooO00o(model, modifier, placeholder, error, contentScale, composer, changed, changed1, default)
}
