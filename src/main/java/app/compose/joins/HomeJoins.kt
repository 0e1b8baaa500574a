@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_PARAMETER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.compose.joins

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.global.GlobalValue
import app.home.bean.QuickLinkBean
import coil.compose.AsyncImage
import com.jaltaren.trading.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import java.math.BigDecimal
import kotlin.reflect.KClass

/** Joins for the home dashboard's lowered code (area home, `app.ui.layout.HomeComposablesKt`); each delegates to the real API. */

private fun run(composer: Composer, block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(composer, 0)

/** Alignments by the names the dashboard reads. */
object HomeAlignments {
    val start: Alignment.Horizontal get() = Alignment.Start
    val center: Alignment get() = Alignment.Center
    val topStart: Alignment get() = Alignment.TopStart
    val top: Alignment.Vertical get() = Alignment.Top
    val centerVertically: Alignment.Vertical get() = Alignment.CenterVertically
    val centerHorizontally: Alignment.Horizontal get() = Alignment.CenterHorizontally
}

/** Lowered `Box(modifier)` and the box measure policy. */
object HomeBoxes {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = LoweredBox.boxMeasurePolicy(alignment, propagateMinConstraints)
    /**
     * run invokes the composable body with the caller's composer and a changed mask of 0, so no
     * argument counts as known unchanged. The changed passed in here is not forwarded.
     */
    fun box(modifier: Modifier, composer: Composer, changed: Int) = run(composer) { Box(modifier) }
}

/** The view-model store owner, the empty extras and `viewModel(kClass, owner, extras)` of the lowered `viewModel()`. */
object ViewModelOwners {
    /**
     * Returns null when the composition provides no ViewModelStoreOwner, so check the result
     * before calling ViewModelFactories.viewModel, which needs a non-null owner.
     */
    fun current(composer: Composer): ViewModelStoreOwner? {
        val block: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }
        return (block as (Composer, Int) -> ViewModelStoreOwner?)(composer, 0)
    }
}

object CreationArgs {
    val Empty: CreationExtras get() = CreationExtras.Empty
}

object ViewModelFactories {
    fun <T : ViewModel> viewModel(kClass: KClass<T>, owner: ViewModelStoreOwner, extras: CreationExtras, composer: Composer): T {
        // With no key, the owner's store keeps one instance per class, so recompositions with the
        // same owner and kClass get the same view model back.
        val block: @Composable () -> T = { androidx.lifecycle.viewmodel.compose.viewModel(kClass.java, owner, extras = extras) }
        return (block as (Composer, Int) -> T)(composer, 0)
    }
}

/** Lowered `flow.collectAsState(initial)`. */
object FlowStates {
    fun <T> collectAsState(flow: Flow<T>, initial: T, composer: Composer, changed: Int): State<T> {
        // Returns initial until the flow first emits, then the latest value. Collection lasts as
        // long as this call stays in the composition.
        val block: @Composable () -> State<T> = { flow.collectAsState(initial) }
        return (block as (Composer, Int) -> State<T>)(composer, 0)
    }
}

/** Whether the user is logged in, as a flow of the app's login state. */
fun GlobalValue.loggedInFlow(): Flow<Boolean> = loginState.map { isLoggedIn }

/** The dashboard's load state: a flow [HomeDataSource] holds, at [LoadState.Initial] until a load sets it. */
sealed class LoadState {
    object Initial : LoadState()
    object Loading : LoadState()
    object Success : LoadState()
    object Failure : LoadState()
}

class HomeDataSource {
    /**
     * Starts at Initial. A StateFlow skips a value equal to its current one, and each LoadState is
     * a single object, so setting the same state twice emits only once.
     */
    val stateFlow = MutableStateFlow<LoadState>(LoadState.Initial)

    companion object {
        // Built once, when the companion loads. Every caller of getInstance reads and writes this
        // same stateFlow.
        private val instance = HomeDataSource()
        fun getInstance() = instance
    }
}

/** material3 `Scaffold(topBar, content)` as the dashboard calls it; the other slots at their defaults. */
object Scaffolds {
    fun scaffold(
        modifier: Modifier?, topBar: ComposableLambda?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: ComposableLambda, composer: Composer, changed: Int, default: Int,
    ) = run(composer) {
        // Only modifier, topBar and content reach Scaffold. A null modifier becomes the empty
        // Modifier, and a null topBar leaves the bar slot empty. content receives the Scaffold's
        // PaddingValues and has to apply them to stay clear of the bar.
        Scaffold(modifier ?: Modifier, topBar = { topBar?.invoke(currentComposer, 0) }) { padding: PaddingValues ->
            content.invoke(padding, currentComposer, 0)
        }
    }
}

/** material3 `TopAppBar(title, actions)` as the dashboard calls it (and the profile's header bar, with its colour). */
object TopBars {
    fun topBar(
        modifier: Modifier?, title: ComposableLambda, navigationIcon: Any?, actions: ComposableLambda, c1: Long, c2: Long,
        c3: Long, c4: Long, height: Float, elevation: Float, composer: Composer, changed: Int, default: Int,
    ) = run(composer) {
        // `and` binds tighter than `!=`, so this tests bit 4 (value 16) of default. When the bit
        // is set, material3's default colours are kept. When it is clear, c1 is read back as a
        // Color via toULong and used as the container colour. c2 to c4 are never applied.
        val colors = if (default and 16 != 0) androidx.compose.material3.TopAppBarDefaults.topAppBarColors()
            else androidx.compose.material3.TopAppBarDefaults.topAppBarColors(containerColor = androidx.compose.ui.graphics.Color(c1.toULong()))
        // actions runs with the TopAppBar's RowScope as its receiver, so its items are laid out in
        // the bar's action row.
        TopAppBar({ title.invoke(currentComposer, 0) }, modifier ?: Modifier, actions = { actions.invoke(this, currentComposer, 0) }, colors = colors)
    }
}

/** The dashboard's failure view: a retry button. */
object ErrorViews {
    fun errorView(retry: () -> Unit, composer: Composer, changed: Int) = run(composer) {
        // The label is R.string.retry, and each tap calls retry.
        TextButton(retry) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.retry)) }
    }
}

/** material3 `CircularProgressIndicator()`. */
object ProgressIndicators {
    fun indicator(modifier: Modifier?, color: Long, strokeWidth: Any?, composer: Composer, changed: Int, default: Int) =
        run(composer) { CircularProgressIndicator(modifier ?: Modifier) }
}

/** Lowered material3 `Text(...)` ([app.block.Text]) and the label form with its auto-size argument. */
object Texts {
    fun text(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = app.block.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    /** The same under the name the position rows call. */
    val Text get() = ::text

    fun label(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: TextStyle?, autoSize: Float, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}

/** material3 `TextButton(onClick, content)`. */
object Buttons {
    /**
     * onClick's result is dropped. enabled, shape and colors never reach the button.
     */
    fun textButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, content: ComposableLambda,
        composer: Composer, changed: Int, default: Int,
    ) = run(composer) { TextButton({ onClick() }, modifier ?: Modifier) { content.invoke(this, currentComposer, 0) } }
}

/** material3 `Card(modifier, shape, content)`; colours and elevation at their defaults. */
object Cards {
    fun card(
        modifier: Modifier?, shape: Shape?, containerColor: Long, contentColor: Long, elevation: Float, pressedElevation: Float,
        border: BorderStroke?, content: ComposableLambda, composer: Composer, changed: Int, default: Int,
    ) = run(composer) {
        // A null shape falls back to CardDefaults.shape. The colour, elevation and border
        // arguments never reach the Card.
        Card(modifier ?: Modifier, shape ?: CardDefaults.shape) { content.invoke(this, currentComposer, 0) }
    }
}

/** `Modifier.background(color)`. */
object Backgrounds {
    fun background(modifier: Modifier, color: Color): Modifier = modifier.background(color)
}

/** material3's colour scheme and typography locals, and the typography's body style. */
object ColorLocals {
    val localColors get() = androidx.compose.material3.LocalColorScheme
}

object TypographyLocals {
    val localTypography get() = androidx.compose.material3.LocalTypography
}

val androidx.compose.material3.Typography.bodyStyle: TextStyle get() = bodyMedium

/** `style.copy(color, fontSize, fontWeight ...)` with the values packed. */
object TextStyles {
    fun copyStyle(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
        lineHeight: Long, fontFamily: Any?, textAlign: Any?, mask: Int,
    ): TextStyle = o0000.OooOooO_2.OooO00o(style, color, fontSize, fontWeight, fontStyle, letterSpacing, 0L, null, textAlign, mask)
}

object FontWeights {
    val semiBold: FontWeight get() = FontWeight.SemiBold
}

/** `Modifier.clickable(onClick)` (mask 7: enabled, label and role at their defaults) and the restart flags. */
object ComposeUtils {
    fun updateChangedFlags(flags: Int): Int = recompose.updateChangedFlags(flags)
    fun clickable(mask: Int, modifier: Modifier, onClick: () -> Any?, enabled: Boolean): Modifier = modifier.clickable { onClick() }
    /**
     * Despite its name, this adds a click handler, just as clickable does, and applies no clip.
     */
    fun clip(modifier: Modifier, onClick: () -> Any?): Modifier = modifier.clickable { onClick() }
}

/** coil's `AsyncImage(model, modifier, contentScale)`. */
object AsyncImages {
    /**
     * With contentDescription null, accessibility services find no description for the image. Its
     * size comes from modifier, and contentScale scales the image into it.
     */
    fun asyncImage(model: Any?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int, default: Int) =
        run(composer) { AsyncImage(model, null, modifier, contentScale = contentScale) }
}

object ContentScaling {
    val fit: ContentScale get() = ContentScale.Fit
}

object RoundShapes {
    val circle: Shape get() = CircleShape
}

/** `a + b`. */
object TextJoin {
    fun join(a: String, b: String) = a + b
}

/** A quick link's title: the page its `linkId` opens. */
object CategoryLabels {
    /**
     * Ids 1 to 7 each get their own string. Every other id, including 0 and negative ids, shows
     * the webinars title.
     */
    fun labelOf(link: QuickLinkBean, composer: Composer): String = resources.StringResources.stringResource(
        when (link.linkId) {
            1 -> R.string.home_2fa
            2 -> R.string.fx_invest
            3 -> R.string.withdrawal
            4 -> R.string.statement
            5 -> R.string.home_news
            6 -> R.string.home_announcement
            7 -> R.string.home_price_alert
            else -> R.string.home_webinars
        }, composer
    )
}

/** A price rise (1), fall (-1) or no change (0) in its colour: green, red, the text colour. */
object TrendColors {
    /**
     * Any positive trend is green and any negative one red, not only 1 and -1. Unspecified lets
     * the text fall back to its style's colour. value.toLong() keeps Color's packed bits in a
     * Long, and Color(x.toULong()) reads them back.
     */
    fun colorFor(trend: Int, composer: Composer): Long = when {
        trend > 0 -> Color(0xFF2EB872)
        trend < 0 -> Color(0xFFE5484D)
        else -> Color.Unspecified
    }.value.toLong()
}

/** A price in its trend's colour ([TrendColors]). */
object TrendTexts {
    /**
     * The colour comes from TrendColors. The text soft-wraps, takes at least one line and has no
     * line limit.
     */
    fun trendText(text: String, trend: Int, loggedIn: Boolean, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        app.block.Text(text, modifier, TrendColors.colorFor(trend, composer), 0L, null, null, null, 0L, null, null, 0L, 0, true, Int.MAX_VALUE, 1,
            null, null, composer, 0, 0, 0)
}

/** The sign of a change: 1 up, -1 down, 0 none. */
fun app.util.NumberFormatUtils.trendOf(decimal: BigDecimal): Int = decimal.signum()

/** The number with [digits] decimals. */
fun app.util.NumberFormatUtils.format(decimal: BigDecimal, digits: Int, grouping: Boolean, defaults: Int): String =
    formatFixed(decimal, digits, grouping, defaults)

/** `() -> Unit` over a `() -> Any?` action (kind 1: the action as it is). */
class CallbackAdapter(private val action: () -> Any?, private val kind: Int) : () -> Unit {
    // Dropping the action's result is what lets any () -> Any? serve as a () -> Unit.
    override fun invoke() { action() }
}

/** The composer members the dashboard calls under other names. */
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)
/**
 * Returns true the first time at this slot and whenever value differs from the one recorded last
 * time; the new value is recorded either way.
 */
fun Composer.changedInt(value: Int): Boolean = changed(value)
/**
 * A rememberedValue() equal to this means the slot has never been filled, which tells it apart
 * from a stored null.
 */
val Composer.Companion.empty: Any get() = Empty

/** The account name the greeting shows: the account number. */
val app.countryinfo.UserSettings.displayName: String get() = accountNo

/** Arrangements the dashboard's rows read. */
val layout.Arrangements.spread: Arrangement.Horizontal get() = Arrangement.SpaceBetween
val layout.Arrangements.start: Arrangement.Horizontal get() = Arrangement.Start

/** The constraint layout's state slots as the dashboard's rows hold them. */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>

/** A row's decoration: the modifier it adds. */
typealias RowDecoration = Modifier

/**
 * modifier's elements come first in the chain, so decoration is applied inside them.
 */
fun ComposeUtils.decorate(modifier: Modifier, decoration: RowDecoration): Modifier = modifier.then(decoration)

/** The constraint layout's `onHelpersChanged`: flips the remeasure request and marks the constraint set dirty. */
class ConstraintChangeCallback(
    private val kind: Int, private val remeasureRequested: androidx.compose.runtime.MutableState<*>,
    private val constraintSet: androidx.constraintlayout.compose.ConstraintSetForInlineDsl,
) : () -> Unit {
    // Flipping the value, rather than setting it to true, writes a value that differs from the
    // current one on every call, so each helper change reads as a state change. The cast requires
    // the state to hold a Boolean.
    override fun invoke() {
        (remeasureRequested as androidx.compose.runtime.MutableState<Boolean>).let { it.value = !it.value }
        constraintSet.knownDirty = true
    }
}

/** The constraint layout's design-info semantics ([ConstraintSemantics]). */
class MeasurerSemantics(private val measurer: androidx.constraintlayout.compose.Measurer, private val kind: Int) : (Any?) -> Unit {
    constructor(holder: o0000o0o.Oooo0O0_2, kind: Int) : this(holder.measurer, kind)
    /**
     * receiver must be a SemanticsPropertyReceiver; anything else throws ClassCastException.
     */
    override fun invoke(receiver: Any?) = ConstraintSemantics.applyMeasurer(receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver, measurer)
}

/** Lowered `MultiMeasureLayout(modifier, content, measurePolicy)`. */
fun Layouts.layout(modifier: Modifier, content: ComposableLambda, measurePolicy: androidx.compose.ui.layout.MeasurePolicy, composer: Composer, changed: Int) =
    multiMeasureLayout(modifier, content, measurePolicy, composer, changed)

val UiCompositionLocals.localDensity get() = LocalDensity

/** The constrain scope's parent and anchors (start, top, end, bottom) under their obfuscated names. */
val androidx.constraintlayout.compose.ConstrainScope.OooO0OO: androidx.constraintlayout.compose.ConstrainedLayoutReference get() = parent
val androidx.constraintlayout.compose.ConstrainScope.OooO0o0: androidx.constraintlayout.compose.VerticalAnchorable get() = start
val androidx.constraintlayout.compose.ConstrainScope.OooO0Oo: androidx.constraintlayout.compose.HorizontalAnchorable get() = top
val androidx.constraintlayout.compose.ConstrainScope.OooO0oO: androidx.constraintlayout.compose.VerticalAnchorable get() = end
val androidx.constraintlayout.compose.ConstrainScope.OooO0o: androidx.constraintlayout.compose.HorizontalAnchorable get() = bottom
/**
 * The same four names on a reference give that child's own anchors, so one child can be linked to
 * another rather than to the parent.
 */
val androidx.constraintlayout.compose.ConstrainedLayoutReference.OooO0o0: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor get() = start
val androidx.constraintlayout.compose.ConstrainedLayoutReference.OooO0Oo: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor get() = top
val androidx.constraintlayout.compose.ConstrainedLayoutReference.OooO0oO: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor get() = end
val androidx.constraintlayout.compose.ConstrainedLayoutReference.OooO0o: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor get() = bottom


/** `layout(width, height, alignmentLines) { place }`, the placement scope given as receiver and argument. */
fun LoweredMeasureScope.o000O000(
    width: Int, height: Int, alignmentLines: Map<androidx.compose.ui.layout.AlignmentLine, Int>, place: androidx.compose.ui.layout.Placeable.PlacementScope.(androidx.compose.ui.layout.Placeable.PlacementScope) -> Any?,
): androidx.compose.ui.layout.MeasureResult = scope.layout(width, height, alignmentLines) { place(this, this) }

/** The design system's secondary (body2) and primary (body1) text styles as the position rows read them. */
val app.block.ThemeScheme.secondaryText: TextStyle get() = body2
val app.block.ThemeScheme.primaryText: TextStyle get() = body1

/** A position's series code as the position rows call it. */
fun summary.bean.OPItem1.seriesCode(): String = seriesCode

// The trending page's lowered calls (app.home.layout.CardContentLambda, DetailContentLambda, ButtonLambda ...).

/** `composer.skipping` as a call. */
fun Composer.skipping(): Boolean = skipping

/** `recordSideEffect(effect)` with the effect as the lowered code's `Function0`. */
fun Composer.recordSideEffect(effect: kotlin.jvm.functions.Function0<*>) = recordSideEffect { effect.invoke() }

/** Lowered `MultiMeasureLayout(modifier, content, measurePolicy)` under its facade name. */
fun Layouts.MultiMeasureLayout(modifier: Modifier, content: ComposableLambda, measurePolicy: androidx.compose.ui.layout.MeasurePolicy, composer: Composer, changed: Int) =
    multiMeasureLayout(modifier, content, measurePolicy, composer, changed)

val TypographyLocals.LocalTypography get() = localTypography

/** `style.copy(...)` ([TextStyles.copyStyle]) as a call on `TextStyle`. */
fun TextStyle.Companion.copyWith(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
    lineHeight: Long, fontFamily: Any?, textAlign: Any?, mask: Int,
): TextStyle = TextStyles.copyStyle(style, color, fontSize, fontWeight, fontStyle, letterSpacing, lineHeight, fontFamily, textAlign, mask)

/** The scope's helpers hash, read before and after its body to see whether helpers changed. */
val androidx.constraintlayout.compose.ConstraintLayoutScope.helpersHashCode: Int get() = (this as androidx.constraintlayout.compose.ConstraintLayoutBaseScope).helpersHashCode

/** `Modifier.constrainAs(ref, constrainBlock)` with the modifier as argument. */
@Suppress("UNCHECKED_CAST")
fun androidx.constraintlayout.compose.ConstraintLayoutScope.constrainAs(modifier: Modifier, ref: androidx.constraintlayout.compose.ConstrainedLayoutReference, constrainBlock: Any): Modifier =
    with(this) { modifier.constrainAs(ref, constrainBlock as androidx.constraintlayout.compose.ConstrainScope.() -> Unit) }

/** A watchlist's id, as the watchlist toggles (app.home.layout.WatchlistToggleLambda) read it: its list id. */
val app.model.WatchlistBean.id: String get() = listId
