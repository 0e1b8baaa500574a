/*
 * Builds the announcement list from the fragment's delete permission, refresh state and paging
 * holder. The fragment's fetch, click and delete methods are bound as callbacks.
 */
package com.jaltaren.am.home.announcement

import androidx.compose.runtime.Composable

import announcement.AnnouncementList

// AnnouncementListFragment 的 Compose 內容：以 Fragment 的狀態與操作方法建立公告列表
@Composable
fun AnnouncementListFragment.AnnouncementContent() {
    // Method references run the handlers on this fragment instance.
    AnnouncementList(
        canDelete = canDelete,
        refreshing = refreshing.value,
        pagingItems = pagingDataHolder,
        onRefresh = this::fetchAnnouncementList,
        onClick = this::actionItemClick,
        onDelete = this::actionItemDelete
    )
}
