package app.model

import app.channel.ConnectionState

/** A market-data connection's state change. */
data class Status(val id: String, val state: ConnectionState, val msg: String)
