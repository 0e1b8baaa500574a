package app.block

/** material3's button colours and elevation under the names the lowered button restarts use. */
typealias DropdownState = androidx.compose.material3.ButtonColors

typealias MenuItemList = androidx.compose.material3.ButtonElevation
