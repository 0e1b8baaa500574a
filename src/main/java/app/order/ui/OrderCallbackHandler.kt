/*
 * Adapts one parent object to three callback interfaces: activity results, key event replies and
 * tab labelling. Each override casts parent to the type its callback needs. A handler therefore
 * works only through the interface that matches what parent actually is; any other call throws
 * ClassCastException. Results go to the helper's callback, and key replies are unpacked from JSON
 * into a boolean for the holder's channel.
 */
package app.order.ui

import android.util.Log
import app.amend.TradeParamFields
import app.coroutine.ActivityResultHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.concurrency.KeyEventHolder
import com.jaltaren.am.order.OrderMainFragment
import io.flutter.embedding.android.KeyboardManager
import messaging.KeyEventCallback
import results.ResultCallbacks
import org.json.JSONException
import org.json.JSONObject

class OrderCallbackHandler(
    private val parent: Any) :

    TabLayoutMediator.TabConfigurationStrategy,
    KeyEventCallback,
    ResultCallbacks.ResultListener
{

    override fun onResult(param: Any?) {
        val helper = parent as ActivityResultHelper<*, Any?>
        val callback = helper.callback
        // A null callback drops the result without error.
        callback?.`invoke`(param)
    }

    override fun onKeyEventHandled(param: Any?) {
        var handled = false

        // A null reply, or JSON without a readable boolean "handled" field, is reported as not
        // handled.
        if (param != null) {
            try {
                handled = (param as JSONObject).getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
            }
        }

        val holder = parent as KeyEventHolder
        (holder.channel as KeyboardManager.Responder.OnKeyEventHandledCallback).onKeyEventHandled(handled)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val outerThis = parent as OrderMainFragment
        // Any position other than 0 or 1 leaves the tab text unchanged. The order matches the
        // pages OrderPagerAdapter creates.
        when (position) {
            0 -> tab.text = outerThis.getString(TradeParamFields.td_working_orders)
            1 -> tab.text = outerThis.getString(TradeParamFields.td_completed_orders)
        }
    }
}
