/*
 * Shows a dialog listing the actions available for one contract and forwards the chosen action to
 * a callback supplied by the caller. show() removes any existing instance found by its class-name
 * tag. It then stores the display inputs in the fragment arguments and sets the callbacks directly
 * on the new instance before adding it. onCreateView builds the ordered action list from those
 * arguments and renders it in Compose, and onItemClick dismisses the dialog and then runs the
 * matching callback. Because the callbacks live only in fields, a fragment recreated by the system
 * has them null, so a click there only dismisses.
 */
package com.jaltaren.am.watchlist.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base.createComposeView
import app.block.ContentSurface
import app.block.SurfaceColorKey
import app.instrument.ChartInstrumentCache
import app.ui.view.isSpecHidden
import app.watchlist.dialog.ContractAction
import app.watchlist.dialog.WatchlistItems
import com.jaltaren.base.BaseDialogFragment
import fragmentargs.ArgumentDelegate as PrefDelegate
import theme.ThemeDefaults

/**
 * A dialog for contract action.
 */
internal class ContractActionDialog : BaseDialogFragment() {
    companion object {
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            productCode: Char,
            instrumentCode: String,
            priceAccess: Boolean,
            onTrade : (() -> Unit)? = null,
            onMarketDepth: (() -> Unit)? = null,
            onChart: (() -> Unit)? = null,
            onSpec: (() -> Unit)? = null,
            onPriceAlert: (() -> Unit)? = null,
            onEdit: (() -> Unit)? = null,
            onDelete: (()-> Unit)? = null,
            fromWatchlist: Boolean
        ) {
            // The tag is the class simple name, so an earlier dialog of this type is removed
            // before the new one is added, and repeated calls leave only one.
            val tag = ContractActionDialog::class.java.simpleName
            fragmentManager.findFragmentByTag(tag)?.let {
                fragmentManager.beginTransaction().remove(it).commit()
            }

            // Only the values the dialog shows go into the bundle, so they survive fragment
            // recreation; the callbacks are not stored here.
            Bundle().apply {
                putString(PREF_TITLE, title)
                putChar(PREF_PRODUCT_CODE, productCode)
                putString(PREF_INSTRUMENT_CODE, instrumentCode)
                putBoolean(PREF_FROM_WATCHLIST, fromWatchlist)
                putBoolean(PREF_PRICE_ACCESS, priceAccess)
            }.let {
                ContractActionDialog().apply {
                    arguments = it
                    this.onTrade = onTrade
                    this.onMarketDepth = onMarketDepth
                    this.onChart = onChart
                    this.onSpec = onSpec
                    this.onEdit = onEdit
                    this.onDelete = onDelete
                    this.onPriceAlert = onPriceAlert
                }
            }.let { fragmentManager.beginTransaction().add(it, tag).commit() }
        }

        private const val PREF_TITLE = "_title"
        private const val PREF_PRODUCT_CODE = "_product_code"
        private const val PREF_INSTRUMENT_CODE = "_instrument_code"
        private const val PREF_FROM_WATCHLIST = "_from_watchlist"
        private const val PREF_PRICE_ACCESS = "_price_access"
    }

    override val dimAmount = 0.75f
    override val cancelable = true

    /**
     * Each property is backed by the argument key written in show(), with the second value used as
     * the default when that key is absent.
     */
    private var titleName by PrefDelegate(PREF_TITLE, "")
    private var productCode by PrefDelegate(PREF_PRODUCT_CODE, '-')
    private var instrumentCode by PrefDelegate(PREF_INSTRUMENT_CODE, "")
    private var fromWatchlist by PrefDelegate(PREF_FROM_WATCHLIST, true)
    private var priceAccess by PrefDelegate(PREF_PRICE_ACCESS, true)

    // region buttons 
    internal var onTrade: (() -> Unit)? = null
    /**
     * These are set only by show(); a null callback makes its item dismiss the dialog without
     * doing anything else.
     */
    internal var onMarketDepth: (()-> Unit)? = null
    internal var onChart: (()-> Unit)? = null
    internal var onSpec: (()-> Unit)? = null
    internal var onDelete: (()-> Unit)? = null
    internal var onEdit: (()-> Unit)? = null
    internal var onPriceAlert: (()-> Unit)? = null
    // endregion

    private val actions = ArrayList<ContractAction>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreateView can run again on the same instance when its view is recreated, and without
        // this clear every action would be listed twice.
        actions.clear()

        // The order of the adds is the display order. For example, with no price access, a hidden
        // spec and fromWatchlist false, the list is just Trade, then PriceAlert.
        actions.add(ContractAction.Trade)

        if (priceAccess)
        {
            actions.add(ContractAction.MarketDepth)

            // Chart needs both price access and an entry in the chart instrument cache.
            if (ChartInstrumentCache.instance.containsInstrument(instrumentCode)) {
                actions.add(ContractAction.Chart)
            }
        }

        // The Spec item depends only on the product code and not on price access.
        if (! productCode.isSpecHidden())
            actions.add(ContractAction.Spec)

        // Edit and Delete are offered only when the dialog was opened from a watchlist.
        if (fromWatchlist)
        {
            actions.add(ContractAction.Edit)
            actions.add(ContractAction.Delete)
        }

        actions.add(ContractAction.PriceAlert)

        // onDismiss closes the dialog without invoking any callback.
        return createComposeView {
            ContentSurface(
                shape = ThemeDefaults.dialogShape,
                color = SurfaceColorKey.current.background,
                content = {
                    WatchlistItems(
                            title = titleName,
                            actions = actions,
                            onItemClick = ::onItemClick,
                            onDismiss = { dismissAllowingStateLoss() }
                    )
                })

        }
    }

    // The dialog is dismissed before the chosen action's callback runs.
    private fun onItemClick(action: ContractAction) {
        // The dialog is dismissed with state loss allowed, so closing it does not fail after the
        // host's state has been saved.
        dismissAllowingStateLoss()
        when (action) {
            ContractAction.Trade -> onTrade?.invoke()
            ContractAction.MarketDepth -> onMarketDepth?.invoke()
            ContractAction.Chart -> onChart?.invoke()
            ContractAction.Spec -> onSpec?.invoke()
            ContractAction.Edit -> onEdit?.invoke()
            ContractAction.Delete -> onDelete?.invoke()
            ContractAction.PriceAlert -> onPriceAlert?.invoke()
        }
    }
}
