/*
 * Derives scroll figures from a ScrollbarSizes adapter and a position: scrollOffset scales the
 * position by its share of offset(position) plus position, then clamps it, and offsetFraction
 * scales getSize() by the remaining share.
 */
package app.ui.dialog

class ScrollPosition(val adapter: ScrollbarSizes, val position: Int, val offset: Float, val reversed: Boolean) {

    val offsetFraction: Float
        get() {
            val viewport = position.toFloat()
            val free = viewport - scrollOffset
            val size = adapter.offset(position) + position - viewport
            // A zero extent maps the whole offset one to one.
            val fraction = if (size == 0f) 1f else free / size
            return adapter.getSize() * fraction
        }

    val scrollOffset: Float
        get() {
            val viewport = position.toFloat()
            // With position 100, offset(100) 300 and offset 10: 100 / 400 * 100 = 25, kept between
            // 10 and 100; offsetFraction then gives getSize() * 75 / 300.
            return (viewport / (adapter.offset(position) + position) * viewport)
                .coerceAtLeast(offset)
                .coerceAtMost(viewport)
        }
}
