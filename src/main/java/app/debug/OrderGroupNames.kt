package app.debug

/** The depth ladder's list content and its lowered render, under the names `ScreenContentWrapper` (its restart) reads. */
typealias OrderGroup = app.marketdepth.ui.OrderGroup
typealias OrderGroupContent = app.marketdepth.ui.OrderGroupContent
