/*
 * Builds the profile tab's action objects for one fragment and exposes each as a fragment
 * extension. Nine are function-reference objects that carry the fragment as receiver, the shared
 * owner class, the method's name and JVM signature, and arity zero. Two take the fragment
 * directly. Each extension constructs a fresh ProfileActions and invokes one member, so every call
 * creates all eleven objects before running one.
 */
package com.jaltaren.am.profile

// The profile tab's actions as the first commit's function-reference classes, which hold their bodies: ProfileDetails
// hands them to the first commit's ProfileContent; the fragment's references (`this::actionLogin` ...) run the same.
private val owner = ProfileFragment::class.java

class ProfileActions(fragment: ProfileFragment) {
    /**
     * The signature strings use JVM descriptor form: "()V" is a method with no parameters
     * returning void, which matches arity 0.
     */
    val login = LoginRouteAction(0, fragment, owner, "actionLogin", "actionLogin()V", 0)
    val notifySetting = LoginGatedProductAction(0, fragment, owner, "actionNotifySetting", "actionNotifySetting()V", 0)
    val products = ProductActivityLauncher(0, fragment, owner, "actionProducts", "actionProducts()V", 0)
    val tradeCalendar = TradeCalendarLauncher(0, fragment, owner, "actionTradeCalendar", "actionTradeCalendar()V", 0)
    val logout = ProfileFragmentLaunchAction(0, fragment, owner, "actionLogout", "actionLogout()V", 0)
    val aboutUs = AboutUsLauncher(0, fragment, owner, "actionAboutUs", "actionAboutUs()V", 0)
    val generalSet = GeneralSetLauncher(0, fragment, owner, "actionGeneralSet", "actionGeneralSet()V", 0)
    val accountSecurity = LoginGatedGeneralSetAction(0, fragment, owner, "actionAccountSecurity", "actionAccountSecurity()V", 0)
    val tradeQuote = TradeQuoteLauncher(0, fragment, owner, "actionTradeQuote", "actionTradeQuote()V", 0)
    val selectEntity = OpenEntitySelectFunction(fragment)
    val clientPortal = ProfileItemClickFunction(fragment)
}

fun ProfileFragment.actionLogin() = ProfileActions(this).login()
fun ProfileFragment.actionNotifySetting() = ProfileActions(this).notifySetting()
fun ProfileFragment.actionProducts() = ProfileActions(this).products()
fun ProfileFragment.actionTradeCalendar() = ProfileActions(this).tradeCalendar()
fun ProfileFragment.actionLogout() = ProfileActions(this).logout()
fun ProfileFragment.actionAboutUs() = ProfileActions(this).aboutUs()
fun ProfileFragment.actionGeneralSet() = ProfileActions(this).generalSet()
fun ProfileFragment.actionAccountSecurity() = ProfileActions(this).accountSecurity()
fun ProfileFragment.actionTradeQuote() = ProfileActions(this).tradeQuote()
fun ProfileFragment.actSelectEntity() = ProfileActions(this).selectEntity()
/**
 * Only this action takes an argument, and the row index is passed straight to the object's invoke.
 */
fun ProfileFragment.actionClientPortal(index: Int) = ProfileActions(this).clientPortal(index)
