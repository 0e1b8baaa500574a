/*
 * Shows a list of banner items as an image carousel. It maps each item to its image URL and hands
 * the URLs to BannerCarousel with an 8f rounded-corner clip, a fixed ratio and the passed action.
 * An empty list yields an empty URL list.
 */
package app.ui.layout

import app.compose.joins.*
import androidx.compose.ui.Modifier
import app.home.bean.BannerBean
import banner.BannerCarousel
import com.jaltaren.am.home.OpenWebViewAction
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2

class ItemListContent(
    val items: List<BannerBean>,
    val itemStyle: OpenWebViewAction
) : Lambda<Any?>(3), o0O0oOO.OooOOo0_2<Any?, Any?, Any?, Any?> {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as OooO_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 81) == 16 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            // Only urlImage reaches the carousel; the order of imageUrls follows items one to one.
            val imageUrls = items.map { it.urlImage }
            val contentScale = o000000O.OooOO0_2.OooO00o_2.OooO0o
            val corner = 8f
            BannerCarousel(
                imageUrls,
                OooOo0.OooO00o_2.OooO0OO(Modifier, Oooo0OO.OooO0o_2.OooO0O0(corner, corner)),
                null, null, 2.383f, contentScale, false, false, 0L, 0L, itemStyle, composer, 221192, 0)
        }
        return o0O0o0Oo.OooOoo0_2.OooO00o
    }
}
