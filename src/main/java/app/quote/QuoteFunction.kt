package app.quote

import androidx.lifecycle.lifecycleScope
import app.summary.ui.ChartAccessCheck
import com.jaltaren.am.summary.SummaryFragment
import kotlinx.coroutines.launch

/** A position's chart slot in the summary's contract dialog: the series' chart once `ChartAccessCheck` allows it (route /Chart). */
class QuoteFunction(private val kind: Int, private val fragment: SummaryFragment, private val item: summary.bean.OpItem) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch { ChartAccessCheck(item, fragment).check() }
    }
}
