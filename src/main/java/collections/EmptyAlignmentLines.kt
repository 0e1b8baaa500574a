package collections

/** No alignment lines: the map a measure policy's `layout` takes when it gives none. */
object EmptyAlignmentLines {
    val INSTANCE: Map<androidx.compose.ui.layout.AlignmentLine, Int> get() = emptyMap()
}
