/*
 * Asks Android to scroll the target node's view so that a rectangle supplied by the caller's block
 * shows on screen; the block's result is placed with at() using the scope's offset(0) before
 * conversion.
 */
package app.calc

import android.graphics.Rect
import geometry.TextAnnotation
import nodes.LayoutNode
import nodes.LayoutScope
import nodes.NodeViews

/*** 屏幕定位器
 * 将查询区域定位转为屏幕区域定位查询对象
 *
 * @property target 目标元素
 */
class ScreenRectRequester(private val target: LayoutNode) : RectRequester {
    override suspend fun bringIntoView(scope: LayoutScope, block: () -> TextAnnotation?) {
        val view = NodeViews.toView(target)
        val start = scope.offset(0)
        // When block returns null, no scroll request is made.
        val bounds = block()
        var rectAnnotation: TextAnnotation? = bounds?.at(start)
        // toInt truncates fractions toward zero; false lets the scroll be animated rather than
        // immediate.
        rectAnnotation?.let { rect ->
            view.requestRectangleOnScreen(
                Rect(
                    rect.left.toInt(),
                    rect.top.toInt(),
                    rect.right.toInt(),
                    rect.bottom.toInt()
                ), false
            )

        }
    }
}
