/*
 * Keeps channels in a concurrent map and sends data to the first channel whose key holds a given
 * character. It can also flush the pending queue of every stored channel.
 */
package app.pmp

import app.channel.Channel
import app.channel.ChannelOptions
import app.logging2.Logger2
import kotlin.text.contains as matchesKey
import java.util.concurrent.ConcurrentHashMap

class PmpRequestManager(val client: PMPManager2) {
	val config: ChannelOptions

	val requests: ConcurrentHashMap<String, Channel> = ConcurrentHashMap<String, Channel>()

	init {
		val options = ChannelOptions()
		options.timeoutMs = 10
		options.retryDelayMs = 0
		this.config = options
	}

	fun findRequest(key: Char): Channel? {
		for ((conKey, value) in requests) {
			// matchesKey is kotlin.text.contains, so the key 'a' matches "xa". When several keys
			// match, map iteration order decides which one is used.
			if (conKey.matchesKey(key)) return value
		}
		return null
	}

	fun sendRequest2(key: Char, data: String, hiPriority: Boolean) {
		if (data.length == 0) return
		val request = this.findRequest(key)
		val label = request?.getConfig()?.label
		Logger2.debug("[PMP] sendRequest($label): $data ($key) $hiPriority")
		// When no channel matches, only the log line runs, and it shows a null label.
		request?.sendImmediate(data, hiPriority)
	}

	fun submitPending() {
		requests.forEach { (_, request) ->
			Logger2.debug("[PMP] submitRequest(${request.getConfig().label}), count=${request.getPendingCount()}")
			request.flushQueue()
		}
	}
}
