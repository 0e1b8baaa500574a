/*
 * Adapts a category callback into a no-argument click action that passes along the stored category
 * id.
 */
package app.watchlist.ui

import com.jaltaren.am.watchlist.ItemSelectedAction
import kotlin.jvm.internal.Lambda

internal class CategoryClickAction(
    val onCategoryClick: ItemSelectedAction,
    val categoryId: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val integer = categoryId;
        onCategoryClick.invoke(integer);
    }
}
