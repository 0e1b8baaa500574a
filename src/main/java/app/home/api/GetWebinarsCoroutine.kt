/*
 * Fetches webinars by suspending on the repository's api and returns that call's result unchanged.
 */
package app.home.api

suspend inline fun HomeRepo.getWebinars() = api.getWebinars()
