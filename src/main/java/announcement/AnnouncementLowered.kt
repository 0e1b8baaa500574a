@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package announcement

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import app.block.SurfaceColorKey
import app.home.bean.AnnouncementBean
import app.home.bean.TransactionMessage
import com.jaltaren.am.home.announcement.TransactionItemDeleteHandler
import java.text.SimpleDateFormat
import java.util.Locale

// The names the announcement pages' lowered code (AnnouncementScreens, AnnouncementCard, the list lambdas) calls that
// no file holds, written from their calls; each draws with the real Compose API.

private fun Composer.run(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)

/** `skipping()` as a call. */
internal fun Composer.skipping(): Boolean = skipping

/** `scope.updateScope = f` is `updateScope(f)`. */
internal var ScopeUpdateScope.updateScope: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value)

/** Lowered `Modifier.semantics(mergeDescendants, properties)`. */
internal fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
    modifier.semantics(mergeDescendants) { (properties as (Any?) -> Any?)(this) }

/** The app's colours local under the name the notices page reads its background from. */
internal object ThemeLocals {
    val LocalThemeScheme get() = SurfaceColorKey.local
}

/** Lowered `Surface(color = color, content = content)`. */
internal fun Surface(color: Color, content: ComposableLambda, composer: Composer, changed: Int) =
    composer.run { androidx.compose.material3.Surface(color = color) { content.invoke(currentComposer, 0) } }

/** Lowered `IconButton(onClick, modifier, enabled, colors, interactionSource, content)`, the rest at their defaults. */
internal fun IconButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: ComposableLambda,
    composer: Composer, changed: Int, default: Int,
) = composer.run {
    androidx.compose.material3.IconButton(onClick, modifier ?: Modifier, default and 4 != 0 || enabled) { content.invoke(currentComposer, 0) }
}

/** The delete-line icon of the notices' delete button. */
internal object AnnouncementComposables {
    val iconContent get() = TransactionComposables.composableContent
}

/** The notice row's size change when it expands: animateContentSize's default spring. */
internal object ItemAnimations {
    val sizeSpec = spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, IntSize(1, 1))
}

/** The notices list's items: one [announcementItem] per notice, its delete button deleting that index. */
internal class TransactionListContent(
    private val items: List<TransactionMessage>, private val onClick: TransactionItemDeleteHandler,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.itemsIndexed(items) { index, item ->
        announcementItem(item, { onClick(index) }, currentComposer, 0)
        HorizontalDivider(Modifier.padding(horizontal = 16.dp))
    }
}

/**
 * A notice row's constraint-layout body: the text (two lines, all when the row is expanded) and time, and at the end
 * the delete button ([announcementContainer]).
 */
internal class ItemContent(
    private val remeasure: MutableState<Unit>, private val scope: ConstraintLayoutScope, private val onHelpersChanged: () -> Unit,
    private val changed: Int, private val parent: Composer, private val onDelete: () -> Unit,
    private val expanded: MutableState<Boolean>, private val message: TransactionMessage,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        remeasure.value = Unit
        val helpers = scope.helpersHashCode
        scope.reset()
        composer.run {
            val (text, button) = scope.createRefs()
            with(scope) {
                Column(Modifier.constrainAs(text) {
                    start.linkTo(parent.start); top.linkTo(parent.top); end.linkTo(button.start); width = Dimension.fillToConstraints
                }.padding(vertical = 12.dp)) {
                    androidx.compose.material3.Text(message.content, maxLines = if (expanded.value) Int.MAX_VALUE else 2, overflow = TextOverflow.Ellipsis)
                    androidx.compose.material3.Text(SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(message.timestamp), fontSize = 13.sp)
                }
                announcementContainer(Modifier.constrainAs(button) {
                    end.linkTo(parent.end); top.linkTo(parent.top); bottom.linkTo(parent.bottom)
                }, onDelete, currentComposer, 0)
            }
        }
        if (scope.helpersHashCode != helpers) composer.recordSideEffect(onHelpersChanged)
    }
}

/** [announcementItem]'s restart. */
internal class AnnouncementItemRestart(
    private val message: TransactionMessage, private val content: () -> Unit, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        announcementItem(message, content, composer, recompose.updateChangedFlags(this.changed or 1))
}

/** The title column's constraints: at the start and top, up to the unread mark [mark]. */
internal class MarketDepthState(private val mark: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start); top.linkTo(parent.top); end.linkTo(mark.start, 8.dp); width = Dimension.fillToConstraints
    }
}

/** An announcement's mark beside its title: the red dot while it is unread. */
fun renderItem(modifier: Modifier, selected: Boolean, item: AnnouncementBean, composer: Composer, changed: Int) = composer.run {
    Box(modifier.size(6.dp).background(if (item.read) Color.Transparent else Color.Red, CircleShape))
}

/**
 * An announcement row: its card ([AnnouncementCard]: title, time, unread mark) in a constraint layout, clicked to open
 * it; held down, [onExpand] runs (where [expanded], i.e. the list can delete, it selects a read announcement to delete).
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun renderExpandable(expanded: Boolean, item: AnnouncementBean, onClick: () -> Unit, onExpand: AutoExpandLambda, composer: Composer, changed: Int) =
    composer.run {
        val density = LocalDensity.current
        val measurer = remember { Measurer(density) }
        val scope = remember { ConstraintLayoutScope() }
        val helpers = remember { mutableStateOf(false) }
        val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
        val remeasure = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        val policy = remember(measurer) { AnnouncementLayoutMeasurePolicy(remeasure, measurer, constraintSet, helpers) }
        val onHelpersChanged = remember { ToggleAction(0, helpers, constraintSet) }
        val card = remember(item, expanded) { AnnouncementCard(remeasure, scope, onHelpersChanged as () -> Any?, expanded, item, 0) }
        androidx.compose.ui.layout.MultiMeasureLayout(
            Modifier.fillMaxWidth().combinedClickable(onLongClick = { onExpand() }, onClick = onClick).padding(16.dp).semantics { designInfoProvider = measurer },
            card as @Composable () -> Unit, policy,
        )
    }

/** The list rows' divider: a lowered `HorizontalDivider(modifier)`. */
internal object Scrollbar {
    fun spacer(thickness: Float, changed: Int, default: Int, color: Long, modifier: Modifier, composer: Composer) =
        composer.run { HorizontalDivider(modifier) }
}
