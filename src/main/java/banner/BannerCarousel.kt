package banner

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** The dashboard's banner carousel: [app.banner.CarouselContent] over the banners' images, a tap opening banner [onClick]. */
@Suppress("FunctionName")
fun BannerCarousel(
    images: List<String>, modifier: Modifier, indicator: o00oO0O.OooO0OO_2?, contentPadding: o00oO0O.OooO0OO_2?, pageSpacing: Float,
    contentScale: ContentScale, autoScroll: Boolean, infinite: Boolean, scrollDuration: Long, animationDuration: Long,
    onClick: (Int) -> Any?, composer: Composer, changed: Int, changed1: Int,
) = app.banner.CarouselContent(ArrayList(images), modifier, indicator, contentPadding, pageSpacing, contentScale, autoScroll, infinite,
    scrollDuration, animationDuration, { index -> onClick(index) }, composer, changed, changed1)
