package app.profile.ui

import app.model2.Outcome

/** Runs [action] with the value of a successful outcome. */
inline fun <T> Outcome<T>.onSuccess(action: (T) -> Unit): Outcome<T> = also { if (it is Outcome.Success) action(it.value) }

/** Runs [action] with the message and cause of a failed outcome. */
inline fun <T> Outcome<T>.onFailure(action: (String, Throwable?) -> Unit): Outcome<T> = also { if (it is Outcome.Failure) action(it.msg, it.cause) }
