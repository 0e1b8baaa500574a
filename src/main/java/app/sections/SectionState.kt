package app.sections

/** A collapsible section's rows (the sub-account page's accounts under one heading), shown while it is open. */
class SectionState(val rows: List<String>)
