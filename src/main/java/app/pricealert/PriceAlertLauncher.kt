/*
 * Builds a /PriceAlert route carrying the series code, a char that CharHelper derives from it, and
 * a null alert id, then navigates there from the given context.
 */
package app.pricealert

import android.content.Context
import app.navigation.RouteBuilder
import app.ui.view.CharHelper

/**
 * 价格提醒页面的打开入口。
 */
object PriceAlertLauncher {

    /**
     * 以 [seriesCode] 对应的行情为模板新建价格提醒，打开 /PriceAlert。
     */
    @JvmStatic
    fun openPriceAlert(context: Context, seriesCode: String) {
        val route = RouteBuilder("/PriceAlert")
        val productCode = CharHelper.firstChar(seriesCode)
        route.extras.putChar("_product_code", productCode)
        // The cast gives the null alert id an explicit String? type, so Kotlin can pick which
        // putExtra overload to call.
        route
            .putExtra("_series_code", seriesCode)
            .putExtra("_price_alert_id", null as String?)
            .navigate(context, -1)
    }
}
