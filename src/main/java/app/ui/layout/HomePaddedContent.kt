/*
 * Builds the scrolling home page inside a pull-to-refresh box: the outer invoke pads the box by
 * the padding it receives and ties refreshing to state.isRefreshing, and an inner content lambda
 * emits one layout node that holds the page's sections. Each section reads HomePageViewModel
 * holders and draws only when its flag or list allows, in fixed order: banners, filter pager,
 * equity row with top rates, events, markets, trends. The stored actions are only handed down to
 * section composables, never called here. Each section sits in its own replaceable group with a
 * fixed key.
 */
package app.ui.layout

import app.compose.joins.*
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.banner.PagerSection
import app.block.TrendDetailFunction
import app.home.HomePageViewModel
import com.jaltaren.am.home.EconomicCalendarAction
import com.jaltaren.am.home.HomeMenuClickAction
import com.jaltaren.am.home.OpenForexListAction
import com.jaltaren.am.home.OpenPositionAction
import com.jaltaren.am.home.OpenPositionSecondaryAction
import com.jaltaren.am.home.OpenTrendDetailAction
import com.jaltaren.am.home.OpenTrendListAction
import com.jaltaren.am.home.OpenWebViewAction
import com.jaltaren.am.home.RefreshAction
import kotlin.jvm.internal.Lambda
import ui.pulltorefresh.AppPullToRefreshBox

/**
 * Holds the state and actions required to show (HomePaddedContent).
 */
class HomePaddedContent(
    val state: HomePageViewModel,
    val onAction: RefreshAction,
    val onRefresh: OpenWebViewAction,
    val onOpen: HomeMenuClickAction,
    val expanded: Boolean,
    val onToggle: OpenPositionAction,
    val onSelect: OpenPositionSecondaryAction,
    val onSort: EconomicCalendarAction,
    val onFilter: OpenForexListAction,
    val onDismiss: OpenTrendListAction,
    val onClose: OpenTrendDetailAction,
    val indices: List<Int>,
    val colorScheme: State<Boolean>,
) : Lambda<Unit>(3),
    Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * Padding comes first and the Composer and change flags after it, matching the Function3
     * order; the padding is the only input whose change is checked here.
     */
    override fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // When bits 0x0E hold no state for the padding, the composer compares it with its last
        // value: 0x4 marks it changed, 0x2 unchanged. A caller that already set those bits spares
        // this comparison.
        if ((changed and 0x0000000E) == 0) {
            changed = changed or (if (composer.changed(innerPadding)) 0x00000004 else 0x00000002)
        }
        // The body is skipped only when the masked flags equal 0x12 and the composer is skipping.
        // Example: the caller passes 0x10 and the padding is equal, so changed becomes 0x12, the
        // mask keeps 0x12, and skipToGroupEnd reuses the last output; a changed padding gives
        // 0x14, masked to 0x10, so the box is recomposed.
        if ((changed and 0x0000005B) != 0x00000012 || !composer.skipping) {
            val isRefreshing = state.isRefreshing.value
            // The box gets the refresh flag, onAction, the padded Modifier, false and a content
            // lambda keyed 1303959472; that lambda's own flags decide whether the column is
            // rebuilt.
            AppPullToRefreshBox(
                isRefreshing,
                onAction,
                Modifier
                    .padding(innerPadding), // apply padding
                false,
                OooooO0.OooO0OO_2.OooO0O0(
                    ((1303959472)),
                    { scope: OooOooo.OooO0oo_2, composer: Composer, changed: Int ->
                        if ((changed and 0x00000051) != 0x00000010 || !composer.skipping) {
                            // The inner lambda runs unless changed masked with 0x51 equals 0x10
                            // while the composer is skipping. spacing, 10, goes both to the column
                            // modifier and to the modifier placed before the filter pager.
                            val spacing = 10f
                            // Column filling the box, scrolling vertically, with vertical padding
                            val columnModifier =
                                androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                                    OooOoO.oo0o0Oo_2.OooOOO(
                                        androidx.compose.foundation.layout.OooO0o_2.OooO0OO,
                                        OooOoO.oo0o0Oo_2.OooOO0O(composer),
                                    ),
                                    0.0f,
                                    spacing,
                                    1,
                                )
                            // Measure policy, composition-local map and materialized modifier are
                            // all computed before the node starts, then written into it by the
                            // setter calls after it.
                            val measurePolicy =
                                OooOooo.OooOOOO_2.OooO00o(
                                    OooOooo.OooO0O0_2.OooO0OO,
                                    OoooooO.OooO0O0_2.OooO00o_2.OooOOO0,
                                    composer,
                                    0,
                                )
                            // Captured up front so it can be compared with the remembered value
                            // once the node exists.
                            val compositeKeyHash = composer.compoundKeyHash
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(columnModifier, composer)
                            val factory = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4
                            if (composer.applier == null) {
                                o0000O0O.OooO0O0_2.OooOOo()
                            }
                            // Opens the one node that every section below is emitted into; it
                            // stays open until endNode, so each group in between adds children to
                            // it. On first insertion createNode builds it from factory, otherwise
                            // useNode moves onto the existing node and keeps it.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            // Measure policy, local map and then the materialized modifier are
                            // written through o0O0ooOO.OooOooo_2.OooOOO, each with a different
                            // o00000.OooO0oO_2.OooO00o_2 member; these writes need the node
                            // created or reused first.
                            o0O0ooOO.OooOooo_2.OooOOO(measurePolicy, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o)
                            o0O0ooOO.OooOooo_2.OooOOO(localMap, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o0_4)
                            val setCompositeKeyHash = o00000.OooO0oO_2.OooO00o_2.OooO0oO
                            // The key hash is written only on insertion or when it differs from
                            // the remembered value, so an unchanged node is not rewritten on each
                            // pass.
                            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                                OooOo.OoooO0O_2.OooO0OO(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                            }
                            o0O0ooOO.OooOooo_2.OooOOO(materialized, composer, o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4)

                            // Start and end of each section group stand outside its condition, so
                            // they always pair whether or not the section draws.
                            composer.startReplaceableGroup(-783103957)
                            // An empty banner list emits nothing in this group.
                            if (state.banners.value.isNotEmpty()) {
                                showCarousel(state.banners.value, onRefresh, composer, 8)
                            }
                            composer.endReplaceableGroup()

                            composer.startReplaceableGroup(-783094146)
                            // The holder is kept rather than its value, and pageContent reads
                            // state.filters.value again for each index when a page draws.
                            val filters = state.filters
                            if (filters.value.isNotEmpty()) {
                                OooOooo.o0ooOoO_2.OooOO0O(
                                    androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(Modifier, spacing),
                                    composer,
                                )
                                val pagerModifier =
                                    androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(Modifier, 16f, 0.0f, 2)
                                // Fixed from the list size at this composition, so three filters
                                // give itemCount 3 for PagerSection.
                                val itemCount = filters.value.size
                                val pageContent =
                                    OooooO0.OooO0OO_2.OooO0O0(
                                        -1490570925,
                                        { index: Int, composer: Composer, changed: Int ->
                                            var dirty = changed
                                            // Same bit rule as the outer invoke, applied to the
                                            // page index: 0x4 when it changed, 0x2 when not; a
                                            // page is skipped only for masked flags 0x12 while the
                                            // composer is skipping.
                                            if ((dirty and 0x0000000E) == 0) {
                                                dirty =
                                                    dirty or (if (composer.changed(index)) 0x00000004 else 0x00000002)
                                            }
                                            if ((dirty and 0x0000005B) != 0x00000012 || !composer.skipping) {
                                                // Each page shows the filter at its index together
                                                // with the whole indices list.
                                                showItemHeader(
                                                    state.filters.value[index],
                                                    indices,
                                                    composer,
                                                    64,
                                                )
                                            } else {
                                                composer.skipToGroupEnd()
                                            }
                                        },
                                        composer,
                                    )
                                // onOpen goes to the pager together with its modifier and the
                                // keyed page lambda.
                                PagerSection(
                                    itemCount,
                                    onOpen,
                                    pagerModifier,
                                    0,
                                    pageContent,
                                    composer,
                                    24960,
                                    8,
                                )
                            }
                            composer.endReplaceableGroup()

                            composer.startReplaceableGroup(-783071887)
                            // expanded is a plain field, not a state holder, so it stays fixed for
                            // this object; the equity row draws whenever it is true, while the
                            // top-rates list also needs items.
                            if (expanded) {
                                showLabelRow(
                                    state.accountEquity.value,
                                    state.baseCurrency.value,
                                    onToggle,
                                    composer,
                                    0,
                                )

                                val topRates = state.topRates
                                if (topRates.isNotEmpty()) {
                                    showHomeList(
                                        topRates,
                                        onSelect,
                                        composer,
                                        0,
                                    )
                                }
                            }
                            composer.endReplaceableGroup()

                            composer.startReplaceableGroup(-783051301)
                            // Today's and tomorrow's events go to one EventsPager, drawn only
                            // while eventsShown is true, with onSort as its action.
                            if (state.eventsShown.value) {
                                EventsPager(state.todayEvents.value, state.tomorrowEvents.value, onSort, composer, 72)
                            }
                            composer.endReplaceableGroup()

                            composer.startReplaceableGroup(-783039350)
                            // Markets need both informationEnabled and a non-empty forexRates;
                            // colorScheme.value is read here, so the Boolean passed is the State's
                            // value at this composition. HomeListContent calls the same
                            // showMarketsSection with its own list, Boolean and action.
                            if (state.informationEnabled.value) {
                                val information = state.forexRates
                                if (information.isNotEmpty()) {
                                    showMarketsSection(
                                        information,
                                        colorScheme.value,
                                        onFilter,
                                        composer,
                                        0,
                                    )
                                }
                            }
                            composer.endReplaceableGroup()

                            composer.startReplaceableGroup(-783027876)
                            // Trends draw when filterHigh is true and state.information has items;
                            // the trend list comes from state.information, while forexRates feeds
                            // the markets section above.
                            if (state.filterHigh.value) {
                                val trends = state.information
                                if (trends.value.isNotEmpty()) {
                                    val trendItems = trends.value
                                    // Remembered click callback, recreated when the detail action changes
                                    composer.startReplaceableGroup(-783018912)
                                    val detailAction = onClose
                                    // True when onClose differs from the instance seen at this
                                    // slot on the last pass.
                                    val invalid = composer.changed(detailAction)
                                    var callback = composer.rememberedValue()
                                    // A new TrendDetailFunction is built on first composition,
                                    // when the remembered slot is Composer.Empty, or when onClose
                                    // changed; otherwise the stored instance is reused. Example:
                                    // two passes with the same onClose hand showTrendingSection
                                    // the same callback object.
                                    if (invalid || callback == Composer.Empty) {
                                        callback = TrendDetailFunction(detailAction, 3)
                                        composer.updateRememberedValue(callback)
                                    }
                                    // The remembered value comes back untyped; the cast holds only
                                    // if TrendDetailFunction is a one-argument function, else it
                                    // throws ClassCastException.
                                    @Suppress("UNCHECKED_CAST")
                                    val onItemClick = callback as (Any?) -> Unit
                                    // The inner group closes before showTrendingSection, so the
                                    // section's own slots follow the remembered callback.
                                    composer.endReplaceableGroup()
                                    showTrendingSection(trendItems, onDismiss, onItemClick, composer, 8)
                                }
                            }
                            composer.endReplaceableGroup()
                            // Closes the node opened by startReusableNode, after all six section
                            // groups.
                            composer.endNode()
                        } else {
                            composer.skipToGroupEnd()
                        }
                    },
                    composer,
                ),
                composer,
                0x00006000,
                8,
            )
        } else {
            // Skipping keeps the box and its content exactly as emitted on the last pass.
            composer.skipToGroupEnd()
        }
    }
}
