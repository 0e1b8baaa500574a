/*
 * Runs three watchlist contract composables from code that passes a composer and flags. Each
 * function hands its plain arguments, in the same order, to the matching app.watchlist.contract
 * composable inside composer.content. The changed and default words are never read, so no
 * parameter falls back to a default here, and callers must supply every value.
 */
package symbols

import androidx.compose.runtime.Composer
import app.compose.joins.content

// The lowered calls of the contract pages' rows ([app.watchlist.contract.TradeInfoCard], `TradeItemRow`, `FavoriteToggle`).

fun TradeInfoCard(
    title: String, subtitle: String?, value: String?, onClick: () -> Unit,
    composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
) = composer.content { app.watchlist.contract.TradeInfoCard(title, subtitle, value, onClick) }

/**
 * The avatar is passed both as a nullable Char and as the separate hasAvatar flag. The query
 * string goes through untouched.
 */
@Suppress("UNUSED_PARAMETER")
fun TradeItemRow(
    tradeCode: String, displayName: String, added: Boolean, onClick: () -> Unit, query: String,
    avatar: Char?, hasAvatar: Boolean, composer: Composer, changed: Int, default: Int,
) = composer.content { app.watchlist.contract.TradeItemRow(tradeCode, displayName, added, onClick, query, avatar, hasAvatar) }

/**
 * This one takes no default mask, since the call has only the favourite flag and the click
 * callback.
 */
fun FavoriteToggle(favorite: Boolean, onClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer.content { app.watchlist.contract.FavoriteToggle(favorite, onClick) }
