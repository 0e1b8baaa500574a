/*
 * Function reference bound to a GeneralSetActivity. Invoking it starts ThemeSetActivity with that
 * activity as context and leaves the activity running.
 */
package com.jaltaren.am.profile

import android.content.Intent
import app.compose.joins.FunctionRef as FunctionReferenceImpl

class OpenThemeSet(arity: Int, boundReceiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (this.receiver as GeneralSetActivity).run { startActivity(Intent(this, ThemeSetActivity::class.java)) }
    }
}
