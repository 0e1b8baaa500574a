package app.ui.layout

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import app.home.bean.EconomicEventBean
import app.ui.tab.DayTabSelector
import com.jaltaren.am.home.EconomicCalendarAction
import com.jaltaren.trading.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The parts of the home tab's economic calendar (EconomicCalendarKt's EventsPager) that no file has.

/** The event's time (ms since the epoch). */
val EconomicEventBean.time: Long get() = timestamp

/** A stat of the event (actual, forecast, previous) as the calendar shows it. */
fun EconomicEventBean.formatValue(value: Double): String = format(value)

/** The line between two events: across the top. */
object DividerConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}

/** The event's time: at the start, below the divider. */
object TimeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top, 8.dp)
        start.linkTo(parent.start)
    }
}

/** The event's importance and title (currency first). */
@Composable
fun EventCardContent(event: EconomicEventBean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        ImportanceDot(event.importance, Modifier.padding(end = 4.dp))
        Text("${event.currency.orEmpty()} ${event.eventTitle}", style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun StatsSeparator() = StatDivider()

/** A section's title on the home tab; tapping it or "More" runs [onMore]. */
@Composable
fun HomeSectionHeader(title: String, onClick: EconomicCalendarAction, onMore: EconomicCalendarAction) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f).clickable { onClick.openEconomicCalendar() }, style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.more), Modifier.clickable { onMore.openEconomicCalendar() })
    }
}

/** Today's or tomorrow's events, under their day tabs ([pagerState] follows the tab picked). */
@Composable
fun EconomicCalendarPager(
    pagerState: PagerState, scope: CoroutineScope, height: MutableState<Dp>,
    listToday: List<EconomicEventBean>, listTomorrow: List<EconomicEventBean>,
) {
    val day = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(pagerState.currentPage) }
    androidx.compose.foundation.layout.Column {
        DayTabRow(day.intValue, DayTabSelector { page -> day.intValue = page; scope.launch { ScrollToPageCoroutine(pagerState, page) } })
        EventList(if (day.intValue == 0) listToday else listTomorrow, height.value, stringResource(R.string.no_data))
    }
}

/** Lowered `EventList(events, minHeight.dp, emptyText)`. */
@Suppress("UNCHECKED_CAST")
fun EventListOrEmpty(events: List<EconomicEventBean>, minHeight: Float, emptyText: String, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { EventList(events, minHeight.dp, emptyText) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The same as the calendar pager's pages call it (`PagerPageContent`): the day's events, or [emptyText] when there are none. */
@Composable
@Suppress("UNCHECKED_CAST")
fun EventListOrEmpty(events: List<Any?>, minHeight: Dp, emptyText: String) = EventList(events as List<EconomicEventBean>, minHeight, emptyText)

/** Lowered `DayTabRow(selectedIndex, onTabSelected)`. */
@Suppress("UNCHECKED_CAST")
fun DayTabRow(selectedIndex: Int, onTabSelected: (Int) -> Unit, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { DayTabRow(selectedIndex, DayTabSelector(onTabSelected)) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The day tabs' indicator under the selected tab, moving to it. */
class EventItemColorLambda(private val tab: TabPosition) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val width by animateDpAsState(tab.width, label = "tab width")
        val left by animateDpAsState(tab.left, label = "tab left")
        return modifier.fillMaxWidth().wrapContentSize(Alignment.BottomStart).offset(x = left).width(width)
    }
}
