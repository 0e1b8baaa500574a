package com.jaltaren.am.home.trend

/** The trending-posts page's back action. */
fun interface TrendFinishRef : () -> Unit, java.io.Serializable
