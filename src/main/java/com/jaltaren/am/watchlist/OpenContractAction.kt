/*
 * No-argument callback that launches ContractActivity with an explicit intent that carries no
 * extras.
 */
package com.jaltaren.am.watchlist

import android.content.Intent
import com.jaltaren.am.watchlist.contract.ContractActivity

/** Starts the contract activity. */
class OpenContractAction(private val fragment: WatchlistFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached.
        fragment.startActivity(Intent(fragment.requireContext(), ContractActivity::class.java))
    }
}
