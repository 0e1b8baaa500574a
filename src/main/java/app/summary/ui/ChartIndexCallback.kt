/*
 * Binds a fixed index to the handler so it can be passed as a no-argument callback.
 */
package app.summary.ui

import com.jaltaren.am.summary.ShowContractDialogHandler

internal class ChartIndexCallback(
    private val callback: ShowContractDialogHandler,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        callback.invoke(index)
    }
}
