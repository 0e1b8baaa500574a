package com.jaltaren.trading

/** What the guide does when it is closed (skip / done): `GuideScreen` routes to the entity select or the main screen. */
typealias GuideRoutingAction = () -> Unit
