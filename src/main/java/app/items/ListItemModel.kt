package app.items

/** A row of a paged list: the text it shows. */
interface ListItemModel {
    val title: String
}
