package json

/** constraintlayout-core's JSON parser elements under the names the dashboard's inlined chain code uses. */
typealias JsonArray = androidx.constraintlayout.core.parser.CLArray
typealias JsonString = androidx.constraintlayout.core.parser.CLString
typealias JsonNumber = androidx.constraintlayout.core.parser.CLNumber
