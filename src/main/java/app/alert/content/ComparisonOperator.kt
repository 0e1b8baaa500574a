/*
 * Two comparison directions, each holding its inclusive operator symbol.
 */
package app.alert.content

enum class ComparisonOperator(@JvmField val symbol: String) {
    Higher(">="),
    Lower("<=");
}
