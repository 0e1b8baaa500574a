/*
 * Bundles one SncE2EEClient with a username and session token, both initially null.
 */
package app.login

import com.sunnic.e2ee.client.SncE2EEClient

class E2eeSession {
    val client = SncE2EEClient()
    var username: String? = null
    var sessionToken: String? = null
}
