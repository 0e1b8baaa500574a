package app.home.api

import app.model2.Outcome

/** The name TrendSource reads a failure's cause by. */
val Outcome.Failure.error: Throwable? get() = cause
