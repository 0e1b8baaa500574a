/*
 * Invoking this no-argument action routes the held navigator to "HomePMP" through
 * NavigationHelper.
 */
package app.debug

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavController as Navigator
import navigation.NavigationHelper

class OpenHomePmpAction(@JvmField val navigator: Navigator) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        NavigationHelper.navigateTo(this.navigator, "HomePMP")
    }
}
