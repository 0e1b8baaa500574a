package timing

/** compose-ui's `IntSize` under the name the order card's size-change listener (`LongPairAction`) takes. */
typealias TimestampHolder = androidx.compose.ui.unit.IntSize
