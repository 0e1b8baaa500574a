package com.jaltaren.am.home.forex

/** The public FX page's search: the query typed, which filters the list. */
fun interface QueryChangeFunction : (String) -> Unit

/** The public FX page's back button: finishes the page. */
fun interface FinishActivityFunction : () -> Unit

/** The public FX page's pull to refresh: fetches the list again. */
fun interface FetchForexFunction : () -> Unit
