/*
 * Adapts a four-argument composable callback so that it always renders ProfileScreens.routeScreen
 * for the stored routeAction, with a NavControllerCallback built on the stored navController, and
 * ignores the receiver, entry and flags it is given.
 */
package app.profile.ui

import app.callbacks.NavControllerCallback
import app.screens.ProfileScreens
import com.jaltaren.am.profile.RouteAction
import kotlin.jvm.internal.Lambda

class NavGraphLambda(
    @JvmField val routeAction: RouteAction,
    @JvmField val navController: o000oooO.Oooo00o_2
) : Lambda<Unit>(4),
    o0O0oOO.OooOOo_2<OooOo.OooOOo_2, o000oooO.OooO0oo_2, o000oOoO.OooO_2, Int, Unit> {

    override fun OooO0Oo(
        receiver: OooOo.OooOOo_2,
        entry: o000oooO.OooO0oo_2,
        composer: o000oOoO.OooO_2,
        flags: Int
    ) {
        ProfileScreens.routeScreen(
            NavControllerCallback(navController, 3),
            routeAction,
            composer,
            0
        )
    }
}
