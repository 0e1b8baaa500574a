package app.profile.ui

import app.global.GlobalValue
import app.global.LoginSignal

fun logoutProfile(){
    GlobalValue.instance.emitLoginSignal(
        LoginSignal.Logout
    )
}

/** The profile tab's log out (`ProfileFragmentLaunchAction`'s coroutine): the login state's Logout ends the session. */
class ProfileLogoutCoroutine(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = logoutProfile()
}
