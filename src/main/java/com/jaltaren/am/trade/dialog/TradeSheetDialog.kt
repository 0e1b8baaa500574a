/*
 * Bottom sheet dialog fragment that lists text options under a title, built in Compose. Callers
 * use the companion show functions, which drop any sheet already added under the same tag, pack
 * the title and items into the arguments bundle, set the callback field and add the fragment
 * synchronously. onCreateView reads those arguments back and passes them, together with the dialog
 * itself, to TradeSheetContent inside a themed surface. The showWith variants only turn beans or
 * lists into display strings before delegating to show.
 */
package com.jaltaren.am.trade.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.base.createComposeView as composeView
import app.trade.bean.OrderTypeBean
import app.trade.bean.TradeSessionBean
import com.jaltaren.base.BaseDialogFragment
import app.block.ContentSurface
import app.block.SurfaceColorKey
import theme.ThemeDefaults

class TradeSheetDialog : BaseDialogFragment() {

    /**
     * Held on the instance rather than in the arguments bundle; show assigns it before adding the
     * fragment, and TradeSheetContent can reach it through the dialog reference.
     */
    var callback: ((Int) -> Unit)? = null

    override val dimAmount: Float = 1.0f

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isDismissOnOutsideTouch(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments give an empty title and an empty list instead of null.
        val title = arguments?.getString(ARG_TITLE).orEmpty()
        val items = arguments?.getStringArrayList(ARG_ITEMS).orEmpty()

        return composeView(this) {
            SheetContent(title, items, this@TradeSheetDialog)
        }
    }

    @Composable
    private fun SheetContent(
        title: String,
        items: List<String>,
        dialog: TradeSheetDialog
    ) {
        ContentSurface(
            shape = ThemeDefaults.sheetShape,
            color = SurfaceColorKey.current.background
        ) {
            TradeSheetContent(
                title = title,
                options = items,
                dialog = dialog
            )
        }
    }

    companion object {
        private const val ARG_TITLE = "_title"
        private const val ARG_ITEMS = "_items"

        /**
         * Show a trade sheet dialog
         * @param fm FragmentManager
         * @param title Sheet title
         * @param items List of string items to display
         * @param callback Callback handed to the dialog
         */
        fun show(fm: FragmentManager, title: String, items: List<String>, callback: ((Int) -> Unit)?) {
            // Close dialog if already exists
            fm.findFragmentByTag("TradeSheetDialog")?.let {
                // commitNow removes the old sheet synchronously, so the add below never finds two
                // fragments under this tag.
                fm.beginTransaction().remove(it).commitNow()
            }

            val dialog = TradeSheetDialog().apply {
                this.callback = callback
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    // putStringArrayList needs an ArrayList, so the list is copied into one.
                    putStringArrayList(ARG_ITEMS, ArrayList(items))
                }
            }
            fm.beginTransaction().add(dialog, "TradeSheetDialog").commitNow()
        }

        fun showWithItems(
            fm: FragmentManager,
            title: String,
            items: ArrayList<TradeSessionBean>,
            callback: ((Int) -> Unit)
        ) {
            // map keeps the order, so item n on the sheet is bean n.
            val displayItems = items.map { it.desc }
            show(fm, title, displayItems, callback)
        }

        fun showWithList(
            fm: FragmentManager,
            title: String,
            items: List<String>,
            callback: ((Int) -> Unit)
        ) {
            show(fm, title, items, callback)
        }

        fun showWithIterable(
            fm: FragmentManager,
            title: String,
            items: List<OrderTypeBean>,
            callback: ((Int) -> Unit)
        ) {
            val displayItems = items.map { it.orderTypeDesc }
            show(fm, title, displayItems, callback)
        }
    }
}
