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
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class TradingServer(port: Int = 0) : AutoCloseable {
    /** A request as the server received it. */
    data class Received(val method: String, val path: String, val headers: Map<String, String>, val body: String, val query: String = "")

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
        instrument("E.HKEX.388", "Hong Kong Exchanges", "388", "HKEX", chart = false), // contract-search: a share the search adds directly
    )

    // ---- trade (data area): contract specs, order types, placing orders ----
    /**
     * Trading specs by series code: product type, instrument, tick, lot (ContractSize), price factor, the currency prices
     * are quoted in. A future's and a forex pair's instrument code is the feed's ("F.HKFE.HSI": product type first).
     */
    val contractSpecs = mutableMapOf(
        "FHSI2512" to buildJsonObject {
            put("SeriesCode", "FHSI2512"); put("InstrumentCode", "F.HKFE.HSI"); put("TradeCode", "HSI")
            put("TickSize", 1); put("DecimalPoint", 0); put("ContractSize", 1); put("QuotedCurrency", "HKD")
        },
        "XEURUSD" to buildJsonObject {
            put("SeriesCode", "XEURUSD"); put("InstrumentCode", "X.FX.EURUSD"); put("TradeCode", "EURUSD")
            put("TickSize", 0.00001); put("DecimalPoint", 5); put("ContractSize", 1000); put("QuotedCurrency", "USD")
        },
        "E0700" to buildJsonObject {
            put("SeriesCode", "E0700"); put("InstrumentCode", "0700"); put("TradeCode", "700")
            put("TickSize", 0.2); put("DecimalPoint", 1); put("ContractSize", 100); put("Currency", "HKD"); put("QuotedCurrency", "HKD")
        },
    )
    /** Shares' trading sessions besides regular hours (RTH), per order type. */
    val tradingSessions = mutableListOf("RTH" to "Regular hours", "PRE" to "Pre-market")
    val riskDisclosure = "Trading shares outside regular hours carries extra risk."
    val orderTypes = mutableListOf("L" to "Limit", "M" to "Market", "S" to "Stop", "SL" to "Stop Limit")
    /** Orders placed, by order id: the product type (from the endpoint) and the order as sent. */
    val orders = linkedMapOf<String, Pair<Char, JsonObject>>()
    private fun placeOrder(product: Char): (Received) -> JsonElement = { r ->
        val order = body(r)["Order"]?.jsonObject
        if (order == null) fail(1000, "No order")
        else synchronized(orders) { "O${orders.size + 1}".let { id -> orders[id] = product to order; ok(JsonPrimitive(id)) } } // orders placed at once get ids one by one
    }
    private val tradeRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/Trade/GetContractSpecBySeriesCode" to { r ->
            contractSpecs[body(r)["SeriesCode"]?.jsonPrimitive?.content]?.let { ok(it) } ?: fail(1000, "Unknown series")
        },
        "/api/Trade/GetOrderTypeList" to { _ ->
            ok(buildJsonArray { orderTypes.forEach { (t, d) -> add(buildJsonObject { put("OrderType", t); put("OrderTypeDesc", d) }) } })
        },
        "/api/Trade/GetExpiryTypeList" to { _ -> ok(buildJsonArray { add("DAY"); add("GTC"); add("GTD") }) },
        "/api/WatchList/GetContractSpecDetails" to { r ->
            contractSpecs[body(r)["SeriesCode"]?.jsonPrimitive?.content]?.let { spec ->
                ok(buildJsonArray { add(buildJsonObject {
                    spec.forEach { (k, v) -> put(k, v) }
                    val code = spec["InstrumentCode"]!!.jsonPrimitive.content.substringAfterLast('.') // the instruments' codes are the last part
                    val instrument = instruments.firstOrNull { it["InstrumentCode"]?.jsonPrimitive?.content == code }
                    put("SeriesTradeCode", spec["SeriesCode"]!!); put("TradingSession", "RTH"); put("InstrumentName", instrument?.get("InstrumentName") ?: spec["InstrumentCode"]!!)
                    put("ExchangeCode", instrument?.get("ExchangeCode") ?: JsonPrimitive("")); put("ContractMonth", ""); put("Close", "16:00"); put("Open", "09:30")
                    put("FirstNoticeDate", ""); put("LastTradingDate", ""); put("LongMarginAmt", 0); put("MarginCurrencyCode", "HKD"); put("Multiplier", 1)
                }) })
            } ?: fail(1000, "Unknown series")
        },
        "/api/WatchList/GetExtendedHoursOrderType" to { r ->
            val shares = body(r)["InstrumentCode"]?.jsonPrimitive?.content?.startsWith("E") == true
            ok(buildJsonArray { if (shares) orderTypes.forEach { (t, _) -> tradingSessions.forEach { (code, desc) ->
                add(buildJsonObject { put("OrderType", t); put("TradingSessionCode", code); put("TradingSessionDesc", desc) }) } } })
        },
        "/api/Trade/PlaceFuturesOrder" to placeOrder('F'),
        "/api/Trade/PlaceOptionOrder" to placeOrder('O'),
        "/api/Trade/PlaceComboOrder" to placeOrder('S'),
        "/api/Trade/PlaceForexOrder" to placeOrder('X'),
        "/api/Trade/PlaceSharesOrder" to placeOrder('E'),
        "/api/CFD/PlaceCfdOrder" to placeOrder('C'),
    )
    // ---- end trade ----

    // ---- data: login, profile, news and announcements, account summary ----
    /** Accounts that can log in: account to password (the app sends it E2EE-encrypted, see decryptPin). */
    val passwords: MutableMap<String, String> = java.util.TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply { put("demo01", "Passw0rd!") } // account ids in any case (the app keeps live ones upper-case)
    private val e2eeKeys = java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
    /** Per account, the time (epoch ms) of its last successful login and of its last failed attempt. */
    val lastLogins: MutableMap<String, Long> = java.util.TreeMap(String.CASE_INSENSITIVE_ORDER)
    val lastFailedLogins: MutableMap<String, Long> = java.util.TreeMap(String.CASE_INSENSITIVE_ORDER)
    /** Presessions handed out and not yet used: random number to (account, session id). */
    val presessions = mutableMapOf<String, Pair<String, String>>()
    /** Push switches per login token (IsPushOrder, IsPushAnn, IsPushAlert). */
    val pushSettings = mutableMapOf<String, JsonObject>()
    val newsCategories = mutableListOf(1 to "Markets", 2 to "Forex")
    /** Headlines, newest first: id, category, title. */
    val headlines = mutableListOf(Triple(103, "1", "HSI closes higher"), Triple(102, "2", "Dollar steadies"), Triple(101, "1", "Asian stocks open mixed"))
    /** Announcements: id to (title, read). */
    val announcements = mutableMapOf("A1" to ("Holiday trading hours" to false), "A2" to ("New products" to true))
    val notifications = mutableListOf("Order 1001 filled: Buy 1 HSI @ 18000" to 1_700_000_000_000L)
    /** The account's fund, in USD (the summary converts it); the summary part keeps its margin and ledger up to date. */
    var clientFund: JsonObject = buildJsonObject {
        put("CurrencyCode", "USD"); put("LedgerBalance", 100000); put("Margin", 10000); put("NetPremium", 0); put("NetSalesProceed", 0)
    }
    /** Open positions: series code, instrument, quantity (negative: short), average price. */
    val positions = mutableListOf(Position("FHSI2512", "F.HKFE.HSI", 2, "24900"))
    data class Position(val seriesCode: String, val instrumentCode: String, val qty: Int, val avgPrice: String)

    /** Undoes the E2EE client's PIN block: the presession's random number, then the password(s). */
    fun decryptPin(pin: String): List<String> = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
        init(javax.crypto.Cipher.DECRYPT_MODE, e2eeKeys.private)
        doFinal(java.util.Base64.getDecoder().decode(pin)).decodeToString().split("\n")
    }

    private fun token(r: Received) = body(r)["Token"]?.jsonPrimitive?.content
    /** Answers for a known login token only; others get -401. */
    private fun authed(r: Received, answer: () -> JsonElement) = if (token(r) in sessions) answer() else fail(-401, "Invalid token")
    private fun loggedIn(r: Received, answer: () -> JsonElement) = authed(r) { ok(answer()) }
    private fun query(r: Received, name: String) = r.query.split('&').firstOrNull { it.startsWith("$name=") }?.substringAfter('=')

    private val dataRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/Login/GeneratePresession" to { r ->
            val random = java.util.UUID.randomUUID().toString()
            presessions[random] = query(r, "Account").orEmpty() to "S-$random"
            ok(buildJsonObject {
                put("PublicKey", java.util.Base64.getEncoder().encodeToString(e2eeKeys.public.encoded))
                put("RandomNumber", random); put("SessionID", "S-$random")
            })
        },
        "/api/Login/Login" to { r ->
            val request = body(r)
            val account = request["Account"]?.jsonPrimitive?.content.orEmpty()
            val pin = runCatching { decryptPin(request["Pin"]?.jsonPrimitive?.content.orEmpty()) }.getOrDefault(emptyList())
            val session = presessions.remove(pin.firstOrNull())?.takeIf { it.first == account }?.second
            if (session == null) fail(-1, "Invalid presession")
            else {
                val token = if (passwords[account] == pin.getOrNull(1)) "T-" + java.util.UUID.randomUUID() else null
                if (token != null) sessions[token] = session
                val lastLogin = lastLogins[account] ?: 0L
                (if (token != null) lastLogins else lastFailedLogins)[account] = System.currentTimeMillis()
                ok(buildJsonObject {
                    put("LoginStatusCode", if (token != null) loginStatus(account, token) else 1); put("Token", token.orEmpty()); put("CountryCode", "HK")
                    put("ExpiryDays", JsonNull); put("HideRDS", false); put("OrderNotification", "A")
                    put("LastLoginTimestamp", lastLogin); put("LastFailedLoginAttemptTimestamp", lastFailedLogins[account] ?: 0L)
                })
            }
        },
        "/api/Login/GetPushSettings" to { r ->
            loggedIn(r) { pushSettings[token(r)] ?: buildJsonObject { put("IsPushOrder", true); put("IsPushAnn", true); put("IsPushAlert", true) } }
        },
        "/api/Login/UpdatePushSettings" to { r -> loggedIn(r) { pushSettings[token(r)!!] = JsonObject(body(r) - "Token"); JsonPrimitive(1) } },
        "/api/Home/GetTermsAndConditions" to { _ ->
            ok(buildJsonArray { add(buildJsonObject { put("Title", "Terms of Use"); put("Url", "$url/terms") }) })
        },
        "/api/News/GetNewsCategory" to { _ ->
            ok(buildJsonArray { newsCategories.forEach { (id, name) -> add(buildJsonObject { put("CategoryId", id); put("Name", name) }) } })
        },
        "/api/News/GetNewsHeadline" to { r -> ok(headlinesAfter(body(r)["CategoryId"]?.jsonPrimitive?.content, null)) },
        "/api/News/GetNextNewsHeadline" to { r ->
            val request = body(r)
            ok(headlinesAfter(request["CategoryId"]?.jsonPrimitive?.content, request["NewsId"]?.jsonPrimitive?.content?.toInt()))
        },
        "/api/News/GetNewsDetail" to { r ->
            val request = body(r) // by NewsId, or by ResourceId as NewsDetailActivity asks
            val title = headlines.firstOrNull { it.first.toString() == request["NewsId"]?.jsonPrimitive?.content ||
                "R${it.first}" == request["ResourceId"]?.jsonPrimitive?.content }?.third
            if (title == null) fail(-1, "No such news") else ok(buildJsonObject { put("HTMLContent", "<h1>$title</h1>") })
        },
        "/api/Announcement/GetAnnouncementList" to { r ->
            loggedIn(r) {
                buildJsonArray {
                    announcements.forEach { (id, a) ->
                        add(buildJsonObject { put("AnnouncementId", id); put("Title", a.first); put("Description", a.first); put("ReadStatus", a.second); put("UpdatedDt", 1_700_000_000_000L) })
                    }
                }
            }
        },
        "/api/Announcement/InsertAnnouncementUserReadStatus" to { r ->
            loggedIn(r) { JsonPrimitive(announcements.computeIfPresent(body(r)["AnnouncementId"]?.jsonPrimitive?.content.orEmpty()) { _, a -> a.first to true } != null) }
        },
        "/api/Announcement/HasUnreadAnnouncement" to { r -> loggedIn(r) { JsonPrimitive(announcements.values.any { !it.second }) } },
        "/api/Announcement/GetNotificationHistory" to { r ->
            loggedIn(r) { buildJsonObject { put("message", buildJsonArray { notifications.forEach { (text, at) -> add(buildJsonObject { put("Content", text); put("NotificationDt", at) }) } }) } }
        },
        "/api/Account/GetClientFund" to { r -> loggedIn(r) { clientFund } },
        "/api/Order/GetOpenPositionList" to { r ->
            loggedIn(r) {
                buildJsonObject {
                    put("Item1", buildJsonArray {
                        positions.forEach {
                            add(buildJsonObject {
                                put("AveragePrice", it.avgPrice); put("InstrumentCode", it.instrumentCode); put("OpenQuantity", it.qty)
                                put("ProductDesc", feed.instruments.values.firstOrNull { i -> i.seriesCode == it.seriesCode }?.displayName ?: it.instrumentCode)
                                put("SeriesCode", it.seriesCode); put("SeriesTradeCode", it.seriesCode)
                                put("Swap", 0); put("Topic", feed.instruments.values.firstOrNull { i -> i.seriesCode == it.seriesCode }?.topic ?: it.seriesCode)
                            })
                        }
                    })
                    put("Item2", closedPositions()) // summary part
                }
            }
        },
    )

    private fun headlinesAfter(category: String?, newsId: Int?) = buildJsonArray {
        headlines.filter { (category.isNullOrEmpty() || it.second == category) && (newsId == null || it.first < newsId) }.forEach { (id, cat, title) ->
            add(buildJsonObject { put("NewsId", id); put("CategoryId", cat); put("ResourceId", "R$id"); put("Title", title); put("PublishedTime", 1_700_000_000_000L + id) })
        }
    }
    // ---- end data ----

    // ---- summary: currencies, rates, position instruments; orders filled into positions ----
    /** Currencies: code to name. */
    val currencies = linkedMapOf("USD" to "US Dollar", "HKD" to "Hong Kong Dollar", "SGD" to "Singapore Dollar")
    /** What one unit of each currency is worth in USD (the app converts through USD). */
    val usdRates = mutableMapOf("USD" to "1", "HKD" to "0.128", "SGD" to "0.75")
    /** What one USD is worth in a currency the server lists only that way (USD to it); none at first. */
    val ratesFromUsd = mutableMapOf<String, String>()
    /** Instruments positions can hold: contract size, decimals, currency (traded and settled), margin per lot in USD. */
    data class Spec(val contractSize: Int, val decimals: Int, val currency: String, val margin: Int)
    val positionSpecs = mutableMapOf(
        "F.HKFE.HSI" to Spec(50, 0, "HKD", 5000), "X.FX.EURUSD" to Spec(1000, 5, "USD", 100), "E.HKEX.700" to Spec(1, 1, "HKD", 0),
    )
    /** Quantities closed: series, instrument, quantity, average buy and sell. */
    data class Closed(val seriesCode: String, val instrumentCode: String, val qty: Int, val avgBuy: String, val avgSell: String)
    val closed = mutableListOf<Closed>()

    /**
     * Fills order [orderId] (of `orders`) at its limit price, or at the feed's last price: the position of its series
     * grows or closes (the day's closed quantities, whose profit the app adds to the ledger itself), the margin follows the positions.
     * Answers the order-state message the push server sends the app.
     */
    fun fill(orderId: String): String {
        fillPushes[orderId]?.let { return it } // filled already (trade block's matching)
        val order = orders.getValue(orderId).second
        fun field(name: String) = order[name]?.jsonPrimitive?.content.orEmpty()
        val series = field("SeriesCode")
        val instrument = feed.instruments.values.first { it.seriesCode == series }
        val price = field("LimitPrice").toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: instrument.last
        val qty = field("OrderQuantity").toInt() * (if (field("BuySell") == "1") 1 else -1)
        val old = positions.firstOrNull { it.seriesCode == series }
        val held = old?.qty ?: 0
        val avg = old?.avgPrice?.toBigDecimal() ?: price
        val closing = if (held * qty < 0) minOf(kotlin.math.abs(held), kotlin.math.abs(qty)) else 0
        val left = held + qty
        val newAvg = when {
            closing > 0 && left * held >= 0 -> avg // reduced or closed
            closing > 0 -> price // reversed
            else -> (avg * held.toBigDecimal().abs() + price * qty.toBigDecimal().abs()).divide((held + qty).toBigDecimal().abs(), 8, java.math.RoundingMode.HALF_UP)
        }
        if (old != null) positions.remove(old)
        if (left != 0) positions += Position(series, instrument.instrumentCode, left, newAvg.stripTrailingZeros().toPlainString())
        if (closing > 0) {
            val (buy, sell) = if (held > 0) avg to price else price to avg
            closed += Closed(series, instrument.instrumentCode, closing, buy.toPlainString(), sell.toPlainString())
        }
        val margin = positions.sumOf { kotlin.math.abs(it.qty) * (positionSpecs[it.instrumentCode]?.margin ?: 0) }
        clientFund = JsonObject(clientFund + ("Margin" to JsonPrimitive(margin)))
        return orderStateMessage("Filled", pushSymbol(series) ?: instrument.instrumentCode, orderId, field("OrderType"), price.toPlainString())
    }

    /** The push server's order-state message: the order's new state ([title]) and, where it has one, its [price]. */
    private fun orderStateMessage(title: String, symbol: String, orderId: String, orderType: String, price: String?) = buildJsonObject {
        put("title", title); put("symbol", symbol); put("orderId", orderId); put("orderType", orderType)
        put("items", buildJsonArray { price?.let { add(buildJsonObject { put("key", "Price"); put("value", it) }) } })
    }.toString()

    /** The push server names the contract as the order server does: a future by its instrument, others by their trade code. */
    private fun pushSymbol(series: String) = contractSpecs[series]?.get(if (series.startsWith("F")) "InstrumentCode" else "TradeCode")?.jsonPrimitive?.content

    private fun closedPositions() = buildJsonArray {
        closed.forEach {
            add(buildJsonObject {
                put("AverageBuy", it.avgBuy); put("AverageSell", it.avgSell); put("ClosedQuantity", it.qty)
                put("InstrumentCode", it.instrumentCode); put("SeriesCode", it.seriesCode)
            })
        }
    }

    private val summaryRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/Account/GetCurrencyList" to { _ ->
            ok(buildJsonArray { currencies.forEach { (code, name) -> add(buildJsonObject { put("CurrencyCode", code); put("CurrencyName", name); put("Decimal", 2) }) } })
        },
        "/api/Account/GetExchangeRateList" to { _ ->
            ok(buildJsonArray {
                usdRates.forEach { (code, rate) ->
                    add(buildJsonObject { put("BaseCurrencyCode", code); put("ConversionRate", rate); put("SettleCurrencyCode", "USD") })
                }
                ratesFromUsd.forEach { (code, rate) ->
                    add(buildJsonObject { put("BaseCurrencyCode", "USD"); put("ConversionRate", rate); put("SettleCurrencyCode", code) })
                }
            })
        },
        "/api/Order/GetInstrumentListByOpenPosition" to { r ->
            loggedIn(r) {
                buildJsonArray {
                    (positions.map { it.instrumentCode } + closed.map { it.instrumentCode }).distinct().forEach { code ->
                        val spec = positionSpecs.getValue(code)
                        add(buildJsonObject {
                            put("ContractSize", spec.contractSize); put("DecimalPoint", spec.decimals); put("Factor", 1); put("InstrumentCode", code)
                            put("MarkToMarket", 1); put("PriceQuoteId", "PV"); put("SettleCurrencyCode", spec.currency)
                            put("TradingCurrencyCode", spec.currency); put("Omnibus", false)
                        })
                    }
                }
            }
        },
    )
    // ---- end summary ----
    // ---- login: login status codes; logout is the shared route above ----
    /**
     * Accounts the server answers a correct login for with another status, as LoginBean reads it:
     * 3 too many logins, 4 inactive, 5 password expired (reset first), 6 password expires soon,
     * 7 disclaimer to accept. A wrong password is status 1 (the data block's login).
     */
    val loginStatus: MutableMap<String, Int> = java.util.TreeMap(String.CASE_INSENSITIVE_ORDER)
    /** Accounts that may not log in from this device: the login is refused with Code 2. */
    val invalidDevices: MutableSet<String> = java.util.TreeSet(String.CASE_INSENSITIVE_ORDER)
    /** Login tokens to the account that logged in with them: the app sends that account as `Account`. */
    val loginAccounts = mutableMapOf<String, String>()
    private val loginRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/Login/Login" to { r ->
            val account = body(r)["Account"]?.jsonPrimitive?.content.orEmpty()
            val answer = dataRoutes.getValue("/api/Login/Login")(r).jsonObject
            val data = answer["Data"] as? JsonObject
            val status = loginStatus[account]
            when {
                data == null || data["LoginStatusCode"] != JsonPrimitive(0) -> answer
                account in invalidDevices || (status != null && status in 3..5) -> {
                    sessions.remove(data["Token"]?.jsonPrimitive?.content)
                    if (account in invalidDevices) fail(2, "Invalid device") else ok(JsonObject(data + ("LoginStatusCode" to JsonPrimitive(status)) + ("Token" to JsonPrimitive(""))))
                }
                status != null -> ok(JsonObject(data + ("LoginStatusCode" to JsonPrimitive(status)) + ("ExpiryDays" to JsonPrimitive("7"))))
                else -> answer
            }.also { reply ->
                (reply["Data"] as? JsonObject)?.get("Token")?.jsonPrimitive?.content?.takeIf { it in sessions }?.let { loginAccounts[it] = account }
            }
        },
    )
    // ---- end login (loginb) ----
    // ---- login (loginc): disclaimer, branch location, password reset ----
    /** Accounts that accepted the disclaimer; the others log in with status 7 (accept it first). */
    val tacAccepted: MutableSet<String> = java.util.TreeSet(String.CASE_INSENSITIVE_ORDER).apply { add("demo01") }
    /** Branch (location) per account, from UpdateClientLocation. */
    val clientLocations = mutableMapOf<String, String>()
    val locations = mutableListOf("HK" to "Hong Kong", "SG" to "Singapore", "TH" to "Thailand")
    val disclaimer = mutableListOf("Trading derivatives carries a high level of risk.", "Prices can move against you.")
    /** Login tokens to the account they were handed to. */
    private val tokenAccounts = mutableMapOf<String, String>()
    init { passwords["newbie01"] = "Passw0rd!" }

    /** The login route's status for a right password: 7 while the account has not accepted the disclaimer. */
    private fun loginStatus(account: String, token: String): Int {
        tokenAccounts[token] = account
        return if (account in tacAccepted) 0 else 7
    }

    /** The account the app names as `Account` before its login completes (the account typed), while a login token of it is valid. */
    private fun sessionAccount(r: Received) = query(r, "Account")?.let { account ->
        tokenAccounts.entries.firstOrNull { (token, a) -> token in sessions && a.equals(account, true) }?.value
    }
    private fun locationList() = buildJsonArray {
        locations.forEach { (code, desc) -> add(buildJsonObject { put("LocationCode", code); put("LocationDesc", desc) }) }
    }

    private val accountRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/Login/GetDisclaimer" to { r ->
            if (sessionAccount(r) == null) fail(-401, "Invalid session") else ok(buildJsonArray { disclaimer.forEach { add(JsonPrimitive(it)) } })
        },
        "/api/Login/UpdateAcceptedTAC" to { r -> loggedIn(r) { JsonPrimitive(if (tacAccepted.add(tokenAccounts[token(r)].orEmpty())) 1 else 0) } },
        "/api/Account/GetLocationListPreLogin" to { r -> if (sessionAccount(r) == null) fail(-401, "Invalid session") else ok(locationList()) },
        "/api/Account/GetLocationList" to { r -> loggedIn(r) { locationList() } },
        "/api/Account/UpdateClientLocation" to { r ->
            loggedIn(r) {
                val code = body(r)["Location"]?.jsonPrimitive?.content.orEmpty()
                val known = locations.any { it.first == code }
                if (known) clientLocations[tokenAccounts[token(r)].orEmpty()] = code
                JsonPrimitive(known)
            }
        },
        "/api/Login/ResetPassword" to { r ->
            // PIN2: the presession's random number, the old and the new password; 0 done, 1 wrong old password
            val account = query(r, "Account").orEmpty()
            val pin = runCatching { decryptPin(body(r)["Pin"]?.jsonPrimitive?.content.orEmpty()) }.getOrDefault(emptyList())
            if (presessions.remove(pin.firstOrNull())?.first != account || pin.size != 3) fail(-1, "Invalid presession")
            else if (passwords[account] != pin[1]) ok(JsonPrimitive(1))
            else { passwords[account] = pin[2]; ok(JsonPrimitive(0)) }
        },
    )
    // ---- end login (loginc) ----
    // ---- login (loginscr): the account and branch location the app fetches after login ----
    private val loginscrRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/Account/GetAccount" to { r -> loggedIn(r) { JsonPrimitive(loginAccounts[token(r)].orEmpty().uppercase()) } },
        "/api/Account/GetClientLocationByUsername" to { r ->
            loggedIn(r) { JsonPrimitive(clientLocations.entries.firstOrNull { it.key.equals(loginAccounts[token(r)], true) }?.value.orEmpty()) }
        },
    )
    // ---- end login (loginscr) ----

    // ---- home-pages, news: a category subscription kept by the server ----
    /** Category ids the user subscribes to (GetUserNewsSubscription answers them in newsCategories order). */
    val newsSubscription = mutableSetOf(1, 2)
    private val newsRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/News/GetUserNewsSubscription" to { _ ->
            ok(buildJsonArray { newsCategories.filter { it.first in newsSubscription }.forEach { (id, name) -> add(buildJsonObject { put("CategoryId", id); put("Name", name) }) } })
        },
        "/api/News/SubscribeNewsCategory" to { r ->
            val ids = body(r)["CategoryIds"]?.jsonPrimitive?.content.orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
            newsSubscription.clear(); newsSubscription.addAll(ids.filter { id -> newsCategories.any { it.first == id } })
            ok(JsonPrimitive(true))
        },
    )
    // ---- end home-pages news ----
    // ---- home-pages: announcements and account-movement notices deleted ----
    /** Deletes from the data block's `announcements` and `notifications` (the lists it answers). */
    private val announcementRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/Announcement/deleteAnnouncementUserReadStatus" to { r ->
            loggedIn(r) { JsonPrimitive(announcements.remove(body(r)["AnnouncementId"]?.jsonPrimitive?.content.orEmpty()) != null) }
        },
        "/api/Announcement/deleteNotificationHistory" to { r ->
            val request = body(r)
            val at = request["NotificationDt"]?.jsonPrimitive?.content?.toLongOrNull()
            loggedIn(r) { JsonPrimitive(notifications.remove(request["Content"]?.jsonPrimitive?.content.orEmpty() to at)) }
        },
    )
    // ---- end home-pages (hpann) ----
    // ---- home pages: public FX, products, trending posts, webinars ----
    /** The webinars the home page lists (api/Home/GetWebinars). */
    val webinars = mutableListOf(
        Triple("Trading the open", "https://webinars.example/open", 1765400400000L),
        Triple("Options basics", "https://webinars.example/options", 1765486800000L),
    )
    /** Products (type, description, detail page). */
    val products = mutableListOf(Triple("Futures", "Index futures", "https://products.example/futures"), Triple("Forex", "Currency pairs", "https://products.example/forex"))
    /** Trending posts (title, page). */
    val trends = mutableListOf("Markets rally" to "https://t.example/post/1", "Oil slips" to "https://t.example/post/2")
    /** Public FX pairs (display name, feed topic). */
    val publicForex = mutableListOf("EUR/USD" to "X.FX.EURUSD", "USD/JPY" to "F.FX.USDJPY", "GBP/USD" to "F.FX.GBPUSD") // EUR/USD: the feed prices it
    private val hpmiscRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/Home/GetWebinars" to { _ ->
            ok(kotlinx.serialization.json.JsonArray(webinars.map { (title, link, time) ->
                buildJsonObject { put("Title", title); put("UrlImage", ""); put("UrlDetail", link); put("Timestamp", time) }
            }))
        },
        "/api/Home/GetProducts" to { _ ->
            ok(buildJsonObject { put("Message", kotlinx.serialization.json.JsonArray(products.map { (type, text, link) ->
                buildJsonObject { put("Type", type); put("Logo", ""); put("Description", text); put("Url_details", link) }
            })) })
        },
        "/api/Home/GetInformation" to { r -> // page PageIndex (from 1) of PageSize posts: the list page loads until a page is empty
            val size = body(r)["PageSize"]?.jsonPrimitive?.content?.toIntOrNull() ?: trends.size
            val index = body(r)["PageIndex"]?.jsonPrimitive?.content?.toIntOrNull() ?: 1
            ok(kotlinx.serialization.json.JsonArray(trends.drop((index - 1) * size).take(size).map { (title, link) ->
                buildJsonObject { put("Title", title); put("Url", link); put("UrlImage", ""); put("Timestamp", 1765400400000L); put("TypeCN", "电报"); put("TypeEN", "Telegram") }
            }))
        },
        "/api/Home/GetForexPMPServer" to { _ -> ok(JsonPrimitive("ws://${feed.address}")) }, // with its scheme: the stand-in feed is plain ws (the app adds wss:// to a bare address)
        "/api/Home/GetPublicForex" to { _ ->
            ok(kotlinx.serialization.json.JsonArray(publicForex.map { (name, topic) -> buildJsonObject { put("DisplayName", name); put("Topic", topic); put("ImageUrl", "") } }))
        },
    )
    // ---- end home pages (hpmisc) ----

    // ---- home: the home tab's banners, the entities' quick links, the economic calendar ----
    /** Banners (type, page, Chinese page). */
    val banners = mutableListOf(Triple("promotion", "https://banners.example/promo", "https://banners.example/promo/cn"), Triple("seminar", "https://banners.example/seminar", "https://banners.example/seminar/cn"))
    /** The home tab's quick links (linkId) every entity shows: 2FA, FX invest, withdrawal, statement, news, announcements, price alerts, webinars. */
    val quickLinks = listOf(1, 2, 3, 4, 5, 6, 7, 8).also { links ->
        countries.replaceAll { JsonObject(it + ("QuickLink" to kotlinx.serialization.json.JsonArray(links.map(::JsonPrimitive)))) }
    }
    /** The calendar's default filters (api/TradingCentral/GetCalendarDefaultSetting). */
    var calendarCountries = listOf("US", "CN")
    /** Economic events (title, currency, importance, actual, forecast, previous, time): today's and tomorrow's. */
    val economicEvents = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli().let { day ->
        mutableListOf(
            listOf("Non-farm payrolls", "USD", "high", 227000.0, 200000.0, 36000.0, day + 13 * 3600_000L + 30 * 60_000L),
            listOf("CPI y/y", "CNY", "medium", null, 0.3, 0.2, day + 24 * 3600_000L + 9 * 3600_000L),
        )
    }
    /** The filters of the last events request (api/TradingCentral/GetEconomicEventsRaw). */
    var lastEventsRequest: JsonObject? = null
    private val homeRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/Home/GetBanners" to { _ ->
            ok(kotlinx.serialization.json.JsonArray(banners.map { (type, link, linkCn) ->
                buildJsonObject { put("URL", link); put("URL_CN", linkCn); put("UrlImage", ""); put("Type", type) }
            }))
        },
        "/api/TradingCentral/GetCalendarDefaultSetting" to { _ ->
            ok(buildJsonObject {
                put("RegionCode", "SG")
                put("Countries", kotlinx.serialization.json.JsonArray(calendarCountries.map(::JsonPrimitive)))
                put("Importance", buildJsonArray { add("high"); add("medium") })
                put("Categories", buildJsonArray { })
            })
        },
        "/api/TradingCentral/GetEconomicEventsRaw" to { r ->
            val request = body(r).also { lastEventsRequest = it }
            val from = request["start"]?.jsonPrimitive?.content?.toLong() ?: 0L
            val to = request["end"]?.jsonPrimitive?.content?.toLong() ?: Long.MAX_VALUE
            ok(kotlinx.serialization.json.JsonArray(economicEvents.filter { (it[6] as Long) in from until to }.map { e ->
                buildJsonObject {
                    put("EventTitle", e[0] as String); put("EventTimeStamp", e[6] as Long)
                    put("Actual", e[3] as Double?); put("Forecast", e[4] as Double?); put("Previous", e[5] as Double?)
                    put("Unit", JsonNull); put("Currency", e[1] as String); put("Importance", e[2] as String)
                    put("Reference", ""); put("ImageUrl", "")
                }
            }))
        },
    )
    // ---- end home ----
    // ---- watchlist: creating, renaming, deleting lists, kept per user ----
    /** The account (session id) each created list belongs to; lists not in it (the first one) are everyone's. */
    val watchlistOwners = mutableMapOf<String, String>()
    private fun ownsList(r: Received, id: String) = watchlistOwners[id].let { it == null || it == sessions[token(r)] }
    private val watchlistRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/WatchList/CreateWatchList" to { r ->
            authed(r) {
                val name = body(r)["WatchListName"]?.jsonPrimitive?.content.orEmpty().trim()
                when {
                    name.isEmpty() -> fail(-1, "Empty name")
                    watchlists.keys.count { ownsList(r, it) } >= 10 -> fail(-2, "LIMIT")
                    else -> "W${(watchlists.keys.mapNotNull { it.drop(1).toIntOrNull() }.maxOrNull() ?: 0) + 1}".let { id ->
                        watchlists[id] = name to mutableListOf()
                        watchlistOwners[id] = sessions.getValue(token(r)!!)
                        ok(JsonPrimitive(id))
                    }
                }
            }
        },
        "/api/WatchList/UpdateWatchListName" to { r ->
            authed(r) {
                val id = body(r)["WatchListId"]?.jsonPrimitive?.content.orEmpty()
                val name = body(r)["WatchListName"]?.jsonPrimitive?.content.orEmpty().trim()
                val list = watchlists[id]?.takeIf { ownsList(r, id) }
                when {
                    list == null -> fail(-1, "No such watchlist")
                    name.isEmpty() -> fail(-1, "Empty name")
                    else -> ok(JsonPrimitive(1)).also { watchlists[id] = name to list.second }
                }
            }
        },
        "/api/WatchList/DeleteWatchList" to { r ->
            authed(r) {
                val id = body(r)["WatchListId"]?.jsonPrimitive?.content.orEmpty()
                when {
                    id !in watchlists || !ownsList(r, id) -> fail(-1, "No such watchlist")
                    id !in watchlistOwners -> fail(-2, "Main watchlist") // the first list stays
                    else -> ok(JsonPrimitive(1)).also { watchlists.remove(id); watchlistOwners.remove(id) }
                }
            }
        },
    )
    // ---- end watchlist ----
    // ---- contract pages: categories, options by month, spreads by strategy, CFDs ----
    /** Watchlist categories (id to name) the first page of adding symbols offers. */
    val contractCategories = mutableMapOf("C1" to "Hong Kong blue chips", "C2" to "Index futures")
    /** A series the browse pages list: its instrument code is "type.exchange.instrument"; [group] is the option month, spread strategy or CFD type it is listed under. */
    class ListedSeries(val seriesCode: String, val instrumentCode: String, val displayName: String, val group: String = "") {
        val parts get() = instrumentCode.split('.')
    }
    /** Series besides the feed's: options by month, spreads by strategy, CFDs by CFD type. */
    val listedSeries = mutableListOf(
        ListedSeries("OHSI2512C25000", "O.HKFE.HSI", "HSI Dec 25 25000 Call", "2512"),
        ListedSeries("OHSI2601C25000", "O.HKFE.HSI", "HSI Jan 26 25000 Call", "2601"),
        ListedSeries("SHSI2512-2601", "S.HKFE.HSI", "HSI Dec 25/Jan 26", "CAL"),
        ListedSeries("CHK50", "C.IDX.HK50", "Hong Kong 50 Index CFD", "I"),
        ListedSeries("C0700", "C.HKEX.700", "Tencent CFD", "E"),
    )
    val optionMonths = mutableMapOf("2512" to "Dec25", "2601" to "Jan26")
    val spreadStrategies = mutableMapOf("CAL" to "Calendar spread")
    val cfdTypes = mutableMapOf("I" to "Index CFD", "E" to "Equity CFD")
    /** The series codes of each watchlist category. */
    val categorySymbols = mutableMapOf("C1" to mutableListOf("E700", "C0700"), "C2" to mutableListOf("FHSI2512", "OHSI2512C25000"))
    private val contractRoutes: Map<String, (Received) -> JsonElement> = run {
        fun field(r: Received, name: String) = body(r)[name]?.jsonPrimitive?.content.orEmpty()
        fun all() = feed.instruments.values.map { ListedSeries(it.seriesCode, it.instrumentCode, it.displayName) } + listedSeries
        fun of(type: String) = all().filter { it.parts[0] == type }
        fun series(r: Received, list: List<ListedSeries>) = authed(r) {
            val added = watchlists[field(r, "WatchListId")]?.second.orEmpty()
            ok(buildJsonArray { list.forEach { add(buildJsonObject {
                put("DisplayName", it.displayName); put("InstrumentCode", it.instrumentCode); put("SeriesCode", it.seriesCode)
                put("IsActive", true); put("TradeCode", it.parts.last()); put("IsAdded", it.seriesCode in added); put("CategoryId", field(r, "CategoryId"))
            }) } })
        }
        fun exchanges(r: Received, list: List<ListedSeries>) = loggedIn(r) {
            buildJsonArray { list.map { it.parts[1] }.distinct().forEach { add(buildJsonObject { put("ExchangeCode", it); put("ExchangeName", it); put("OmnibusSupport", false) }) } }
        }
        fun codes(r: Received, pairs: Map<String, String>, type: String, code: String, name: String) = loggedIn(r) {
            val groups = of(type).filter { it.parts.last() == field(r, "InstrumentCode") }.map { it.group }
            buildJsonArray { pairs.filterKeys { it in groups }.forEach { (k, v) -> add(buildJsonObject { put(code, k); put(name, v) }) } }
        }
        fun cfds(r: Received) = of("C").filter { it.group == field(r, "CfdProductTypeCode") }
        mapOf(
            "/api/WatchList/GetWatchListCategoryList" to { r ->
                loggedIn(r) { buildJsonArray { contractCategories.forEach { (id, name) -> add(buildJsonObject { put("CategoryId", id); put("CategoryName", name) }) } } }
            },
            "/api/Account/GetTradableProductTypes" to { r ->
                loggedIn(r) { buildJsonArray { all().map { it.parts[0] }.distinct().forEach { add(it) } } }
            },
            "/api/WatchList/GetOptionExchange" to { r -> exchanges(r, of("O")) },
            "/api/WatchList/GetComboExchange" to { r -> exchanges(r, of("S")) },
            "/api/WatchList/SearchOptionsContractMonthByInstrumentCode" to { r -> codes(r, optionMonths, "O", "ContractMonth", "ContractMonth_MMMyy") },
            "/api/WatchList/GetComboStrategyList" to { r -> codes(r, spreadStrategies, "S", "StrategyId", "StrategyDesc") },
            "/api/WatchList/SearchOptionsByInstrumentCode" to { r ->
                series(r, of("O").filter { it.parts.last() == field(r, "InstrumentCode") && it.group == field(r, "ContractMonth") })
            },
            "/api/WatchList/SearchComboByInstrumentCodeAndStrategy" to { r ->
                series(r, of("S").filter { it.parts.last() == field(r, "InstrumentCode") && it.group == field(r, "StrategyId") })
            },
            "/api/CFD/GetCfdProductTypeList" to { r ->
                loggedIn(r) { buildJsonArray { cfdTypes.forEach { (k, v) -> add(buildJsonObject { put("CFDProductTypeCode", k); put("Description", v) }) } } }
            },
            "/api/CFD/GetCfdExchangeByCfdProductType" to { r -> exchanges(r, cfds(r)) },
            "/api/CFD/SearchCfdByCfdProductType" to { r -> series(r, cfds(r)) },
            "/api/CFD/SearchCfdByExchangeAndCfdProductType" to { r -> series(r, cfds(r).filter { it.parts[1] == field(r, "ExchangeCode") }) },
            "/api/WatchList/GetWatchListCategorySymbolList" to { r ->
                series(r, categorySymbols[field(r, "CategoryId")].orEmpty().mapNotNull { c -> all().firstOrNull { it.seriesCode == c } })
            },
            "/api/WatchList/InsertWatchListCategorySymbolByCategoryId" to { r ->
                authed(r) {
                    val codes = watchlists[field(r, "WatchListId")]?.second
                    val adding = categorySymbols[field(r, "CategoryId")].orEmpty().filter { codes != null && it !in codes }
                    if (codes == null) fail(-1, "No such watchlist") else ok(JsonPrimitive(adding.size)).also { codes += adding }
                }
            },
        )
    }
    // ---- end contract pages (contract-search) ----


    // ---- trade: order matching, amending, the risk disclosure's "do not show again" ----
    /** Order states by order id: "Working" until filled ("Filled"); a filled order is not amended. */
    val orderStates = mutableMapOf<String, String>()
    /** The order-state message of each filled order, as the push server sends it (see [fill]). */
    val fillPushes = mutableMapOf<String, String>()
    /** Login tokens whose user ticked "do not show again" on the risk disclosure statement. */
    val hiddenRds = mutableSetOf<String>()
    /** Fills a working order that can fill now: a market order at the feed's price, a limit order its price crosses. */
    fun match(orderId: String) {
        val order = orders[orderId]?.second ?: return
        fun field(name: String) = order[name]?.jsonPrimitive?.content.orEmpty()
        val last = feed.instruments.values.firstOrNull { it.seriesCode == field("SeriesCode") }?.let { synchronized(it) { it.last } } ?: return
        val limit = field("LimitPrice").toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO
        val crosses = if (field("BuySell") == "1") limit >= last else limit <= last
        if (orderStates[orderId] == "Working" && (field("OrderType") == "M" || (field("OrderType") == "L" && crosses))) {
            orderStates[orderId] = "Filled"
            fillPushes[orderId] = fill(orderId)
            pushOrderState(fillPushes.getValue(orderId)) // orders: the push server tells the app
        }
    }
    private fun placeAndMatch(route: String): (Received) -> JsonElement = { r ->
        tradeRoutes.getValue(route)(r).also { reply -> (reply.jsonObject["Data"] as? JsonPrimitive)?.content?.let { id -> synchronized(orders) { orderStates[id] = "Working"; runCatching { match(id) }; pushWorking(id) } } }
    }
    /** An order placed or amended that did not fill at once: the push server tells the app it works (as it tells fills and cancels). */
    private fun pushWorking(id: String) {
        val order = orders.getValue(id).second.takeIf { orderStates[id] == "Working" } ?: return
        fun field(name: String) = order[name]?.jsonPrimitive?.content.orEmpty()
        pushOrderState(orderStateMessage("Working", pushSymbol(field("SeriesCode")) ?: field("SeriesCode"), id, field("OrderType"),
            field("LimitPrice").ifEmpty { field("StopPrice") }))
    }
    private fun amendSummary(r: Received): JsonElement = authed(r) {
        val id = body(r)["OrderId"]?.jsonPrimitive?.content
        val order = orders[id]?.second ?: return@authed fail(1000, "Unknown order")
        fun field(name: String) = order[name]?.jsonPrimitive?.content.orEmpty()
        val spec = contractSpecs[field("SeriesCode")]
        val quote = feed.instruments.values.firstOrNull { it.seriesCode == field("SeriesCode") }
        ok(buildJsonObject {
            put("Item1", buildJsonObject { // the order as it stands (AOSpecItem1)
                put("OrderId", id); put("MainOrderId", id); put("ProductDesc", ""); put("IsDelayed", false)
                put("OrderTypeDesc", orderTypes.firstOrNull { it.first == field("OrderType") }?.second ?: field("OrderType"))
                listOf("SeriesCode", "InstrumentCode", "OrderType", "ExpiryType").forEach { put(it, field(it)) }
                put("BuySell", field("BuySell").toIntOrNull() ?: 0); put("Topic", quote?.topic ?: field("SeriesCode"))
                listOf("OrderQuantity", "LimitPrice", "StopPrice", "StopLimitPrice", "MaxSlippage").forEach { put(it, field(it).toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO) }
            })
            put("Item2", buildJsonObject {
                put("DecimalPoint", spec?.get("DecimalPoint") ?: JsonPrimitive(0)); put("TickSize", spec?.get("TickSize") ?: JsonPrimitive(1))
                put("TradeCode", spec?.get("TradeCode") ?: JsonPrimitive(field("SeriesCode")))
            })
            put("Item3", spec?.get("ContractSize") ?: JsonPrimitive(1))
        })
    }
    private fun amend(r: Received): JsonElement = run { // the app's Account header is its session (checked for every request)
        val order = body(r)["Order"]?.jsonObject ?: return@run fail(1000, "No order")
        val id = order["RefOrderId"]?.jsonPrimitive?.content
        val (product, old) = orders[id] ?: return@run fail(1000, "Unknown order")
        if (orderStates[id] == "Filled") return@run fail(1001, "Order already filled")
        synchronized(orders) { orders[id!!] = product to JsonObject(old + order); runCatching { match(id) }; pushWorking(id) }
        ok(JsonPrimitive(id))
    }
    private val tradeAreaRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        *listOf("/api/Trade/PlaceFuturesOrder", "/api/Trade/PlaceOptionOrder", "/api/Trade/PlaceComboOrder", "/api/Trade/PlaceForexOrder",
            "/api/Trade/PlaceSharesOrder", "/api/CFD/PlaceCfdOrder").map { it to placeAndMatch(it) }.toTypedArray(),
        "/api/Order/GetAmendOrderSummary" to ::amendSummary,
        "/api/Order/GetAmendOrderSummaryFx" to ::amendSummary,
        "/api/CFD/GetAmendOrderSummaryCfd" to ::amendSummary,
        *listOf("/api/Trade/AmendFuturesOrder", "/api/Trade/AmendOptionOrder", "/api/Trade/AmendComboOrder", "/api/Trade/AmendForexOrder",
            "/api/Trade/AmendSharesOrder", "/api/CFD/AmendCfdOrder").map { it to ::amend }.toTypedArray(),
        "/api/Trade/GetRiskDisclosureStatement" to { r ->
            ok(buildJsonObject { put("Content", riskDisclosure); put("FullStop", "."); put("HideRDS", if (token(r) in hiddenRds) 1 else 0); put("Hyperlink", "https://rds.example/statement"); put("Hyperlink_text", " See the statement") })
        },
        "/api/Trade/UpdateUserDetailHideRDS" to { r -> loggedIn(r) { hiddenRds += token(r)!!; JsonPrimitive(true) } },
    )
    // ---- end trade ----
    // ---- profile: the profile's settings endpoints and the client-portal pages ----
    /** The client-portal pages (the settings' URLs, each entity's ClientPortalCategory): statement 4, withdrawal 3,
     *  deposit 9, deposit history 10, FX invest 2, served as plain pages under /portal/. */
    val portalPages = linkedMapOf(4 to "statement", 3 to "withdrawal", 9 to "deposit", 10 to "deposit-history", 2 to "fx-invest").also { pages ->
        val urls = mapOf(4 to "StatementUrl", 3 to "WithdrawalUrl", 9 to "FundDeposit", 10 to "FundDepositHistory", 2 to "FxInvestUrl")
        basicSettings = JsonObject(basicSettings + pages.map { (id, page) -> urls.getValue(id) to JsonPrimitive("$url/portal/$page") })
        countries.replaceAll { JsonObject(it + ("ClientPortalCategory" to kotlinx.serialization.json.JsonArray(pages.keys.map(::JsonPrimitive)))) }
        // A page tells the app it has loaded (jsBridge "webFinishLoad"); the app answers with initClientPortal(token, account).
        http.createContext("/portal/") { exchange ->
            val page = exchange.requestURI.path.removePrefix("/portal/")
            val html = ("<html><body><h1>$page</h1><p id=\"who\"></p><script>function initClientPortal(p){" +
                "document.getElementById('who').textContent=p.account;}" +
                "jsBridge.jsCallNative('{\"action\":\"webFinishLoad\"}');</script></body></html>").toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(if (page in pages.values) 200 else 404, html.size.toLong())
            exchange.responseBody.use { it.write(html) }
        }
    }
    /** The terms documents About us lists (title, page). */
    val terms = mutableListOf("Terms and conditions" to "$url/portal/terms", "Privacy policy" to "$url/portal/privacy")
    /** The language each session last set (the request's Language header). */
    val languages = mutableMapOf<String, String>()
    /** Sub-accounts by session (account) id. */
    val subAccounts = mutableMapOf("S-1" to listOf("S-1", "S-1A"))
    /** Sessions whose two-factor device is bound; UnbindDevice removes the caller's. */
    val boundDevices = mutableSetOf("S-1")
    private fun header(r: Received, name: String) = r.headers.entries.firstOrNull { it.key.equals(name, true) }?.value
    private val profileRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/Login/UpdateLanguageSetting" to { r ->
            val account = header(r, "Account")
            if (account == null) fail(-401, "Not logged in") else { languages[account] = header(r, "Language").orEmpty(); ok(JsonPrimitive(1)) }
        },
        "/api/Home/GetTermsAndConditions" to { _ ->
            ok(kotlinx.serialization.json.JsonArray(terms.map { (title, page) -> buildJsonObject { put("Title", title); put("Url", page) } }))
        },
        "/api/Account/GetSubAccounts" to { r ->
            loggedIn(r) { kotlinx.serialization.json.JsonArray(subAccounts[sessions[token(r)]].orEmpty().map(::JsonPrimitive)) }
        },
        "/api/TwoFA/UnbindDevice" to { r -> loggedIn(r) { JsonPrimitive(if (boundDevices.remove(sessions[token(r)])) 1 else 0) } },
    )
    // ---- end profile ----

    // ---- chart: the chart page at the settings' ChartingUrl / DemoChartingUrl ----
    /** The chart pages (live, demo): a plain page whose `initChart(params)` shows the instrument it is given (and the
     *  user's date range); its close button calls the app's `jsBridge` with `closeWebview`. */
    val chartPages = mapOf("ChartingUrl" to "$url/chart/", "DemoChartingUrl" to "$url/chart/demo/").also { pages ->
        basicSettings = JsonObject(basicSettings + pages.mapValues { JsonPrimitive(it.value) })
        http.createContext("/chart/") { exchange ->
            val html = ("<html><body><h1 id=\"instrument\">Chart</h1><p id=\"code\"></p>" +
                listOf("1D", "1W", "1M", "1Y").joinToString("") { "<button onclick=\"show('$it')\">$it</button>" } + "<p id=\"range\">1D</p>" +
                "<button onclick=\"closeChart()\">Close</button><script>" +
                "function closeChart(){jsBridge.jsCallNative(JSON.stringify({action:'closeWebview'}));}" +
                "function show(r){document.getElementById('range').textContent=r;}" +
                "function initChart(p){document.getElementById('instrument').textContent=p.item.DisplayName;" +
                "document.getElementById('code').textContent=p.item.SeriesCode+' '+p.item.InstrumentCode+' '+p.lang+' '+p.theme;}</script></body></html>").toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, html.size.toLong())
            exchange.responseBody.use { it.write(html) }
        }
    }
    /** The feed's full instrument codes ("F.HKFE.HSI") of a chartable instrument, which the app's chart list is searched for. */
    fun chartCodes(instrument: JsonObject) = "InstrumentCodes" to buildJsonArray {
        feed.instruments.values.map { it.instrumentCode }.distinct()
            .filter { it.substringAfterLast('.') == instrument["InstrumentCode"]?.jsonPrimitive?.content }.forEach { add(JsonPrimitive(it)) }
    }
    // ---- end chart ----
    // ---- profile-screens: web notification mode and trade & quote settings kept per account (push switches: data block) ----
    /** The order notifications' mode on the web by account ("F" full, "A" aggregated). */
    val webNotifications = mutableMapOf<String, String>()
    /** Confirm-before switches by account and one-click item (1 place, 2 amend, 3 cancel); absent is on. */
    val confirmSettings = mutableMapOf<String, MutableMap<Int, Boolean>>()
    private fun account(r: Received) = sessions[token(r)]!!
    private val profileScreenRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/Login/UpdateWebNotificationSettings" to { r ->
            val mode = body(r)["OrderNotification"]?.jsonPrimitive?.content
            if (mode !in setOf("F", "A")) fail(1000, "Invalid notification mode") else loggedIn(r) { webNotifications[account(r)] = mode!!; JsonPrimitive(true) }
        },
        "/api/Login/UpdateOneClickTradingSettings" to { r ->
            val sent = body(r)
            val items = sent["Items"]?.jsonArray?.map { it.jsonPrimitive.content.toInt() }.orEmpty()
            val value = sent["Value"]?.jsonPrimitive?.content?.toBooleanStrictOrNull()
            if (value == null || items.isEmpty() || items.any { it !in 1..3 }) fail(1000, "Invalid items")
            else loggedIn(r) { items.forEach { confirmSettings.getOrPut(account(r)) { mutableMapOf() }[it] = value }; JsonPrimitive(1) }
        },
    )
    // ---- end profile-screens ----
    // ---- profile-screens trade & quote: the one-click trading terms page the settings name ----
    init {
        basicSettings = JsonObject(basicSettings + ("OneClickTradingUrl" to JsonPrimitive("$url/terms/one-click-trading")))
        http.createContext("/terms/one-click-trading") { exchange ->
            val html = "<html><body><h1>One-click trading</h1><p>Orders are sent without a confirmation.</p></body></html>".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, html.size.toLong())
            exchange.responseBody.use { it.write(html) }
        }
    }
    // ---- end profile-screens trade & quote ----

    // ---- alerts: price alerts per user, triggered by the feed's own prices into the history ----
    /** Price alerts by login token, each as the app sends it plus "AlertId", "AlertStatus" (Active, Inactive, Triggered) and timestamps. */
    val alerts = mutableMapOf<String, MutableList<JsonObject>>()
    private var nextAlertId = 1
    /** The feed's price of [alert]'s series for its price type: bid and ask a tick off the last (as [MarketFeed] sends them). */
    private fun alertQuote(alert: JsonObject): java.math.BigDecimal? {
        val quote = feed.instruments.values.firstOrNull { it.seriesCode == alert["SeriesCode"]?.jsonPrimitive?.content } ?: return null
        return synchronized(quote) { when (alert["PriceType"]?.jsonPrimitive?.content) { "Bid" -> quote.last - quote.tick; "Ask" -> quote.last + quote.tick; else -> quote.last } }
    }
    private fun alertHolds(alert: JsonObject): Boolean {
        val price = alertQuote(alert) ?: return false
        val target = alert["AlertPrice"]?.jsonPrimitive?.content?.toBigDecimalOrNull() ?: return false
        return if (alert["Condition"]?.jsonPrimitive?.content == ">=") price >= target else price <= target
    }
    /** Moves every active alert whose condition the feed's price meets into the history. */
    fun triggerAlerts() = synchronized(alerts) {
        alerts.values.forEach { list -> list.replaceAll { a -> if (a["AlertStatus"]?.jsonPrimitive?.content == "Active" && alertHolds(a)) JsonObject(a + mapOf("AlertStatus" to JsonPrimitive("Triggered"), "TimeTriggeredTimestamp" to JsonPrimitive(System.currentTimeMillis()))) else a } }
    }
    private fun alertsOf(r: Received, status: String) = loggedIn(r) { triggerAlerts(); kotlinx.serialization.json.JsonArray(alerts[token(r)].orEmpty().filter { it["AlertStatus"]?.jsonPrimitive?.content == status }) }
    private fun alertOf(r: Received, id: String?) = alerts[token(r)]?.firstOrNull { it["AlertId"]?.jsonPrimitive?.content == id }
    /** A new or amended alert: its price must be above zero and its condition not met already (it would trigger at once). */
    private fun saveAlert(r: Received, amend: Boolean): JsonElement = authed(r) {
        val sent = body(r)["PriceAlert"]?.jsonObject ?: return@authed fail(1000, "No alert")
        val price = sent["AlertPrice"]?.jsonPrimitive?.content?.toBigDecimalOrNull()
        if (price == null || price.signum() <= 0) return@authed fail(1002, "Invalid alert price")
        if (alertQuote(sent) == null) return@authed fail(1000, "Unknown series")
        if (alertHolds(sent)) return@authed fail(1003, "The alert would trigger immediately")
        synchronized(alerts) {
            val list = alerts.getOrPut(token(r)!!) { mutableListOf() }
            val old = if (amend) alertOf(r, sent["AlertId"]?.jsonPrimitive?.content) ?: return@authed fail(1000, "Unknown alert") else null
            val id = old?.get("AlertId")?.jsonPrimitive?.content ?: (nextAlertId++).toString()
            val quote = feed.instruments.values.first { it.seriesCode == sent["SeriesCode"]?.jsonPrimitive?.content }
            val kept = JsonObject(sent + mapOf("AlertId" to JsonPrimitive(id), "AlertStatus" to JsonPrimitive("Active"), "ProductDesc" to JsonPrimitive(quote.displayName),
                "TimeSetTimestamp" to JsonPrimitive(System.currentTimeMillis()), "TimeTriggeredTimestamp" to JsonPrimitive(0L)))
            if (old != null) list[list.indexOf(old)] = kept else list += kept
            ok(if (amend) JsonPrimitive(true) else JsonPrimitive(id.toInt()))
        }
    }
    init { // the specs of the feed's series name their price topic, which the alert page subscribes to
        feed.instruments.values.forEach { q -> contractSpecs[q.seriesCode]?.let { if ("QuoteInfo" !in it) contractSpecs[q.seriesCode] = JsonObject(it + ("QuoteInfo" to buildJsonObject { put("Topic", q.topic); put("PriceAccess", true) })) } }
    }
    /** An active alert of [token] on [series], kept as the app's form sends it (as if created earlier); its id. */
    fun addAlert(token: String, series: String, priceType: String, condition: String, price: String): String = synchronized(alerts) {
        val id = (nextAlertId++).toString()
        val quote = feed.instruments.values.first { it.seriesCode == series }
        alerts.getOrPut(token) { mutableListOf() } += buildJsonObject {
            put("UserName", ""); put("SeriesCode", series); put("PriceType", priceType); put("Condition", condition); put("AlertPrice", price)
            put("ExpirationDate", "2099-1-1"); put("Recurring", false); put("Frequency", "M"); put("RepeatFrequency", "1"); put("RepeatTimeframe", "1")
            put("Remarks", ""); put("Topic", quote.topic); put("AlertId", id); put("AlertStatus", "Active"); put("ProductDesc", quote.displayName)
            put("TimeSetTimestamp", System.currentTimeMillis()); put("TimeTriggeredTimestamp", 0L)
        }
        id
    }
    private val alertRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/PriceAlert/CreatePriceAlert" to { r -> saveAlert(r, false) },
        "/api/PriceAlert/AmendPriceAlert" to { r -> saveAlert(r, true) },
        "/api/PriceAlert/GetPriceAlertByUsername" to { r -> alertsOf(r, "Active") },
        "/api/PriceAlert/GetInactivePriceAlertByUsername" to { r -> alertsOf(r, "Inactive") },
        "/api/PriceAlert/GetPriceAlertHistoryByUsername" to { r -> alertsOf(r, "Triggered") },
        "/api/PriceAlert/GetAmendPriceAlertSummary" to { r -> authed(r) { alertOf(r, body(r)["AlertId"]?.jsonPrimitive?.content)?.let { ok(it) } ?: fail(1000, "Unknown alert") } },
        "/api/PriceAlert/CancelPriceAlert" to { r -> authed(r) {
            synchronized(alerts) { alertOf(r, body(r)["AlertId"]?.jsonPrimitive?.content)?.let { a -> alerts.getValue(token(r)!!).let { it[it.indexOf(a)] = JsonObject(a + ("AlertStatus" to JsonPrimitive("Inactive"))) }; ok(JsonPrimitive(true)) } } ?: fail(1000, "Unknown alert")
        } },
    )
    // ---- end alerts ----

    // ---- orders: the orders tab's lists, cancel one or all, the order-state push ----
    /** The device the push server reaches: the app's context (the JPush stand-in hands each message to the app's receiver). */
    var pushDevice: android.content.Context? = null
    /** Sends the order-state message (type 1) to the device, as the push server does when an order works, fills or is cancelled. */
    fun pushOrderState(content: String) = pushDevice?.let { device ->
        executor.execute { // after the order server has answered
            Thread.sleep(200)
            cn.jpush.android.service.JCommonService.deliver(device, cn.jpush.android.api.NotificationMessage(
                org.json.JSONObject().put("content_type", 1).put("content", content).toString()))
        }
    }
    /** When each order was placed (first seen by the lists). */
    private val orderTimes = mutableMapOf<String, Long>()
    /** Working stop orders wait for their trigger: the pending list; other working orders are the working list. */
    private fun isPending(order: JsonObject) = order["OrderType"]?.jsonPrimitive?.content in setOf("S", "SL")
    private fun orderJson(id: String, order: JsonObject, status: String) = buildJsonObject {
        fun field(name: String) = order[name]?.jsonPrimitive?.content.orEmpty()
        val quote = feed.instruments.values.firstOrNull { it.seriesCode == field("SeriesCode") }
        val filled = fillPushes[id]?.let { Json.parseToJsonElement(it).jsonObject["items"]?.let { items -> (items as kotlinx.serialization.json.JsonArray)[0].jsonObject["value"]?.jsonPrimitive?.content } }
        put("OrderId", id); put("SeriesCode", field("SeriesCode")); put("InstrumentCode", field("InstrumentCode")); put("AccountNo", field("AccountNo"))
        put("BuySell", field("BuySell").toIntOrNull() ?: 0); put("OrderType", field("OrderType")); put("OrderStatus", status)
        put("OrderTypeDesc", orderTypes.firstOrNull { it.first == field("OrderType") }?.second ?: field("OrderType"))
        put("OrderStatusDesc", mapOf("W" to "Working", "P" to "Pending", "F" to "Filled", "C" to "Cancelled").getValue(status))
        put("OrderQuantity", field("OrderQuantity")); put("LimitPrice", field("LimitPrice").ifEmpty { "0" }); put("StopPrice", field("StopPrice").ifEmpty { "0" })
        put("StopLimitPrice", "0"); put("ExpiryType", field("ExpiryType")); put("UserId", field("AccountNo")); put("OpenCloseDesc", field("OpenOrClose"))
        put("ProductDesc", quote?.displayName ?: field("SeriesCode")); put("Remarks", "")
        put("AveragePrice", filled ?: "0"); put("FilledQuantity", if (status == "F") field("OrderQuantity") else "0")
        put("VoidedQuantity", if (status == "C") field("OrderQuantity") else "0")
        put("OrderSubmissionTimeStamp", synchronized(orderTimes) { orderTimes.getOrPut(id) { System.currentTimeMillis() } })
    }
    private fun ordersOf(r: Received, states: Map<String, String>, pending: Boolean?) = loggedIn(r) {
        buildJsonArray { synchronized(orders) { orders.toList() }.forEach { (id, placed) ->
            val state = orderStates[id] ?: "Working"
            if (state in states && (pending == null || isPending(placed.second) == pending))
                add(orderJson(id, placed.second, if (state == "Working" && isPending(placed.second)) "P" else states.getValue(state)))
        } }
    }
    /** Cancels a working order; answers whether it was working. */
    private fun cancel(id: String?): Boolean = synchronized(orders) {
        val order = orders[id]?.second
        (order != null && orderStates[id] == "Working").also { working ->
            if (working) {
                orderStates[id!!] = "Cancelled"
                pushOrderState(orderStateMessage("Cancelled", feed.instruments.values.firstOrNull { it.seriesCode == order!!["SeriesCode"]?.jsonPrimitive?.content }?.displayName ?: "",
                    id, order!!["OrderType"]?.jsonPrimitive?.content.orEmpty(), null))
            }
        }
    }
    private val orderRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/Order/GetWorkingOrderList" to { r -> ordersOf(r, mapOf("Working" to "W"), pending = false) },
        "/api/Order/GetPendingOrderList" to { r -> ordersOf(r, mapOf("Working" to "P"), pending = true) },
        "/api/Order/GetOrderHistory" to { r -> ordersOf(r, mapOf("Filled" to "F", "Cancelled" to "C"), pending = null) },
        "/api/Trade/PlaceCancelOrder" to { r -> authed(r) { if (cancel(body(r)["OrderId"]?.jsonPrimitive?.content)) ok(JsonPrimitive(true)) else fail(1001, "Order is not working") } },
        "/api/Trade/PlaceCancelOrders" to { r -> loggedIn(r) { JsonPrimitive((body(r)["OrderIds"] as? kotlinx.serialization.json.JsonArray).orEmpty().count { cancel(it.jsonPrimitive.content) }) } },
    )
    // ---- end orders ----
    // ---- debug: the developer screen's ping; the server counts the pings it answered ----
    val pings = java.util.concurrent.atomic.AtomicInteger()
    private val debugRoutes: Map<String, (Received) -> JsonElement> = mapOf(
        "/api/Login/Ping" to { _ -> ok(JsonPrimitive("pong ${pings.incrementAndGet()}")) },
    )
    // ---- market depth: a share the feed prices (its spec with its topic); working orders and cancel: orders block ----
    private val marketDepthRoutes: Map<String, (Received) -> JsonElement> = run {
        contractSpecs["E700"] = buildJsonObject {
            put("SeriesCode", "E700"); put("InstrumentCode", "E.HKEX.700"); put("TradeCode", "700")
            put("TickSize", 0.2); put("DecimalPoint", 1); put("ContractSize", 100); put("Currency", "HKD"); put("QuotedCurrency", "HKD")
            put("QuoteInfo", buildJsonObject { put("Topic", "E.HKEX.700"); put("PriceAccess", true) })
        }
        mapOf()
    }
    // ---- end market depth ----
    // ---- trade screens: an index CFD's spec for its ticket (its order goes through the CFD endpoint) ----
    private val tradeScreenRoutes: Map<String, (Received) -> JsonElement> = run {
        contractSpecs["CHK50"] = buildJsonObject {
            put("SeriesCode", "CHK50"); put("InstrumentCode", "C.IDX.HK50"); put("TradeCode", "HK50")
            put("TickSize", 1); put("DecimalPoint", 0); put("ContractSize", 1); put("Currency", "HKD"); put("QuotedCurrency", "HKD")
        }
        mapOf()
    }
    // ---- end trade screens ----

    private val routes: Map<String, (Received) -> JsonElement> = tradeRoutes + mapOf(
        "/api/Login/GetBasicSettings" to { _ -> ok(basicSettings) },
        "/api/Home/GetCountryInfo" to { _ -> ok(buildJsonArray { countries.forEach { add(it) } }) },
        "/api/Login/CheckUpdate" to { _ -> ok(latestVersion) },
        "/api/Login/IsValidToken" to { r -> loggedIn(r) { JsonPrimitive(true) } },
        "/api/WatchList/GetPMPServer" to { _ ->
            ok(buildJsonArray { add(buildJsonObject { put("Products", feed.products); put("Ws", feed.address) }) })
        },
        "/api/WatchList/GetWatchLists" to { r ->
            ok(buildJsonArray { watchlists.filterKeys { ownsList(r, it) }.forEach { (id, list) -> add(buildJsonObject { put("ListId", id); put("ListName", list.first) }) } })
        },
        "/api/WatchList/GetWatchListItems" to { r ->
            val codes = watchlists[body(r)["WatchListId"]?.jsonPrimitive?.content]?.second.orEmpty()
            ok(buildJsonArray { // every code, from what the server knows of it: the feed's instruments, the listed series, the search's instruments
                codes.forEach { code ->
                    val priced = feed.instruments.values.firstOrNull { it.seriesCode == code }
                    val listed = listedSeries.firstOrNull { it.seriesCode == code }
                    val searched = instruments.firstOrNull { it["InstrumentCode"]?.jsonPrimitive?.content == code }
                    add(buildJsonObject {
                        put("SeriesCode", code)
                        put("InstrumentCode", priced?.instrumentCode ?: listed?.instrumentCode ?: code)
                        put("DisplayName", priced?.displayName ?: listed?.displayName ?: searched?.get("InstrumentName")?.jsonPrimitive?.content ?: code)
                        put("Topic", priced?.topic ?: code)
                    })
                }
            })
        },
        "/api/Login/BindPush" to { r ->
            loggedIn(r) {
                pushBindings[body(r)["RegistrationId"]?.jsonPrimitive?.content.orEmpty()] = token(r)!!
                JsonPrimitive(1)
            }
        },
        "/api/Login/Logout" to { r ->
            sessions.remove(body(r)["Token"]?.jsonPrimitive?.content)
            ok(JsonPrimitive(true))
        },
        // ---- instrument lists (FetchInstrumentWorker, FetchChartInstrumentWorker) ----
        "/api/WatchList/GetAllInstrument" to { r ->
            loggedIn(r) { buildJsonArray { instruments.forEach { add(JsonObject(it - "Chart")) } } }
        },
        "/api/WatchList/GetChartAccountInstruments" to { r ->
            loggedIn(r) {
                JsonPrimitive(buildJsonArray {
                    instruments.filter { it["Chart"] == JsonPrimitive(true) }.forEach { add(JsonObject(it - "Chart" + chartCodes(it))) }
                }.toString())
            }
        },
        // ---- watchlist contracts (data area: app.watchlist.api ContractApi, WatchListApi) ----
        // Browse lists come from the feed's series (instrument code "F.HKFE.HSI": product type,
        // exchange, instrument) and `instruments`; add, remove and sort change `watchlists`.
        *run {
            val limit = 20 // contracts one watchlist holds; more answers -2
            fun field(r: Received, name: String) = body(r)[name]?.jsonPrimitive?.content.orEmpty()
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
        *dataRoutes.toList().toTypedArray(), // data
        *summaryRoutes.toList().toTypedArray(), // summary
        *loginRoutes.toList().toTypedArray(), // login
        *accountRoutes.toList().toTypedArray(), // login (loginc)
        *loginscrRoutes.toList().toTypedArray(), // login (loginscr)
        *newsRoutes.toList().toTypedArray(), // home-pages news
        *announcementRoutes.toList().toTypedArray(), // home-pages
        *hpmiscRoutes.toList().toTypedArray(), // home pages
        *homeRoutes.toList().toTypedArray(), // home
        *watchlistRoutes.toList().toTypedArray(), // watchlist
        *contractRoutes.toList().toTypedArray(), // contract pages
        *tradeAreaRoutes.toList().toTypedArray(), // trade
        *profileRoutes.toList().toTypedArray(), // profile
        *profileScreenRoutes.toList().toTypedArray(), // profile-screens
        *alertRoutes.toList().toTypedArray(), // alerts
        *orderRoutes.toList().toTypedArray(), // orders
        *debugRoutes.toList().toTypedArray(), // debug
        *marketDepthRoutes.toList().toTypedArray(), // market depth
        *tradeScreenRoutes.toList().toTypedArray(), // trade screens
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
            exchange.requestURI.rawQuery.orEmpty(),
        )
        received += request
        val route = routes[request.path]
        val account = request.headers.entries.firstOrNull { it.key.equals("Account", true) }?.value
        val reply = when {
            route == null -> fail(-404, "Not Found")
            account != null && account !in sessions.values && sessions.keys.none { loginAccounts[it] == account } -> fail(-401, "Session expired")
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
