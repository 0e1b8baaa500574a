package draw

/** `Modifier.clip(shape)` with the modifier as argument ([app.compose.joins.HpModifiers]). */
object Clips {
    fun clip(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape) = app.compose.joins.HpModifiers.clip(modifier, shape)
}
