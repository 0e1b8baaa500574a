package app.compose.joins

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entityselect.Strings
import app.home.bean.ForexBean
import app.home.bean.ProductItem
import app.ui.dialog.TopBar
import app.ui.refresh.NovaPullToRefreshBox
import com.jaltaren.am.home.product.ProductFinishRef
import com.jaltaren.am.home.product.ProductItemClickRef
import com.jaltaren.trading.R
import kotlinx.coroutines.launch

// Joins of the home pages (part hprest: public FX, products). The lowered screens (app/home/forex/ForexScreensKt,
// app/home/product/ProductScreenContent ...) stay pending: these are the screens their activities call, written out.

@Composable
private fun BackBar(title: String, onBack: () -> Unit) = TopBar(
    title = { Text(title) },
    navigationIcon = { IconButton(onBack) { Icon(painterResource(R.drawable.base_vc_backward), "back") } },
)

/** The public FX page: back bar, search field, and each pair with its bid, ask, high and low; pull to reload. */
@Composable
fun ForexScreen(
    isLoading: Boolean, forexItems: List<ForexBean>, onSearchQueryChanged: (String) -> Unit,
    onRefresh: suspend () -> Unit, onClose: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    var query by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize()) {
        BackBar("FX", onClose)
        OutlinedTextField(query, { query = it; onSearchQueryChanged(it) }, Modifier.fillMaxWidth().padding(16.dp, 8.dp),
            placeholder = { Text(stringResource(Strings.search_here)) }, singleLine = true)
        NovaPullToRefreshBox(isLoading, { scope.launch { onRefresh() } }) {
            LazyColumn(Modifier.fillMaxSize()) {
                items(forexItems) { item -> ForexItemCard(item) }
            }
        }
    }
}

/** An FX pair's row: its name, bid / ask, high and low. */
@Composable
fun ForexItemCard(item: ForexBean) {
    Row(Modifier.fillMaxWidth().padding(16.dp, 12.dp)) {
        Text(item.displayName, Modifier.weight(1f))
        Column(Modifier.weight(1f)) {
            Text("${item.bidPrice ?: "-"} / ${item.askPrice ?: "-"}")
            Text("H ${item.highPrice ?: "-"}  L ${item.lowPrice ?: "-"}", fontSize = 12.sp)
        }
    }
    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
}

/** The products page: back bar, a progress indicator until the products are in, then each product's type and description; a click opens its detail page. */
@Composable
fun ProductListScreen(loading: Boolean?, products: List<ProductItem>, onClick: ProductItemClickRef, callbacks: ProductFinishRef) {
    Column(Modifier.fillMaxSize()) {
        BackBar(stringResource(Strings.products), callbacks)
        if (loading != true) { // [loading] is true once the products are in
            Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                items(products) { item ->
                    Column(Modifier.fillMaxWidth().clickable { onClick.invoke(item) }.padding(16.dp, 12.dp)) {
                        Text(item.type)
                        Text(item.description, fontSize = 13.sp)
                    }
                    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                }
            }
        }
    }
}
