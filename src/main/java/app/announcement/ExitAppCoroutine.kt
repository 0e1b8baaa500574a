/*
 * Sends a logout request with the exit reason through the profile repository's API.
 */
package app.announcement

import app.profile.api.ProfileRepo

suspend fun exitAppCoroutine(exitReason:String){
    ProfileRepo().request { api  ->
        api.logout(exitReason)
    }
}
