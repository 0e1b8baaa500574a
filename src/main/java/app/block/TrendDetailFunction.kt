package app.block

import app.home.bean.TrendBean
import com.jaltaren.am.home.OpenTrendDetailAction

/** A trending post's tap on the dashboard (kind 3): opens the post ([OpenTrendDetailAction]). */
class TrendDetailFunction(private val action: OpenTrendDetailAction, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        action(item as TrendBean)
    }
}
