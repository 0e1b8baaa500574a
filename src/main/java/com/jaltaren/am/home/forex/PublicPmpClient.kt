/*
 * Keeps one process-wide connection to the public market feed and relays what it receives.
 * connect() clears needsEndpoint, looks up the feed address through HomeRepo on Dispatchers.IO,
 * retrying every two seconds until an address arrives or needsEndpoint is set true, then opens a
 * MessageChannel to it on the main thread. subscribe and unsubscribe send item batches over that
 * channel, and subscribe calls connect() instead when there is no channel or it is closed. Channel
 * callbacks push messages into the messages flow and copy the current channel's status into state.
 */
package com.jaltaren.am.home.forex

import app.channel.ChannelCallback
import app.channel.Channel as ChannelClient
import app.channel.ChannelOptions
import app.channel.ConnectionState
import app.channel.MessageChannel
import app.result.ResultCodes as FailureCodes
import app.logging2.Logger2
import app.home.api.HomeRepo
import app.home.api.getForexPMPServer
import app.model2.isSuccess
import app.topic.ItemCursor
import app.topic.TopicFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedList

class PublicPmpClient : ChannelCallback {

    companion object {
        @Volatile
        private var created: PublicPmpClient? = null
        /**
         * Every accessor below delegates to this holder, so all callers share the one instance
         * stored in created.
         */
        val instanceHolder = InstanceHolder()
        val instance: PublicPmpClient @JvmName("instanceValue") get() = instanceHolder.getInstance()
        fun getInstance(): PublicPmpClient = instanceHolder.getInstance()
        fun instance(): PublicPmpClient = getInstance()
    }

    var connection: MessageChannel? = null
    private var serverAddress: String? = null
    private val scope = CoroutineScope(Dispatchers.Default)
    // the address lookup loop in connect() only runs while this is false
    private var needsEndpoint: Boolean = true
    /**
     * Alias of needsEndpoint: setting it true stops a pending address lookup in connect().
     */
    var isReleased: Boolean get() = needsEndpoint; set(value) { needsEndpoint = value }
    /**
     * With no collectors, emit returns at once and the message is lost; with slow collectors,
     * emits wait once 64 messages are buffered.
     */
    val messages = MutableSharedFlow<TopicFields>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.SUSPEND)
    val state = MutableStateFlow(ConnectionState.Closed)
    private val topics = listOf("3", "5", "6", "7", "8")
    val config = ChannelOptions().apply {
        timeoutMs = 10
        retryDelayMs = 0
        enabled = true
    }

    class InstanceHolder {

        fun getInstance():PublicPmpClient{
            return created?: synchronized(this){
                created?: PublicPmpClient().also {
                    created = it
                }
            }
        }
    }

    override fun onConnected(channel: MessageChannel, msg: TopicFields) {
        // Each message gets its own coroutine, so the callback never waits on collectors, but
        // separate launches on Dispatchers.Default give no ordering between messages.
        scope.launch {
            messages.emit(msg)
        }
    }

    override fun onEvent(channel: MessageChannel, msg: String, event: Int) {
       Logger2.e("PubPMP request failure: ${FailureCodes.describe(event)}: $msg")

    }

    /**
     * Reports from any channel other than the current connection are dropped, so a replaced
     * channel closing late cannot overwrite the new channel's state.
     */
    override fun onStateChanged(client: ChannelClient, state: ConnectionState, msg: String) {
       Logger2.d("PubPMP onState: $state $msg")
        // set in the channel's order (a launch each could land out of order and leave a stale state)
        if (client === connection) this@PublicPmpClient.state.value = state

    }

    /**
     * A non-null successful result is cached in serverAddress, and later calls return it without a
     * request; a failure is logged and leaves the field as it was.
     */
    private suspend fun fetchServerAddress():String?{

        if (serverAddress.isNullOrEmpty()){
            val repo = HomeRepo()
            val result = repo.request{ repo.getForexPMPServer() }
            if (result.isSuccess()){
                if (result.data != null){
                    // The cast throws if the returned data is not a String.
                    serverAddress = result.data as String
                }
            }else{
                Logger2.e("PubPMP getForexPMPServer fail: ${result.msg}")
            }
        }
        return serverAddress

    }

    fun subscribe(list:List<String>){

        if (list.isEmpty()) return
        val conn = connection
        // In both cases this call only starts a connection; the list itself is not sent.
        if (conn == null || conn.state == ConnectionState.Closed){

            Logger2.w("PubPMP null or closed, connect it")
            connect()
            return
        }else{
            conn.sendBatch(list, topics, true)
            connection?.flushQueue()
        }

    }


    fun connect(){

        // Clearing the flag arms the lookup loop below; setting isReleased true from elsewhere
        // ends it.
        needsEndpoint = false
        scope.launch(Dispatchers.IO) {
            var endpoint:String? = null
            // Once an address is cached this loop finishes after a single pass; otherwise it polls
            // every two seconds.
            while (endpoint == null && !needsEndpoint){
                endpoint = fetchServerAddress()
                if(endpoint == null){
                    delay(2000)
                }

            }
            Logger2.i("getPublicPMPServer over")

            endpoint?.let {
                // Running the check and the swap of connection on the main thread keeps two
                // overlapping connect() calls from both installing a channel.
                withContext(Dispatchers.Main){
                    if (connection.let { c -> c != null && c.state != ConnectionState.Closed }) return@withContext // another subscribe's connect is under way
                    // Reached only when connection is null or closed, so the old reference is
                    // dropped before the new channel is built.
                    connection?.close()
                    connection = null
                    val hosts = LinkedList<String>()
                    hosts.add(if ("://" in it) it else "wss://${it}") // the server may name the scheme (the stand-in feed is plain ws)
                    if (hosts.isEmpty()) {
                        throw RuntimeException("Endpoint address list is empty")
                    }
                    val topic = ItemCursor(hosts, "MarketPub")
                    topic.label = "PubX"
                    // Passing this client as the callback makes the new channel the one
                    // onStateChanged compares against.
                    connection = MessageChannel(topic, config, this@PublicPmpClient)
                    Logger2.d("PubPMP connect to: $topic")
                    connection?.connect()

                }

            }




        }


    }

    /**
     * Unlike subscribe, nothing happens when there is no connection, and no topic list is sent
     * with the removal.
     */
    fun unsubscribe(list:ArrayList<String>){
        if (list.isEmpty()) return
        Logger2.d("PubPMP unsubscribe: $list")
        connection?.sendBatch(list, null, false)
        connection?.flushQueue()
    }
}
