/*
 * Fetches the forex PMP server result through the repository's api in one suspending call.
 */
package app.home.api

suspend inline fun HomeRepo.getForexPMPServer() = api.getForexPmpServer()
