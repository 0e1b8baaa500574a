/*
 * Restart block that runs a stored composable again with changedFlags(changed or 1). Kind 0 calls
 * showAlert with a PushPopAction, and any other kind calls showMessageList with the payload as an
 * ArrayList of strings.
 */
package app.debug

import app.order.ui.showMessageList
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import recompose.changedFlags
import androidx.compose.runtime.Composer

class SectionLambda(val payload: Any?, val changed: Int, val kind: Int) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p: Int) {
        when (kind) {
            0 -> {
                val i1 = changedFlags(changed or 1)
                showAlert(payload as PushPopAction?, composer, i1)
            }
            else -> showMessageList(payload as ArrayList<String?>, composer, changedFlags(changed or 1))
        }
    }
}
