/*
 * Chooses where to place a popup next to an anchor. It tries candidate x positions ordered by
 * layout direction and candidate y positions kept inside a vertical margin, and takes the first of
 * each that fits. The resulting rectangle is reported through the callback before the packed
 * position is returned. equals and hashCode cover all three constructor values.
 */
package app.ui.dialog

class TooltipsPositionProvider(
    private val contentOffset: Long,
    private val density: o0000Oo0.OooO0O0_2,
    private val onPositionCalculated: (anchorBounds: o0000Oo0.OooO_2, menuBounds: o0000Oo0.OooO_2) -> Unit
) : o0000o0O.Oooo0o0_2 {

    override fun OooO00o(
        anchorBounds: o0000Oo0.OooO_2,
        windowSize: Long,
        layoutDirection: o0000Oo0.OooOO0o_2,
        popupContentSize: Long
    ): Long {
        // The high 32 bits of contentOffset hold the x offset as float bits and the low 32 bits
        // hold y; both are converted by density, as the margin is.
        val marginPx = density.o0000OOO(TooltipWindowMargin)
        val offsetXPx = density.o0000OOO(Float.fromBits((contentOffset shr 32).toInt()))
        val offsetYPx = density.o0000OOO(Float.fromBits((contentOffset and 0xFFFFFFFFL).toInt()))

        val anchorLeft = anchorBounds.OooO00o
        val horizontalOffset = anchorLeft + offsetXPx
        val horizontalRight = anchorBounds.OooO0OO - offsetXPx - (popupContentSize shr 32).toInt()
        val windowWidth = (windowSize shr 32).toInt()
        val maxPopupWidth = windowWidth - (popupContentSize shr 32).toInt()

        // In LTR order the popup is first tried at anchor left plus offset, then right-aligned to
        // the anchor, then at 0 or at the window's right edge. The other direction tries the
        // right-aligned position first.
        val horizontalPriority = if (layoutDirection != o0000Oo0.OooOO0o_2.Ltr) listOf(
            horizontalRight,
            horizontalOffset,
            if (anchorBounds.OooO0OO > windowWidth) maxPopupWidth else 0
        ) else listOf(
            horizontalOffset,
            horizontalRight,
            if (anchorLeft < 0) 0 else maxPopupWidth
        )

        // A candidate fits only if the popup lies entirely within the window. For example, with a
        // window of 1000, a popup of 300 and an anchor spanning 800 to 900, 800 fails and 600 is
        // chosen; if nothing fits, horizontalRight is used.
        val initialX = horizontalPriority.firstOrNull { pos ->
            pos >= 0 && pos + (popupContentSize shr 32).toInt() <= windowWidth
        } ?: horizontalRight

        // verticalTop is raised to the margin if the anchor edge plus offset lies above it.
        val verticalTop = maxOf(anchorBounds.OooO0Oo + offsetYPx, marginPx)
        val verticalBottom = anchorBounds.OooO0O0_4 - offsetYPx - (popupContentSize and 0xFFFFFFFFL).toInt()
        val verticalCenter = anchorBounds.OooO0O0_4 - (popupContentSize and 0xFFFFFFFFL).toInt() / 2
        val windowHeight = (windowSize and 0xFFFFFFFFL).toInt()
        val maxPopupHeight = windowHeight - (popupContentSize and 0xFFFFFFFFL).toInt() - marginPx

        val verticalPriority = listOf(
            verticalTop,
            verticalBottom,
            verticalCenter,
            maxPopupHeight
        )

        // A y position fits only if the popup stays at least marginPx from both window edges; if
        // nothing fits, verticalBottom is used even when it overflows.
        val initialY = verticalPriority.firstOrNull { pos ->
            pos >= marginPx && pos + (popupContentSize and 0xFFFFFFFFL) <= windowHeight - marginPx
        } ?: verticalBottom

        val bounds = o0000Oo0.OooO_2(
            initialX,
            initialY,
            initialX + (popupContentSize shr 32).toInt(),
            initialY + (popupContentSize and 0xFFFFFFFFL).toInt()
        )
        // The callback receives the final rectangle before the position is returned.
        onPositionCalculated(anchorBounds, bounds)
        return OooO0O0.OoooOOo_2.OooO00o(initialX, initialY)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TooltipsPositionProvider) return false
        // onPositionCalculated is compared with its own equals, which for a plain lambda is
        // identity, so a new lambda makes two providers unequal.
        return contentOffset == other.contentOffset &&
                density == other.density &&
                onPositionCalculated == other.onPositionCalculated
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "TooltipsPositionProvider(contentOffset=${o0000Oo0.OooO0o_2.OooO00o(contentOffset)}, " +
                "density=$density, onPositionCalculated=$onPositionCalculated)"
    }
}
