// Stand-in for the trading server (and the hosts under .example that the app calls): a small HTTP
// server on this machine that keeps its own state and answers the app's endpoints from it. The app
// reaches it through the `nova.server` setting (see app.net.NetClients). Run alone with
// `java -cp <classpath> standin.TradingServerKt [port]`.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class TradingServer(port: Int = 0) : AutoCloseable {
    /** A request as the server received it. */
    data class Received(val method: String, val path: String, val headers: Map<String, String>, val body: String)

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val executor = Executors.newCachedThreadPool { task -> Thread(task, "stand-in-server").apply { isDaemon = true } }
    val url: String get() = "http://127.0.0.1:${http.address.port}"
    val received = CopyOnWriteArrayList<Received>()

    // ---- state ----
    /** Login tokens the server has handed out, with the session (account) id the app sends as `Account`. */
    val sessions = mutableMapOf<String, String>()
    /** Push registration ids the app bound (JPush registration id to the login token it was bound with). */
    val pushBindings = mutableMapOf<String, String>()
    val countries = mutableListOf(
        country("Singapore", "SG", "SG", "SGD"),
        country("Hong Kong", "HK", "HK", "HKD"),
    )
    var basicSettings: JsonObject = buildJsonObject {
        put("FaqUrl", "$url/faq")
        put("OneClickTradingUrl", "$url/one-click")
        put("WatchListNameMaxLength", 20)
    }
    val feed = MarketFeed()
    /** Watchlists by id: name and the series codes of their instruments. */
    val watchlists = mutableMapOf("W1" to ("Favourites" to mutableListOf("FHSI2512", "XEURUSD")))
    var latestVersion: JsonObject = buildJsonObject {
        put("VersionCode", 1)
        put("VersionName", "1.0.0")
        put("VersionDesc", "")
        put("ForceUpdate", 0)
    }
    /** The instruments the server knows; those with `chart` also have charts. */
    val instruments = mutableListOf(
        instrument("HSI", "Hang Seng Index Futures", "HSI", "HKFE", chart = true),
        instrument("MHI", "Mini Hang Seng Index Futures", "MHI", "HKFE", chart = true),
        instrument("0700", "Tencent Holdings", "700", "SEHK", chart = true),
        instrument("0005", "HSBC Holdings", "5", "SEHK", chart = false),
        instrument("ES", "E-mini S&P 500 Futures", "ES", "CME", chart = true),
        instrument("EURUSD", "Euro / US Dollar", "EURUSD", "FX", chart = false),
    )

    // ---- trade (data area): contract specs, order types, placing orders ----
    /** Trading specs by series code: product type, instrument, tick, lot (ContractSize), price factor. */
    val contractSpecs = mutableMapOf(
        "FHSI2512" to buildJsonObject {
            put("SeriesCode", "FHSI2512"); put("InstrumentCode", "HSI"); put("TradeCode", "HSI")
            put("TickSize", 1); put("DecimalPoint", 0); put("ContractSize", 1)
        },
        "XEURUSD" to buildJsonObject {
            put("SeriesCode", "XEURUSD"); put("InstrumentCode", "EURUSD"); put("TradeCode", "EURUSD")
            put("TickSize", 0.00001); put("DecimalPoint", 5); put("ContractSize", 1000)
        },
    )
    val orderTypes = mutableListOf("L" to "Limit", "M" to "Market", "S" to "Stop", "SL" to "Stop Limit")
    /** Orders placed, by order id: the product type (from the endpoint) and the order as sent. */
    val orders = linkedMapOf<String, Pair<Char, JsonObject>>()
    private fun placeOrder(product: Char): (Received) -> JsonElement = { r ->
        val order = body(r)["Order"]?.jsonObject
        if (order == null) fail(1000, "No order")
        else "O${orders.size + 1}".let { id -> orders[id] = product to order; ok(JsonPrimitive(id)) }
    }
    private val tradeRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/Trade/GetContractSpecBySeriesCode" to { r ->
            contractSpecs[body(r)["SeriesCode"]?.jsonPrimitive?.content]?.let { ok(it) } ?: fail(1000, "Unknown series")
        },
        "/api/Trade/GetOrderTypeList" to { _ ->
            ok(buildJsonArray { orderTypes.forEach { (t, d) -> add(buildJsonObject { put("OrderType", t); put("OrderTypeDesc", d) }) } })
        },
        "/api/Trade/GetExpiryTypeList" to { _ -> ok(buildJsonArray { add("DAY"); add("GTC"); add("GTD") }) },
        "/api/Trade/PlaceFuturesOrder" to placeOrder('F'),
        "/api/Trade/PlaceOptionOrder" to placeOrder('O'),
        "/api/Trade/PlaceComboOrder" to placeOrder('S'),
        "/api/Trade/PlaceForexOrder" to placeOrder('X'),
        "/api/Trade/PlaceSharesOrder" to placeOrder('E'),
        "/api/CFD/PlaceCfdOrder" to placeOrder('C'),
    )
    // ---- end trade ----

    private val routes: Map<String, (Received) -> JsonElement> = tradeRoutes + mapOf(
        "/api/Login/GetBasicSettings" to { _ -> ok(basicSettings) },
        "/api/Home/GetCountryInfo" to { _ -> ok(buildJsonArray { countries.forEach { add(it) } }) },
        "/api/Login/CheckUpdate" to { _ -> ok(latestVersion) },
        "/api/Login/IsValidToken" to { r ->
            val token = body(r)["Token"]?.jsonPrimitive?.content
            if (token in sessions) ok(JsonPrimitive(true)) else fail(-401, "Invalid token")
        },
        "/api/WatchList/GetPMPServer" to { _ ->
            ok(buildJsonArray { add(buildJsonObject { put("Products", feed.products); put("Ws", feed.address) }) })
        },
        "/api/WatchList/GetWatchLists" to { _ ->
            ok(buildJsonArray { watchlists.forEach { (id, list) -> add(buildJsonObject { put("ListId", id); put("ListName", list.first) }) } })
        },
        "/api/WatchList/GetWatchListItems" to { r ->
            val codes = watchlists[body(r)["WatchListId"]?.jsonPrimitive?.content]?.second.orEmpty()
            ok(buildJsonArray {
                feed.instruments.values.filter { it.seriesCode in codes }.forEach {
                    add(buildJsonObject {
                        put("SeriesCode", it.seriesCode)
                        put("InstrumentCode", it.instrumentCode)
                        put("DisplayName", it.displayName)
                        put("Topic", it.topic)
                    })
                }
            })
        },
        "/api/Login/BindPush" to { r ->
            val request = body(r)
            val token = request["Token"]?.jsonPrimitive?.content
            if (token !in sessions) fail(-401, "Invalid token")
            else {
                pushBindings[request["RegistrationId"]?.jsonPrimitive?.content.orEmpty()] = token!!
                ok(JsonPrimitive(1))
            }
        },
        "/api/Login/Logout" to { r ->
            sessions.remove(body(r)["Token"]?.jsonPrimitive?.content)
            ok(JsonPrimitive(true))
        },
        // ---- instrument lists (FetchInstrumentWorker, FetchChartInstrumentWorker) ----
        "/api/WatchList/GetAllInstrument" to { r ->
            if (body(r)["Token"]?.jsonPrimitive?.content !in sessions) fail(-401, "Invalid token")
            else ok(buildJsonArray { instruments.forEach { add(JsonObject(it - "Chart")) } })
        },
        "/api/WatchList/GetChartAccountInstruments" to { r ->
            if (body(r)["Token"]?.jsonPrimitive?.content !in sessions) fail(-401, "Invalid token")
            else ok(JsonPrimitive(buildJsonArray {
                instruments.filter { it["Chart"] == JsonPrimitive(true) }.forEach { add(JsonObject(it - "Chart")) }
            }.toString()))
        },
        // ---- watchlist contracts (data area: app.watchlist.api ContractApi, WatchListApi) ----
        // Browse lists come from the feed's series (instrument code "F.HKFE.HSI": product type,
        // exchange, instrument) and `instruments`; add, remove and sort change `watchlists`.
        *run {
            val limit = 20 // contracts one watchlist holds; more answers -2
            fun field(r: Received, name: String) = body(r)[name]?.jsonPrimitive?.content.orEmpty()
            fun authed(r: Received, answer: () -> JsonElement) =
                if (field(r, "Token") !in sessions) fail(-401, "Invalid token") else answer()
            fun parts(series: MarketFeed.Instrument) = series.instrumentCode.split('.')
            fun seriesList(r: Received, match: (List<String>) -> Boolean) = authed(r) {
                val added = watchlists[field(r, "WatchListId")]?.second.orEmpty()
                ok(buildJsonArray {
                    feed.instruments.values.filter { match(parts(it)) }.forEach {
                        add(buildJsonObject {
                            put("DisplayName", it.displayName)
                            put("InstrumentCode", it.instrumentCode)
                            put("SeriesCode", it.seriesCode)
                            put("IsActive", true)
                            put("TradeCode", parts(it).last())
                            put("IsAdded", it.seriesCode in added)
                        })
                    }
                })
            }
            val types = mapOf("Future" to "F", "Option" to "O", "Combo" to "S", "Etf" to "V", "Shares" to "E", "Warrants" to "W")
            val exchangeLists = types.map { (name, type) ->
                "/api/WatchList/Get${name}Exchange" to { r: Received ->
                    authed(r) {
                        ok(buildJsonArray {
                            feed.instruments.values.map(::parts).filter { it[0] == type }.map { it[1] }.distinct().forEach {
                                add(buildJsonObject { put("ExchangeCode", it); put("ExchangeName", it); put("OmnibusSupport", false) })
                            }
                        })
                    }
                }
            }
            val instrumentLists = listOf("Future", "Option", "Combo").map { name ->
                "/api/WatchList/Get${name}InstrumentListByExchange" to { r: Received ->
                    authed(r) {
                        ok(buildJsonArray {
                            instruments.filter { it["ExchangeCode"]?.jsonPrimitive?.content == field(r, "ExchangeCode") }
                                .forEach { add(JsonObject(it - "Chart")) }
                        })
                    }
                }
            }
            val byInstrument = listOf("SearchFuturesByInstrumentCode", "SearchOptionsByInstrumentCode", "SearchComboByInstrumentCodeAndStrategy")
                .map { "/api/WatchList/$it" to { r: Received -> seriesList(r) { p -> p.last() == field(r, "InstrumentCode") } } }
            val byExchange = listOf("SearchShares", "SearchEtf", "SearchWarrants", "SearchForex")
                .map { "/api/WatchList/$it" to { r: Received -> seriesList(r) { p -> p[1] == field(r, "ExchangeCode") } } }
            exchangeLists + instrumentLists + byInstrument + byExchange + mapOf(
                "/api/Account/GetTradableProductTypes" to { r: Received ->
                    authed(r) { ok(buildJsonArray { feed.products.forEach { add(JsonPrimitive(it.toString())) } }) }
                },
                "/api/WatchList/AddCounterIntoWatchList" to { r: Received ->
                    authed(r) {
                        val codes = watchlists[field(r, "WatchListId")]?.second
                        val series = field(r, "SeriesCode")
                        when {
                            codes == null -> fail(-1, "No such watchlist")
                            series in codes -> ok(JsonPrimitive(0))
                            codes.size >= limit -> fail(-2, "LIMIT")
                            else -> ok(JsonPrimitive(1)).also { codes += series }
                        }
                    }
                },
                "/api/WatchList/RemoveCounterFromWatchList" to { r: Received ->
                    authed(r) {
                        val codes = watchlists[field(r, "WatchListId")]?.second
                        val remove = (body(r)["data"] as? List<*>).orEmpty().map { (it as JsonObject)["SeriesCode"]?.jsonPrimitive?.content }
                        if (codes == null) fail(-1, "No such watchlist")
                        else ok(JsonPrimitive(remove.count { codes.remove(it) }))
                    }
                },
                "/api/WatchList/SortWatchListItems" to { r: Received ->
                    val codes = watchlists[field(r, "WatchListId")]?.second
                    val series = field(r, "SeriesCode")
                    if (codes == null || !codes.remove(series)) fail(-1, "No such item")
                    else ok(JsonPrimitive(field(r, "WatchListId"))).also { codes.add(field(r, "Position").toInt().coerceIn(0, codes.size), series) }
                },
                "/api/WatchList/GetChartInstrumentCode" to { r: Received ->
                    authed(r) {
                        val code = field(r, "InstrumentCode").substringAfterLast('.')
                        ok(JsonPrimitive(instruments.any { it["InstrumentCode"]?.jsonPrimitive?.content == code && it["Chart"] == JsonPrimitive(true) }))
                    }
                },
                "/api/WatchList/SendChartSubscription" to { r: Received ->
                    authed(r) { ok(JsonPrimitive(feed.instruments.values.any { it.seriesCode == field(r, "SeriesCode") })) }
                },
            ).toList()
        }.toTypedArray(),
    )

    fun start(): TradingServer {
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = executor
        http.start()
        feed.start()
        System.setProperty(SETTING, url)
        return this
    }

    override fun close() {
        System.clearProperty(SETTING)
        http.stop(0)
        feed.close()
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val request = Received(
            exchange.requestMethod,
            exchange.requestURI.path,
            exchange.requestHeaders.entries.associate { it.key to it.value.first() },
            exchange.requestBody.readBytes().decodeToString(),
        )
        received += request
        val route = routes[request.path]
        val account = request.headers.entries.firstOrNull { it.key.equals("Account", true) }?.value
        val reply = when {
            route == null -> fail(-404, "Not Found")
            account != null && account !in sessions.values -> fail(-401, "Session expired")
            else -> route(request)
        }.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (route == null) 404 else 200, reply.size.toLong())
        exchange.responseBody.use { it.write(reply) }
    }

    private fun body(request: Received): JsonObject =
        if (request.body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(request.body).jsonObject

    private fun ok(data: JsonElement) = buildJsonObject {
        put("Code", 0)
        put("Msg", "")
        put("Data", data)
    }

    private fun fail(code: Int, msg: String) = buildJsonObject {
        put("Code", code)
        put("Msg", msg)
        put("Data", JsonNull)
    }

    private fun country(name: String, code: String, hub: String, currency: String) = buildJsonObject {
        put("LongName", name)
        put("ShortName", currency)
        put("CountryCode", code)
        put("CountryCodeDemo", "${code}D")
        put("HubCode", hub)
        put("QuickLink", buildJsonArray { })
        put("OpenAccountUrl", "https://open.example/$code")
        put("OpenAccountUrlCn", "https://open.example/$code/cn")
        put("NewsCategory", buildJsonArray { })
        put("InfoCategory", buildJsonArray { })
        put("ClientPortalCategory", buildJsonArray { })
    }

    private fun instrument(code: String, name: String, tradeCode: String, exchange: String, chart: Boolean) = buildJsonObject {
        put("InstrumentCode", code)
        put("InstrumentName", name)
        put("TradeCode", tradeCode)
        put("ExchangeCode", exchange)
        put("Chart", chart)
    }

    companion object {
        /** The app's setting that points its hosts at this server (app.net.NetClients.SERVER_SETTING). */
        const val SETTING = "nova.server"
    }
}

fun main(args: Array<String>) {
    val server = TradingServer(args.firstOrNull()?.toInt() ?: 8089).start()
    println("Stand-in trading server on ${server.url}")
    Thread.currentThread().join()
}
