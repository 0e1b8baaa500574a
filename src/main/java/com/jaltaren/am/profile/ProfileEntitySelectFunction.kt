/*
 * Stores the chosen country code and then closes the selection activity, in that order.
 */
package com.jaltaren.am.profile

import app.countryinfo.CountryInfoManager

/** 選擇國家 code */
class ProfileEntitySelectFunction(private val receiver: ProfileEntitySelectActivity) : Function1<String, Unit> {
    override fun invoke(code: String) {
        CountryInfoManager.setCountryCode(code)
        receiver.finish()
    }
}
