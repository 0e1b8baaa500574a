/*
 * Opens NovaFlutterActivity on the "/trade_calendar" route from the bound ProfileFragment's
 * context. The intent asks for an opaque background and for the engine to be destroyed along with
 * the activity.
 */
package com.jaltaren.am.profile

import android.content.Intent
import com.jaltaren.flutter.NovaFlutterActivity
import app.compose.joins.FunctionRef as FunctionReferenceImpl

class TradeCalendarLauncher(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        // The fragment must be attached, because requireContext throws otherwise.
        val context = (receiver as ProfileFragment).requireContext()
        val intent = Intent(context, NovaFlutterActivity::class.java).putExtra("route", "/trade_calendar").putExtra("background_mode", "opaque").putExtra("destroy_engine_with_activity", true)
        context.startActivity(intent)
    }
}
