package o000oooO

/** navigation's controller and back-stack entry under their obfuscated names (NavGraphLambda). */
typealias Oooo00o_2 = androidx.navigation.NavHostController
typealias OooO0oo_2 = androidx.navigation.NavBackStackEntry
