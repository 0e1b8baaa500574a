/*
 * Receives JPush callbacks, logs them, and turns arrived notifications into app events based on
 * the notification extras JSON. The extras helpers read the "content_type" and "content" keys and
 * return -1 or null on empty or malformed input. Type 1 content is parsed into an OrderState with
 * its key/value items and emitted through emitOrderState. Type 2 triggers emitAnnouncementState,
 * and other types are only logged. Emission runs in ScopeHolder.scope coroutines, so the receiver
 * callback returns without waiting for collectors.
 */
package com.jaltaren.push

import android.content.Context
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import app.coroutine.ScopeHolder
import java.util.LinkedList
import kotlinx.coroutines.launch
import app.logging2.Logger2
import org.json.JSONObject
import app.push.OrderStateBean as OrderState
import app.push.emitAnnouncementState
import app.push.emitOrderState

class PushMessageReceiver : JPushMessageReceiver() {
    private fun getExtrasContent(extras: String?): String? {
        if (extras == null || extras.isEmpty()) {
            return null
        }
        try {
            val json = JSONObject(extras)
            if (json.has("content")) {
                // optString returns a nested object as its JSON text, which is what the type 1
                // branch parses again.
                return json.optString("content")
            }
        } catch (e: Exception) {
            Logger2.e("getExtrasContent error from $extras", e)
        }
        return null
    }

    private fun getExtrasContentType(extras: String?): Int {
        if (extras == null || extras.isEmpty()) {
            return -1
        }
        try {
            val json = JSONObject(extras)
            if (json.has("content_type")) {
                // optInt also coerces numeric strings, so "2" gives 2, while a non-numeric value
                // gives -1 and falls through every branch.
                return json.optInt("content_type", -1)
            }
        } catch (e: Exception) {
            Logger2.e("getExtrasContentType error from $extras", e)
        }
        return -1
    }

    override fun onCommandResult(context: Context, message: CmdMessage) {
        super.onCommandResult(context, message)
        Logger2.d("Push, onCommandResult: $message")
    }

    override fun onConnected(context: Context, connected: Boolean) {
        super.onConnected(context, connected)
        Logger2.d("Push, onConnected: $connected")
    }

    override fun onMessage(context: Context, message: CustomMessage) {
        super.onMessage(context, message)
        Logger2.d("Push, onMessage: $message")
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        Logger2.d("Push, onNotifyMessageOpened: $message")
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        Logger2.d("Push, onNotifyMessageArrived: $message")
        val contentType = getExtrasContentType(message.notificationExtras)
        Logger2.d("Push, onNotifyMessageArrived, contentType=$contentType")
        when (contentType) {
            1 -> {
                val content = getExtrasContent(message.notificationExtras)
                // A missing or empty content yields null, so nothing is emitted.
                val parsed = if (content == null || content.isEmpty()) {
                    null
                } else {
                    try {
                        val obj = JSONObject(content)
                        // optString gives an empty string for absent fields, so a partial payload
                        // still builds a bean.
                        val title = obj.optString("title")
                        val symbol = obj.optString("symbol")
                        val orderId = obj.optString("orderId")
                        val orderType = obj.optString("orderType")
                        val items = LinkedList<java.io.Serializable?>().apply {
                            val list = obj.optJSONArray("items")
                            if (list != null) {
                                val length = list.length()
                                repeat(length) {
                                    // getJSONObject throws if an element is not an object; that
                                    // lands in the catch and drops the whole order update, not
                                    // just that item.
                                    val item = list.getJSONObject(it)
                                    val key = item.optString("key")
                                    val value = item.optString("value")
                                    // Each item is stored as a Pair, which is Serializable and
                                    // fits the list's element type.
                                    add(Pair(key, value))
                                }
                            }
                        }
                        OrderState(title, symbol, orderId, orderType, items)
                    } catch (e: Exception) {
                        Logger2.e("parse OrderStateBean error", e)
                        null
                    }
                }
                Logger2.d("Push, parse OrderStateBean: $parsed")
                if (parsed != null) {
                    ScopeHolder.scope.launch {
                        emitOrderState(parsed)
                    }
                }
            }

            // Announcements carry no payload here; only the signal is emitted.
            2 -> {
                ScopeHolder.scope.launch {
                    emitAnnouncementState()
                }
            }
        }
    }
}
