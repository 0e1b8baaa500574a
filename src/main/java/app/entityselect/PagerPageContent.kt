package app.entityselect

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

// Page content of the HorizontalPager: one full-size image per page
@OptIn(ExperimentalFoundationApi::class)
fun PagerPageContent(
    pageIndices: List<Int>
): @Composable PagerScope.(Int) -> Unit = { page ->
    val modifier = Modifier.fillMaxSize()
    val index = pageIndices.get(page)
    Image(painterResource(index), null, modifier, contentScale = ContentScale.FillBounds)
}
