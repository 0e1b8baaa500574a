// Stand-in for the trading server's market-data feed ("PMP"): a WebSocket server on this machine
// that speaks the app's binary frames (little-endian; login 13 -> 14, subscribe/unsubscribe 21,
// field updates 24, heartbeat 36). It holds the instruments' prices, moves them itself every
// `tickMillis`, and sends each subscribed topic's changed fields.
package standin

import java.io.DataInputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

class MarketFeed(private val tickMillis: Long = 300) : AutoCloseable {
    /** An instrument the feed prices; `topic` is what the app subscribes. */
    class Instrument(val seriesCode: String, val instrumentCode: String, val displayName: String, val topic: String, price: String, tick: String) {
        val tick = BigDecimal(tick)
        var last = BigDecimal(price)
        val close = last
        var high = last
        var low = last
        var volume = 0L

        fun fields(): Map<String, String> = mapOf(
            "5" to (last - tick).toPlainString(), "6" to (last + tick).toPlainString(),
            "7" to high.toPlainString(), "8" to low.toPlainString(), "9" to last.toPlainString(),
            "10" to close.toPlainString(), "11" to "10", "12" to "12", "13" to volume.toString(),
            "14" to close.toPlainString(),
            "17" to "${last + tick}|12", "18" to "${last - tick}|10", // best ask and bid: price|volume
            "15" to (1..5).joinToString(",", "[", "]") {
                "{\"BidPrice\":\"${last - tick * it.toBigDecimal()}\",\"BidVolume\":\"${it * 10}\"," +
                    "\"AskPrice\":\"${last + tick * it.toBigDecimal()}\",\"AskVolume\":\"${it * 12}\"}"
            },
        )
    }

    private inner class Client(val socket: Socket) {
        val output: OutputStream = socket.getOutputStream()
        val topics: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    val instruments = listOf(
        Instrument("FHSI2512", "F.HKFE.HSI", "HSI Dec 25", "F.HKFE.HSI.2512", "25000", "1"),
        Instrument("XEURUSD", "X.FX.EURUSD", "EUR/USD", "X.FX.EURUSD", "1.0850", "0.0001"),
        Instrument("E700", "E.HKEX.700", "Tencent", "E.HKEX.700", "400.0", "0.2"),
    ).associateBy { it.topic }

    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val clients = CopyOnWriteArrayList<Client>()

    /** The address the trading server hands out for the feed (without the `ws://` the app adds). */
    val address: String get() = "${server.inetAddress.hostAddress}:${server.localPort}/pmp"

    /** The names the app logged in with, one per login. */
    val logins = CopyOnWriteArrayList<String>()

    /** The codes of the exchanges whose instruments the feed prices. */
    val products: String get() = instruments.values.map { it.instrumentCode.first() }.distinct().joinToString("")

    fun start(): MarketFeed {
        daemon("stand-in-feed") { while (!server.isClosed) runCatching { server.accept() }.onSuccess { serve(it) } }
        daemon("stand-in-feed-ticks") {
            while (!server.isClosed) {
                Thread.sleep(tickMillis)
                instruments.values.forEach { move(it) }
            }
        }
        return this
    }

    /** Drops every connection, as a network failure would. */
    fun dropConnections() = clients.forEach { it.socket.close() }

    override fun close() {
        server.close()
        dropConnections()
    }

    private fun move(instrument: Instrument) {
        synchronized(instrument) {
            instrument.last += instrument.tick * Random.nextInt(-3, 4).toBigDecimal()
            instrument.high = instrument.high.max(instrument.last)
            instrument.low = instrument.low.min(instrument.last)
            instrument.volume += Random.nextLong(1, 10)
        }
        val fields = instrument.fields()
        clients.filter { instrument.topic in it.topics }.forEach { send(it, topicReply(instrument.topic, 0, fields)) }
    }

    private fun daemon(name: String, body: () -> Unit) = Thread(body, name).apply { isDaemon = true }.start()

    private fun serve(socket: Socket) = daemon("stand-in-feed-client") {
        val input = DataInputStream(socket.getInputStream())
        val headers = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
        val key = headers.first { it.startsWith("Sec-WebSocket-Key:", true) }.substringAfter(':').trim()
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest("${key}258EAFA5-E914-47DA-95CA-C5AB0DC85B11".toByteArray())
        )
        val client = Client(socket)
        client.output.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        clients += client
        try {
            while (true) {
                val (opcode, data) = readFrame(input)
                // Continuation frames (opcode 0) match no branch, so a fragmented message is lost.
                // RFC 6455 has a server join the fragments.
                when (opcode) {
                    2 -> receive(client, ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN))
                    8 -> { writeFrame(client, 8, data); break }
                    9 -> writeFrame(client, 10, data)
                }
            }
        } catch (_: Exception) {
        } finally {
            clients -= client
            socket.close()
        }
    }

    /** A client frame: 13 login, 21 subscribe (flag 1) or unsubscribe (flag 0), 36 heartbeat. */
    private fun receive(client: Client, frame: ByteBuffer) {
        fun string(at: Int) = String(frame.array(), frame.getShort(at + 2).toInt(), frame.getShort(at).toInt())
        when (frame.getShort(5).toInt()) {
            13 -> {
                val name = string(16)
                logins += name
                send(client, loginReply(name, "S-" + UUID.randomUUID(), "C-" + UUID.randomUUID()))
            }
            21 -> {
                var at = frame.getInt(45)
                while (at < frame.limit()) {
                    val length = frame.getShort(at).toInt()
                    val payloadLength = frame.getShort(at + 2).toInt()
                    val topic = String(frame.array(), at + 14, length - 14 - payloadLength)
                    val instrument = instruments[topic]
                    when {
                        instrument == null -> send(client, topicReply(topic, 1, emptyMap()))
                        frame.get(at + 13).toInt() == 1 -> {
                            client.topics += topic
                            send(client, topicReply(topic, 0, synchronized(instrument) { instrument.fields() }))
                        }
                        else -> client.topics -= topic
                    }
                    at += length
                }
            }
        }
    }

    private fun frame(type: Int, body: ByteArray): ByteArray =
        le(16 + body.size).putInt(16 + body.size).put(2).putShort(type.toShort()).put(1).putInt(0).putInt(0).put(body).array()

    private fun loginReply(name: String, sid: String, cid: String): ByteArray {
        val strings = listOf(name, sid, cid).map { it.toByteArray() }
        val body = le(40 + strings.sumOf { it.size })
        var offset = 56
        strings.forEach { body.putShort(it.size.toShort()).putShort(offset.toShort()).putInt(0); offset += it.size }
        body.putInt(30).putInt(30).putInt(60).putInt(0)
        strings.forEach { body.put(it) }
        return frame(14, body.array())
    }

    private fun topicReply(topic: String, resultCode: Int, fields: Map<String, String>): ByteArray {
        val blobs = fields.map { (key, value) ->
            val k = key.toByteArray()
            val v = value.toByteArray()
            le(6 + k.size + v.size).putInt(6 + k.size + v.size).putShort((k.size + 2).toShort()).put(k).put(v).array()
        }
        val page = if (fields.isEmpty()) ByteArray(0) else {
            val size = 25 + blobs.sumOf { it.size }
            le(size).putInt(size).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).put(0).also { p -> blobs.forEach { p.put(it) } }.array()
        }
        val name = topic.toByteArray()
        val replySize = 20 + name.size + page.size
        val replies = le(8 + replySize).putInt(replySize).putInt(0)
            .putInt(replySize).putInt(resultCode).putInt(page.size).putInt(0).putInt(0).put(name).put(page)
        return frame(24, replies.array())
    }

    private fun le(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

    private fun send(client: Client, message: ByteArray) = runCatching { writeFrame(client, 2, message) }

    private fun readFrame(input: DataInputStream): Pair<Int, ByteArray> {
        val first = input.readUnsignedByte()
        val second = input.readUnsignedByte()
        val length = when (val l = second and 0x7f) {
            126 -> input.readUnsignedShort()
            127 -> input.readLong().toInt()
            else -> l
        }
        // Unmasked client frames are accepted here, while RFC 6455 has a server close the
        // connection on them.
        val mask = if (second and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
        val data = ByteArray(length).also { input.readFully(it) }
        if (mask != null) for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
        return (first and 0x0f) to data
    }

    private fun writeFrame(client: Client, opcode: Int, data: ByteArray) = synchronized(client) {
        val header = when {
            data.size < 126 -> byteArrayOf((0x80 or opcode).toByte(), data.size.toByte())
            data.size < 65536 -> byteArrayOf((0x80 or opcode).toByte(), 126, (data.size shr 8).toByte(), data.size.toByte())
            else -> ByteBuffer.allocate(10).put((0x80 or opcode).toByte()).put(127).putLong(data.size.toLong()).array()
        }
        client.output.write(header + data)
        client.output.flush()
    }
}
