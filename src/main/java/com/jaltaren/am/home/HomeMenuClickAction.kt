/*
 * Turns a tap on a home menu entry into navigation: the tapped position is looked up in the
 * HomeFragment view model's filter list, and that entry's linkId, not the position, picks the
 * destination. For linkIds 1 to 4 and 7, a logged-out user is sent to the /Login route instead.
 * Entries 2 to 4 open a client portal page whose URL comes from the cached app config, and 5
 * depends on demo mode. Entries 6 and 8 open their screens with no login check.
 */
package com.jaltaren.am.home

import android.content.Intent
import app.util.ClipboardHelper
import com.jaltaren.am.home.announcement.AnnouncementActivity
import com.jaltaren.am.home.news.NewsActivity
import com.jaltaren.am.home.webinars.WebinarsActivity
import com.jaltaren.am.profile.ClientPortalWebActivity
import com.jaltaren.flutter.NovaFlutterActivity
import app.global.GlobalValue
import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation.RouteBuilder
import app.entityselect.Strings
import app.countryinfo.AppSettings
import app.countryinfo.UserSettings
import app.update.UpdateDialogs

/**
 * 🧭 選單點擊動作
 * (Int) -> Any
 * */
class HomeMenuClickAction(
            arity: Int, receiver: Any, owner: Class<*>,
            name: String, signature: String, flags: Int
        ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
            (Int) -> Any? {
            /**
             * Runs inside the HomeFragment's scope, so homeViewModel, requireContext and getString
             * resolve against it. The receiver must be a HomeFragment or the cast throws, and
             * requireContext throws while the fragment is detached.
             */
            override fun invoke(index: Int): Any? = with(receiver as HomeFragment) {

                // getOrNull returns null for an out-of-range index. For example, with three
                // filters, index 5 gives null, no branch matches and the tap does nothing. A
                // linkId outside 1 to 8 is ignored the same way.
                when (homeViewModel.filters.value.getOrNull(index)?.linkId) {
                    1 -> {
                        val ctx = requireContext()
                        when (GlobalValue.getInstance().isLoggedIn) {
                            true -> {
                                // The route and rendering extras must use the keys
                                // NovaFlutterActivity reads.
                                val intent = Intent(ctx, NovaFlutterActivity::class.java)
                                    .putExtra("route", "/tfa")
                                    .putExtra("background_mode", "opaque")
                                    .putExtra("destroy_engine_with_activity", true)
                                ctx.startActivity(intent)
                            }
                            else -> RouteBuilder("/Login").navigate(ctx, -1)
                        }
                    }
                    2 -> { // "FXInvest"
                        val ctx = requireContext()
                        // A missing cached config yields an empty URL, and the page still opens
                        // for a logged-in user.
                        val url = AppSettings.cachedConfig?.fxInvestUrl ?: ""
                        // Newlines become spaces so a menu label written over two lines reads as
                        // one line in the page title. The withdrawal and statement titles are used
                        // as they are.
                        val title = getString(Strings.fx_invest).replace("\n", " ")
                        if (GlobalValue.getInstance().isLoggedIn.not()) RouteBuilder("/Login").navigate(ctx, -1) else {
                            val intent = Intent(ctx, ClientPortalWebActivity::class.java)
                            intent.putExtra("url", url)
                            intent.putExtra("title", title)
                            ctx.startActivity(intent)
                        }
                    }
                    // Cases 3 and 4 repeat case 2's flow with their own config URLs, so keep the
                    // three in step when changing the extras ClientPortalWebActivity reads.
                    3 -> { // "Withdrawal"
                        val ctx = requireContext()
                        val url = AppSettings.cachedConfig?.withdrawalUrl ?: ""
                        val title = getString(Strings.withdrawal)
                        if (GlobalValue.getInstance().isLoggedIn.not()) RouteBuilder("/Login").navigate(ctx, -1) else {
                            val intent = Intent(ctx, ClientPortalWebActivity::class.java)
                            intent.putExtra("url", url)
                            intent.putExtra("title", title)
                            ctx.startActivity(intent)
                        }
                    }
                    4 -> { // "Statement"
                        val ctx = requireContext()
                        val url = AppSettings.cachedConfig?.statementUrl ?: ""
                        val title = getString(Strings.statement)
                        if (GlobalValue.getInstance().isLoggedIn.not()) RouteBuilder("/Login").navigate(ctx, -1) else {
                            val intent = Intent(ctx, ClientPortalWebActivity::class.java)
                            intent.putExtra("url", url)
                            intent.putExtra("title", title)
                            ctx.startActivity(intent)
                        }
                    }
                    5 -> {
                        // In demo mode the news screen is not opened, and the demo tips text is
                        // copied to the clipboard instead.
                        if (UserSettings.isDemo()) {
                            val demoTips = getString(Strings.demo_news_tips)
                            ClipboardHelper.copy(demoTips)
                        }
                        else {
                            // The NewsActivity intent is handed to UpdateDialogs.openOrLogin
                            // rather than started here.
                            val ctx = requireContext()
                            ctx.apply {
                                UpdateDialogs.openOrLogin(
                                    this,
                                    Intent(this, NewsActivity::class.java)
                                )
                            }
                        }
                    }
                    6 -> { // "Announce\nment"
                        // Announcements, and webinars in case 8, start through the fragment's own
                        // startActivity.
                        startActivity(Intent(requireContext(), AnnouncementActivity::class.java))
                    }
                    7 -> { // "Price\nAlert"
                        val ctx = requireContext()
                        // Price alert history opens only for a logged-in user.
                        when (GlobalValue.getInstance().isLoggedIn) {
                            true -> RouteBuilder("/PriceAlertHistory").navigate(ctx, -1)
                            else -> RouteBuilder("/Login").navigate(ctx, -1)
                        }
                    }

                    8 -> { // "Webinars"
                        startActivity(Intent(requireContext(), WebinarsActivity::class.java))
                    }
                }
                // Every tap returns Unit, whichever branch ran, to satisfy the (Int) -> Any? type.
                Unit
            }
        }
