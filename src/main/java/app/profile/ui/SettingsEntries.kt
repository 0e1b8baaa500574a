/*
 * Builds eighteen OooO00o_2 entries, each pairing a fixed integer key with its own field-less
 * content object and the flag false. The content objects come in three shapes. Nine resolve a
 * Drawables id through OooO0Oo_2.OooO00o and pass it to OooooOo_2.OooO00o. Five resolve a Strings
 * id through o0000O00_2.OooOOO and pass the text to o00O0O0o_2.OooO0O0. Four call the aliased
 * o000o00_2.OooO00o with fixed arguments. Every object receives a composer and an int, runs the
 * same mask test on the int, and calls composer.OooOo0o() instead of drawing when the test and
 * OooOOoo() both allow it. The objects hold no state, so the entries share nothing except the
 * composer passed in on each call.
 */
package app.profile.ui

import OoooO0O.OooooOo_2
import OoooO0O.o00O0O0o_2
import OooooO0.OooO00o_2
import app.entityselect.Drawables
import app.entityselect.Strings
import java.util.Locale
import kotlin.jvm.internal.Lambda
import o00000O0.o0000O00_2
import o00000o0.OooO0Oo_2
import o000oOoO.OooO_2
import app.ui.dialog.o000OOo_2 as o000o00_2
import app.compose.joins.OooOOoo
import app.compose.joins.OooOo0o

/**
 * Composable content blocks (icons, labels and separators) of the profile settings entries.
 */
object SettingsEntries {
    @JvmField
    val profileItem: OooO00o_2 = OooO00o_2(
        -1966659682,
        ProfileUppercaseContent,
        false
    )
    /**
     * Fields are declared in a different order from the content objects below, so match each field
     * to its object by the second argument, here ProfileLogoutContent.
     */
    @JvmField
    val logoutItem: OooO00o_2 = OooO00o_2(
        -1231454640,
        ProfileLogoutContent,
        false
    )
    /**
     * Each of the four spacer entries A to D gets its own content object, even though all four
     * objects make the identical o000o00_2.OooO00o call. Only their keys differ.
     */
    @JvmField
    val spacerItemA: OooO00o_2 = OooO00o_2(
        -1260395770,
        SpacerContentA,
        false
    )
    @JvmField
    val tradeQuoteItem: OooO00o_2 = OooO00o_2(
        1960131593,
        ProfileTradeQuoteContent,
        false
    )
    /**
     * selectEntityItem draws the select_entity string, while profileSelectEntityItem below draws
     * the vc_profile_select_entity drawable. The field names alone do not say which is which.
     */
    @JvmField
    val selectEntityItem: OooO00o_2 = OooO00o_2(
        -61220122,
        SelectEntityContent,
        false
    )
    @JvmField
    val profileSelectEntityItem: OooO00o_2 = OooO00o_2(
        -1213717852,
        ProfileSelectEntityContent,
        false
    )
    @JvmField
    val spacerItemB: OooO00o_2 = OooO00o_2(
        1928751714,
        SpacerContentB,
        false
    )
    @JvmField
    val productsItem: OooO00o_2 = OooO00o_2(
        554507043,
        ProfileProductsContent,
        false
    )
    /**
     * tradingCalendarItem carries the trading_calendar string, and profileCalendarItem carries the
     * vc_profile_calendar drawable.
     */
    @JvmField
    val tradingCalendarItem: OooO00o_2 = OooO00o_2(
        1957265290,
        TradingCalendarContent,
        false
    )
    @JvmField
    val profileCalendarItem: OooO00o_2 = OooO00o_2(
        348434760,
        ProfileCalendarContent,
        false
    )
    @JvmField
    val spacerItemC: OooO00o_2 = OooO00o_2(
        1211638196,
        SpacerContentC,
        false
    )
    /**
     * generalItem, notificationSettingsItem and notifySettingItem hold a drawable, a string and a
     * drawable, in that order.
     */
    @JvmField
    val generalItem: OooO00o_2 = OooO00o_2(
        -1079333633,
        ProfileGeneralContent,
        false
    )
    @JvmField
    val notificationSettingsItem: OooO00o_2 = OooO00o_2(
        -1726489544,
        NotificationSettingsContent,
        false
    )
    @JvmField
    val notifySettingItem: OooO00o_2 = OooO00o_2(
        1890057974,
        ProfileNotifySettingContent,
        false
    )
    @JvmField
    val spacerItemD: OooO00o_2 = OooO00o_2(
        902240520,
        SpacerContentD,
        false
    )
    /**
     * aboutUsItem uses the about_us string, and aboutItem just below uses the vc_profile_about
     * drawable.
     */
    @JvmField
    val aboutUsItem: OooO00o_2 = OooO00o_2(
        -476012916,
        AboutUsContent,
        false
    )
    @JvmField
    val aboutItem: OooO00o_2 = OooO00o_2(
        213113802,
        ProfileAboutContent,
        false
    )
    /**
     * This is the last entry, built on ProfileAccountSecurityContent. No string entry in this
     * object refers to account security.
     */
    @JvmField
    val accountSecurityItem: OooO00o_2 = OooO00o_2(
        -595887406,
        ProfileAccountSecurityContent,
        false
    )

    /**
     * Resolves Drawables.vc_profile_about with OooO0Oo_2.OooO00o(id, 0, composer) and passes the
     * result as the first argument of OooooOo_2.OooO00o, followed by null, null, 0L, the composer
     * and the ints 56 and 12. The other eight drawable objects repeat this call exactly except for
     * the drawable id, so any change to the argument list has to be made in all nine.
     */
    object ProfileAboutContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        // Renders the content unless the composer can skip this unchanged group.
        override fun invoke(composer: OooO_2, i: Int) {
            // The mask keeps bits 0, 1 and 3 of i. Both i = 2 and i = 6 give 2, so only then is
            // OooOOoo() consulted. For i = 0, 1 or 3 the result is not 2, so the drawable is drawn
            // without the call, because || stops before reaching it.
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                OooooOo_2.OooO00o(
                    OooO0Oo_2.OooO00o(
                        Drawables.vc_profile_about,
                        0,
                        composer
                    ),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
            } else {
                // Reached only when the masked value is 2 and OooOOoo() returned true. On this
                // path no resource is looked up and nothing is passed to OooooOo_2.
                composer.OooOo0o()
            }
        }
    }

    /**
     * This is the only text object that changes the looked-up string before passing it on. The
     * other four pass the result of o0000O00_2.OooOOO straight through.
     */
    object ProfileUppercaseContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                val s: String = o0000O00_2.OooOOO(Strings.profile, composer)
                // Locale.ROOT makes the case mapping independent of the device locale. Under a
                // Turkish default locale, uppercase() would turn i into a dotted İ, while ROOT
                // gives I. A lookup returning "Profile" becomes "PROFILE".
                val upperCase: String = s.uppercase(Locale.ROOT)
                // Uses the same o00O0O0o_2.OooO0O0 argument list as the other text objects, with
                // the uppercased string first. The run of null and zero values and the trailing
                // 131070 are the same in all five text objects.
                o00O0O0o_2.OooO0O0(
                    upperCase,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            } else {
                composer.OooOo0o()
            }
        }
    }

    object ProfileCalendarContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                OooooOo_2.OooO00o(
                    OooO0Oo_2.OooO00o(
                        Drawables.vc_profile_calendar,
                        0,
                        composer
                    ),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
            } else {
                composer.OooOo0o()
            }
        }
    }

    /**
     * Calls o000o00_2, which is app.ui.dialog.o000OOo_2 under an import alias, with 0.0f, 0, 7, 0L
     * and null. No resource is looked up, so this object takes nothing from Strings or Drawables.
     */
    object SpacerContentA : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                o000o00_2.OooO00o(0.0f, 0, 7, 0L, null, composer)
            } else {
                composer.OooOo0o()
            }
        }
    }

    object ProfileGeneralContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                OooooOo_2.OooO00o(
                    OooO0Oo_2.OooO00o(
                        Drawables.vc_profile_general,
                        0,
                        composer
                    ),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
            } else {
                composer.OooOo0o()
            }
        }
    }

    object ProfileNotifySettingContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                OooooOo_2.OooO00o(
                    OooO0Oo_2.OooO00o(
                        Drawables.vc_profile_notify_setting,
                        0,
                        composer
                    ),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
            } else {
                composer.OooOo0o()
            }
        }
    }

    /**
     * Looks up Strings.notification_settings through o0000O00_2.OooOOO with the current composer
     * and passes the text on unchanged as the first argument.
     */
    object NotificationSettingsContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                o00O0O0o_2.OooO0O0(
                    o0000O00_2.OooOOO(
                        Strings.notification_settings,
                        composer
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                composer.OooOo0o()
            }
        }
    }

    /**
     * The body matches SpacerContentA, SpacerContentB and SpacerContentD exactly; the four objects
     * differ only in their type.
     */
    object SpacerContentC : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                o000o00_2.OooO00o(0.0f, 0, 7, 0L, null, composer)
            } else {
                composer.OooOo0o()
            }
        }
    }

    object AboutUsContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                o00O0O0o_2.OooO0O0(
                    o0000O00_2.OooOOO(
                        Strings.about_us,
                        composer
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                composer.OooOo0o()
            }
        }
    }

    object SpacerContentD : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                o000o00_2.OooO00o(0.0f, 0, 7, 0L, null, composer)
            } else {
                composer.OooOo0o()
            }
        }
    }

    /**
     * Same call shape as ProfileAboutContent, using Drawables.vc_profile_logout. The 56 and 12
     * after the composer are the same in all nine drawable objects.
     */
    object ProfileLogoutContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                OooooOo_2.OooO00o(
                    OooO0Oo_2.OooO00o(
                        Drawables.vc_profile_logout,
                        0,
                        composer
                    ),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
            } else {
                composer.OooOo0o()
            }
        }
    }

    object ProfileAccountSecurityContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                OooooOo_2.OooO00o(
                    OooO0Oo_2.OooO00o(
                        Drawables.vc_profile_account_security,
                        0,
                        composer
                    ),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
            } else {
                composer.OooOo0o()
            }
        }
    }

    /**
     * Text body for selectEntityItem. Unlike ProfileUppercaseContent, it passes the select_entity
     * string to o00O0O0o_2.OooO0O0 with no case change.
     */
    object SelectEntityContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                o00O0O0o_2.OooO0O0(
                    o0000O00_2.OooOOO(
                        Strings.select_entity,
                        composer
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                composer.OooOo0o()
            }
        }
    }

    object ProfileTradeQuoteContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                OooooOo_2.OooO00o(
                    OooO0Oo_2.OooO00o(
                        Drawables.vc_profile_trade_quote,
                        0,
                        composer
                    ),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
            } else {
                composer.OooOo0o()
            }
        }
    }

    object ProfileSelectEntityContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                OooooOo_2.OooO00o(
                    OooO0Oo_2.OooO00o(
                        Drawables.vc_profile_select_entity,
                        0,
                        composer
                    ),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
            } else {
                composer.OooOo0o()
            }
        }
    }

    object SpacerContentB : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                o000o00_2.OooO00o(0.0f, 0, 7, 0L, null, composer)
            } else {
                composer.OooOo0o()
            }
        }
    }

    object TradingCalendarContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                o00O0O0o_2.OooO0O0(
                    o0000O00_2.OooOOO(
                        Strings.trading_calendar,
                        composer
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                composer.OooOo0o()
            }
        }
    }

    /**
     * Drawable body for productsItem and the last of the nine drawable objects. Like the others,
     * it calls OooO0Oo_2.OooO00o for Drawables.vc_profile_products on every invocation that is not
     * skipped.
     */
    object ProfileProductsContent : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, i: Int) {
            if (i and 0xb != 2 || !composer.OooOOoo()) {
                OooooOo_2.OooO00o(
                    OooO0Oo_2.OooO00o(
                        Drawables.vc_profile_products,
                        0,
                        composer
                    ),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
            } else {
                composer.OooOo0o()
            }
        }
    }
}
