/*
 * Function reference bound to a GeneralSetActivity that opens GuideActivity from that activity.
 */
package com.jaltaren.am.profile

import android.content.Intent
import com.jaltaren.trading.GuideActivity
import app.compose.joins.FunctionRef as FunctionReferenceImpl

class OpenGuide(arity: Int, boundReceiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        val activity: GeneralSetActivity = this.receiver as GeneralSetActivity
        val intent = Intent(activity, GuideActivity::class.java)
        // GuideActivity receives _from_general set to true on every launch from here.
        intent.putExtra("_from_general", true)
        activity.startActivity(intent)
    }
}
