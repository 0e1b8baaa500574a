/*
 * Mirrors each basic config state into the activity's loadState, except None, which is ignored.
 * Failure also shows its message, and Success copies CountryInfoManager.countries into entities.
 */
package com.jaltaren.trading

import app.countryinfo.CountryInfoManager
import app.global.BasicConfigState
import kotlinx.coroutines.flow.FlowCollector
import app.util.ClipboardHelper.show as toast

class EntitySelectStateCollector(
    val activity: EntitySelectActivity
) : FlowCollector<BasicConfigState> {
    override suspend fun emit(value: BasicConfigState) {
        when(value) {
            is BasicConfigState.None -> {
                // do nothing
            }
            is BasicConfigState.Failure -> {
                activity.loadState.value = value
                toast(value.msg)
            }
            is BasicConfigState.InProgress -> {
                activity.loadState.value = value
            }
            is BasicConfigState.Success -> {
                activity.loadState.value = value
                // The list changes only on Success, so Failure and InProgress keep the previous
                // list, which starts empty.
                val data = CountryInfoManager.countries
                activity.entities.value = data
            }
        }
    }
}
