package app.profile.ui

import app.global.GlobalValue
import app.global.LoginSignal

fun logoutProfile(){
    GlobalValue.instance.emitLoginSignal(
        LoginSignal.Logout
    )
}
