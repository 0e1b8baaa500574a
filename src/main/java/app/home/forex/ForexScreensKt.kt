/*
 * Builds the forex market screen in Compose: a padded card per quote, a page scaffold whose top
 * bar and body share remembered state, and a top bar with a back icon and a close-or-search
 * action. Each function opens a restart group and emits its children. On closing the group it
 * registers a lambda that repeats the call with the same arguments, so Compose can rerun just that
 * function. In ForexScreen, a remembered Boolean and a remembered query string go to both the top
 * bar content and the body content, so a change made through either side shows up in the other on
 * the next recomposition.
 */
package app.home.forex

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.block.PageScaffold
import app.countryinfo.AppDataStore
import app.soltazo.ContentLambda
import app.flow.collectAsState
import app.home.bean.ForexBean
import app.list.rememberLazyListState
import app.text.ForexRefreshToggle
import app.alert.content.FlagToggleAction
import app.ui.dialog.ForexSurface
import app.compose.joins.TopBar
import app.util.DataStoreFlow
import com.jaltaren.am.home.forex.FetchForexFunction
import com.jaltaren.am.home.forex.FinishActivityFunction
import com.jaltaren.am.home.forex.QueryChangeFunction

fun ForexItemCard(item: ForexBean, isDarkMode: Boolean, label: String, composer: Composer, intFlag: Int) {
    // This call is paired with endRestartGroup below, and the two must stay balanced for the
    // composer's group stack.
    val groupComposer = composer.startRestartGroup(1092998439)
    // Horizontal 16dp padding is applied first, then vertical 5dp, around a surface whose content
    // renders MarketCardContent with the label, item and dark-mode flag.
    ForexSurface(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(vertical = 5.dp),
        shape = null,
        color = 0L,
        contentColor = 0L,
        tonalElevation = 0f,
        shadowElevation = 0f,
        border = null,
        content = composable.ComposableLambdaFactory.composableLambda(
            1571931495,
            MarketCardContent(
                label,
                item,
                isDarkMode
            ),
            groupComposer
        ),
        composer = groupComposer,
        intFlagValue = 12582918,
        intFlagValue2 = 126
    )

    val recomposeScope = groupComposer.endRestartGroup()
    // A null scope means nothing in this group can be invalidated, so no restart lambda is needed.
    if (recomposeScope != null) {
        recomposeScope.updateScope(MarketCardRenderer(item, isDarkMode, label, intFlag))
    }
}

fun ForexScreen(
    isLoading: Boolean,
    binding: SnapshotStateList<*>,
    onFetchRequest: QueryChangeFunction,
    onQueryChange: FetchForexFunction,
    onFinish: FinishActivityFunction,
    composer: Composer,
    intFlag: Int
) {
    val groupComposer = composer.startRestartGroup(-1008925490)
    // The colour flow from the data store is collected with false as its starting value, and the
    // resulting state goes only to the body content.
    val flow = AppDataStore.instance.riseRedColorFlow()
    val fetchForexFlow = false
    val state = collectAsState(flow, fetchForexFlow, groupComposer, 56)
    groupComposer.startReplaceableGroup(-1010010645)
    var rememberedValue = groupComposer.rememberedValue()
    // The state is created on first composition and returned from the slot table afterwards, so
    // the flag, which starts at false, keeps its value across recompositions.
    if (rememberedValue == Composer.Empty) {
        rememberedValue = mutableStateOf(fetchForexFlow, structuralEqualityPolicy())
        groupComposer.updateRememberedValue(rememberedValue)
    }
    val mutableState = rememberedValue as MutableState<Boolean>
    groupComposer.endReplaceableGroup()
    groupComposer.startReplaceableGroup(-1010008984)
    var rememberedValue2 = groupComposer.rememberedValue()
    // The query text is remembered the same way and starts empty.
    if (rememberedValue2 == Composer.Empty) {
        rememberedValue2 = mutableStateOf("", structuralEqualityPolicy())
        groupComposer.updateRememberedValue(rememberedValue2)
    }
    val mutableState2 = rememberedValue2 as MutableState<String>
    groupComposer.endReplaceableGroup()
    val lazyListState = rememberLazyListState(0, 3, groupComposer)
    // Reading value here, inside ForexScreen's own group, makes a change to the flag rerun this
    // function, so ForexRefreshToggle is bound again with the new value.
    val isFetchForexLoading = mutableState.value
    groupComposer.startReplaceableGroup(-1010005202)
    var rememberedValue3 = groupComposer.rememberedValue()
    // Remembering the toggle keeps one action instance across recompositions, and it always acts
    // on the same remembered flag.
    if (rememberedValue3 == Composer.Empty) {
        rememberedValue3 = FlagToggleAction(mutableState, 1)
        groupComposer.updateRememberedValue(rememberedValue3)
    }
    val toggle = rememberedValue3 as () -> Unit
    groupComposer.endReplaceableGroup()
    ForexRefreshToggle.bind(isFetchForexLoading, toggle, groupComposer, 48)
    // The top bar and the body both receive mutableState and mutableState2 themselves rather than
    // their current values, which is how the two share them.
    PageScaffold(
        modifier = null,
        topBar = composable.ComposableLambdaFactory.composableLambda(
            -1580910446,
            ForexToggleContent(
                isLoading,
                onFetchRequest,
                onFinish,
                mutableState,
                mutableState2
            ),
            groupComposer
        ),
        bottomBar = null,
        snackbarHost = null,
        floatingActionButton = null,
        floatingActionButtonPosition = 0,
        containerColor = 0L,
        contentColor = 0L,
        contentWindowInsets = null,
        content = composable.ComposableLambdaFactory.composableLambda(
            -1357672291,
            ForexScreenContent(
                isLoading,
                onQueryChange,
                mutableState,
                onFetchRequest,
                mutableState2,
                lazyListState,
                binding,
                state
            ),
            groupComposer
        ),
        composer = groupComposer,
        intFlagValue = 805306416,
        intFlagValue2 = 509
    )
    val recomposeScope = groupComposer.endRestartGroup()
    if (recomposeScope != null) {
        // The restart lambda gets the caller's original intFlag.
        recomposeScope.updateScope(
            ForexDispatchLambda(isLoading, binding, onFetchRequest, onQueryChange, onFinish, intFlag)
        )
    }
}

fun ForexScaffold(
    isLoading: Boolean,
    showNavigation: Boolean,
    content: () -> Unit,
    onBackClick: FinishActivityFunction,
    composer: Composer,
    intFlag: Int
) {
    val groupComposer = composer.startRestartGroup(516209909)
    // Each block fills in change bits for one parameter only when the caller left them zero,
    // asking the composer whether that argument changed: 4 or 2 for isLoading, 32 or 16 for
    // showNavigation, 256 or 128 for content, and 2048 or 1024 for onBackClick.
    var intFlagValue = if ((intFlag and 14) == 0) {
        ((if (groupComposer.changed(isLoading)) 4 else 2) or intFlag)
    } else {
        intFlag
    }
    if ((intFlag and 112) == 0) {
        intFlagValue = intFlagValue or if (groupComposer.changed(showNavigation)) 32 else 16
    }
    if ((intFlag and 896) == 0) {
        intFlagValue = intFlagValue or if (groupComposer.changed(content)) 256 else 128
    }
    if ((intFlag and 7168) == 0) {
        intFlagValue = intFlagValue or if (groupComposer.changed(onBackClick)) 2048 else 1024
    }
    // Example with intFlag 0: if nothing changed, the flags are 2+16+128+1024 = 1170, which masked
    // with 5851 is still 1170, so a skipping composer jumps to the group end. If isLoading
    // changed, they are 4+16+128+1024 = 1172, which masks to 1168, so the bar is drawn.
    if ((intFlagValue and 5851) != 1170 || !groupComposer.skipping) {
        // CenterTopAppBarContent receives isLoading in its showNavigation slot, content as its
        // click handler and showNavigation as its showPrimaryAccent. So isLoading chooses between
        // close and search, and showNavigation sets whether search is enabled.
        TopBar(
            title = HomeTabs.marketsItem,
            modifier = null,
            navigationIcon = composable.ComposableLambdaFactory.composableLambda(
                1600696816,
                ContentLambda(onBackClick, 1),
                groupComposer
            ),
            actions = composable.ComposableLambdaFactory.composableLambda(
                -1280629415,
                CenterTopAppBarContent(isLoading, content, showNavigation),
                groupComposer
            ),
            containerColor = 0L,
            titleColor = 0L,
            leftIconColor = 0L,
            rightIconColor = 0L,
            height = 0f,
            underlineWidth = 0f,
            composer = groupComposer,
            changed = 3462,
            mask = 1010
        )
    } else {
        groupComposer.skipToGroupEnd()
    }
    val recomposeScope = groupComposer.endRestartGroup()
    if (recomposeScope != null) {
        // As in ForexScreen, the unmodified intFlag is replayed here, not the computed
        // intFlagValue.
        recomposeScope.updateScope(
            ForexButtonContent(isLoading, showNavigation, content, onBackClick, intFlag)
        )
    }
}
