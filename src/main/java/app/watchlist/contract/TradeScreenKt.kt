/*
 * Builds the Compose pieces of a searchable trade list screen: a scaffold, a switch on load state,
 * a lazy list with a search bar and scrollbar, row and card layouts, an animated favorite heart
 * and a two-button dialog. Control runs from TradeListScreen through LoadStateContent into
 * TradeListContent. That last one hands each untyped item, together with the current search text,
 * to a caller-supplied content lambda, which can draw it with TradeItemRow or TradeInfoCard. The
 * only state held here is the remembered search text, the list scroll position and the heart's
 * pressed flag.
 */
package app.watchlist.contract

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaltaren.trading.R as BaseR
import app.compose.content.CharBadge
import app.modifier.noRippleClickable
import app.ui.dialog.AlphaText
import app.ui.dialog.AppAlertDialog
import app.ui.dialog.DottedAnimation
import app.ui.dialog.ErrorBanner
import app.ui.dialog.HighlightText
import app.ui.dialog.LazyListScrollbar
import app.ui.dialog.ListItemRow
import app.ui.dialog.RefreshIndicator
import app.ui.dialog.SearchBar
import app.ui.dialog.TopBarLayout
import com.jaltaren.trading.R

/**
 * Puts the list inside a Scaffold. The top bar gets the title, back and delete-all actions; the
 * bottom bar is drawn only when bottomBar is non-null. The body is padded by the scaffold insets
 * before the load-state switch.
 */
@Composable
fun TradeListScreen(
    title: String,
    items: List<Any?>,
    loadState: LoadState,
    onBack: () -> Unit,
    onItemClick: () -> Unit,
    subtitle: String? = null,
    onRemoveAll: () -> Unit,
    onQueryChange: (() -> Unit)?,
    onSearch: ((String) -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable (Any?, String?) -> Unit
) {
    Scaffold(
        topBar = {
            TopBarLayout(
                title = title,
                onBack = onBack,
                onDeleteAll = onRemoveAll
            )
        },
        bottomBar = {
            bottomBar?.invoke()
        },
        content = {
            LoadStateContent(
                modifier = Modifier
                    .padding(it),
                loadState = loadState,
                onRetry = onItemClick
            ) {
                // Parameters are forwarded under other names: subtitle becomes the starting search
                // text, onQueryChange becomes the search bar's click action and onSearch the
                // text-change callback, while onItemClick above serves as the error banner's retry
                // action.
                TradeListContent(
                    modifier = Modifier,
                    list = items,
                    query = subtitle,
                    onItemClick = onQueryChange,
                    onQueryChange = onSearch,
                    content = content
                )
            }
        }
    )
}

/**
 * Draws a clickable 52dp navigation row with a title, an optional subtitle and a trailing right
 * arrow; value, when non-null, is the text to highlight in both lines.
 */
@Composable
fun TradeInfoCard(
    title: String,
    subtitle: String? = null,
    value: String? = null,
    onClick: () -> Unit
) {
    ListItemRow(
        content = {
            Column(
                verticalArrangement = Arrangement.Center
            ) {
                // Without a highlight query the plain text is shown, otherwise matches are highlighted
                if (value == null) {
                    AlphaText(
                        text = title,
                        style = MaterialTheme.typography.bodyMedium.copy(fontSize = 15.sp)
                    )
                } else {
                    HighlightText(
                        text = title,
                        query = value,
                        style = MaterialTheme.typography.bodyMedium.copy(fontSize = 15.sp)
                    )
                }
                // The subtitle is optional; when present it sits 2dp below the title at 70%
                // opacity and follows the same plain-or-highlighted choice as the title.
                if (subtitle != null) {
                    Spacer(
                        modifier = Modifier
                            .height(2.dp)
                    )
                    if (value == null) {
                        AlphaText(
                            text = subtitle,
                            style = MaterialTheme.typography.bodySmall,
                            alpha = 0.7f
                        )
                    } else {
                        HighlightText(
                            text = subtitle,
                            query = value,
                            style = MaterialTheme.typography.bodySmall,
                            alpha = 0.7f
                        )
                    }
                }
            }
        },
        modifier = Modifier
            .clickable {
                onClick()
            },
        trailing = {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null
            )
        },
        height = 52.dp
    )
}

/**
 * Draws a 52dp trade row: the code with an optional letter badge on top, the display text 5dp
 * below it at 70% opacity, and a favorite heart at the end.
 */
@Composable
fun TradeItemRow(
    tradeCode: String,
    display: String,
    favorite: Boolean,
    onToggle: () -> Unit,
    subtitle: String?,
    avatorName: Char? = null,
    hasAvator: Boolean = false
) {
    // The only tap action set here is the heart's onToggle; this function attaches no click
    // modifier to the row itself.
    ListItemRow(
        content = {
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The badge and its 4dp gap appear only when hasAvator is true and avatorName
                    // is non-null; either one alone shows nothing.
                    if (hasAvator) {
                        avatorName?.let {
                            CharBadge(it)
                            Spacer(
                                modifier = Modifier
                                    .width(4.dp)
                            )
                        }
                    }
                    // A null subtitle becomes an empty query, so both lines always go through
                    // HighlightText with the same query.
                    HighlightText(
                        text = tradeCode,
                        query = subtitle ?: "",
                        style = MaterialTheme.typography.bodyMedium.copy(fontSize = 15.sp)
                    )
                }
                Spacer(
                    modifier = Modifier
                        .height(5.dp)
                )
                HighlightText(
                    text = display,
                    query = subtitle ?: "",
                    style = MaterialTheme.typography.bodySmall,
                    alpha = 0.7f
                )
            }
        },
        trailing = {
            FavoriteToggle(favorite, onToggle)
        },
        height = 52.dp
    )
}

/**
 * Shows an alert dialog whose OK button calls onSecondary and whose optional Cancel button calls
 * onTertiary; closing the dialog is left to these callbacks.
 */
@Composable
fun ActionButtons(
    text: @Composable () -> Unit,
    onSecondary: () -> Unit,
    onTertiary: (() -> Unit)? = null
) {
    AppAlertDialog(
        text = text,
        confirmButton = {
            TextButton(
                onClick = onSecondary
            ) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            onTertiary?.let {
                // The Cancel button exists only when onTertiary is given; with null the dismiss
                // slot stays empty.
                TextButton(
                    onClick = it
                ) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        }
    )
}

/**
 * Chooses what the body shows for the current LoadState; any state not matched below draws
 * nothing.
 */
@Composable
fun LoadStateContent(
    modifier: Modifier,
    loadState: LoadState,
    onRetry: () -> Unit,
    content: @Composable () -> Unit
) {
    when (loadState) {
        LoadState.Finished,
        LoadState.Loading ->
            Box(
                modifier = modifier
            ) {
                content()
                // While reloading the current content stays visible under a progress indicator
                if (loadState is LoadState.Loading) {
                    RefreshIndicator()
                }
            }

        // The first load replaces the content with a centred dotted animation that fills the
        // available size, and it does not use the passed modifier.
        LoadState.Initializing ->
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                DottedAnimation()
            }

        // On error only the banner is shown; its retry callback is the caller's onRetry.
        LoadState.Error ->
            ErrorBanner(
                onRetry = onRetry
            )

        else -> {}
    }
}

/**
 * Draws a heart icon that is filled and tinted with the secondary colour when favorite, or an
 * outlined grey heart otherwise; a tap briefly enlarges it and calls onClick.
 */
@Composable
fun FavoriteToggle(
    favorite: Boolean,
    onClick: () -> Unit
) {
    // The 32dp box keeps a fixed size, so the icon growing from 20dp to 30dp does not move
    // neighbouring content.
    Box(
        modifier = Modifier
            .size(32.dp),
        contentAlignment = Alignment.Center
    ) {
        // The icon grows on click and shrinks back once the animation has finished
        var pressed by remember { mutableStateOf(false) }

        // Example: a tap sets pressed, so the target becomes 30dp over 70ms; the finish listener
        // then clears pressed and it animates back to 20dp in another 70ms, about 140ms in all.
        // The second finish sets false again with no effect.
        val animSize by animateDpAsState(
            targetValue = (if (pressed) 30 else 20).dp,
            animationSpec = tween(
                durationMillis = 70,
                easing = FastOutLinearInEasing
            ),
            label = "favAmin",
            finishedListener = {
                pressed = false
            }
        )

        val icon = if (favorite) {
            painterResource(R.drawable.wt_vc_heart_fill)
        } else {
            painterResource(R.drawable.wt_vc_heart_add_line)
        }

        val tint = if (favorite) MaterialTheme.colorScheme.secondary else Color.Gray

        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(animSize)
                .noRippleClickable {
                    // The pressed flag is set before onClick, so the pulse starts whatever the
                    // callback then does with favorite.
                    pressed = true
                    onClick()
                },
            tint = tint
        )
    }
}

/**
 * Lays out an optional search bar, an 8dp gap and either a no-data message or a scrollable list.
 * Each item is drawn by content with the current search text.
 */
@Composable
fun TradeListContent(
    modifier: Modifier,
    list: List<Any?>,
    query: String?,
    onItemClick: (() -> Unit)?,
    onQueryChange: ((String) -> Unit)?,
    content: @Composable (Any?, String?) -> Unit
) {
    val listState = rememberLazyListState()
    // The search text is taken from query only on first composition; after that it changes only
    // through the search bar's onValueChange, not when query changes.
    val searchQuery = remember { mutableStateOf(query) }

    Column(
        modifier = modifier
    ) {
        // The search bar is shown when at least one callback exists; it becomes tappable only when
        // onItemClick is given.
        if (onQueryChange != null || onItemClick != null) {
            SearchBar(
                modifier = if (onItemClick != null) {
                    Modifier
                        .noRippleClickable {
                            onItemClick()
                        }
                } else {
                    Modifier
                },
                onValueChange = {
                    searchQuery.value = it
                    onQueryChange?.invoke(it)
                },
                text = query ?: ""
            )
        }

        Spacer(
            modifier = Modifier
                .height(8.dp)
        )

        // An empty list shows the no_data string centred at 74% opacity instead of the LazyColumn.
        if (list.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(BaseR.string.no_data),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.74f),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    state = listState
                ) {
                    // Every item is paired with the search text current at this composition, so
                    // rows re-highlight as the user types.
                    items(list) { item ->
                        content(item, searchQuery.value)
                    }
                }
                // The scrollbar shares listState with the LazyColumn and is overlaid along the end
                // edge at full height.
                LazyListScrollbar(
                    state = listState,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight()
                )
            }
        }
    }
}
