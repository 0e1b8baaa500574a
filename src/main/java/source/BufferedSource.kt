package source

/** okio's buffered source under the name the zip extra-field reader imports. */
typealias BufferedSource = okio.BufferedSource
