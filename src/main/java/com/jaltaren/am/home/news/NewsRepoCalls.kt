package com.jaltaren.am.home.news

import app.home.api.NewsDetailCoroutine
import app.home.api.NewsRepo
import app.home.api.userNewsSubscriptionCoroutine
import app.home.bean.NewsCategoryBean
import app.model2.Outcome
import app.model2.toOutcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The categories the user subscribes to (NewsActivity's tabs). */
fun NewsRepo.getUserNewsSubscription(): Flow<Outcome<List<NewsCategoryBean>>> =
    asFlow { userNewsSubscriptionCoroutine(this) }.map { it.toOutcome() }

/** A news article's HTML by its resource id. */
suspend fun NewsRepo.getNewsContent(resourceId: String, categoryId: Int): Outcome<String> =
    take(NewsDetailCoroutine(categoryId.toString(), "", resourceId, this, null)).toOutcome().let { result ->
        if (result is Outcome.Success) Outcome.Success(result.value.htmlContent) else result as Outcome.Failure
    }
