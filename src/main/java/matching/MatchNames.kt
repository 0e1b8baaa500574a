package matching

/** A regex match (its matched text `value`) under the name `app.trade.ui2.SuffixSpaceMapper` maps. */
typealias StringValueHolder = kotlin.text.MatchResult
