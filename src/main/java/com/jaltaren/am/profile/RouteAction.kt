package com.jaltaren.am.profile

/** The language route's save (NavGraphLambda): the general settings' language handler. */
typealias RouteAction = SaveLanguageFunction
