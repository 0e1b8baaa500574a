/*
 * Requests news categories, sending an empty token body through the repository's API service.
 */
package app.home.api

import app.model2.TokenBody

suspend fun newsCategoryCoroutine(repo: NewsRepo) = NewsRepo.getApiService(repo).getNewsCategory(model = TokenBody.createEmpty())
