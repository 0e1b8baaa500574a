package app.order.ui

import app.compose.joins.content
import app.util.NumberFormatUtils
import app.util.date.DateFormatter
import java.math.BigDecimal
import java.text.SimpleDateFormat

/** The order history row's sizes ([OrderDetailContent]): its action button's box, in dp (a guess: an icon's size). */
object OrderScreensKt {
    const val buttonSize: Float = 24f
}

/** The order history row's composable lambdas: its action button shows the "more" dot ([ItemComposables.IndicatorItemLambda]). */
object OrderDetailLambdas {
    val titleLambda: Function2<*, *, *> get() = ItemComposables.IndicatorItemLambda as Function2<*, *, *>
}

/** Lowered `formatTruncated(decimal, grouping)`; bit 1 of [default]: grouping at its default (off). */
fun NumberFormatUtils.formatTruncated(decimal: BigDecimal?, grouping: Boolean, default: Int): String =
    formatTruncated(decimal, default and 2 == 0 && grouping)

/** `createFormat(pattern)` called as the facade's static with the object as first argument. */
@Suppress("UNUSED_PARAMETER")
fun DateFormatter.createFormat(formatter: DateFormatter, pattern: String): SimpleDateFormat = createFormat(pattern)

/** The theme's local under the name the order history row consumes, and its note's style (the small body text). */
val app.block.ThemeLocals.LocalContent get() = typography
val app.block.ThemeScheme.textStyle: androidx.compose.ui.text.TextStyle get() = body2

/** The composer's compound key hash and applier as the order history row calls them. */
fun androidx.compose.runtime.Composer.currentCompositeKeyHash(): Int = compoundKeyHash
fun androidx.compose.runtime.Composer.applier(): androidx.compose.runtime.Applier<*>? = applier

/** The node's composition-local setter under the name the order history row reads. */
val node.ComposeFactoryHolder.ComposeFactories.setLocalMap: Function2<*, *, *> get() = setResolvedCompositionLocals

/** The working order row's menu ([OrderListContent]) as its lowered call names it. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun OrderScreens.OrderActionRow(items: List<*>, onItemClick: (String) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.content { OrderListContent(items as List<String>, onItemClick) }

/** The working order row's price text checks and "@price" join, as it calls them. */
fun app.ui.view.CharHelper.trim(text: String?): String? = text?.trim()
fun app.ui.view.CharHelper.isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
fun app.compose.joins.TextJoin.concat(first: String, second: String): String = join(first, second)
