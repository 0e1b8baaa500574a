/*
 * Requests public forex with Kind set to 1, while getPublicForex sends Kind 0.
 */
package app.home.api

suspend inline fun HomeRepo.getHomePublicForex() = api.getPublicForex(mapOf("Kind" to 1))
