package offsets

/** `Offset(x, y)` packed ([app.soltazo.OffsetPacking]) under the name the chart panel's drag calls. */
object OffsetFactory {
    fun of(x: Float, y: Float): Long = app.soltazo.OffsetPacking.pack(x, y)
}
