/*
 * Declares suspend calls, each tagged with a relative path under api/Trade, api/CFD or
 * api/WatchList, and each returning its payload wrapped in ResultBean. The six place-order methods
 * share one shape: a user string annotated with "Entry" plus a JSON object body, answered with a
 * String result. The list lookups take a map of string parameters instead. The two risk-disclosure
 * calls take a TokenBody.
 */
package api

import app.model2.ResultBean
import app.model2.TokenBody
import app.trade.bean.OrderTypeBean
import app.trade.bean.RDSBean as RdsBean
import app.trade.bean.TradeSessionBean
import kotlinx.serialization.json.JsonObject as MarketDepthState

interface TradeApi {

    /**
     * The parameter map is passed whole under the body annotation; the result is a list of
     * OrderTypeBean.
     */
    @o0OO.OooOOOO_2("api/Trade/GetOrderTypeList")
    suspend fun getOrderTypeList(
        @o0OO.OooO00o_2 params: Map<String, String>,
    ): ResultBean<List<OrderTypeBean>>


    /**
     * The requestBean type is a kotlinx JsonObject under the MarketDepthState import alias, so the
     * order body's field names and value types are not checked at compile time here.
     */
    @o0OO.OooOOOO_2("api/Trade/PlaceForexOrder")
    suspend fun placeForexOrder(
        @o0OO.OooO_2("Entry") user: String,
        @o0OO.OooO00o_2 requestBean: MarketDepthState
    ): ResultBean<String>


    @o0OO.OooOOOO_2("api/Trade/PlaceComboOrder")
    suspend fun placeComboOrder(
        @o0OO.OooO_2("Entry") user: String,
        @o0OO.OooO00o_2 requestBean: MarketDepthState
    ): ResultBean<String>



    @o0OO.OooOOOO_2("api/Trade/PlaceOptionOrder")
    suspend fun placeOptionOrder(
        @o0OO.OooO_2("Entry") user: String,
        @o0OO.OooO00o_2 requestBean: MarketDepthState
    ): ResultBean<String>


    @o0OO.OooOOOO_2("api/Trade/PlaceFuturesOrder")
    suspend fun placeFuturesOrder(
        @o0OO.OooO_2("Entry") user: String,
        @o0OO.OooO00o_2 requestBean: MarketDepthState
    ): ResultBean<String>


    @o0OO.OooOOOO_2("api/Trade/PlaceSharesOrder")
    suspend fun placeSharesOrder(
        @o0OO.OooO_2("Entry") user: String,
        @o0OO.OooO00o_2 requestBean: MarketDepthState,
    ): ResultBean<String>


    /**
     * Cfd
     */
    @o0OO.OooOOOO_2("api/CFD/PlaceCfdOrder")
    suspend fun placeCfdOrder(
        @o0OO.OooO_2("Entry") user: String,
        @o0OO.OooO00o_2 requestBean: MarketDepthState,
    ): ResultBean<String>


    /**
     * Expiry types come back as plain strings rather than a typed bean.
     */
    @o0OO.OooOOOO_2("api/Trade/GetExpiryTypeList")
    suspend fun getExpiryTypeList(
        @o0OO.OooO00o_2 params: Map<String,String>
    ):ResultBean<List<String>>


    /**
     * Unlike its neighbours, this path sits under api/WatchList.
     */
    @o0OO.OooOOOO_2("api/WatchList/GetExtendedHoursOrderType")
    suspend fun getExtendedHoursOrderType(
        @o0OO.OooO00o_2 params: Map<String,String>
    ):ResultBean<List<TradeSessionBean>>

    /**
     * The hide flag update takes only a TokenBody and reports success as a Boolean.
     */
    @o0OO.OooOOOO_2("api/Trade/UpdateUserDetailHideRDS")
    suspend fun updateUserDetailHideRds(
        @o0OO.OooO00o_2 body: TokenBody
    ):ResultBean<Boolean>

    /**
     * RdsBean is the import alias for RDSBean.
     */
    @o0OO.OooOOOO_2("api/Trade/GetRiskDisclosureStatement")
    suspend fun getRiskDisclosureStatement(
        @o0OO.OooO00o_2 body: TokenBody
    ):ResultBean<RdsBean>


}
