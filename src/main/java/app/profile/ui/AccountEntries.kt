/*
 * Defines one OooO00o_2 entry whose content looks up Strings.account through o0000O00_2.OooOOO and
 * passes the resulting text to o00O0O0o_2.OooO0O0. SettingsEntries builds its entries in the same
 * key-plus-content shape.
 */
package app.profile.ui

import OoooO0O.o00O0O0o_2
import OooooO0.OooO00o_2
import app.compose.joins.OooOOoo
import app.compose.joins.OooOo0o
import app.entityselect.Strings
import kotlin.jvm.internal.Lambda
import o00000O0.o0000O00_2
import o000oOoO.OooO_2

/**
 * Composable content of the account entry label.
 */
object AccountEntries {
    @JvmField
    val accountItem: OooO00o_2 = OooO00o_2(
        462510527,
        AccountContent,
        false
    )

    object AccountContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        // Renders the label unless the composer can skip this unchanged group.
        override fun invoke(composer: OooO_2, i: Int) {
            // With i = 2 or 6, the masked value is 2, so OooOOoo() decides. Any other masked
            // value, such as the 0 from i = 0, renders at once.
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                o00O0O0o_2.OooO0O0(
                    o0000O00_2.OooOOO(
                        Strings.account,
                        composer
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                composer.OooOo0o()
            }
        }
    }
}
