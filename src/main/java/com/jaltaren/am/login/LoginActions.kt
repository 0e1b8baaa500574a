package com.jaltaren.am.login

// The login activity's actions, as its screens take them.

/** Back out of the login screen. */
typealias LoginFinishAction = () -> Unit
/** Log in with account, password and whether it is the demo account. */
typealias LoginAction = (String, String, Boolean) -> Unit
/** Logged in: tell the app and close the login screen. */
typealias LoginSuccessAction = () -> Unit
/** Open the demo account registration (Flutter route /demo_register). */
typealias RequestDemoAction = () -> Unit
/** Open the web page for opening an account. */
typealias OpenAccountAction = () -> Unit
/** The server asks to accept the disclaimer. */
typealias DisclaimerAction = () -> Unit
/** Change the password of an account (account, demo). */
typealias PasswdResetAction = (String, Boolean) -> Unit
/** Open the forgot-password page (demo). */
typealias OpenPasswdForgetAction = (Boolean) -> Unit
/** Log in with the credentials kept behind biometrics (demo). */
typealias BiometricAuthAction = (Boolean) -> Unit
/** Leave the location (branch) select screen. */
typealias SelectLocationAction = () -> Unit
