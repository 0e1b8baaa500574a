package app.announcement

// pending: data: import app.profile.api.ProfileRepo

suspend fun exitAppCoroutine(exitReason:String){
    // pending: data: ProfileRepo().request { api  ->
        // pending: data: api.logout(exitReason)
    // pending: data: }
}
