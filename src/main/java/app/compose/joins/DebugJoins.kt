@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.joins

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import node.ComposeFactoryHolder.ComposeFactories as Nodes

// The developer screens' lowered layouts (app/debug) under the names they call; each delegates to the shared joins.

/** A layout node's constructor and setters (`applier`: the constructor; `setA`/`setB`/`setC`: policy, locals, modifier). */
object ComposeFactories {
    /**
     * Both names return the same node constructor, so lowered code that asks for either the
     * applier or the node factory gets one object.
     */
    val applier get() = Nodes.nodeConstructor
    val nodeFactory get() = Nodes.nodeConstructor
    val setA get() = Nodes.setMeasurePolicy
    val setMeasurePolicy get() = Nodes.setMeasurePolicy
    /**
     * Three names lead to the one locals setter, so layouts lowered under any of them set the
     * node's locals the same way.
     */
    val setB get() = Nodes.setResolvedCompositionLocals
    val setCompositionLocalMap get() = Nodes.setResolvedCompositionLocals
    val setCompositionLocals get() = Nodes.setResolvedCompositionLocals
    val setKeyHash get() = Nodes.setCompositeKeyHash
    val setCompositeKeyHash get() = Nodes.setCompositeKeyHash
    val setC get() = Nodes.setModifier
    val setModifier get() = Nodes.setModifier
}

/** `Updater.set` as `setColumn`. */
fun ComposeLayoutHelper.setColumn(value: Any?, composer: Composer, block: Any) = setValue(value, composer, block)

/** The lowered layouts' current composition locals (set through `setB`). */
val Composer.currentDensity: CompositionLocalMap get() = currentCompositionLocalMap

/** Column and row measure policies. */
object ColumnScopeFactory {
    /**
     * The composer and changed mask go on to `ColumnKt.columnMeasurePolicy`, which runs in this
     * composer and does not use the mask.
     */
    fun create(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed)

    /**
     * Same as `create` under the name column content calls.
     */
    fun columnScope(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        create(arrangement, alignment, composer, changed)
}

object RowScopeFactory {
    /**
     * The row counterpart of `ColumnScopeFactory.create`, with the horizontal and vertical roles
     * swapped. It has no second alias.
     */
    fun create(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** The log console's scrolling, shape, text size and spacers. */
object ScrollModifiers {
    fun rememberScrollState(composer: Composer): ScrollState = MenuScroll.colors(composer)
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
    fun horizontalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)
}

object Shapes {
    val Rectangle get() = RectangleShape
}

object Colors {
    /**
     * Alpha comes first and the colour second. `copy` keeps the red, green and blue and replaces
     * only the alpha, so `withAlpha(0.5f, c)` is `c` at half opacity.
     */
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}

/** The console's tint: the colour on the background. */
val app.block.SurfaceColors.panelColor: Color get() = onBackground

object DebugSpacers {
    fun sp(value: Int): Long = OooOooo.o0ooOoO_2.OooOOo0(value)
    fun spacer(modifier: Modifier, composer: Composer) = RowLayouts.Spacer(modifier, composer)
}

/** The app's throttled button as `ButtonKt.ClickableButton` (lowered, with the throttle arguments). */
fun ButtonKt.ClickableButton(
    onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?,
    interactionSource: Any?, throttled: Boolean, throttleMillis: Long, content: ComposableLambda, composer: Composer,
    changed: Int, changed1: Int, default: Int,
) = NovaButton(onClick, modifier, enabled, shape, colors, elevation, border, padding, interactionSource, throttled, throttleMillis,
    content, composer, changed, changed1, default)

/** The obfuscated names of material3's `Scaffold` and of the lowered `viewModel()`'s owner and factory. */
fun LoweredScaffold(
    modifier: Modifier?, topBar: ComposableLambda?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
    floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
    content: Any, composer: Composer, changed: Int, default: Int,
) = Scaffolds.scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
    contentColor, contentWindowInsets, content as ComposableLambda, composer, changed, default)

/**
 * Same as `LoweredScaffold`, but `content` is already typed here. `LoweredScaffold` casts it and
 * throws `ClassCastException` for anything that is not a `ComposableLambda`.
 */
fun Scaffolds.OooO00o(
    modifier: Modifier?, topBar: ComposableLambda?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
    floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
    content: ComposableLambda, composer: Composer, changed: Int, default: Int,
) = scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
    contentColor, contentWindowInsets, content, composer, changed, default)

/**
 * The view-model store owner current at this point of the composition.
 */
fun ViewModelOwners.OooO00o(composer: Composer) = current(composer)

/**
 * The view model of `kClass` from `owner`'s store, made with `extras` if the store does not hold
 * one yet.
 */
fun <T : androidx.lifecycle.ViewModel> ViewModelFactories.OooO00o(
    kClass: kotlin.reflect.KClass<T>, owner: androidx.lifecycle.ViewModelStoreOwner, extras: androidx.lifecycle.viewmodel.CreationExtras, composer: Composer,
): T = viewModel(kClass, owner, extras, composer)

/** `changed(value)` and `startReplaceableGroup(key)` under the obfuscated names `TestApiScreen` calls. */
fun Composer.OooOO0O(value: Any?): Boolean = changed(value)

/**
 * This only opens the group. The caller must close it with `endReplaceableGroup` in the same
 * composition, or the composer's group stack is left unbalanced.
 */
fun Composer.OooO0o0(key: Int) = startReplaceableGroup(key)

/** Lowered `LaunchedEffect(key, block)` under the name the push page calls it by. */
fun ComposeEmptySlot(key: Any?, composer: Composer, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) =
    composer.content { androidx.compose.runtime.LaunchedEffect(key, block) }

/** The node's compound key hash and composition locals, as the push page reads them. */
val Composer.currentCompositeKeyHash: Int get() = compoundKeyHash

/** foundation's column scope, as lowered column content receives it. */
object ColumnScopeInstance {
    /**
     * Every read returns foundation's single `ColumnScopeInstance` object.
     */
    val instance: androidx.compose.foundation.layout.ColumnScope get() = androidx.compose.foundation.layout.ColumnScopeInstance
}

/** The same button called as a top-level function, its label a source composable lambda. */
fun ClickableButton(
    onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?,
    interactionSource: Any?, throttled: Boolean, throttleMillis: Long, content: Any, composer: Composer,
    changed: Int, changed1: Int, default: Int,
) = ButtonKt.NovaButton(onClick, modifier, enabled, shape, colors, elevation, border, padding, interactionSource, throttled,
    throttleMillis, content as ComposableLambda, composer, changed, changed1, default)

/** The forex pick list's rows: material3 `DropdownMenuItem(text, onClick)` (lowered), the other slots at their defaults. */
@Suppress("UNUSED_PARAMETER")
fun DebugMenuItem(
    text: ComposableLambda, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
    colors: Any?, contentPadding: Any?, interactionSource: Any?, throttled: Boolean, throttleMillis: Long, composer: Composer,
    changed: Int, changed1: Int, default: Int,
) = composer.content { androidx.compose.material3.DropdownMenuItem({ text.invoke(androidx.compose.runtime.currentComposer, 0) }, onClick, modifier ?: Modifier) }

/** The lowered material3 `Text` under its obfuscated name. */
fun app.block.TextKt.OooO0O0(
    text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = app.block.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
    minLines, onTextLayout, style, composer, changed, changed1, default)

/** Lowered `Modifier.width(dp)` / `Modifier.height(dp)`. */
object DebugSizes {
    // The Int is taken as dp, so 16 gives a 16.dp width. Chaining with `then` puts it after every
    // modifier already in `modifier`.
    fun OooOOO(modifier: Modifier, width: Int): Modifier = modifier.then(Modifier.width(width.dp))
    fun OooO0Oo(modifier: Modifier, height: Int): Modifier = modifier.then(Modifier.height(height.dp))
}

// The developer screen's PMP page (app.debug.TestPmpScreen, PmpViewModel): names it reads for members under others.
/** The feed's connection changes ([app.model.Status]: the exchange's id and state). */
val app.pmp.PMPManager.stateUpdates get() = pmpStateFlow
/** The feed servers, one per product set ([app.model.PmpServer.products]). */
val app.pmp.PMPDataModel.items get() = servers
/** The feed's open connections by product set. */
val app.pmp.PmpRequestManager.connections get() = requests
/** Whether the stock's price topic may be subscribed. */
val app.model2.PmpStock.isTopicActive: Boolean get() = isTopicActive()
/** The page's log, its scroll events and the connection states (the view model itself holds them). */
val app.debug.PmpViewModel.logMessages get() = logs
/**
 * The page's scroll events are the view model's `modMessages`.
 */
val app.debug.PmpViewModel.logEvents get() = modMessages
/**
 * The view model itself is its status source, so this returns the receiver unchanged.
 */
val app.debug.PmpViewModel.pmpStatus get() = this
/** A lowered ConstraintLayout's "content changed" flag: its constraint set's [knownDirty]. */
internal var androidx.constraintlayout.compose.ConstraintSetForInlineDsl.contentChanged: Boolean
    get() = knownDirty
    set(value) { knownDirty = value }

/** The composer's state read as getters by the PMP page's lowered body (`LoginContentLambda`). */
fun Composer.getInserting(): Boolean = inserting

fun Composer.getApplier(): androidx.compose.runtime.Applier<*>? = applier

/**
 * The JVM name is needed because the `currentCompositeKeyHash` extension property compiles to a
 * `getCurrentCompositeKeyHash(Composer)` getter. That getter has the same JVM signature as this
 * function.
 */
@JvmName("compositeKeyHashOf")
fun Composer.getCurrentCompositeKeyHash(): Int = compoundKeyHash

/**
 * Same map as `currentDensity` and `currentCompositionLocalScope`.
 */
fun Composer.getCurrentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
