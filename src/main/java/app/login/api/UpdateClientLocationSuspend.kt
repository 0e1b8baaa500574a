/*
 * Uploads the chosen location and token as a body map keyed Location and Token, returning a
 * Boolean.
 */
package app.login.api

import app.model2.ResultBean

class UpdateClientLocationSuspend(
    private val repo: DisclaimerRepo,
    private val location: String,
    private val token: String
) {

    suspend operator fun invoke(): ResultBean<Boolean> {
        return repo.api.updateClientLocation(mapOf("Location" to location, "Token" to token))
    }
}
