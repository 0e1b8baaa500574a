/*
 * Closes the entity selection activity when called as a no-argument callback.
 */
package com.jaltaren.am.profile

/** 完成選擇返回 */
class FinishSelectFunction(private val receiver: ProfileEntitySelectActivity) : Function0<Unit> {
    override fun invoke() {
        receiver.finish()
    }
}
