/*
 * A function reference bound to a HomeFragment that opens the Flutter economic calendar page in
 * its own opaque activity; openEconomicCalendar only calls invoke.
 */
package com.jaltaren.am.home

import android.content.Intent
import com.jaltaren.flutter.NovaFlutterActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/** The home tab's economic calendar header: the full calendar (the Flutter page `/economic_calendar`). */
class EconomicCalendarAction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * The receiver must be a HomeFragment or the cast throws, and requireContext throws if the
     * fragment is detached.
     */
    override fun invoke(): Any? = with(receiver as HomeFragment) {
        val context = requireContext()
        context.startActivity(
            Intent(context, NovaFlutterActivity::class.java)
                .putExtra("route", "/economic_calendar")
                .putExtra("background_mode", "opaque")
                .putExtra("destroy_engine_with_activity", true)
        )
    }

    fun openEconomicCalendar() {
        invoke()
    }
}
