package app.controller

/** The entity-select screen's load state under the name its pager content takes it. */
typealias ScreenController = app.global.BasicConfigState
