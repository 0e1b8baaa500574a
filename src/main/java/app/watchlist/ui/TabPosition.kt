/*
 * Value type for a tab's left edge and width, with the right edge derived from them.
 */
package app.watchlist.ui

import androidx.compose.ui.unit.Dp

class TabPosition(val left: Dp, val width: Dp) {
    /**
     * Computed on each read. For example, left 16 and width 80 give 96.
     */
    val right: Dp
        get() = left + width

    /**
     * Equality and hashCode use only left and width, since right follows from those two.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false

        if (left != other.left) return false
        if (width != other.width) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabPosition(left=${left.toString()}, right=${right.toString()}," +
                " width=${width.toString()})"
    }
}
