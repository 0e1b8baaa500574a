package model

/** What a panel ([panel.PanelContent]) shows; written from its one use (the alert detail's restart lambda), which reads no member: a title. */
class PanelItem(val title: String)
