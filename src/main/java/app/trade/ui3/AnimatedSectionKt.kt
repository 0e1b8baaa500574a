/*
 * Lays out a screen that shows only a centered loading indicator while loading, and otherwise a
 * Scaffold whose scrollable column stacks a clickable header, two animated sections and a footer.
 * The caller owns the expanded and showDetails flags. Clicking the header only calls onToggle, so
 * a section opens or closes only when the caller changes its flag. The only state held here is the
 * scroll position.
 */
package app.trade.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dialog.dottedLoader as LoadingIndicator

/**
 * 页面骨架：加载中时显示居中的进度指示器，否则用 Scaffold 展示顶栏与各区域。
 *
 * @param isLoading 是否加载中
 * @param topBar 顶栏
 * @param showDetails 是否展示第二个区域
 * @param expanded 是否展示第一个区域
 * @param onToggle 点击头部时的回调
 * @param header 头部内容
 * @param primarySection 第一个区域
 * @param secondarySection 第二个区域
 * @param footer 底部内容
 */
@Composable
fun animatedSection(
    isLoading: Boolean,
    topBar: @Composable () -> Unit,
    showDetails: Boolean,
    expanded: Boolean,
    onToggle: () -> Unit,
    header: @Composable () -> Unit,
    primarySection: @Composable () -> Unit,
    secondarySection: @Composable () -> Unit,
    footer: @Composable () -> Unit,
) {
    // While loading, no Scaffold is composed, so topBar and every section lambda are skipped
    // entirely.
    if (isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            LoadingIndicator()
        }
    } else {
        // innerPadding keeps the column clear of the top bar. The scroll state is remembered only
        // in this branch, so a switch to loading discards it and the position resets afterwards.
        Scaffold(topBar = topBar) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
            ) {
                // The click target is just the header's box.
                Box(modifier = Modifier.clickable(onClick = onToggle)) {
                    header()
                }
                // Fade and size change run together over 300 ms, and the section stays composed
                // until its exit animation ends.
                AnimatedVisibility(
                    visible = expanded,
                    enter = fadeIn(animationSpec = tween(300)) + expandVertically(
                        animationSpec = tween(300),
                    ),
                    exit  = fadeOut(animationSpec = tween(300)) + shrinkVertically(
                        animationSpec = tween(300),
                    ),
                ) {
                    primarySection()
                }
                // This is independent of expanded, so this section can show while the first is
                // hidden.
                AnimatedVisibility(
                    visible = showDetails,
                    enter = fadeIn(animationSpec = tween(300)) + expandVertically(
                        animationSpec = tween(300),
                    ),
                    exit  = fadeOut(animationSpec = tween(300)) + shrinkVertically(
                        animationSpec = tween(300),
                    ),
                ) {
                    secondarySection()
                }
                // The footer is always shown and moves as the sections above change size.
                footer()
            }
        }
    }
}
