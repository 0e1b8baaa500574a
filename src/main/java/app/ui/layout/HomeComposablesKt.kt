/*
 * Builds the home screen and its sections as Compose UI by driving the Composer directly.
 * showHomeScreen gets HomeViewModel from the current owner, collects the login flow and the shared
 * HomeDataSource load state, and then composes a scaffold, an error view, a progress box or
 * nothing. The section functions for positions, markets, trending, carousel, tiles and rows open a
 * restart group and emit layout nodes. Each node is made by creating or reusing it, then setting
 * its measure policy, composition locals, key hash and modifier, and then closing it. Every
 * function receives a packed changed bitmask with three bits per argument, uses it to decide
 * whether it can skip, and shifts it when it forwards arguments to children. After
 * endRestartGroup, each function registers an update block that calls itself again with the same
 * arguments, so the runtime can recompose that function alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.layout

import app.compose.joins.*
import app.compose.joins.HomeAlignments as Alignments
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.global.GlobalValue as AccountState
import app.countryinfo.UserSettings
import app.home.bean.QuickLinkBean
import app.home.bean.ForexBean
import app.home.bean.BannerBean
import app.home.bean.TrendBean
import summary.bean.OpItem
import app.compose.joins.TextJoin
import app.util.NumberFormatUtils
import com.jaltaren.trading.R.string as StringIds
import app.compose.joins.Backgrounds
import app.compose.joins.CallbackAdapter
import com.jaltaren.am.home.OpenWebViewAction
import com.jaltaren.am.home.EconomicCalendarAction
import com.jaltaren.am.home.OpenLoginAction
import com.jaltaren.am.home.OpenPositionAction
import com.jaltaren.am.home.OpenTrendDetailAction
import com.jaltaren.am.home.OpenForexListAction
import com.jaltaren.am.home.HomeMenuClickAction
import com.jaltaren.am.home.OpenPositionSecondaryAction
import com.jaltaren.am.home.RefreshAction
import com.jaltaren.am.home.OpenTrendListAction
import app.compose.joins.Cards
import app.compose.joins.ErrorViews
import app.compose.joins.Texts as Labels
import app.compose.joins.ProgressIndicators
import app.compose.joins.TopBars
import composable.ComposableLambdaFactory as ComposableLambdas
import androidx.compose.runtime.Composer
import app.compose.joins.CompositionLocalProviders as LocalProviders
import app.compose.joins.MutableValue
import app.compose.joins.RowDecoration
import app.compose.joins.MeasurerSemantics
import app.compose.joins.decorate
import app.compose.joins.NeverEqualPolicy
import app.compose.joins.StructuralEqualityPolicy as StructuralPolicy
import app.compose.joins.ComposeUtils
import app.compose.joins.ConstraintChangeCallback
import o0000o0o.Oooo0O0_2 as ConstraintMeasurer
import androidx.constraintlayout.compose.ConstraintLayoutScope as ConstraintScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as ConstraintSetHolder
import app.compose.joins.FlowStates
import app.compose.joins.FontWeights
import layout.Arrangements
import app.compose.joins.HomeBoxes as Boxes
import app.compose.joins.RowLayouts as ColumnPolicies
import layout.LayoutUtils as LayoutHelpers
import app.compose.joins.RowLayouts as RowPolicies
import app.compose.joins.HomeDataSource
import app.compose.joins.LoadState
import app.home.HomeViewModel
import app.compose.joins.AsyncImages
import java.math.BigDecimal
import app.compose.joins.CategoryLabels
import app.compose.joins.ContentScaling
import app.compose.joins.Layouts
import androidx.compose.ui.layout.MeasurePolicy as MeasureRule
import app.compose.joins.Buttons
import app.compose.joins.ColorLocals
import androidx.compose.material3.ColorScheme as ColorPalette
import app.compose.joins.Scaffolds
import app.compose.joins.Texts
import app.compose.joins.TypographyLocals
import androidx.compose.material3.Typography as TypographySet
import app.compose.joins.CompositeKeyHashUpdater as KeyHashUpdater
import updater.NodeUpdater
import app.compose.joins.OverscrollLocals
import app.compose.joins.TrendTexts
import app.compose.joins.SemanticsModifiers
import app.compose.joins.RoundShapes
import app.compose.joins.SnapshotStates
import app.compose.joins.TextAlignment
import app.compose.joins.TextStyles
import app.compose.joins.TrendColors
import node.UiNode
import app.compose.joins.UiCompositionLocals as PlatformLocals
import resources.StringResources
import androidx.compose.ui.unit.Density as ScreenDensity
import app.compose.joins.ViewModelFactories
import app.compose.joins.ViewModelOwners
import app.compose.joins.CreationArgs

/**
 * Builds the top bar greeting. The title text depends on the login flag, and the bar's second
 * lambda captures both loggedIn and calendarAction.
 */
fun showGreetingText(loggedIn: Boolean, name: String, calendarAction: OpenLoginAction, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(-1251181295)
    // loggedIn owns bits 1–3 of changed. Only when the caller left those bits at 0 does the
    // composer compare the value, writing 4 if it changed or 2 if it is the same. For example,
    // changed = 0 with an unchanged value gives dirty = 2.
    var dirty = if (changed and 0xe == 0) (if (composer.changedBoolean(loggedIn)) 4 else 2) or changed else changed
    // name owns bits 4–6, so its codes are 32 or 16: the same values as the first slot, shifted up
    // three places.
    if (changed and 0x70 == 0) {
        dirty = dirty or (if (composer.changed(name)) 32 else 16)
    }
    // calendarAction is compared by instance rather than by equality, and its result goes into
    // bits 7–9 as 256 or 128.
    if (changed and 0x380 == 0) {
        dirty = dirty or (if (composer.changedInstance(calendarAction)) 256 else 128)
    }
    // 146 is 2 + 16 + 128, the "same" code for all three arguments with bit 0 clear. The body is
    // skipped only in that case and only while the composer is skipping. A caller that passes 0
    // with unchanged values produces 2 | 16 | 128 = 146 and skips.
    if (dirty and 0x2db != 146 || !composer.isSkipping()) {
        // When logged in, the title is name, a comma, UserSettings.displayName and "!". For
        // example, "Welcome" and "Trader" give "Welcome, Trader!". Otherwise TextJoin joins name
        // with "!" and no display name is read.
        val title = if (loggedIn) {
            "$name, ${UserSettings.displayName}!"
        } else {
            TextJoin.join(name, "!")
        }
        // Both lambdas go through rememberLambda under fixed keys. The title goes into the first
        // content slot and TopBarOrRowContent into the actions slot. The 3120 and 1013 values are
        // the flag words passed to topBar.
        TopBars.topBar(
            null, ComposableLambdas.rememberLambda(443305442, PlaceholderContent(title, 0), composer), null,
            ComposableLambdas.rememberLambda(1103837964, TopBarOrRowContent(loggedIn, calendarAction), composer),
            0L, 0L, 0L, 0L, 0.0f, 0.0f, composer, 3120, 1013,
        )
    } else {
        // On a skip nothing is emitted. skipToGroupEnd moves past the stored group, so the earlier
        // top bar stays in place.
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when no restart scope was recorded, and in that case there is
    // nothing to register.
    val scope = composer.endRestartGroup() ?: return
    // The update block calls this function again with the captured arguments, and with the
    // caller's flags after bit 0 is set and passed through updateChangedFlags.
    scope.updateBlock = { nextComposer, _ ->
        showGreetingText(loggedIn, name, calendarAction, nextComposer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}

/**
 * Builds the positions block: a column with the section title, followed by scaffold content that
 * runs with overscroll provided as null. There is no skip test, so every restart runs the whole
 * body again.
 */
fun showHomeList(list: List<OpItem>, positionMore: OpenPositionSecondaryAction, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(-1216331040)
    val modifier = Modifier.Companion
    // The column policy uses top arrangement and start alignment. The steps that follow are the
    // node-emitting sequence repeated for every node in this file.
    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
    val keyHash = composer.compoundKeyHash
    val localMap = composer.currentCompositionLocalMap()
    val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
    val factory = UiNode.nodeFactory
    // startReusableNode opens the node group. On first composition a node is created from the
    // factory; on later passes the node already in the slot is reused.
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    // The measure policy and the current composition locals are written to the node through
    // NodeUpdater, each paired with its node setter.
    NodeUpdater.set(columnPolicy, composer, UiNode.setMeasurePolicy)
    NodeUpdater.set(localMap, composer, UiNode.setCompositionLocals)
    val setKeyHash = UiNode.setCompositeKeyHash
    // The composite key hash is pushed only when inserting or when the remembered hash differs, so
    // an ordinary recomposition with the same hash does no work here.
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
    }
    // The modifier, passed through OooO0o0_2.OooO0OO with the composer, is set last, in the same
    // order as in every other node block here.
    NodeUpdater.set(materialized, composer, UiNode.setModifier)
    // positionMore serves as both the "more" action and the title click. Its bits 4–6 stay in
    // place for onMoreClick and are copied three bits up into bits 7–9 for onTitleClick. The text
    // slot stays 0, so the title string is always compared.
    showSectionTitle(
        StringResources.stringResource(StringIds.home_position, composer), positionMore, positionMore, composer,
        changed and 0x70 or (changed shl 3 and 0x380)
    )
    // ScaffoldContent, which captures the list and positionMore, is composed with localOverscroll
    // provided as null. The 56 is the flag word passed to provide.
    LocalProviders.provide(
        OverscrollLocals.localOverscroll.provides(null),
        ComposableLambdas.rememberLambda(198104598, ScaffoldContent(list, positionMore), composer), composer, 56
    )
    // end(true) closes the column node opened by startReusableNode.
    composer.end(true)
    val scope = composer.endRestartGroup() ?: return
    scope.updateBlock = { nextComposer, _ ->
        showHomeList(list, positionMore, nextComposer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}

/**
 * Builds the top-level home screen. The load state from HomeDataSource chooses what is shown, and
 * the scaffold content receives the model, both login values and every action callback.
 */
fun showHomeScreen(
    greeting: String, loggedIn: Boolean, dotLinkIds: List<Int>, calendarAction: OpenLoginAction,
    refreshAction: RefreshAction, marketsMore: OpenForexListAction, labelRowAction: OpenPositionAction,
    positionMore: OpenPositionSecondaryAction, trendingMore: OpenTrendListAction, menuAction: EconomicCalendarAction,
    carouselAction: OpenWebViewAction, shortcutAction: HomeMenuClickAction, linkAction: OpenTrendDetailAction,
    viewModel: HomeViewModel, parentComposer: Composer, changed: Int, defaultMask: Int
) {
    val composer = parentComposer.startRestartGroup(1967387789)
    // The view model lookup sits in its own replaceable group, which end(false) closes once the
    // model is obtained.
    composer.startReplaceableGroup(1729797275)
    // With no ViewModelStoreOwner in the composition, the screen cannot get a model and throws
    // IllegalStateException.
    val owner = ViewModelOwners.current(composer)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Owners that implement HasDefaultViewModelProviderFactory supply their default creation
    // extras; any other owner gets CreationArgs.Empty.
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationArgs.Empty
    }
    // The model is requested by the HomeViewModel class from that owner with those extras. The
    // cast below relies on this request returning a HomeViewModel.
    val model = ViewModelFactories.viewModel(HomeViewModel::class, owner, extras, composer)
    composer.end(false)
    val homeViewModel = model as HomeViewModel
    // The login state comes from the account flow and is false until the flow emits. The scaffold
    // content receives it, while the top bar uses the loggedIn parameter instead.
    val loggedInState = FlowStates.collectAsState(AccountState.getInstance().loggedInFlow(), false, composer, 56)
    val dataSource = HomeDataSource.getInstance()
    val initial = LoadState.Initial
    // The data source state starts at LoadState.Initial. Its current value, cast to LoadState,
    // picks the branch below, and every new emission recomposes this choice.
    val state = FlowStates.collectAsState(dataSource.stateFlow, initial, composer, 8).value as LoadState
    // Initial is treated the same as Success, so the full scaffold appears before the first load
    // result arrives.
    if (state is LoadState.Success || state == initial) {
        // Each branch opens a replace group with its own key. Moving between states therefore
        // replaces the old branch's slots instead of trying to reuse them.
        composer.startReplaceGroup(-2131019759)
        // The scaffold gets the greeting top bar in its top slot and HomePaddedContent as its
        // body. That body captures the model, the refresh, carousel, shortcut, position, menu,
        // markets, trending and link actions, the dot link ids and both login values.
        Scaffolds.scaffold(
            null, ComposableLambdas.rememberLambda(-276458551, ToggleLabelContent(loggedIn, greeting, calendarAction), composer), null,
            null, null, 0, 0L, 0L, null,
            ComposableLambdas.rememberLambda(
                111190100,
                HomePaddedContent(
                    homeViewModel, refreshAction, carouselAction, shortcutAction, loggedIn, labelRowAction, positionMore,
                    menuAction, marketsMore, trendingMore, linkAction, dotLinkIds, loggedInState
                ),
                composer
            ),
            composer, 805306416, 509
        )
        composer.end(false)
    } else if (state is LoadState.Failure) {
        composer.startReplaceGroup(-2130909743)
        // In the Failure state, the error view receives HomeFallbacks.retry.
        ErrorViews.errorView(HomeFallbacks.retry, composer, 6)
        composer.end(false)
    } else if (state is LoadState.Loading) {
        composer.startReplaceGroup(-2130906238)
        // In the Loading state, the screen emits a centred box node that holds a default progress
        // indicator, using the same create-or-reuse sequence as the other nodes.
        val element: Modifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO
        val boxPolicy = Boxes.boxMeasurePolicy(Alignments.center, false)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(element, composer)
        val factory = UiNode.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(boxPolicy, composer, UiNode.setMeasurePolicy)
        NodeUpdater.set(localMap, composer, UiNode.setCompositionLocals)
        val setKeyHash = UiNode.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdater.set(materialized, composer, UiNode.setModifier)
        ProgressIndicators.indicator(null, 0L, null, composer, 0, 7)
        // end(true) closes the box node, and end(false) then closes the Loading replace group.
        composer.end(true)
        composer.end(false)
    } else {
        // Any other state gets an empty group under its own key, so nothing is drawn and the slot
        // structure stays in step.
        composer.startReplaceGroup(-1633392511)
        composer.end(false)
    }
    val scope = composer.endRestartGroup() ?: return
    // The restart passes homeViewModel, the model fetched above, in the viewModel position, and
    // passes defaultMask unchanged.
    scope.updateBlock = { nextComposer, _ ->
        showHomeScreen(
            greeting, loggedIn, dotLinkIds, calendarAction, refreshAction, marketsMore, labelRowAction, positionMore,
            trendingMore, menuAction, carouselAction, shortcutAction, linkAction, homeViewModel, nextComposer,
            ComposeUtils.updateChangedFlags(changed or 1), defaultMask
        )
    }
}

/**
 * Builds a section header row: the title text and a text button, spread across the row, with a
 * separate click callback for each.
 */
fun showSectionTitle(text: String, onMoreClick: () -> Any?, onTitleClick: () -> Any?, parentComposer: Composer, changed: Int) {
    var dirty = changed
    val composer = parentComposer.startRestartGroup(-1007156450)
    // text owns bits 1–3 and is compared by equality only when the caller left those bits at 0.
    if (changed and 0xe == 0) {
        dirty = (if (composer.changed(text)) 4 else 2) or changed
    }
    if (changed and 0x70 == 0) {
        // Both callbacks are compared by instance: onMoreClick fills bits 4–6 and onTitleClick
        // fills bits 7–9.
        dirty = dirty or (if (composer.changedInstance(onMoreClick)) 32 else 16)
    }
    val flags = if (changed and 0x380 == 0) dirty or (if (composer.changedInstance(onTitleClick)) 256 else 128) else dirty
    // This is the same 146 test as above: the header is skipped only when all three arguments are
    // reported unchanged.
    if (flags and 0x2db != 146 || !composer.isSkipping()) {
        // The row modifier passes Modifier through OooO0o_2.OooO0OO with 1.0f, then through
        // OooO0o0_2.OooOO0 with 16f and mask 14.
        val rowModifier = androidx.compose.foundation.layout.OooO0o0_2.OooOO0(
            androidx.compose.foundation.layout.OooO0o_2.OooO0OO(Modifier.Companion, 1.0f), 16f, 0.0f, 0.0f, 0.0f, 14
        )
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spread, Alignments.top, composer, 6)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(rowModifier, composer)
        val factory = UiNode.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(rowPolicy, composer, UiNode.setMeasurePolicy)
        NodeUpdater.set(localMap, composer, UiNode.setCompositionLocals)
        val setKeyHash = UiNode.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdater.set(materialized, composer, UiNode.setModifier)
        // The title text is made clickable with onTitleClick and placed by a VerticalAlignElement.
        // Its style is the theme body style copied with 18 sp and semi-bold. flags and 0xe
        // forwards the text argument's bits as the first slot of Texts.text.
        Texts.text(
            text, ComposeUtils.clickable(7, VerticalAlignElement(Alignments.centerVertically), onTitleClick, false), 0L, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyles.copyStyle(
                (composer.consume(TypographyLocals.localTypography) as TypographySet).bodyStyle, 0L,
                LayoutHelpers.sp(18), FontWeights.semiBold, null, 0L, 0L, null, null, 16777209
            ),
            composer, flags and 0xe, 0, 65532
        )
        // onMoreClick's bits move down three places into the first slot of textButton, and 0x30000
        // is ORed in as a constant. The button content is the shared
        // HomeSingletons.moreButtonContent.
        Buttons.textButton(
            onMoreClick, null, false, null, null, HomeSingletons.moreButtonContent, composer,
            (flags shr 3 and 0xe) or 0x30000, 30
        )
        // end(true) closes the row node. The skip branch leaves the previous row as it was.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup() ?: return
    scope.updateBlock = { nextComposer, _ ->
        showSectionTitle(text, onMoreClick, onTitleClick, nextComposer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}

/**
 * Builds a box that contains a card. The card's content lambda captures labelRowAction, title and
 * subtitle.
 */
fun showLabelRow(title: String, subtitle: String, labelRowAction: OpenPositionAction, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(1413075846)
    // title and subtitle are compared by equality in bits 1–3 and 4–6, and labelRowAction is
    // compared by instance in bits 7–9. All three must report "same" to give 146 for a skip.
    var dirty = if (changed and 0xe == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if (changed and 0x70 == 0) {
        dirty = dirty or (if (composer.changed(subtitle)) 32 else 16)
    }
    if (changed and 0x380 == 0) {
        dirty = dirty or (if (composer.changedInstance(labelRowAction)) 256 else 128)
    }
    if (dirty and 0x2db != 146 || !composer.isSkipping()) {
        val modifier = Modifier.Companion
        val boxModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(modifier, 1.0f)
        val boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(boxModifier, composer)
        val factory = UiNode.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(boxPolicy, composer, UiNode.setMeasurePolicy)
        NodeUpdater.set(localMap, composer, UiNode.setCompositionLocals)
        val setKeyHash = UiNode.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdater.set(materialized, composer, UiNode.setModifier)
        // The background colour is read from the theme colour scheme through ColorLocals during
        // composition, and it wraps the plain Modifier before padding is added.
        val backgroundModifier = Backgrounds.background(
            modifier, (composer.consume(ColorLocals.localColors) as ColorPalette).background
        )
        // The value 16 is used twice: once in OooO0oo with mask 2, and again as the second value
        // of OooOO0 together with 5f and mask 5.
        val padding = 16f
        Cards.card(
            androidx.compose.foundation.layout.OooO0o0_2.OooOO0(
                androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(backgroundModifier, padding, 0.0f, 2),
                0.0f, padding, 0.0f, 5f, 5
            ), null, 0L, 0L, 0.0f, 0.0f, null,
            ComposableLambdas.rememberLambda(1310705612, CardContentLambda(labelRowAction, title, subtitle), composer),
            composer, 12582912, 126
        )
        // end(true) closes the box node that was opened before the card.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup() ?: return
    scope.updateBlock = { nextComposer, _ ->
        showLabelRow(title, subtitle, labelRowAction, nextComposer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}

/**
 * Builds one market row. An outer row spreads an inner icon-and-name group and the bid and ask
 * price texts. A null price is shown as "--".
 */
fun showMarketCard(item: ForexBean, loggedIn: Boolean, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(637270547)
    val modifier = Modifier.Companion
    // The outer height modifier passes Modifier through OooO0OO with 1.0f and then through OooO0o
    // with 50f.
    val heightModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0o(
        androidx.compose.foundation.layout.OooO0o_2.OooO0OO(modifier, 1.0f), 50f, 0.0f, 2
    )
    val spacing = 10f
    // The value 10 is reused as the row padding value here and as the width given to both spacers
    // below.
    val rowModifier = androidx.compose.foundation.layout.OooO0o0_2.OooOO0(heightModifier, spacing, 0.0f, 16f, 0.0f, 10)
    val verticalAlignment = Alignments.centerVertically
    // The outer row uses spread arrangement. The inner row below uses start arrangement with the
    // same vertical alignment.
    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spread, verticalAlignment, composer, 54)
    val keyHash = composer.compoundKeyHash
    val localMap = composer.currentCompositionLocalMap()
    val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(rowModifier, composer)
    val factory = UiNode.nodeFactory
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    // The node setters are kept in locals so that the nested inner row can reuse them without
    // reading them again.
    val setMeasurePolicy = UiNode.setMeasurePolicy
    NodeUpdater.set(rowPolicy, composer, setMeasurePolicy)
    val setLocals = UiNode.setCompositionLocals
    NodeUpdater.set(localMap, composer, setLocals)
    val setKeyHash = UiNode.setCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
    }
    val setModifier = UiNode.setModifier
    NodeUpdater.set(materialized, composer, setModifier)
    // A second node is nested inside the outer row and built with the same sequence. It reuses the
    // outer factory and the stored setters, and its modifier is the plain Modifier.
    val innerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
    val innerKeyHash = composer.compoundKeyHash
    val innerLocalMap = composer.currentCompositionLocalMap()
    val innerMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    NodeUpdater.set(innerPolicy, composer, setMeasurePolicy)
    NodeUpdater.set(innerLocalMap, composer, setLocals)
    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
        KeyHashUpdater.update(innerKeyHash, composer, innerKeyHash, setKeyHash)
    }
    NodeUpdater.set(innerMaterialized, composer, setModifier)
    // With an image URL, the icon is loaded asynchronously, scaled to fit and sized through OooOOO
    // 42f and OooO0Oo 27f. Without one, an empty box given the same OooOOO 42f step sits in its
    // place. Each branch has its own replace-group key.
    if (item.imageUrl != null) {
        composer.startReplaceGroup(2147457270)
        val iconModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(
            androidx.compose.foundation.layout.OooO0o_2.OooOOO(modifier, 42f), 27f
        )
        val contentScale = ContentScaling.fit
        AsyncImages.asyncImage(item.imageUrl, iconModifier, contentScale, composer, 1573296, 4024)
        composer.end(false)
    } else {
        composer.startReplaceGroup(-2147184557)
        Boxes.box(androidx.compose.foundation.layout.OooO0o_2.OooOOO(modifier, 42f), composer, 6)
        composer.end(false)
    }
    LayoutHelpers.spacer(androidx.compose.foundation.layout.OooO0o_2.OooOOO(modifier, spacing), composer)
    val nameModifier = androidx.compose.foundation.layout.OooO0o_2.OooOOO(modifier, 100f)
    // The name label gets a modifier passed through OooOOO with 100f.
    Labels.label(
        item.displayName, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 0.0f,
        composer, 48, 0, 262140
    )
    // end(true) closes the inner row, so the price texts that follow are children of the outer
    // row.
    composer.end(true)
    val primaryValue = item.bidPrice
    // A null bid becomes "--". The bid's rise-or-fall value is passed on as it is, whether or not
    // the price is present.
    val primaryText = primaryValue ?: "--"
    val primaryTrend = item.bidRiseOrFall
    // loggedIn's bits 4–6 are shifted up into bits 7–9, the third slot of trendText, where
    // loggedIn is passed. For example, a caller flag of 16 ("same") becomes 128.
    val trendFlags = changed shl 3 and 0x380
    TrendTexts.trendText(primaryText, primaryTrend, loggedIn, null, composer, trendFlags, 8)
    LayoutHelpers.spacer(androidx.compose.foundation.layout.OooO0o_2.OooOOO(modifier, spacing), composer)
    val secondaryValue = item.askPrice
    // The ask price follows the same rule, with "--" for null, and reuses the same shifted flags.
    TrendTexts.trendText(secondaryValue ?: "--", item.askRiseOrFall, loggedIn, null, composer, trendFlags, 8)
    // end(true) closes the outer row.
    composer.end(true)
    val scope = composer.endRestartGroup() ?: return
    scope.updateBlock = { nextComposer, _ ->
        showMarketCard(item, loggedIn, nextComposer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}

/**
 * Builds the banner carousel inside a card. The modifier applies OooO0oo with 16f, chains
 * OooO0o_2.OooO0OO, then applies OooO00o with 2.383f. ItemListContent captures the banner list and
 * the web view action.
 */
fun showCarousel(list: List<BannerBean>, carouselAction: OpenWebViewAction, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(-812636836)
    Cards.card(
        androidx.compose.foundation.layout.OooO00o_2.OooO00o(
            androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(Modifier.Companion, 16f, 0.0f, 2)
                .then(androidx.compose.foundation.layout.OooO0o_2.OooO0OO),
            2.383f
        ), null, 0L, 0L, 0.0f, 0.0f, null,
        ComposableLambdas.rememberLambda(1925625244, ItemListContent(list, carouselAction), composer), composer,
        12582918, 126
    )
    val scope = composer.endRestartGroup() ?: return
    scope.updateBlock = { nextComposer, _ ->
        showCarousel(list, carouselAction, nextComposer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}

/**
 * Builds a card for one position item. Its modifier passes through OooOOO with 250f, then through
 * OooO0o with 5f. NovaCardContent receives positionMore and the item.
 */
fun showPanel(item: OpItem, positionMore: OpenPositionSecondaryAction, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(-58258107)
    Cards.card(
        androidx.compose.foundation.layout.OooO0o0_2.OooO0o(
            androidx.compose.foundation.layout.OooO0o_2.OooOOO(Modifier.Companion, 250f), 5f
        ), null, 0L, 0L, 0.0f, 0.0f, null,
        ComposableLambdas.rememberLambda(-1403351675, NovaCardContent(positionMore, item), composer), composer,
        12582918, 126
    )
    val scope = composer.endRestartGroup() ?: return
    scope.updateBlock = { nextComposer, _ ->
        showPanel(item, positionMore, nextComposer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}

/**
 * Formats the decimal with NumberFormatUtils.format(decimal, 0, false, 15) and colours it with
 * TrendColors by the trend that NumberFormatUtils.trendOf returns for the same value. changed and
 * 0x70 forwards the modifier's slot, which is the second slot in both calls.
 */
fun showPriceText(decimal: BigDecimal, modifier: Modifier, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(598922557)
    Texts.text(
        NumberFormatUtils.format(decimal, 0, false, 15), modifier,
        TrendColors.colorFor(NumberFormatUtils.trendOf(decimal), composer), 0L, null, null, null, 0L, null,
        null, 0L, 0, false, 0, 0, null, (composer.consume(TypographyLocals.localTypography) as TypographySet).bodyStyle,
        composer, changed and 0x70, 0, 65528
    )
    val scope = composer.endRestartGroup() ?: return
    scope.updateBlock = { nextComposer, _ ->
        showPriceText(decimal, modifier, nextComposer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}

/**
 * Builds the markets block: a column holding a header and a clickable card that lists the forex
 * items. marketsMore serves as the header's more action, its title click and the card click.
 */
fun showMarketsSection(list: List<ForexBean>, loggedIn: Boolean, marketsMore: OpenForexListAction, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(2039127153)
    val modifier = Modifier.Companion
    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
    val keyHash = composer.compoundKeyHash
    val localMap = composer.currentCompositionLocalMap()
    val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
    val factory = UiNode.nodeFactory
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    NodeUpdater.set(columnPolicy, composer, UiNode.setMeasurePolicy)
    NodeUpdater.set(localMap, composer, UiNode.setCompositionLocals)
    val setKeyHash = UiNode.setCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
    }
    NodeUpdater.set(materialized, composer, UiNode.setModifier)
    val title = StringResources.stringResource(StringIds.home_markets, composer)
    val actionFlags = changed and 0x380
    // marketsMore sits in bits 7–9 here. Shifted right by three, it lands in bits 4–6 for
    // onMoreClick, while actionFlags keeps it in bits 7–9 for onTitleClick.
    showSectionTitle(title, marketsMore, marketsMore, composer, (changed shr 3 and 0x70) or actionFlags)
    val cardModifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
        androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(modifier, 16f, 0.0f, 2), 0.0f, 5f, 1
    )
    // The card's click adapter is remembered inside its own replace group.
    composer.startReplaceGroup(2000743620)
    // This xor test asks the composer only when the flags are not already conclusive. A flag of 0
    // ("uncertain") gives 384, which is above 256, so the composer is asked. A flag of 128
    // ("same") gives 256 and skips the check. A flag of 256 ("different") fails the first test but
    // matches the second.
    val invalid = (actionFlags xor 0x180) > 256 && composer.changed(marketsMore) || changed and 0x180 == 256
    var cached: Any? = composer.rememberedValue()
    if (invalid || cached == Composer.empty) {
        // CallbackAdapter wraps marketsMore with argument 1 and is stored, so later passes reuse
        // that object until the test above reports a change.
        cached = CallbackAdapter(marketsMore, 1)
        composer.updateRememberedValue(cached)
    }
    val onCardClick = cached as () -> Unit
    composer.end(false)
    // The card is made clickable with the remembered adapter, and NovaCardContent2 receives the
    // forex list and the login flag.
    Cards.card(
        ComposeUtils.clickable(7, cardModifier, onCardClick, false), null, 0L, 0L, 0.0f, 0.0f, null,
        ComposableLambdas.rememberLambda(-1768105477, NovaCardContent2(list, loggedIn), composer), composer, 12582912, 126
    )
    // end(true) closes the column node.
    composer.end(true)
    val scope = composer.endRestartGroup() ?: return
    scope.updateBlock = { nextComposer, _ ->
        showMarketsSection(list, loggedIn, marketsMore, nextComposer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}

/**
 * Builds a quick-link tile: a column centred horizontally, holding a circular card, a spacer and a
 * label.
 */
fun showItemHeader(category: QuickLinkBean, list: List<Int>, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(-1903198528)
    val modifier = Modifier.Companion
    val columnModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(modifier, 1.0f)
    val horizontalAlignment = Alignments.centerHorizontally
    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
    val keyHash = composer.compoundKeyHash
    val localMap = composer.currentCompositionLocalMap()
    val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(columnModifier, composer)
    val factory = UiNode.nodeFactory
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    NodeUpdater.set(columnPolicy, composer, UiNode.setMeasurePolicy)
    NodeUpdater.set(localMap, composer, UiNode.setCompositionLocals)
    val setKeyHash = UiNode.setCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
    }
    NodeUpdater.set(materialized, composer, UiNode.setModifier)
    // The circle card's modifier is OooOO0 with 45f. WatchlistCardContent receives the category
    // and the integer list.
    Cards.card(
        androidx.compose.foundation.layout.OooO0o_2.OooOO0(modifier, 45f), RoundShapes.circle, 0L, 0L, 0.0f, 0.0f, null,
        ComposableLambdas.rememberLambda(-1225035018, WatchlistCardContent(category, list), composer), composer,
        12582918, 124
    )
    // The spacer between the card and the label uses OooO0Oo with 8f.
    LayoutHelpers.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, 8f), composer)
    // The label comes from CategoryLabels for this category and is drawn at 11 sp with
    // TextAlignment(3).
    Texts.text(
        CategoryLabels.labelOf(category, composer), null, 0L, LayoutHelpers.sp(11), null, null, null, 0L,
        null, TextAlignment(3), 0L, 2, false, 2, 0, null, null, composer, 3072, 3120, 120310
    )
    composer.end(true)
    val scope = composer.endRestartGroup() ?: return
    scope.updateBlock = { nextComposer, _ ->
        showItemHeader(category, list, nextComposer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}

/**
 * Builds the trending block in the same shape as the positions block: a header, then a card filled
 * with the TrendBean list. Item clicks are handed to WatchlistItemsCard through onItemClick.
 */
fun showTrendingSection(list: List<TrendBean>, trendingMore: OpenTrendListAction, onItemClick: (TrendBean) -> Unit, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(1123756198)
    val modifier = Modifier.Companion
    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
    val keyHash = composer.compoundKeyHash
    val localMap = composer.currentCompositionLocalMap()
    val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
    val factory = UiNode.nodeFactory
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    NodeUpdater.set(columnPolicy, composer, UiNode.setMeasurePolicy)
    NodeUpdater.set(localMap, composer, UiNode.setCompositionLocals)
    val setKeyHash = UiNode.setCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
    }
    NodeUpdater.set(materialized, composer, UiNode.setModifier)
    // trendingMore is the second argument, so its bits 4–6 go unchanged to onMoreClick and,
    // shifted up three places, to onTitleClick.
    showSectionTitle(
        StringResources.stringResource(StringIds.home_trending_now, composer), trendingMore, trendingMore, composer,
        changed and 0x70 or (changed shl 3 and 0x380)
    )
    // The card modifier starts from the theme background colour, then adds OooO0oo with 16f and
    // mask 2, then OooO0oo with 5f and mask 1.
    Cards.card(
        androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
            androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                Backgrounds.background(modifier, (composer.consume(ColorLocals.localColors) as ColorPalette).background),
                16f, 0.0f, 2
            ), 0.0f, 5f, 1
        ), null, 0L, 0L, 0.0f, 0.0f, null,
        ComposableLambdas.rememberLambda(717723312, WatchlistItemsCard(list, onItemClick), composer), composer,
        12582912, 126
    )
    // end(true) closes the column node.
    composer.end(true)
    val scope = composer.endRestartGroup() ?: return
    scope.updateBlock = { nextComposer, _ ->
        showTrendingSection(list, trendingMore, onItemClick, nextComposer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}

/**
 * Lays out one OpItem with a constraint-based Layout. The measurer, scope, constraint set and two
 * state holders are all kept in remembered slots.
 */
fun showActionButton(page: OpItem, decoration: RowDecoration, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(-914859000)
    // Only two arguments are present here, so the skip test uses mask 0x5b and expects 18, which
    // is 2 + 16, meaning "same" for page and for decoration.
    var dirty = if (changed and 0xe == 0) (if (composer.changed(page)) 4 else 2) or changed else changed
    if (changed and 0x70 == 0) {
        dirty = dirty or (if (composer.changedInstance(decoration)) 32 else 16)
    }
    if (dirty and 0x5b != 18 || !composer.isSkipping()) {
        // The decoration is applied to the Modifier first. The result then passes through OooO0OO
        // with 1.0f and through OooO0oo with 16f.
        val modifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
            androidx.compose.foundation.layout.OooO0o_2.OooO0OO(ComposeUtils.decorate(Modifier.Companion, decoration), 1.0f),
            16f, 0.0f, 2
        )
        // An outer replace group wraps the whole constraint setup, and an empty nested group is
        // opened and closed straight away.
        composer.startReplaceGroup(-1003410150)
        composer.startReplaceGroup(212064437)
        composer.end(false)
        // Density is read here but used only when the measurer is first created. A later density
        // change does not rebuild the remembered measurer.
        val density = composer.consume(PlatformLocals.localDensity) as ScreenDensity
        val empty = Composer.empty
        // rememberedValue reads slots by position, so the order of these remembered values must
        // stay fixed. If they were reordered, a stored object would be cast to the wrong type on
        // recomposition.
        var measurerValue = composer.rememberedValue()
        if (measurerValue == empty) {
            measurerValue = ConstraintMeasurer(density)
            composer.updateRememberedValue(measurerValue)
        }
        val measurer = measurerValue as ConstraintMeasurer
        var scopeValue = composer.rememberedValue()
        if (scopeValue == empty) {
            scopeValue = ConstraintScope()
            composer.updateRememberedValue(scopeValue)
        }
        val constraintScope = scopeValue as ConstraintScope
        var requestValue = composer.rememberedValue()
        if (requestValue == empty) {
            // remeasureRequested starts as false under structural equality, so writing the value
            // it already holds does not invalidate its readers.
            requestValue = SnapshotStates.mutableStateOf(false, StructuralPolicy)
            composer.updateRememberedValue(requestValue)
        }
        val remeasureRequested = requestValue as androidx.compose.runtime.MutableState<Boolean>
        var setValue = composer.rememberedValue()
        if (setValue == empty) {
            setValue = ConstraintSetHolder(constraintScope)
            composer.updateRememberedValue(setValue)
        }
        val constraintSet = setValue as ConstraintSetHolder
        var triggerValue = composer.rememberedValue()
        if (triggerValue == empty) {
            // layoutTrigger uses the never-equal policy, so every write of Unit counts as a change
            // and invalidates whatever reads it.
            triggerValue = SnapshotStates.mutableStateOf(Unit, NeverEqualPolicy)
            composer.updateRememberedValue(triggerValue)
        }
        val layoutTrigger = triggerValue as androidx.compose.runtime.MutableState<Unit>
        // The measure policy is rebuilt when the measurer instance changes or when changedInt(257)
        // reports a change. Otherwise the stored RowMeasurePolicy, which holds the trigger,
        // measurer, set and flag, is reused.
        val policyInvalid = composer.changedInstance(measurer) or composer.changedInt(257)
        var policyValue = composer.rememberedValue()
        if (policyInvalid || policyValue == empty) {
            policyValue = RowMeasurePolicy(layoutTrigger, measurer, constraintSet, remeasureRequested)
            composer.updateRememberedValue(policyValue)
        }
        val measurePolicy = policyValue as MeasureRule
        var callbackValue = composer.rememberedValue()
        if (callbackValue == empty) {
            // The constraint-change callback is created once, with argument 4, and captures
            // remeasureRequested and the constraint set.
            callbackValue = ConstraintChangeCallback(4, remeasureRequested, constraintSet)
            composer.updateRememberedValue(callbackValue)
        }
        val onConstraintsChanged = callbackValue as () -> Unit
        val semanticsInvalid = composer.changedInstance(measurer)
        var semanticsValue = composer.rememberedValue()
        // The semantics lambda is rebuilt only when the measurer instance changes.
        if (semanticsInvalid || semanticsValue == empty) {
            semanticsValue = MeasurerSemantics(measurer, 0)
            composer.updateRememberedValue(semanticsValue)
        }
        // Layout composes ChainLayoutContent, which receives the trigger, the scope, the callback
        // and the page. It measures with the remembered policy, and the decorated modifier is
        // wrapped in the semantics lambda.
        Layouts.layout(
            SemanticsModifiers.semantics(modifier, false, semanticsValue as (Any?) -> Unit),
            ComposableLambdas.rememberLambda(
                1200550679, ChainLayoutContent(layoutTrigger, constraintScope, onConstraintsChanged, page), composer
            ),
            measurePolicy, composer, 48
        )
        // end(false) closes the outer replace group that was opened before the remembered setup.
        composer.end(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup() ?: return
    scope.updateBlock = { nextComposer, _ ->
        showActionButton(page, decoration, nextComposer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}
