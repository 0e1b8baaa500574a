/*
 * Copies the four sides of a PaddingValuesBean into a PaddingInsets, passed in left, top, right,
 * bottom order.
 */
package app.ui.compose

import app.ui.graphics.PaddingValuesBean

object PaddingConverter {
    @JvmStatic
    fun toPaddingValues(padding: PaddingValuesBean): PaddingInsets {
        val left= padding.left
        val top=padding.top
        val bottom=padding.bottom
        val right=padding.right
        return PaddingInsets(left,top,right,bottom)
    }
}
