/*
 * Captures an event list, k and a title so that a composer callback can later call
 * EventListOrEmpty with them.
 */
package app.ui.layout

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.home.bean.EconomicEventBean
import kotlin.jvm.internal.Lambda

internal class ProductsContentLambda(
    private val items: List<EconomicEventBean>,
    private val k: Float,
    private val title: String,
    private val changed: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // The incoming value is ignored, and bit 0 is set on the stored flags.
        val flags = updateChangedFlags(changed or 1)
        EventListOrEmpty(items, k, title, composer, flags)
    }
}
