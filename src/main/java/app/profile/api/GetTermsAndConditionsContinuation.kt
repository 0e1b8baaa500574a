/*
 * Fetches terms and conditions through the repository's lazily created API client.
 */
package app.profile.api

suspend fun TermsRepo.getTermsAndConditions() = apiLazy.value.getTermsAndConditions()
