/*
 * Handles a dialog callback by sending the exit-app login signal through the global singleton,
 * then finishing this activity and the task activities below it that share its affinity.
 */
package app.entityselect

import androidx.fragment.app.DialogFragment
import app.global.GlobalValue
import app.global.LoginSignal
import com.jaltaren.trading.MainActivity
import kotlin.jvm.internal.Lambda

class ExitAppLambda(
    val activity: MainActivity
) : Lambda<Unit>(1), (DialogFragment) -> Unit {
    override fun invoke(it: DialogFragment) {
        GlobalValue.Companion.getInstance().emitLoginSignal(LoginSignal.ExitApp)
        this.activity.finishAffinity()
    }
}
