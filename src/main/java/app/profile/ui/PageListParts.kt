package app.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.joins.SizeKt
import app.ui.compose.ActionVector
import kotlinx.coroutines.CoroutineScope
import recompose.updateChangedFlags
import kotlin.coroutines.Continuation

// The sub-account page's parts (PageListKt, PageListContent) under the names its lowered code calls them by.

/** Lowered size modifiers: `height(dp)`, `fillMaxSize()`, `fillMaxHeight()`. */
fun SizeKt.OooO0Oo(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
val SizeKt.OooO0OO: Modifier get() = Modifier.fillMaxSize()
val SizeKt.OooO0O0: Modifier get() = Modifier.fillMaxHeight()

/** Sets a node's property through its setter (`Updater.set`). */
fun <T> updater.ComposeLayoutHelper.setSetter(value: T, composer: Composer, setter: Any) = set(value, composer, setter)

/** Ends the open replaceable group and opens the next one ([key]): the value remembered there. */
object GroupHelper {
    fun nextGroupValue(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }
}

/** Lowered `rememberLazyListState()`. */
object LazyListStateKt {
    fun rememberLazyListState(changed: Int, default: Int, composer: Composer): LazyListState =
        app.list.rememberLazyListState(changed, default, composer)
}

/** Lowered `LaunchedEffect(key) { block }` with the block as a lowered suspend lambda. */
object EffectsKt {
    @Suppress("UNCHECKED_CAST")
    fun LaunchedEffect(key: Any?, composer: Composer, block: Function2<Any?, Any?, Any?>) {
        val effect: @Composable () -> Unit = { androidx.compose.runtime.LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
        (effect as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Lowered `SearchBar(modifier, onQueryChange, query, startPadding, endPadding)` ([default] leaves the others at theirs). */
object SearchBarKt {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SearchBar(modifier: Modifier?, onQueryChange: (String) -> Unit, query: String?, startPadding: Float, endPadding: Float,
                  composer: Composer, changed: Int, default: Int) {
        val block: @Composable () -> Unit = { app.ui.dialog.SearchBar(modifier ?: Modifier, onQueryChange, query ?: "") }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The list's scroll position: a thin bar along [modifier] (the box's end) while the list can scroll. */
object ListScreenKt {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ListScrollbar(state: LazyListState, modifier: Modifier, reverse: Boolean, color: Any?, shape: Any?, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            if (state.canScrollForward || state.canScrollBackward) androidx.compose.material3.VerticalDivider(modifier, 2.dp)
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The search field's change: keeps the text ([text]) and filters the list ([onQueryChange]). */
class QueryChangeHandler(@Suppress("unused") private val kind: Int, private val onQueryChange: (String) -> Unit,
                         private val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(query: String) {
        text.value = query
        onQueryChange(query)
    }
}

/** Filters the loaded [names] into [shown] by the search text. */
class ItemSelector(@Suppress("unused") private val kind: Int, private val names: ActionVector<String>,
                   private val shown: MutableState<List<String>>) : (String) -> Unit {
    override fun invoke(query: String) {
        shown.value = names.filter { it.contains(query, ignoreCase = true) }
    }
}

/** A tapped account becomes the chosen one ([chosen]). */
class ActionHandler(private val chosen: MutableState<String>, @Suppress("unused") private val kind: Int) : (String) -> Unit {
    override fun invoke(account: String) {
        chosen.value = account
    }
}

/** Loads the sub-accounts ([loadSubAccounts]) as the page's launched effect. */
class StatePushRunner(private val names: ActionVector<String>, private val accounts: MutableState<List<String>>,
                      private val loaded: MutableState<Boolean>, @Suppress("unused") private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSubAccounts(names, accounts, loaded)
}

/** The accounts' rows: a tap reports the account ([onItemClick]); the chosen one ([chosen]) is ticked. */
@Suppress("UNUSED_PARAMETER")
fun PageListItems(items: List<String>, onItemClick: (String) -> Unit, searchText: MutableState<String>, chosen: String): (LazyListScope) -> Unit = {
    it.items(items.size) { index ->
        val account = items[index]
        if (index > 0) HorizontalDivider(Modifier.padding(horizontal = 16.dp))
        Row(Modifier.fillMaxWidth().clickable { onItemClick(account) }.padding(16.dp, 14.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(account, Modifier.weight(1f))
            if (account == chosen) Icon(Icons.Default.Check, null)
        }
    }
}

/** The page's bar ([SubAccountScaffold]): back, the title, Save (enabled once loaded) reports the chosen account. */
class PageScreenTopBar(private val onBack: () -> Unit, private val onSelect: (String) -> Unit, private val chosen: MutableState<String>,
                       private val loaded: MutableState<Boolean>) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { SubAccountScaffold(onBack, onSelect, chosen, loaded) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Restarts [PageScreen] with its arguments. */
class ScreenRestartLambda(private val onBack: () -> Unit, private val changed: Int, @Suppress("unused") private val kind: Int,
                          private val onSelect: (String) -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = PageScreen(onBack, onSelect, composer, updateChangedFlags(this.changed or 1))
}

/** The bar as the sub-account page's scaffold calls it: lowered [title] and [leading] slots, [actions] at the end. */
@Suppress("UNCHECKED_CAST")
@Composable
fun TopBar(title: Function2<*, *, *>, leading: Function2<*, *, *>, actions: (app.ui.dialog.TopBarScope, Composer?, Int) -> Unit) =
    app.ui.dialog.TopBar(
        title = { (title as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) },
        navigationIcon = { (leading as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) },
        actions = { actions(this, androidx.compose.runtime.currentComposer, 0) },
    )
