/*
 * Wraps a stored value and a type selector as a composable lambda. When invoked, it either skips
 * or draws one of several contents chosen by type, casting state to whatever that branch expects.
 */
package app.login.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.jaltaren.am.login.FinishPasswdResetAction
import com.jaltaren.am.profile.AboutUsFinishAction
import com.jaltaren.am.summary.FinishActivityAction
import app.compose.joins.content
import app.ui.dialog.actionButton

/**
 * 内容lambda2
 * 根据type调用不同的UI组件
 *
 * @param state 状态对象
 * @param type UI组件类型
 */
class ContentLambda2(
    private val state: Any,
    private val type: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked changed bits equal 2 and the composer is skipping, nothing is emitted
        // and the group is skipped.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // If state does not match the chosen type, the cast throws ClassCastException. Any
            // type other than 0 to 3 treats state as a composable lambda and calls it with changed
            // set to 0.
            when (type) {
                0 -> actionButton(0, null, composer, state as FinishPasswdResetAction, false)
                1 -> composer.content { Text(text = state as String) }
                2 -> actionButton(0, null, composer, state as AboutUsFinishAction, false)
                3 -> actionButton(0, null, composer, state as FinishActivityAction, false)
                else -> (state as (Composer, Int) -> Unit).invoke(composer, 0)
            }
        }
    }
}
