package text

import androidx.lifecycle.Observer
import app.model2.Outcome
import app.util.ClipboardHelper
import com.jaltaren.trading.R
import com.jaltaren.trading.alert.PriceAlertActiveFragment

/** A fragment's observer of a request's [Outcome] (written from its one call, kind 2: the active alerts' cancel). */
class ReceiverCallback(private val receiver: Any, private val kind: Int) : Observer<Outcome<Any>> {
    override fun onChanged(value: Outcome<Any>) {
        val fragment = receiver as PriceAlertActiveFragment
        fragment.dismissDialog()
        when (value) {
            is Outcome.Success -> {
                ClipboardHelper.showMessage(fragment.getString(R.string.td_alert_cancel_success))
                fragment.fetchData()
            }
            is Outcome.Failure -> ClipboardHelper.showMessage(value.msg)
        }
    }
}
