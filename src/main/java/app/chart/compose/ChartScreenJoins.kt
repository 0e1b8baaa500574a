/*
 * Adapts the chart screen's scaffold, top bar and More menu to the (Composer, Int) calling form:
 * slot classes implement (Composer, Int) -> Unit and either draw at once or wrap a composable
 * block through Composer.content. One MutableState flows through the menu: the More button sets
 * it, DropdownMenu opens on it, and each ChartMenuAction clears it before running its action.
 * ChartScaffold and ChartTopBar cast the slots they receive back to (Composer, Int) -> Unit and
 * forward them. The remaining objects build ImageVector paths from PathNode lists and fix
 * mutableStateOf's policy.
 */
package app.chart.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import com.jaltaren.am.chart.FinishActivityAction
import com.jaltaren.am.chart.OpenTradeAction
import com.jaltaren.am.chart.ReloadWebViewAction
import com.jaltaren.am.chart.SwitchContractAction
import recompose.updateChangedFlags

// The first commit's chart screen (ChartComposablesKt: ChartPanel, ChartTitle, ChartFooter) under the names its lowered
// code calls: its slot lambdas are the files beside it, the rest written from their calls.

typealias ChartPanelContentLambda = ChartToolbar
typealias ChartPanelOverlayLambda = ChartMenuOverlay
typealias ChartPanelWebLambda = WebViewContent
/**
 * Code that names these restarters constructs ChartScreen and ChartContentLambda. Any change to
 * those constructors reaches every caller that uses these names.
 */
typealias ChartPanelRestarter = ChartScreen
typealias ChartFooterRestarter = ChartContentLambda

/** `scope.updateScope = f` is `updateScope(f)`. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.updateScope: Function2<*, *, *>
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value as (Composer, Int) -> Unit)

/**
 * Opens a restart group, not a plain one, so each call must be paired with endRestartGroup on the
 * same composer. The composer itself is returned.
 */
fun Composer.startGroup(key: Int): Composer = startRestartGroup(key)
fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

/** A font size in sp, packed. */
fun layout.LayoutUtils.layoutSize(value: Int): Long = sp(value)

/** `mutableStateOf(value, policy)` as the lowered code calls it. */
object ChartStates {
    fun <T> mutableStateOf(value: T, policy: androidx.compose.runtime.SnapshotMutationPolicy<T>) = androidx.compose.runtime.mutableStateOf(value, policy)
    object StatePolicy {
        // With structural equality, setting a value equal (==) to the current one, such as "a"
        // after "a", brings no recomposition. One shared instance serves every state built with
        // it.
        val INSTANCE = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
    }
}

/** Lowered material3 `Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, ..., content)`; the default bits keep the rest. */
@Suppress("UNUSED_PARAMETER")
fun ChartScaffold(
    modifier: Modifier?, topBar: ComposableLambda, bottomBar: ComposableLambda?, snackbarHost: ComposableLambda?,
    floatingActionButton: ComposableLambda, floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long,
    contentWindowInsets: Any?, content: ComposableLambda, composer: Composer, changed: Int, default: Int,
) = composer.content {
    // Only modifier, topBar, floatingActionButton and content reach Scaffold, and a null modifier
    // becomes the empty Modifier. The inner padding is handed to content as its first argument.
    androidx.compose.material3.Scaffold(
        modifier ?: Modifier,
        topBar = { topBar.invoke(currentComposer, 0) },
        floatingActionButton = { floatingActionButton.invoke(currentComposer, 0) },
    ) { padding -> content.invoke(padding, currentComposer, 0) }
}

/** `ChartTitle`'s restart. */
class ChartTitleRestarter(
    private val title: String, private val titleStyle: Painter, private val icon: () -> Unit, private val modifier: Modifier?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed value given at restart takes no part. ChartTitle gets the flags captured at
     * construction with bit 0 set, run through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) = ChartTitle(title, titleStyle, icon, modifier, composer, updateChangedFlags(this.changed or 1))
}

/** The top bar's title: [title] at [fontSize] (packed sp). */
class ChartFooterLambda(private val title: String, private val fontSize: Long) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed 2 or 6 (changed and 11 gives 2) and a skipping composer, the group is
        // skipped and the last drawn title stays. With changed 3, the result is 3, so the title is
        // drawn again.
        if (changed and 11 == 2 && composer.skipping) composer.skipToGroupEnd()
        else app.block.Text(title, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, true, 1, 0, null, null, composer, 0, 0, 0x1fff5)
    }
}

/** The top bar's back button. */
class ChartFooterIconLambda(private val finishAction: FinishActivityAction, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // This is the same skip test as the title's. Otherwise actionButton is drawn, with
        // finishAction as its click.
        if (changed and 11 == 2 && composer.skipping) composer.skipToGroupEnd()
        else app.ui.dialog.actionButton(0, null, composer, finishAction, false)
    }
}

/** The top bar's actions: the More button and its menu (refresh, trade, switch symbol: [DropdownMenuContent]). */
class ChartFooterBodyLambda(
    private val expanded: MutableState<Any?>, private val refreshAction: ReloadWebViewAction, private val tradeAction: OpenTradeAction,
    private val switchContractAction: SwitchContractAction, @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        Box {
            IconButton(onClick = { expanded.value = true }) { MoreLineLambdas.moreLineLambda.invoke(currentComposer, 0) }
            // The menu is open only while the value equals true, so a null start value shows it
            // closed. Dismissing the menu writes false.
            DropdownMenu(expanded.value == true, { expanded.value = false }) {
                // The items run with DropdownMenu's column scope as receiver. They get the same
                // state object the button sets, viewed as MutableState<Boolean>.
                DropdownMenuContent(refreshAction, tradeAction, switchContractAction, expanded as MutableState<Boolean>).invoke(this, currentComposer, 0)
            }
        }
    }
}

/** A menu row's label and icon. */
class ChartTitleTextLambda(private val title: String, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = app.block.Text(title, composer, 0, 0)
}
class ChartTitleIconLambda(private val painter: Painter, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        app.block.ComposeSurface.Icon(painter, null, Modifier.size(20.dp), null, composer, 0, 8)
}

/** A menu item's click: the menu closes, then its action runs. */
class ChartMenuAction(private val action: () -> Unit, private val expanded: MutableState<Boolean>) : () -> Unit {
    /**
     * The menu's state is already false when the action starts, even if the action throws or opens
     * another screen.
     */
    override fun invoke() {
        expanded.value = false
        action()
    }
}
/**
 * These three factories differ only in the action type they accept. Each drops kind and wraps its
 * action in a ChartMenuAction that shares the menu's state.
 */
@Suppress("UNUSED_PARAMETER")
fun RefreshMenuAction(action: ReloadWebViewAction, expanded: MutableState<Boolean>, kind: Int) = ChartMenuAction(action, expanded)
@Suppress("UNUSED_PARAMETER")
fun StateAction(kind: Int, action: OpenTradeAction, expanded: MutableState<Boolean>) = ChartMenuAction(action, expanded)
fun SwitchContractMenuAction(action: SwitchContractAction, expanded: MutableState<Boolean>) = ChartMenuAction(action, expanded)

// The landscape menu's add icon (material's Filled.Add), built once from its path.
object ChartIconColors { val ICON_FILL = Color.Black }
fun SolidColorFill(color: Color) = SolidColor(color)
object AddIcon { var cached: ImageVector? = null }
object VectorDefaults { val FILL_TYPE = androidx.compose.ui.graphics.vector.DefaultFillType }
/**
 * Collects path nodes in call order, each relative to the current point. For example,
 * horizontalLineRelative(4f) then verticalLineRelative(-2f) moves 4 right, then 2 up.
 */
class ChartPathBuilder {
    val nodes = mutableListOf<PathNode>()
    fun horizontalLineRelative(dx: Float) { nodes.add(PathNode.RelativeHorizontalTo(dx)) }
    fun verticalLineRelative(dy: Float) { nodes.add(PathNode.RelativeVerticalTo(dy)) }
}
object VectorIcon {
    object Builder {
        /**
         * Width and height become dp, and the viewport stays in path units. Tint, blend mode,
         * autoMirror and default are not applied, so the builder's own defaults hold.
         */
        @Suppress("UNUSED_PARAMETER")
        operator fun invoke(
            name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long,
            tintBlendMode: Int, autoMirror: Boolean, default: Int,
        ) = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)
        /**
         * Adds the nodes as one path filled with fill and returns the same builder, so further
         * calls can chain before build().
         */
        fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: SolidColor) = builder.addPath(nodes, fill = fill)
    }
}

/** Lowered top app bar `(title, modifier, navigationIcon, actions, colours, sizes)`: the app's [app.ui.dialog.TopBar]. */
object ChartTopBar {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(
        title: Function2<*, *, *>, modifier: Modifier?, navigationIcon: Function2<*, *, *>?, actions: Function2<*, *, *>?,
        containerColor: Long, titleColor: Long, navigationColor: Long, actionColor: Long, height: Float, underline: Float,
        composer: Composer, changed: Int, default: Int,
    ) = composer.content {
        // A null slot leaves that part of the bar empty. The colour, height and underline
        // arguments are not forwarded, so TopBar keeps its own values for them.
        fun slot(f: Function2<*, *, *>?) = (f as ((Composer, Int) -> Unit)?)
        app.ui.dialog.TopBar(
            title = { slot(title)?.invoke(currentComposer, 0) }, modifier = modifier ?: Modifier,
            navigationIcon = { slot(navigationIcon)?.invoke(currentComposer, 0) }, actions = { slot(actions)?.invoke(currentComposer, 0) },
        )
    }
}
