/*
 * Provides the public FX page's composable slots: three prebuilt bar items and two lambda classes
 * that render an FX card. MarketCardContent draws the card from its item alone. MarketCardRenderer
 * forwards all its stored fields and its flags to the lowered ForexItemCard, using the caller's
 * composer.
 */
package app.home.forex

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.joins.ForexItemCard
import app.home.bean.ForexBean
import recompose.updateChangedFlags
import app.ui.dialog.actionButton
import com.jaltaren.am.home.forex.FinishActivityFunction
import kotlin.jvm.internal.Lambda

/** The public FX page's bar slots: its title and the search / close icons. */
object HomeTabs {
    /**
     * Each slot is created once, with tracking off and a key of its own.
     */
    val marketsItem = composableLambdaInstance(-1, false, @Composable { Text("FX") })
    val searchLineItem = composableLambdaInstance(-2, false, @Composable { Icon(Icons.Filled.Search, "search") })
    val closeLineItem = composableLambdaInstance(-3, false, @Composable { Icon(Icons.Filled.Close, "close") })
}

/** The lowered FX card's surface content: the pair's row. */
class MarketCardContent(@Suppress("unused") val label: String, val item: ForexBean, @Suppress("unused") val isDarkMode: Boolean) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val card: @Composable () -> Unit = { ForexItemCard(item) }
        (card as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The lowered FX card's restart. */
class MarketCardRenderer(val item: ForexBean, val isDarkMode: Boolean, val label: String, val intFlag: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The stored flags are passed on with bit 0 set, through updateChangedFlags. The incoming
     * changed value is not passed on.
     */
    override fun invoke(composer: Composer, changed: Int) = ForexItemCard(item, isDarkMode, label, composer, updateChangedFlags(intFlag or 1))
}
