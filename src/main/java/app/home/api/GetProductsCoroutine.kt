/*
 * Requests products with Timestamp fixed at 0L, taking no value from the caller.
 */
package app.home.api

suspend inline fun HomeRepo.getProducts() = api.getProducts(mapOf("Timestamp" to 0L))
