package com.jaltaren.am.home.forex

import app.base.BaseRepository
import app.model2.ResultBean

/** A home request's reply, network failures as result codes ([BaseRepository.take]). */
suspend fun <T> BaseRepository.request(block: suspend () -> ResultBean<T>): ResultBean<T> = take(block)
