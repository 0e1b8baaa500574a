/*
 * Posts the token as a JSON body to the logout endpoint on either the demo or the live host.
 */
package app.announcement

import app.net.NetClients as HttpClientHolder
import app.net.HttpRequests

suspend fun logoutCoroutine(useDemoServer:Boolean, token:String) {
    val baseUrl = if (useDemoServer) "https://demo.broker.example" else "https://live.broker.example"
    // Drops one trailing slash so the joined path never gets a double slash.
    val u = if (baseUrl.endsWith("/")) baseUrl.removeSuffix("/") else baseUrl
    val url = "$u/api/Login/Logout"
    val body = mapOf("Token" to token)
    HttpRequests.postJson(HttpClientHolder.httpClient, url, body)
}
