package app.home.api

import app.model2.Outcome
import app.model2.ResultBean

/** The names TrendSource reads a reply and its failure by. */
val ResultBean<*>.errorMessage: String get() = errorMessage()
val Outcome.Failure.error: Throwable? get() = cause
