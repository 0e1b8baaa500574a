package app.compose.joins

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The fragment library's transaction as the decompiled callers build it (its `BackStackRecord` is
 * package-private there): a transaction of [manager].
 */
class BackStackRecord(manager: FragmentManager) {
    private val transaction = manager.beginTransaction()

    fun remove(fragment: Fragment) {
        transaction.remove(fragment)
    }

    /** Adds [fragment] under [tag] ([opcmd] 1 is the library's add). */
    fun doAddOp(containerViewId: Int, fragment: Fragment, tag: String?, @Suppress("UNUSED_PARAMETER") opcmd: Int) {
        transaction.add(containerViewId, fragment, tag)
    }

    /** `commit()`. */
    fun OooO0oO() {
        transaction.commit()
    }
}
