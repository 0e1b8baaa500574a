/*
 * Calls changeTheme on the bound ThemeSetActivity. ThemeSetContent builds it with the activity as
 * receiver and passes it to the theme selector sheet.
 */
package com.jaltaren.am.profile

import app.compose.joins.FunctionRef as FunctionReferenceImpl

class ThemeChangeAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as ThemeSetActivity).changeTheme()
    }
}
