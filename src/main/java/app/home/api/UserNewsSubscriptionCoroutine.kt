/*
 * Fetches the user's news subscriptions, sending an empty token body.
 */
package app.home.api

import app.model2.TokenBody

suspend fun userNewsSubscriptionCoroutine(repo: NewsRepo) =
    NewsRepo.getApiService(repo).getUserNewsSubscription(model = TokenBody.createEmpty())
