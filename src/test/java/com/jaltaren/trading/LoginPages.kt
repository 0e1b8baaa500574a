package com.jaltaren.trading

import android.app.Activity
import android.content.Intent
import app.navigation.RouteBuilder
import com.jaltaren.am.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// The login screen as HomeTest, AccountTest and AmendOrderTest log in through it.

/** The login screen's intent as the app's screens open it: by its route. */
fun loginIntent(): Intent {
    // A blank activity to navigate from; the route resolves to the login screen's intent.
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    RouteBuilder("/Login").navigate(host, -1)
    // Only the intent is returned; the host never starts the screen itself.
    return shadowOf(host).nextStartedActivity
}

/** The login screen [intent] opens, with [account] and [password] typed on its live (or [demo]) page and Login tapped. */
internal fun logInOnScreen(account: String, password: String = "Passw0rd!", demo: Boolean = false, intent: Intent = loginIntent()): ActivityController<LoginActivity> =
    Robolectric.buildActivity(LoginActivity::class.java, intent).setup().also {
        val screen = it.get()
        // Switch to the demo page before typing, so the fields typed into are that page's.
        if (demo) screen.click("Demo Account")
        screen.window.decorView.type("Account", account)
        screen.window.decorView.type("Password", password)
        screen.click("Login")
    }

/** Logs [account] in as the app does (the login screen, which closes once logged in) and waits for its account number. */
fun logInAs(account: String = "demo01", demo: Boolean = false) {
    val login = logInOnScreen(account, demo = demo)
    // this device offers biometric login: declined
    waitUntil { Screen.windows().any { w -> Screen.nodes(w).any { "No" in it.shown() } } }
    Screen.windows().last().click("No")
    // The account number is stored upper-cased, so "demo01" is awaited as "DEMO01".
    waitUntil { login.get().isFinishing && app.countryinfo.UserSettings.accountNo == account.uppercase() }
    // Destroyed so it does not keep running into the next step.
    login.pause().stop().destroy()
}
