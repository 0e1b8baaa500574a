/*
 * Shows the About screen by running a composable block with the caller's composer. The block takes
 * the hosting activity from LocalContext and remembers a nav controller. It then hosts a NavHost
 * that starts at the "About" route, whose graph AboutNavGraph builds from the loading flag, the
 * controller and handler objects bound to the activity's methods.
 */
package about

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.profile.bean.TermsItem
import app.profile.ui.AboutNavGraph
import com.jaltaren.am.profile.AboutUsActivity
import com.jaltaren.am.profile.AboutUsBackAction
import com.jaltaren.am.profile.AboutUsFinishAction
import com.jaltaren.am.profile.AboutUsStateObserver
import com.jaltaren.am.profile.AboutUsTermsHandler
import com.jaltaren.am.profile.DebugTapHandler

/**
 * The About page as AboutUsContent calls it (lowered form): the first commit's [AboutNavGraph] ("About", "Terms"), whose
 * parts take the activity's function references (the ones the callbacks here stand for), made for the page's activity.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AboutUsScreen(
    loading: Boolean, onBack: () -> Unit, onLogo: () -> Unit, onCheckVersion: () -> Unit, onAdvice: (Context) -> Unit,
    onTerms: (TermsItem) -> Unit, composer: Composer, changed: Int,
) {
    // The cast throws ClassCastException when the context is not an AboutUsActivity. Each handler
    // receives the activity, its class, a method name and that method's signature. Its leading
    // number matches the signature's parameter count: 1 for actionTerms, 0 for the rest.
    val block: @Composable () -> Unit = {
        val a = LocalContext.current as AboutUsActivity
        val c = AboutUsActivity::class.java
        val nav = rememberNavController()
        NavHost(nav, "About", builder = AboutNavGraph(
            loading, AboutUsFinishAction(0, a, c, "finish", "finish()V", 0),
            DebugTapHandler(0, a, c, "actionClickLogo", "actionClickLogo()V", 0),
            AboutUsStateObserver(0, a, c, "actionCheckVersion", "actionCheckVersion()V", 0),
            AboutUsBackAction(0, a, c, "actionAdvice", "actionAdvice()V", 0), nav,
            AboutUsTermsHandler(1, a, c, "actionTerms", "actionTerms(Lapp/profile/bean/TermsAndConditionsBean;)V", 0),
        ))
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
