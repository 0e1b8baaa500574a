/*
 * Holds ProfileInfoCard's arguments and change flags so the runtime can call it again when its
 * scope is invalidated.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import com.jaltaren.am.profile.LoginRouteAction
import kotlin.jvm.internal.Lambda

/**
 * Recompose entry that re-invokes [ProfileInfoCard] with the captured arguments.
 */
class UserInfoContent(
    val name: String,
    val email: String,
    val avatarUrl: String,
    val fraction: Float,
    val status: Boolean,
    val selected: LoginRouteAction,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored flags before updateChangedFlags, and the result goes to
        // ProfileInfoCard as its changed value.
        val updatedFlags = updateChangedFlags(flags or 0x1)
        val action = selected
        ProfileInfoCard(name, email, avatarUrl, fraction, status, action, composer, updatedFlags)
        return
    }
}
