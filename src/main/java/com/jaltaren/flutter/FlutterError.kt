/*
 * An exception type that carries only a message string.
 */
package com.jaltaren.flutter

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class FlutterError(message: String) : Exception(message)
