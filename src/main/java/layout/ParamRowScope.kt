package layout

/** A form row's content scope (foundation's `RowScope`), under the name the alert detail form's labels take. */
typealias ParamRowScope = androidx.compose.foundation.layout.RowScope
