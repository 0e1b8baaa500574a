/*
 * Fetches banners by suspending on the repository's lazily resolved api and returning its result.
 */
package app.home.api

suspend inline fun HomeRepo.getBanners() = api.getBanners()
