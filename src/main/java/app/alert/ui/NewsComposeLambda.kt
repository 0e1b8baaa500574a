/*
 * Re-invokes one of two list composables with four stored inputs: variant 0 feeds
 * PriceAlertListContent.show, and any other variant feeds CharHelper.renderNews with a
 * NewsContentState, a NewsItemAction and two lists.
 */
package app.alert.ui

import OooOoo0.OoooOO0_2
import app.ui.view.CharHelper
import com.jaltaren.trading.alert.PriceAlertItemAction
import com.jaltaren.trading.alert.PriceAlertListContent
import com.jaltaren.trading.alert.PriceAlertListOptions
import com.jaltaren.am.home.news.NewsContentState
import com.jaltaren.am.home.news.NewsItemAction
import kotlin.jvm.internal.Lambda

class NewsComposeLambda(
    val owner: Any?,
    val receiver: kotlin.jvm.internal.OooOO0O_2,
    val firstList: Any?,
    val secondList: Any?,
    val changed: Int,
    val variant: Int
) : Lambda<Unit>(2), Function2<o000oOoO.OooO_2, Int, Unit> {
    override fun invoke(composer: o000oOoO.OooO_2, value: Int) {
        // The variant must match how the object was built, because each branch casts owner,
        // receiver and both lists to its own types, and a mismatch throws ClassCastException.
        when (variant) {
            0 -> {
                val i = OoooOO0_2.OooOo0o(changed or 1)
                PriceAlertListContent.show(
                    owner as Oooooo0.OooOOoo_2<*>,
                    receiver as PriceAlertItemAction,
                    firstList as PriceAlertListOptions,
                    secondList as o0O0oOO.OooOO0o_2<*, *>,
                    composer,
                    i
                )
            }
            else -> {
                val i = OoooOO0_2.OooOo0o(changed or 1)
                CharHelper.renderNews(
                    owner as NewsContentState,
                    receiver as NewsItemAction,
                    firstList as List<*>,
                    secondList as List<*>,
                    composer,
                    i
                )
            }
        }
    }
}
