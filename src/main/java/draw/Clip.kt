package draw

/** `Modifier.clip(shape)` ([Clips]) under the name the trade-quote page's colour row imports. */
typealias Clip = Clips
