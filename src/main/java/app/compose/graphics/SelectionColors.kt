/*
 * Immutable pair of Long color values for the selection handle and background, compared through
 * ColorValue.colorEquals and printed through ColorValue.colorToString.
 */
package app.compose.graphics

import app.colors.ColorValue

class SelectionColors(@JvmField val handleColor: Long, @JvmField val backgroundColor: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectionColors) {
            return false
        }
        return ColorValue.colorEquals(this.handleColor, other.handleColor) &&
            ColorValue.colorEquals(this.backgroundColor, other.backgroundColor)
    }

    /**
     * Combines the fields as handle hash times 31 plus background hash, so swapping the two colors
     * usually changes the hash.
     */
    override fun hashCode(): Int = this.handleColor.hashCode() * 31 + this.backgroundColor.hashCode()

    override fun toString(): String =
        "SelectionColors(selectionHandleColor=" + ColorValue.colorToString(this.handleColor) +
            ", selectionBackgroundColor=" + ColorValue.colorToString(this.backgroundColor) + ")"
}
