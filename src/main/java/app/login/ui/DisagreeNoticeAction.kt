/*
 * Copies the disagree-notice tip string to the clipboard when invoked as a no-argument action.
 */
package app.login.ui

import app.coroutine.StringResourceUtil as CoroutineHelper
import com.jaltaren.trading.R
import app.util.ClipboardHelper

object DisagreeNoticeAction : Function0<Unit> {
    override fun invoke() {
        ClipboardHelper.copy(CoroutineHelper.getString(R.string.lg_disagree_notice_tip))
    }
}
