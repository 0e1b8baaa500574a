/*
 * Gathers standalone helpers for settlement profit, currency conversion, clamping, bitmap
 * creation, descriptor unwrapping, child stacking, quick-link resources and scrolling text into
 * view. calculateSettlement is the main numeric path: it asks convertRate for a
 * trading-to-settlement multiplier, and convertRate searches the rate list through findRate. The
 * quick-link resolvers share one linkId mapping, and scrollTextNodeIntoView gets its requester
 * from the private requestRectRequester property at the end of the file.
 */
package app.calc

import lambdas.AnnotationProvider
import providers.FragmentViewModelProvider
import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.entityselect.Drawables
import app.entityselect.Strings
import app.home.bean.QuickLinkBean
import com.google.common.util.concurrent.ListenableFuture
import completion.CompletionCallback
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Deferred
import nodes.LayoutNode
import nodes.LayoutScopes
import geometry.TextAnnotation
import graphics.HardwareBitmaps
import graphics.ImageBitmap
import graphics.BitmapConfigs
import graphics.ParamSelectCompose
import graphics.Placer
import colors.ColorSpaces
import containers.ChildContainer
import containers.OrderGroup
import styles.ModifierState
import wrappers.WrapperDescriptor
import descriptors.BeanDescriptor
import descriptors.SerialDescriptor
import measures.Measurement
import sources.DescriptorSource
import summary.bean.ExchangeRateBean
import summary.bean.OpenPositionInstrumentBean
import traversal.getExtra

private const val MAX_DIMENSION = 1073741823

/**
 * Recurses through nested WrapperDescriptor layers until a BeanDescriptor is reached and returns
 * its bean; any other descriptor type ends the search with null.
 */
fun SerialDescriptor.unwrapSource(): DescriptorSource? {
    return when (this) {
        is BeanDescriptor -> bean
        is WrapperDescriptor -> inner.unwrapSource()
        else -> null
    }
}
fun createBitmap(
    width: Int,
    height: Int,
    format: Int
): ImageBitmap {
    val colorSpace = ColorSpaces.sRgb
    val colorType = BitmapConfigs.toConfig(format)
    // From API O onward the bitmap comes from HardwareBitmaps with sRGB and colorType goes unused;
    // older versions use the config from BitmapConfigs and mark the bitmap as having alpha, and
    // colorSpace goes unused.
    val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        HardwareBitmaps.create(width, height, format, true, colorSpace)
    } else {
        Bitmap.createBitmap(null as DisplayMetrics?, width, height, colorType)
            .apply { setHasAlpha(true) }
    }
    return ImageBitmap(bitmap)
}

/**
 * The completion handler is handed both the completer and this Deferred, so the future settles
 * whenever the Deferred finishes.
 */
internal fun Deferred<*>.toListenableFuture(): ListenableFuture<Any?> {
    return CallbackToFutureAdapter.getFuture { completer ->
        invokeOnCompletion(CompletionCallback(completer, this))
        // The returned value becomes the completer's tag
        "Deferred.asListenableFuture"
    }
}

/**
 * In the PV case with equal currencies the result is (quantity - price) * contractSize * rate; for
 * example quantity 105, price 100, contractSize 10 and rate 2 give 5 * 10 * 2 = 100.
 */
fun calculateSettlement(
    quantity: BigDecimal,
    price: BigDecimal,
    rate: BigDecimal,
    action: Char,
    instrument: OpenPositionInstrumentBean,
    exchangeRates: List<ExchangeRateBean>
): BigDecimal {
    val currencyRate = convertRate(instrument, exchangeRates)
    var profit = BigDecimal.ZERO

    // This branch runs unless action is 'O' with markToMarket 0; in that case only a negative rate
    // produces a value. A priceQuoteId other than PV or PF leaves profit at zero.
    if (action != 'O' || instrument.markToMarket != 0) {
        when (instrument.priceQuoteId) {
            "PV" -> {
                if (instrument.tradingCurrencyCode == instrument.settleCurrencyCode) {
                    profit =
                        quantity.subtract(price).multiply(instrument.contractSize).multiply(rate)
                } else {
                    profit = quantity.subtract(price).multiply(instrument.contractSize)
                        .multiply(currencyRate).multiply(rate)
                }
            }
            "PF" -> {
                // Splits price into a whole part, scaled by contractSize, and a fraction divided
                // by factor before scaling. Price 2.5, factor 4 and contractSize 100 give 200 +
                // 0.125 * 100 = 212.5. A negative price keeps the sign in both parts, and a zero
                // factor makes divide throw ArithmeticException.
                val thisPrice = price.remainder(BigDecimal.ONE)
                val mainPriceValue = price.subtract(thisPrice).multiply(instrument.contractSize)
                val fractionPriceValue =
                    thisPrice.divide(instrument.factor, MathContext.DECIMAL128)
                        .multiply(instrument.contractSize)
                val totalPrice = mainPriceValue.add(fractionPriceValue)

                // Quantity goes through the same whole-and-fraction split as price, so both totals
                // are in the same units before they are subtracted.
                val thisQuantity = quantity.remainder(BigDecimal.ONE)
                val mainQuantityValue = quantity.subtract(thisQuantity).multiply(instrument.contractSize)
                val fractionQuantityValue =
                    thisQuantity.divide(instrument.factor, MathContext.DECIMAL128)
                        .multiply(instrument.contractSize)
                val totalQuantity = mainQuantityValue.add(fractionQuantityValue)

                if (instrument.tradingCurrencyCode == instrument.settleCurrencyCode) {
                    profit = totalQuantity.subtract(totalPrice).multiply(rate)
                } else {
                    profit =
                        totalQuantity.subtract(totalPrice).multiply(currencyRate).multiply(rate)
                }
            }
        }
    } else if (rate < BigDecimal.ZERO) {
        // Price plays no part here: the result is quantity * contractSize * rate, multiplied by
        // the conversion rate when the currencies differ.
        if (instrument.tradingCurrencyCode == instrument.settleCurrencyCode) {
            profit = quantity.multiply(instrument.contractSize).multiply(rate)
        } else {
            profit = quantity.multiply(instrument.contractSize).times(currencyRate).multiply(rate)
        }
    }

    return profit
}

/**
 * A NaN value fails both comparisons and is returned unchanged. If min exceeds max, values below
 * min still come back as min.
 */
internal fun clampFloat(value: Float, min: Float, max: Float): Float {
    var returnValue = value
    if (returnValue < min) returnValue = min
    else if (returnValue > max) returnValue = max
    return returnValue
}
 /**
  * Throws IllegalArgumentException when max is above MAX_DIMENSION. Otherwise it returns the
  * larger of value and max, capped at MAX_DIMENSION: value 5 with max 10 gives 10, and value 20
  * with max 10 gives 20.
  */
 fun limitSize(value: Int, max: Int): Int {
    require(max <= MAX_DIMENSION) {
        FragmentViewModelProvider.formatMessage(
            "min (%s) must be less than or equal to max (%s)",
            max,
            MAX_DIMENSION
        )
    }
     return  min(max(value, max), MAX_DIMENSION)
 }

/**
 * Tests the lower bound first, so if min is greater than max, any value below min comes back as
 * min.
 */
internal fun clampInt(value: Int, min: Int, max: Int): Int {
    var returnValue = value
    if (returnValue < min) returnValue = min
    else if (returnValue > max) returnValue = max
    return returnValue
}

/**
 * Lays out children in list order and moves the placer down by each child's height after that
 * child is placed, which stacks them vertically. Every child must be an OrderGroup or the cast
 * throws ClassCastException. All other arguments go to each child unchanged.
 */
fun applyToChildren(
    node: ChildContainer,
    placeable: Placer,
    dotColor: Measurement,
    progressWidth: Float,
    progressStatus: ParamSelectCompose,
    dot: ModifierState,
    initX: Measurement,
    speed: Int
) {
   val children = node.children
   var i = 0
   val len = children.size

   while (i < len) {
      val node = children[i] as OrderGroup
      node.node.layout(placeable, dotColor, progressWidth, progressStatus, dot, initX, speed)
      placeable.offsetBy(0.0F, node.node.height())
      ++i
   }

}

/**
 * Matches the pair in one direction only, and the first match in iteration order wins when the
 * list has duplicates.
 */
internal fun Iterable<ExchangeRateBean>.findRate(
    baseCurrencyCode: String,
    settleCurrencyCode: String
): BigDecimal? {
    for (rate in this) {
        if (rate.baseCurrencyCode == baseCurrencyCode && rate.settleCurrencyCode == settleCurrencyCode) {
            return rate.conversionRate
        }
    }
    return null
}

/**
 * Equal currencies give 1. Otherwise a direct rate is used if one exists, then the reciprocal of
 * the reverse rate, so a stored reverse rate of 4 gives 0.25. With neither available it falls back
 * to 1, and a reverse rate of zero makes divide throw ArithmeticException.
 */
internal fun convertRate(
    instrument: OpenPositionInstrumentBean,
    exchangeRates: List<ExchangeRateBean>
): BigDecimal {
    val usedCcy = instrument.tradingCurrencyCode
    val settleCcy = instrument.settleCurrencyCode

    if (usedCcy != settleCcy) {
        val rate = exchangeRates.findRate(usedCcy, settleCcy)
        rate?.let {
            return it
        }

        val inverseRate = exchangeRates.findRate(settleCcy, usedCcy)
        inverseRate?.let {
            return BigDecimal.ONE.divide(it, MathContext.DECIMAL128)
        }
    }

    return BigDecimal.ONE
}


/**
 * Gives linkId values 1 through 10 their own drawables and falls back to the default quick-link
 * icon. Like any Composable, it has to be called during composition.
 */
@Composable
internal fun QuickLinkBean.resolveIcon(): Painter = when (linkId) {
    
    1 -> painterResource(id = Drawables.vc_home_2fa)
    2 -> painterResource(id = Drawables.vc_profile_currency_conversion)
    3 -> painterResource(id = Drawables.vc_profile_withdrawal)
    4 -> painterResource(id = Drawables.vc_profile_statement)
    5 -> painterResource(id = Drawables.vc_home_news)
    6 -> painterResource(id = Drawables.vc_home_announcement)
    7 -> painterResource(id = Drawables.vc_home_price_alert)
    8 -> painterResource(id = Drawables.vc_home_webinars)
    9 -> painterResource(id = Drawables.vc_profile_deposit)
    10 -> painterResource(id = Drawables.vc_profile_deposit_history)
    else -> painterResource(id = Drawables.vc_quick_link_default)
}

/**
 * Uses the same linkId numbering as resolveIcon. An unknown id yields the literal "--" rather than
 * a string resource.
 */
@Composable
internal fun QuickLinkBean.resolveTitle(): String = when (linkId) {
    
    1 -> stringResource(id = Strings.home_2fa)
    2 -> stringResource(id = Strings.fx_invest)
    3 -> stringResource(id = Strings.withdrawal)
    4 -> stringResource(id = Strings.statement)
    5 -> stringResource(id = Strings.home_news)
    6 -> stringResource(id = Strings.home_announcement)
    7 -> stringResource(id = Strings.home_price_alert)
    8 -> stringResource(id = Strings.home_webinars)
    9 -> stringResource(id = Strings.fund_deposit)
    10 -> stringResource(id = Strings.fund_deposit_history)
    else -> "--"
}

/**
 * Does nothing for an inactive node. The requester getter also checks activity, so the safe call
 * skips the request only when that getter returns null.
 */
suspend fun LayoutNode.scrollTextNodeIntoView(
    node: TextAnnotation,
) {
    if (!this.state().active) return
    val scope = LayoutScopes.scopeOf(this)

    val rectRequester = this.requestRectRequester

    rectRequester?.bringIntoView(scope, AnnotationProvider(1, node, scope))
}
/**
 * Prefers a RectRequester stored under Modifier.extra. Without one, each access builds a new
 * ScreenRectRequester for this node.
 */
private val LayoutNode.requestRectRequester: RectRequester?
    get() {
        if (!this.state().active) return null
        return getExtra(Modifier.extra) as RectRequester? ?: ScreenRectRequester(this)
    }
