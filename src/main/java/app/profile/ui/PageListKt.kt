/*
 * Builds a searchable list screen. PageScreen keeps the search text, a loaded flag, a selection
 * vector and the item list in the composition, starts a loader through LaunchedEffect, and passes
 * that state to a scaffold whose top bar is PageScreenTopBar and whose body is PageListContent.
 * PageList, reached from that body, lays out a column with a search bar, a spacer, and a box
 * holding a LazyColumn and a scrollbar. Both functions register a restart lambda with their own
 * arguments, so the runtime can rerun each one alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.profile.ui

import androidx.compose.foundation.layout.BoxScopeInstance
import app.compose.joins.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import androidx.compose.ui.Alignment
import app.compose.joins.Scaffolds as ScaffoldKt
import app.ui.compose.ActionVector
import updater.ComposeLayoutHelper
import app.compose.joins.SnapshotStates as ColorKt
import app.global.GlobalValue
import keyhash.KeyHashUpdater
import composable.ComposableLambdaFactory as ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import app.compose.joins.LoweredBox as BoxKt
import layouts.ColumnLayouts as ColumnKt
import app.compose.joins.RowLayouts as SpacerKt
import app.compose.joins.LazyDslKt as LazyColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.joins.StructuralEqualityPolicy

fun PageList(
    query: String,
    items: List<String>,
    onQueryChange: (String) -> Unit,
    onItemClick: (String) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val restartGroup = composer.startRestartGroup(867101689)
    restartGroup.startReplaceableGroup(-1611804582)
    // This search text starts empty whenever PageList enters composition and is separate from
    // PageScreen's. The query handler and the list items share it.
    var searchTextValue = restartGroup.rememberedValue()
    if (searchTextValue == Composer.Companion.Empty) {
        searchTextValue = ColorKt.mutableStateOf("", StructuralEqualityPolicy.INSTANCE)
        restartGroup.updateRememberedValue(searchTextValue)
    }
    val searchText = searchTextValue as MutableState<String>
    restartGroup.end(false)
    val listState = LazyListStateKt.rememberLazyListState(0, 3, restartGroup)

    // Column holding the search bar and the list
    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, restartGroup, 0)
    val columnKeyHash = restartGroup.compoundKeyHash
    val columnLocals = restartGroup.currentCompositionLocalScope()
    val columnModifier = OooO0o0_2.OooO0OO(modifier, restartGroup)
    val constructor = ComposeUiNode.Companion.Constructor
    // Column node: it is created on insertion and reused otherwise, then its policy, locals, key
    // hash and modifier are set in that order before the children are emitted.
    restartGroup.startReusableNode()
    if (restartGroup.inserting) {
        restartGroup.createNode(constructor)
    } else {
        restartGroup.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
    ComposeLayoutHelper.setSetter(columnPolicy, restartGroup, setMeasurePolicy)
    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
    ComposeLayoutHelper.setSetter(columnLocals, restartGroup, setLocals)
    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
    if (restartGroup.inserting || restartGroup.rememberedValue() != columnKeyHash) {
        KeyHashUpdater.updateCompositeKeyHash(columnKeyHash, restartGroup, columnKeyHash, setKeyHash)
    }
    val setModifier = ComposeUiNode.Companion.SetModifier
    ComposeLayoutHelper.setSetter(columnModifier, restartGroup, setModifier)

    restartGroup.startReplaceableGroup(-1873082810)
    // The handler is rebuilt when the 0x380 flags mark onQueryChange as changed, or as unknown and
    // the composer sees a change. With PageListContent's 3520: 3520 and 0x380 is 0x180, and 0x180
    // xor 0x180 is 0, which is not above 256; 3520 and 0x180 is 384, not 256, so a built handler
    // is kept. Flags of 0 give 384, which is above 256, so the composer is asked. Flags of 256
    // force a rebuild.
    val invalid = ((changed and 0x380) xor 0x180) > 256 && restartGroup.changed(onQueryChange) ||
            (changed and 0x180) == 256
    var queryHandler = restartGroup.rememberedValue()
    if (invalid || queryHandler == Composer.Companion.Empty) {
        // Combines the caller's callback with the local search text, and is handed to SearchBar as
        // its callback.
        queryHandler = QueryChangeHandler(4, onQueryChange, searchText)
        restartGroup.updateRememberedValue(queryHandler)
    }
    val onSearch = queryHandler as (String) -> Unit
    restartGroup.end(false)
    SearchBarKt.SearchBar(null, onSearch, null, 0.0f, 0.0f, restartGroup, 0, 29)
    val companion = Modifier.Companion
    SpacerKt.Spacer(SizeKt.OooO0Oo(companion, 8.0f), restartGroup)

    // Box holding the list and its scrollbar
    val fillMaxSize: Modifier = SizeKt.OooO0OO
    val boxPolicy = BoxKt.boxMeasurePolicy(Alignment.Companion.TopStart, false)
    val boxKeyHash = restartGroup.compoundKeyHash
    val boxLocals = restartGroup.currentCompositionLocalScope()
    val boxModifier = OooO0o0_2.OooO0OO(fillMaxSize, restartGroup)
    // The box node nests inside the column. It is built the same way and reuses the setter objects
    // fetched for the column.
    restartGroup.startReusableNode()
    if (restartGroup.inserting) {
        restartGroup.createNode(constructor)
    } else {
        restartGroup.useNode()
    }
    ComposeLayoutHelper.setSetter(boxPolicy, restartGroup, setMeasurePolicy)
    ComposeLayoutHelper.setSetter(boxLocals, restartGroup, setLocals)
    if (restartGroup.inserting || restartGroup.rememberedValue() != boxKeyHash) {
        KeyHashUpdater.updateCompositeKeyHash(boxKeyHash, restartGroup, boxKeyHash, setKeyHash)
    }
    ComposeLayoutHelper.setSetter(boxModifier, restartGroup, setModifier)
    val boxScope = BoxScopeInstance
    // The item lambda gets the full list, the click callback, the local search text and the
    // incoming query. listState is shared with the scrollbar below.
    LazyColumnKt.LazyColumn(null, listState, null, false, null, null, null, false,
        PageListItems(items, onItemClick, searchText, query), restartGroup, 0, 253)
    ListScreenKt.ListScrollbar(listState,
        with(boxScope) { companion.align(Alignment.Companion.CenterEnd) }.then(SizeKt.OooO0O0),
        false, null, null, restartGroup, 0)
    // The first end closes the box node and the second closes the column node. Dropping either
    // leaves the node tree unbalanced.
    restartGroup.end(true)
    restartGroup.end(true)
    val endRestartGroup = restartGroup.endRestartGroup()
    // This is null when nothing read here can invalidate the scope. Otherwise the lambda reruns
    // PageList with the same arguments and flags.
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(SubAccountScreenLambda(query, items, onQueryChange, onItemClick, modifier, changed))
    }
}

fun PageScreen(onBack: () -> Unit, onSelect: (String) -> Unit, composer: Composer, changed: Int) {
    val restartGroup = composer.startRestartGroup(-1631579180)
    var dirty = changed
    // Unknown flag bits are filled by instance comparison: 0xe for onBack and 0x70 for onSelect.
    // If both are unchanged, dirty is 2 or 16, which is 18, and 18 and 0x5b is 18, so the body is
    // skipped while the composer is skipping. If onBack changed, dirty is 20, which fails the
    // test.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartGroup.changedInstance(onBack)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartGroup.changedInstance(onSelect)) 32 else 16
    }
    if ((dirty and 0x5b) == 18 && restartGroup.skipping) {
        restartGroup.skipToGroupEnd()
    } else {
        restartGroup.startReplaceableGroup(-377539777)
        var searchTextValue = restartGroup.rememberedValue()
        val equalityPolicy = StructuralEqualityPolicy.INSTANCE
        // The saved query is read only when this state is first created; a null value gives an
        // empty string.
        if (searchTextValue == Composer.Companion.Empty) {
            val savedQuery = GlobalValue.Companion.getInstance().savedQuery.value as String?
            searchTextValue = ColorKt.mutableStateOf(savedQuery ?: "", equalityPolicy)
            restartGroup.updateRememberedValue(searchTextValue)
        }
        val searchText = searchTextValue as MutableState<String>
        var loadedValue = GroupHelper.nextGroupValue(restartGroup, false, -377536437)
        if (loadedValue == Composer.Companion.Empty) {
            loadedValue = ColorKt.mutableStateOf(false, equalityPolicy)
            restartGroup.updateRememberedValue(loadedValue)
        }
        val loaded = loadedValue as MutableState<Boolean>
        var selectionValue = GroupHelper.nextGroupValue(restartGroup, false, -377534734)
        if (selectionValue == Composer.Companion.Empty) {
            selectionValue = ActionVector<String>()
            restartGroup.updateRememberedValue(selectionValue)
        }
        val selection = selectionValue as ActionVector<String>
        var itemsValue = GroupHelper.nextGroupValue(restartGroup, false, -377532644)
        if (itemsValue == Composer.Companion.Empty) {
            itemsValue = ColorKt.mutableStateOf(emptyList<String>(), equalityPolicy)
            restartGroup.updateRememberedValue(itemsValue)
        }
        val items = itemsValue as MutableState<List<String>>
        var loaderValue = GroupHelper.nextGroupValue(restartGroup, false, -377529589)
        if (loaderValue == Composer.Companion.Empty) {
            // The loader block is built once around the same selection vector, item list and
            // loaded flag that are handed to PageListContent.
            loaderValue = StatePushRunner(selection, items, loaded, null)
            restartGroup.updateRememberedValue(loaderValue)
        }
        val loadBlock = loaderValue as Function2<Any?, Any?, Any?>
        restartGroup.end(false)
        // Runs the loader once, keyed on null
        EffectsKt.LaunchedEffect(null, restartGroup, loadBlock)
        // The loaded flag serves as PageListContent's showList and the search text as its title,
        // so the body shows the loader until the flag is true.
        ScaffoldKt.scaffold(
            null,
            ComposableLambdas.composableLambda(70833560, PageScreenTopBar(onBack, onSelect, searchText, loaded), restartGroup),
            null, null, null, 0, 0L, 0L, null,
            ComposableLambdas.composableLambda(-1985274845, PageListContent(loaded, searchText, items, selection), restartGroup),
            restartGroup, 805306416, 509
        )
    }
    val endRestartGroup = restartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart uses the original changed value, not dirty.
        endRestartGroup.updateScope(ScreenRestartLambda(onBack, changed, 2, onSelect))
    }
}
