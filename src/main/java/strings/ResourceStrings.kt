package strings

/** The app's strings read outside a screen, under the name the order history row uses. */
typealias ResourceStrings = app.res.ResourceUtils
