package app.navigation

/** The controller of a page's nav graph, as the terms page's restart lambda takes it. */
typealias ScreenController = androidx.navigation.NavController
