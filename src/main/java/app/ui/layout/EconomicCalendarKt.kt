/*
 * Composables for the home screen's two-day economic event section. EventsPager remembers a
 * two-page pager state, a height state and a coroutine scope, and passes them with today's and
 * tomorrow's lists to EconomicCalendarPager inside a surface that opens the full calendar when
 * tapped. EventList shows either a centered empty message or one EventItem per event, and passes
 * each index so that only items after the first get a divider. EventItem positions time, image,
 * card and stats through ConstraintLayout constraint helpers. DayTabRow, StatDivider and
 * ImportanceDot are smaller building blocks.
 */
package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.home.bean.EconomicEventBean
import com.jaltaren.trading.R
import app.ui.tab.DayTabSelector
import app.util.date.DateFormatter as DateFormatUtils
import coil.compose.AsyncImage
import com.jaltaren.am.home.EconomicCalendarAction

@Composable
fun EventItem(index: Int, event: EconomicEventBean) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // Five references are created, but dividerRef is only constrained when index > 0, so the
        // first item has no divider.
        val (timeRef, imageRef, cardRef, statsRef, dividerRef) = createRefs()
        // Separator only between items, not above the first one
        if (index > 0) {
            HorizontalDivider(modifier = Modifier.constrainAs(dividerRef, DividerConstraints))
        }
        Text(
            text = DateFormatUtils.formatTime(event.time),
            modifier = Modifier.constrainAs(timeRef, TimeConstraints),
            style = MaterialTheme.typography.bodyMedium
        )
        // If the image fails to load, the vc_image_failure drawable is shown instead. The null
        // content description leaves the image unlabeled for accessibility services.
        AsyncImage(
            model = event.imageUrl,
            contentDescription = null,
            modifier = Modifier.constrainAs(imageRef, MarginConstraints(timeRef)),
            error = painterResource(R.drawable.vc_image_failure),
            contentScale = ContentScale.Crop
        )
        // The card is a nested ConstraintLayout constrained against both the time and the image,
        // so EventCardContent lays out its own children inside that box.
        ConstraintLayout(modifier = Modifier.constrainAs(cardRef, LinkConstraints(timeRef, imageRef))) {
            EventCardContent(event)
        }
        Row(
            modifier = Modifier.constrainAs(statsRef, PairedSpreadConstraints(cardRef, imageRef)),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Row is laid out for every event, but it stays empty when all three values are
            // null. For example, actual = null and forecast = "1.2%" still shows the stats.
            if (event.actual != null || event.forecast != null || event.previous != null) {
                ProvideTextStyle(MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp)) {
                    // EconomicStatsContent(event) returns something invokable, and the trailing ()
                    // calls it here. Without the () the lambda is created but nothing is drawn.
                    EconomicStatsContent(event)()
                }
            }
        }
    }
}

@Composable
fun EventsPager(listToday: List<EconomicEventBean>, listTomorrow: List<EconomicEventBean>, action: EconomicCalendarAction) {
    // The page count lambda returns a fixed 2, one page for today and one for tomorrow, and paging
    // starts on today.
    val pagerState = rememberPagerState(initialPage = 0) { 2 }
    // The height starts at 150.dp and survives recomposition. The MutableState object itself is
    // passed on, so any write to it through the pager recomposes readers here.
    val height = remember { mutableStateOf(150.dp) }
    val scope = rememberCoroutineScope()
    Column {
        HomeSectionHeader(stringResource(R.string.economic_calendar), action, action)
        // The padding comes before clickable, so taps on the 16.dp side margins and 5.dp vertical
        // margins do not open the calendar.
        Surface(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(vertical = 5.dp)
                .clickable { action.openEconomicCalendar() }
        ) {
            EconomicCalendarPager(pagerState, scope, height, listToday, listTomorrow)
        }
    }
}

@Composable
fun EventList(events: List<EconomicEventBean>, minHeight: Dp, emptyText: String) {
    // The empty branch still applies minHeight, so the section keeps its height when a day has no
    // events.
    if (events.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxWidth().heightIn(min = minHeight),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = emptyText,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.74f),
                fontSize = 13.sp
            )
        }
    } else {
        Column(modifier = Modifier.heightIn(min = minHeight)) {
            for (index in events.indices) {
                EventItem(index, events[index])
            }
        }
    }
}

@Composable
fun DayTabRow(selectedIndex: Int, tabSelector: DayTabSelector) {
    // List order sets the tab indices: 0 is today and 1 is tomorrow. selectedIndex must use the
    // same mapping.
    val titles = listOf(stringResource(R.string.today), stringResource(R.string.tomorrow))
    // The indicator reads tabPositions[selectedIndex], so any selectedIndex outside 0..1 fails at
    // layout time.
    TabRow(
        selectedTabIndex = selectedIndex,
        containerColor = Color.Transparent,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedIndex]))
        },
        divider = {},
        tabs = {
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = selectedIndex == index,
                    onClick = { tabSelector.onTabSelected(index) },
                    text = { Text(title) }
                )
            }
        }
    )
}

@Composable
fun StatDivider() {
    VerticalDivider(
        modifier = Modifier.padding(horizontal = 10.dp).height(20.dp),
        thickness = 0.5.dp
    )
}

@Composable
fun ImportanceDot(importance: String, modifier: Modifier = Modifier) {
    // Matching is exact and case-sensitive. For example, "High" or an empty string falls through
    // to gray.
    val color = when (importance) {
        "high" -> Color(0xFFEC2D30)
        "low" -> Color(0xFF0C9D61)
        "medium" -> Color(0xFFFE9B0E)
        else -> Color.Gray
    }
    // The caller's modifier comes first, then the fixed 6.dp size and the circular fill are
    // applied on top of it.
    Box(modifier = modifier.size(6.dp).background(color, CircleShape))
}
