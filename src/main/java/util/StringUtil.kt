package util

/** The app's string checks ([app.util.StringUtil]) under the name the alert detail form imports. */
typealias StringUtil = app.util.StringUtil
