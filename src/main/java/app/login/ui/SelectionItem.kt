/*
 * Acts as a lazy-list item body that shows DisclaimerTitle for the stored text and location
 * handler. It skips only when the changed bits under mask 0x51 equal 0x10 and the composer is
 * skipping.
 */
package app.login.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.jaltaren.am.login.SelectLocationAction

class SelectionItem(val text: String, val loginHandler: SelectLocationAction) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        if ((`$changed` and 0x51) != 0x10 || !`$composer`.skipping) {
            DisclaimerTitle(text, loginHandler, `$composer`, 0)
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
