package callbacks

import android.app.Activity
import kotlin.jvm.internal.Lambda

/**
 * A one-argument callback whose behaviour is chosen by [kind]; [captured] holds what each case works on.
 * 5: the amend screen's setup (`AmendOrderActivity`), 6: the contract spec page's load result (`ContractSpecSetupContinuation`): a failed load closes the page.
 */
class CallbackAdapter(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        5, 6 -> {
            if (value != true) (captured as Activity).finish()
            Unit
        }
        else -> Unit
    }
}
