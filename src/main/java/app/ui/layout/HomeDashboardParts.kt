@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.ui.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.home.bean.EconomicEventBean
import app.home.bean.TrendBean
import com.jaltaren.am.home.EconomicCalendarAction
import kotlin.jvm.internal.Lambda

private fun run(composer: Composer, block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(composer, 0)

/** One trending post's row: its title and type, a tap opening it. */
fun showStep(item: TrendBean, onClick: () -> Unit, composer: Composer, changed: Int) = run(composer) {
    Text(item.title, Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.bodyMedium)
}

/** Lowered [EventsPager]: today's and tomorrow's economic events under the calendar's section. */
fun EventsPager(listToday: List<EconomicEventBean>, listTomorrow: List<EconomicEventBean>, action: EconomicCalendarAction, composer: Composer, changed: Int) =
    run(composer) { EventsPager(listToday, listTomorrow, action) }

/** The account row's icon at the row's start, centred vertically. */
object IconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        centerVerticallyTo(parent)
    }
}

/** The account row's label right of its icon, at the top. */
class LabelConstraints(private val iconRef: ConstrainedLayoutReference) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(iconRef.end, 12.dp)
        top.linkTo(parent.top)
    }
}

/** The account row's amount under its label, in the text style provided around it. */
class BalanceValueContent(
    private val scope: ConstraintLayoutScope, private val valueRef: ConstrainedLayoutReference,
    private val labelRef: ConstrainedLayoutReference, private val amount: String,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = run(composer) {
        with(scope) {
            Text(amount, Modifier.constrainAs(valueRef) {
                start.linkTo(labelRef.start)
                top.linkTo(labelRef.bottom, 4.dp)
            }, fontWeight = FontWeight.Bold)
        }
    }
}

/** An event card's title: at the card's top start. */
object TitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
}

/** An event card's figures in the small body style. */
@Composable
fun EventDetail(modifier: Modifier, details: String) = Text(details, modifier, style = MaterialTheme.typography.bodySmall)
