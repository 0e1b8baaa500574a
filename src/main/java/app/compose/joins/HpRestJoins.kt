package app.compose.joins

import androidx.compose.foundation.clickable
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import coil.compose.AsyncImage
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.bean.ForexBean
import app.home.bean.ProductItem
import com.jaltaren.am.home.product.ProductItemClickRef
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jaltaren.am.home.forex.FetchForexFunction
import com.jaltaren.am.home.forex.FinishActivityFunction
import com.jaltaren.am.home.forex.QueryChangeFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// Joins of the home pages (part hprest: public FX, products): the calls the lowered screens (app/home/forex/ForexScreensKt,
// app/home/product/ProductScreenContent ...) and their activities make.

/** The public FX page as its content calls it: the first commit's lowered `app.home.forex.ForexScreen` (bar with search
 *  toggle, search field, pull to refresh, the pairs' rows), handed the view model's list and calls. */
@Composable
fun ForexScreen(
    isLoading: Boolean, forexItems: SnapshotStateList<ForexBean>, onSearchQueryChanged: (String) -> Unit,
    onRefresh: suspend () -> Unit, onClose: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    app.home.forex.ForexScreen(isLoading, forexItems, QueryChangeFunction { onSearchQueryChanged(it) },
        FetchForexFunction { scope.launch { onRefresh() } }, FinishActivityFunction(onClose), currentComposer, 0)
}

/** An FX pair's row: its name, bid / ask, high and low. */
@Composable
fun ForexItemCard(item: ForexBean) {
    Row(Modifier.fillMaxWidth().padding(16.dp, 12.dp)) {
        Text(item.displayName, Modifier.weight(1f))
        Column(Modifier.weight(1f)) {
            Text("${item.bidPrice ?: "-"} / ${item.askPrice ?: "-"}")
            Text("H ${item.highPrice ?: "-"}  L ${item.lowPrice ?: "-"}", fontSize = 12.sp)
        }
    }
    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
}


// The lowered product card's calls (app/home/product/ProductCardContent ...).

/** A product card's click: hands its product to the page's handler. */
class ProductClick(@Suppress("unused") private val kind: Int, private val onClick: ProductItemClickRef, private val item: ProductItem) : () -> Unit {
    override fun invoke() = onClick.invoke(item)
}

/** `Modifier.clickable(onClick)`, `Modifier.clip(shape)` and coil's `AsyncImage(model, modifier)` as the lowered card calls them. */
object HpModifiers {
    fun clickable(modifier: Modifier, onClick: () -> Any?): Modifier = modifier.clickable { onClick() }
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @Suppress("UNUSED_PARAMETER")
    fun RemoteImage(model: Any?, modifier: Modifier, contentDescription: String?, composer: Composer, changed: Int, default: Int) =
        (@Composable { AsyncImage(model, contentDescription, modifier) } as (Composer, Int) -> Unit)(composer, 0)
}

/** The Composer's node members under the names the lowered card reads them by. */
fun Composer.currentKeyHash(): Int = compoundKeyHash
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentApplier(): Applier<*>? = applier
fun Composer.isInserting(): Boolean = inserting

/** material3's typography local and its title style, as the lowered card reads them. */
val TypographyLocals.LOCAL_TYPOGRAPHY get() = localTypography
val androidx.compose.material3.Typography.titleStyle: TextStyle get() = titleMedium

/** Lowered `Modifier.padding(paddingValues)`, `fillMaxSize()` and `fillMaxWidth(fraction)` with the modifier first. */
fun PaddingKt.padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
fun SizeKt.fillMaxSize(modifier: Modifier): Modifier = modifier.fillMaxSize()
fun SizeKt.fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

/** The app's loading dots under the facade name the lowered products page calls. */
object DottedAnimationKt {
    fun dottedLoader(modifier: Modifier?, color: Long, easing: Easing?, composer: Composer, changed: Int, default: Int) =
        app.ui.dialog.dottedLoader(modifier, color, easing, composer, changed, default)
}

/** Lowered `LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
 *  userScrollEnabled, content)`; a set bit of [default] means that parameter takes its default. */
object LazyDslKt {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun LazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: (LazyListScope) -> Any?, composer: Composer, changed: Int, default: Int,
    ) {
        fun d(i: Int) = default and (1 shl i) != 0
        val block: @Composable () -> Unit = {
            androidx.compose.foundation.lazy.LazyColumn(
                modifier ?: Modifier, if (d(1) || state == null) rememberLazyListState() else state,
                if (d(2) || contentPadding == null) PaddingValues(0.dp) else contentPadding, !d(3) && reverseLayout,
                if (d(4) || verticalArrangement == null) Arrangement.Top else verticalArrangement,
                if (d(5) || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
                if (d(6) || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
                d(7) || userScrollEnabled, { content(this) },
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Lowered `item(key, contentType) { ... }`: the item content as the composable lambda it was lowered to. */
fun LazyListScope.item(key: Any?, contentType: Any?, content: ComposableLambda) =
    item(key, contentType) { content.invoke(this, currentComposer, 0) }

/** kotlinx's `onStart`, `onCompletion` and `catch` operators in the constructor form the lowered products coroutine builds them. */
fun <T> OnStartFlow(action: suspend (FlowCollector<T>) -> Unit, flow: Flow<T>): Flow<T> = flow.onStart { action(this) }
fun <T> OnCompletionFlow(flow: Flow<T>, action: suspend (FlowCollector<T>, Throwable?) -> Unit): Flow<T> = flow.onCompletion { action(this, it) }
fun <T> CatchFlow(flow: Flow<T>, action: suspend (FlowCollector<T>, Throwable) -> Unit): Flow<T> = flow.catch { action(this, it) }
