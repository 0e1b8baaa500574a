/*
 * Requests public forex with Kind 0, differing from getHomePublicForex only in that value.
 */
package app.home.api

suspend inline fun HomeRepo.getPublicForex() = api.getPublicForex(mapOf("Kind" to 0))
