package com.jaltaren.am.profile

// The profile tab's actions that ProfileDetails is given (`this::actionLogin` ...): each runs its compiled function
// reference, which holds its body.
private val owner = ProfileFragment::class.java

fun ProfileFragment.actionLogin() = LoginRouteAction(0, this, owner, "actionLogin", "actionLogin()V", 0).invoke()
fun ProfileFragment.actionNotifySetting() = LoginGatedProductAction(0, this, owner, "actionNotifySetting", "actionNotifySetting()V", 0).invoke()
fun ProfileFragment.actionProducts() = ProductActivityLauncher(0, this, owner, "actionProducts", "actionProducts()V", 0).invoke()
fun ProfileFragment.actionTradeCalendar() = TradeCalendarLauncher(0, this, owner, "actionTradeCalendar", "actionTradeCalendar()V", 0).invoke()
fun ProfileFragment.actionLogout() = ProfileFragmentLaunchAction(0, this, owner, "actionLogout", "actionLogout()V", 0).invoke()
fun ProfileFragment.actionAboutUs() = AboutUsLauncher(0, this, owner, "actionAboutUs", "actionAboutUs()V", 0).invoke()
fun ProfileFragment.actionGeneralSet() = GeneralSetLauncher(0, this, owner, "actionGeneralSet", "actionGeneralSet()V", 0).invoke()
fun ProfileFragment.actionAccountSecurity() = LoginGatedGeneralSetAction(0, this, owner, "actionAccountSecurity", "actionAccountSecurity()V", 0).invoke()
fun ProfileFragment.actionTradeQuote() = TradeQuoteLauncher(0, this, owner, "actionTradeQuote", "actionTradeQuote()V", 0).invoke()
fun ProfileFragment.actSelectEntity() = OpenEntitySelectFunction(this).invoke()
fun ProfileFragment.actionClientPortal(index: Int) = ProfileItemClickFunction(this).invoke(index)
