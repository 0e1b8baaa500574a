// The activity-result callbacks under the name the code uses: one merged lambda class whose case is picked by its id
// (5: the active alerts' list, back from the amend screen).
package result

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.jaltaren.trading.alert.PriceAlertActiveFragment

class ResultCallback(private val receiver: Any, private val id: Int) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        when (id) {
            5 -> if (result.resultCode == Activity.RESULT_OK) (receiver as PriceAlertActiveFragment).fetchData()
        }
    }
}
