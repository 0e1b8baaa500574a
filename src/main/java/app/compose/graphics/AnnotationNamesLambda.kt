/*
 * Builds a zero-argument function whose work depends on caseIndex, casting the two captured values
 * to whatever that case expects. Case 0 calls copy(false) on a text selection manager and then
 * marks a context menu as closed. Case 1 builds a range snapshot from a state's current value.
 * Case 2 passes a payload to an event source's handler. Any other index builds a map from the
 * element names and alternative names of a type descriptor to their element indices.
 */
package app.compose.graphics

import app.events.EventPayload
import app.events.EventSource
import app.json.AlternativeNames
import app.json.JsonFormat
import app.json.descriptors.DescriptorKind
import app.json.descriptors.TypeDescriptor
import app.json.internal.NamesMapBuilder
import app.ranges.ValueRange
import app.runtime.StateValue
import app.ui.focus.ContextMenuState
import app.ui.range.RangeController
import app.ui.range.RangeSnapshot
import app.ui.range.RangeValue
import app.ui.track.ValueMapping
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * first and second are cast only when invoke runs, so if a pair does not match the types its case
 * expects, the call fails with ClassCastException.
 */
class AnnotationNamesLambda(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                (second as TextSelectionManager).copy(false)
                (first as ContextMenuState).status.value = ContextMenuState.Status.Closed
                Unit
            }
            1 -> {
                val value = (first as StateValue<*>).value as RangeValue
                val controller = second as RangeController
                // The controller's configured value range is read on each invoke, not when this
                // object is built.
                val mapping = ValueMapping(controller.config.valueRange.value as ValueRange, value)
                RangeSnapshot(controller, value, mapping)
            }
            2 -> {
                (first as EventSource).onEvent.invoke(second as EventPayload)
                Unit
            }
            else -> {
                // Insertion order is kept, so elements appear in index order, and an element's
                // alternative names come before its own name.
                val map = LinkedHashMap<String, Int>()
                val json = second as JsonFormat
                val descriptor = first as TypeDescriptor
                // Enum element names are registered in lower case when enums are decoded case-insensitively,
                // other element names as the format's naming strategy, if any, turns them
                val lowercase = json.configuration.decodeEnumsCaseInsensitive &&
                    descriptor.kind == DescriptorKind.Enum
                val strategy = NamesMapBuilder.namingStrategy(json, descriptor)
                val count = descriptor.elementCount()
                for (index in 0 until count) {
                    val annotations = descriptor.elementAnnotations(index) as Iterable<*>
                    val matches = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is AlternativeNames) {
                            matches.add(annotation)
                        }
                    }
                    var elementName: String? = null
                    // An AlternativeNames annotation is used only when an element has exactly one;
                    // with none or several, the element gets no alternative names.
                    val alternative = (if (matches.size == 1) matches[0] else null) as AlternativeNames?
                    if (alternative != null) {
                        val names = alternative.names
                        if (names != null) {
                            for (name in names) {
                                val key = if (lowercase) name.lowercase(Locale.ROOT) else name
                                NamesMapBuilder.putOrThrow(map, descriptor, key, index)
                            }
                        }
                    }
                    // For example, an enum element "Red" with the alternative name "CRIMSON",
                    // under case-insensitive decoding, gives the keys "crimson" and "red", both
                    // mapped to 0. With neither lowercasing nor a strategy, elementName stays null
                    // and the element's own name is not added.
                    if (lowercase) {
                        elementName = descriptor.elementName(index).lowercase(Locale.ROOT)
                    } else if (strategy != null) {
                        elementName = strategy.serialNameForJson(descriptor, index, descriptor.elementName(index))
                    }
                    if (elementName != null) {
                        NamesMapBuilder.putOrThrow(map, descriptor, elementName, index)
                    }
                }
                // An empty result is returned as emptyMap() rather than the empty LinkedHashMap.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
        }
    }
}
