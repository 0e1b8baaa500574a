/*
 * Builds the lazy list of webinar cards. It reads the current size of the state list and registers
 * that many items, each with a content type from ItemTypeLambda and content from
 * WebinarListContent, which receives the list twice plus the click handler.
 */
package app.webinars

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.home.bean.WebinarsBean
import com.jaltaren.am.home.webinars.WebinarLinkOpener
import kotlin.jvm.internal.Lambda
import lists.ItemTypeLambda
import app.compose.joins.items

class WebinarListLazyColumnLambda(
    val `$webinars`: SnapshotStateList<WebinarsBean>,
    val `$onWebinarClick`: WebinarLinkOpener
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override operator fun invoke(`$this$LazyColumn`: LazyListScope) {
        val webinars = `$webinars`
        val size = webinars.size
        val contentType = ItemTypeLambda(webinars, 5)
        val itemContent = WebinarListContent(webinars, webinars, `$onWebinarClick`)
        `$this$LazyColumn`.items(size, null, contentType,
            OooooO0.OooO00o_2(-1091073711, itemContent, true))
    }
}
