/*
 * Serves two roles chosen by id. Ids 0 to 2 act as composable content that takes a Composer and
 * change flags: id 0 draws a TopBar and passes it a composable lambda, keyed -1569106767, that
 * wraps PmpComposables. Ids 1 and 2 draw an action button bound to the disclaimer or the
 * contract-spec finish action. Any other id handles a watchlist menu choice: p1 is the menu
 * dialog, p2 the operation number, and arg0 the WatchlistFragment whose child fragment manager
 * hosts any follow-up dialog.
 */
package app.debug

import android.content.Intent
import android.os.Bundle
import app.compose.joins.*
import androidx.fragment.app.DialogFragment
import app.callback.CallbackAdapter
import app.common.WlstNameListener
import app.logging2.Logger2
import app.support.WlstNameHost
import app.ui.dialog.TopBar
import app.ui.dialog.actionButton
import app.watchlist.WatchlistStringRes
import com.jaltaren.am.login.DisclaimerFinishAction
import com.jaltaren.am.trade.ContractSpecFinishAction
import com.jaltaren.am.watchlist.ColumnsManageActivity
import com.jaltaren.am.watchlist.WatchlistFragment
import com.jaltaren.am.watchlist.dialog.WlstNameDialog
import com.jaltaren.compose.widget.NovaPromptDialog
import composable.ComposableLambdaFactory
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class WatchlistActionLambda(
    private val arg0: Any,
    private val id: Int
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (id) {
            1-> {
                val composer = p1 as Composer
                // The composable branch is skipped only when the bits of p2 under mask 11 equal
                // exactly 2 and the composer allows skipping. For example, p2 = 2 gives 2 and 11 =
                // 2, so a skipping composer skips, while p2 = 3 gives 3 and redraws; ids 0 and 2
                // use the same test.
                if (((p2 as Number).toInt() and 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    actionButton(0, null, composer, arg0 as DisclaimerFinishAction, false)
                }
            }
            0 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                    return
                } else {
                    TopBar(
                        PmpComposableSingletons.topBarTitle,
                        null,
                        ComposableLambdaFactory.composableLambda(
                            -1569106767,
                            PmpComposables(
                                arg0 as PmpPopAction,
                                0
                            ),
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0f,
                        0f,
                        composer,
                        0x186,
                        0x3fa
                    )
                }
            }
            2-> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    actionButton(0, null, composer, arg0 as ContractSpecFinishAction, false)
                }
            }
            else -> {
                val dialog = p1 as DialogFragment
                val op = (p2 as Number).toInt()
                // The menu dialog is dismissed before any operation runs, even an unsupported one,
                // and the state-loss variant does not fail when the fragment's state is already
                // saved.
                dialog.dismissAllowingStateLoss()
                val fragment = arg0 as WatchlistFragment
                when (op) {
                    0 -> {
                        val manager = fragment.childFragmentManager
                        // For a new list, the dialog's contentHost is a WlstNameHost on the
                        // fragment, and the arguments carry is_create true and no wlst_name.
                        val listener = WlstNameHost(fragment, 6)
                        // Drop a name dialog that is still attached before showing a new one
                        val existing = manager.findFragmentByTag("WlstNameDialog")
                        if (existing != null) {
                            val removal = BackStackRecord(manager)
                            removal.remove(existing)
                            removal.OooO0oO()
                        }
                        val nameDialog = WlstNameDialog()
                        nameDialog.contentHost = listener
                        val bundle = Bundle()
                        bundle.putBoolean("is_create", true)
                        nameDialog.arguments = bundle
                        // The removal and the add each use their own BackStackRecord on the child
                        // manager, and the add is tagged WlstNameDialog so the next menu choice
                        // can find and drop this dialog.
                        val transaction = BackStackRecord(manager)
                        transaction.doAddOp(0, nameDialog, "WlstNameDialog", 1)
                        transaction.OooO0oO()
                    }

                    1 -> {
                        // currentWatchlist may be null; currentName then stays null and is still
                        // handed to the listener and stored under wlst_name.
                        val currentName = fragment.viewModel.currentWatchlist?.listName
                        val manager = fragment.childFragmentManager
                        val listener = WlstNameListener(5, currentName, fragment)
                        // Drop a name dialog that is still attached before showing a new one
                        val existing = manager.findFragmentByTag("WlstNameDialog")
                        if (existing != null) {
                            val removal = BackStackRecord(manager)
                            removal.remove(existing)
                            removal.OooO0oO()
                        }
                        val nameDialog = WlstNameDialog()
                        nameDialog.contentHost = listener
                        val bundle = Bundle()
                        bundle.putBoolean("is_create", false)
                        // The existing name goes to the dialog together with is_create false,
                        // unlike the create branch, which passes no name.
                        bundle.putString("wlst_name", currentName)
                        nameDialog.arguments = bundle
                        val transaction = BackStackRecord(manager)
                        transaction.doAddOp(0, nameDialog, "WlstNameDialog", 1)
                        transaction.OooO0oO()
                    }

                    2 -> {
                        fragment.openEditWatchlist()
                    }

                    3 -> {
                        val name = fragment.viewModel.currentWatchlist?.listName
                        // Deletion is confirmed first: the prompt puts the current name, possibly
                        // null, into wt_delete_confirm, and the positive click is wired to
                        // CallbackAdapter(fragment, 7).
                        NovaPromptDialog.show(
                            fragment.childFragmentManager,
                            title = null,
                            message = fragment.getString(WatchlistStringRes.wt_delete_confirm, name),
                            positiveText = fragment.getString(WatchlistStringRes.wt_delete),
                            negativeText = fragment.getString(WatchlistStringRes.wt_cancel),
                            onPositiveClick = CallbackAdapter(fragment, 7)
                        )
                    }

                    4 -> {
                        // Column management opens as a separate activity started from the
                        // fragment's context; requireContext throws if the fragment is no longer
                        // attached.
                        fragment.startActivity(Intent(fragment.requireContext(), ColumnsManageActivity::class.java))
                    }

                    else -> {
                        // Any op outside 0 to 4 is only logged, after the menu dialog has already
                        // been dismissed.
                        Logger2.log("Unsupported watchlist operation: $op")
                    }
                }
            }
        }
    }
}
