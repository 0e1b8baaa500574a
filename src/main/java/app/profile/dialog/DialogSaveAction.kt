/*
 * Wraps one of two deferred actions as a no-argument function, with the action chosen by kind.
 * Kind 0 passes the stored values to a ProfileDialog's configure. Any other kind saves image bytes
 * through saveImage on a background coroutine.
 */
package app.profile.dialog

import com.jaltaren.am.profile.ClientPortalWebActivity
import coroutines.CoroutineDispatchers
import java.io.Serializable
import kotlinx.coroutines.launch
import app.profile.ui.saveImage
import lifecycle.LifecycleScopes
import units.LayoutDirection

/**
 * Fields are typed loosely, and invoke casts them to match kind, so a mismatched type throws
 * ClassCastException only when the action runs.
 */
class DialogSaveAction(
    private val activity: Any,
    private val filename: Any,
    private val title: Any,
    private val bytes: Serializable,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                (activity as ProfileDialog).configure(
                    filename as () -> Unit,
                    title as DialogTitle,
                    bytes as LayoutDirection,
                )
            }
            else -> {
                val name = filename as String
                val i = ClientPortalWebActivity.DEFAULT_CODE
                val clientActivity = activity as ClientPortalWebActivity
                val bs = bytes as ByteArray
                val label = title as String
                // The coroutine is launched in the activity's lifecycle scope, so invoke returns
                // before saveImage finishes.
                LifecycleScopes.scopeOf(clientActivity).launch(CoroutineDispatchers.background) {
                    saveImage(name, label, bs, clientActivity)
                }
            }
        }
    }
}
