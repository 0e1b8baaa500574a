/*
 * Shows a Compose dialog for a count of orders, read through the PersistedValue delegate under key
 * "_order_count" with a default of 1. The content's close action dismisses the dialog. Every
 * dismissal then runs the optional callback.
 */
package com.jaltaren.am.order

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.delegate.ArgumentProperty as PersistedValue
import callback.ContractActionState
import com.jaltaren.base.BaseDialogFragment
import dialogs.OrderItemComposable
import app.base.createComposeView

class CancelAllReminderDialog : BaseDialogFragment() {

    private val mOrderCount: Int by PersistedValue("_order_count", 1)
    /**
     * This plain field does not survive recreation of the fragment, so a host has to set it again
     * on a restored dialog.
     */
    var onDismissCallback: ContractActionState? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView {
            OrderItemComposable(mOrderCount) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs after the base dismissal, whether the content or the user closed the
        // dialog.
        onDismissCallback?.invoke()
    }

    companion object
}
