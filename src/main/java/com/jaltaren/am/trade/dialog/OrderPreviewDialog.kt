/*
 * Shows an order preview as a Compose dialog fragment. The static show method replaces any
 * existing preview, puts the side and the rows in the fragment arguments, and keeps the dismiss
 * callback in a field. onCreateView reads the arguments back and renders TradeSideDialog with a
 * dismiss action and a confirm action. Only the arguments live in the Bundle, not the callback.
 */
package com.jaltaren.am.trade.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.jaltaren.base.BaseDialogFragment
import app.base.createComposeView
import shapes.DefaultShape
import app.block.ContentSurface
import app.block.SurfaceColorKey
import app.trade.ui.OrderPair
import androidx.compose.runtime.currentComposer
import app.trade.ui.TradeSideDialog

class OrderPreviewDialog : BaseDialogFragment() {
    var onDismissCallback: (() -> Unit)? = null

    companion object {
        fun show(
            fm: FragmentManager,
            isBuy: Boolean,
            items: ArrayList<OrderPair>,
            onDismissCallback: (() -> Unit)?,
        ) {
            // The removal commits synchronously, so any old preview with this tag is gone before
            // the new one is added and at most one tagged preview exists.
            fm.findFragmentByTag("OrderPreviewDialog")?.let { existing ->
                fm.beginTransaction().remove(existing).commitNowAllowingStateLoss()
            }
            val dialog = OrderPreviewDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("is_buy", isBuy)
                    // A fresh ArrayList is stored, so later changes to the caller's list do not
                    // change the dialog's rows.
                    putParcelableArrayList("items", ArrayList(items))
                }
                this.onDismissCallback = onDismissCallback
            }
            // Added with container id 0 and the tag used for the lookup above. The
            // allowing-state-loss commit lets this run even after the host has saved its state.
            fm.beginTransaction()
                .add(0, dialog, "OrderPreviewDialog")
                .commitAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val isBuy = arguments?.getBoolean("is_buy")
        // API 33 and later use the class-typed getter. Older versions fall back to the deprecated
        // untyped one.
        val items = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.let { bundle ->
                bundle.getParcelableArrayList("items", OrderPair::class.java)
            }
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<OrderPair>("items")
        }
        return createComposeView {
            ContentSurface(shape = DefaultShape, color = SurfaceColorKey.current.surface) {
                // Missing arguments default to the buy side and an empty row list.
                TradeSideDialog(
                    isBuy ?: true,
                    items ?: emptyList<OrderPair>(),
                    DismissPreviewAction(this),
                    DismissPreviewAndConfirmAction(this),
                    currentComposer,
                    0,
                )
            }
        }
    }
}
