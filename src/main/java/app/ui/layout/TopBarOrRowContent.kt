/*
 * A composable body whose constructor picks one of two uses. Kind 0 holds an OpenLoginAction and
 * emits OoooO0O.OooooO0_2.OooO00o with the shared icon content, but only while not selected. Kind
 * 1 holds a WatchlistEntry and always emits WatchlistRowTrailing with the selection flag. Both
 * branches call only composer.OooOo0o() when the masked changed bits equal 16 and OooOOoo() is
 * true. The scope is only cast to the branch's type, so a mismatched scope throws
 * ClassCastException.
 */
package app.ui.layout

import app.compose.joins.*
import app.watchlist.WatchlistEntry
import app.watchlistrow.WatchlistRowTrailing
import com.jaltaren.am.home.OpenLoginAction
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2

class TopBarOrRowContent : Lambda<Unit>, (Any?, OooO_2, Int) -> Unit {
    @JvmField val kind: Int
    @JvmField val target: Any
    @JvmField val isSelected: Boolean

    constructor(entry: WatchlistEntry, isSelected: Boolean) : super(3) {
        kind = 1
        target = entry
        this.isSelected = isSelected
    }

    constructor(isSelected: Boolean, login: OpenLoginAction) : super(3) {
        kind = 0
        this.isSelected = isSelected
        target = login
    }

    override fun invoke(scope: Any?, composer: OooO_2, changed: Int) {
        when (kind) {
            0 -> {
                scope as OooOooo.o00oO0O_2
                // For example, changed 0x10 masks to 16 and can take the short path, while 0x11
                // masks to 0x11 and always reaches the else branch.
                if ((changed and 0x51) == 16 && composer.OooOOoo()) {
                    composer.OooOo0o()
                } else if (!isSelected) {
                    val content = TopBarSingletons.iconButtonContent
                    OoooO0O.OooooO0_2.OooO00o(
                        target as OpenLoginAction,
                        null,
                        false,
                        null,
                        null,
                        content,
                        composer,
                        196608,
                        30
                    )
                }
            }

            else -> {
                scope as OooOooo.OooO0oo_2
                if ((changed and 0x51) == 16 && composer.OooOOoo()) {
                    composer.OooOo0o()
                } else {
                    WatchlistRowTrailing(target as WatchlistEntry, isSelected, composer, 8)
                }
            }
        }
    }
}
