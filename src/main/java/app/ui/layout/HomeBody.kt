/*
 * Stores every argument of one showHomeScreen call in read-only fields, so invoking the object
 * with a Composer repeats that exact call. invoke passes the fields in declaration order, then the
 * composer, then flags and repeatingInt, each converted by OooOoo0.OoooOO0_2.OooOo0o.
 */
package app.ui.layout

import app.compose.joins.*
import androidx.compose.runtime.Composer
import app.home.HomePageViewModel
import com.jaltaren.am.home.EconomicCalendarAction
import com.jaltaren.am.home.HomeMenuClickAction
import com.jaltaren.am.home.OpenForexListAction
import com.jaltaren.am.home.OpenLoginAction
import com.jaltaren.am.home.OpenPositionAction
import com.jaltaren.am.home.OpenPositionSecondaryAction
import com.jaltaren.am.home.OpenTrendDetailAction
import com.jaltaren.am.home.OpenTrendListAction
import com.jaltaren.am.home.OpenWebViewAction
import com.jaltaren.am.home.RefreshAction
import kotlin.jvm.internal.Lambda

/**
 * A two-argument function of Composer and Int, so it can be passed on as such a function and
 * called again later with a new composer.
 */
class HomeBody(
    val title: String,
    val expanded: Boolean,
    val indices: List<Int>,
    val onOpen: OpenLoginAction,
    val onSelect: RefreshAction,
    val onToggle: OpenForexListAction,
    val onSort: OpenPositionAction,
    val onFilter: OpenPositionSecondaryAction,
    val onRefresh: OpenTrendListAction,

    val onDismiss: EconomicCalendarAction,
    val onClose: OpenWebViewAction,
    val onAction: HomeMenuClickAction,
    val modifier: OpenTrendDetailAction,
    val state: HomePageViewModel,
    val flags: Int,
    val repeatingInt: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The incoming changed value is not read. flags gets its lowest bit set before conversion,
        // so 0x6 becomes 0x7 while 0x7 stays 0x7; repeatingInt is converted as it is.
        showHomeScreen(
            title,
            expanded,
            indices,
            onOpen,
            onSelect,
            onToggle,
            onSort,
            onFilter,
            onRefresh,
            onDismiss,
            onClose,
            onAction,
            modifier,
            state,

            composer,
            OooOoo0.OoooOO0_2.OooOo0o(flags or 0x00000001),
            OooOoo0.OoooOO0_2.OooOo0o(repeatingInt),
        )
    }
}
