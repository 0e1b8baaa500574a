package app.login

import app.login.api.DisclaimerRepo
import app.login.api.GetLocationListPreLoginSuspend
import app.login.api.GetLocationListSuspend
import app.login.api.UpdateClientLocationSuspend

// The location calls LocationViewModel makes, over the repository's request classes.

suspend fun DisclaimerRepo.getLocationListPreLogin(account: String) = take(GetLocationListPreLoginSuspend(this, account)::invoke)

suspend fun DisclaimerRepo.getLocationList() = take(GetLocationListSuspend(this)::invoke)

fun DisclaimerRepo.updateClientLocation(location: String, token: String) = asFlow(UpdateClientLocationSuspend(this, location, token)::invoke)

/** Loads the locations to choose from: before login by the session, after it by the token. */
@Suppress("FunctionName")
fun GetLocationListContinuation(viewModel: LocationViewModel, postLogin: Boolean) = viewModel.getLocationList(postLogin)
