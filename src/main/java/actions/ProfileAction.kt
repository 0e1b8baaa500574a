package actions

import android.content.Intent
import com.jaltaren.am.profile.AccountSecurityActivity
import com.jaltaren.am.profile.NotificationSetActivity
import com.jaltaren.am.profile.ProfileFragment

/** The profile tab's pages that need a login (`LoginGated*Action`): 1 account security, 2 notification settings. */
class ProfileAction(private val fragment: ProfileFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val page = if (kind == 1) AccountSecurityActivity::class.java else NotificationSetActivity::class.java
        fragment.startActivity(Intent(fragment.requireContext(), page))
    }
}
