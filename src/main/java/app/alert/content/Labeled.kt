/*
 * A type that exposes a read-only text label.
 */
package app.alert.content

interface Labeled { val label: String }
