/*
 * Opens the region selection activity from the profile fragment, using the fragment's context to
 * build the intent.
 */
package com.jaltaren.am.profile

import android.content.Intent

/** 打開地區選擇頁 */
class OpenEntitySelectFunction(private val receiver: ProfileFragment) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(receiver.requireContext(), ProfileEntitySelectActivity::class.java)
        receiver.startActivity(intent)
    }
}
