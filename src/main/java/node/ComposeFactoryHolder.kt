/*
 * Hands out ComposeUiNode's constructor and its measure-policy, composition-locals, key-hash and
 * modifier setters under many alias names, and every alias resolves to one of those five values.
 * The suppressions let this file reach ComposeUiNode's members. The values are typed as () -> Any
 * and Function2<*, *, *> so that callers need not name the node type, and callers cast them back
 * before invoking them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package node

import androidx.compose.ui.node.ComposeUiNode

/**
 * `ComposeUiNode`'s constructor and setters under the names the lowered layouts read them by. The node type is
 * published-internal, so they are handed out untyped (`ComposeLayoutHelper.set` and `KeyHashUpdater.apply` take them).
 */
object ComposeFactoryHolder {
    object ComposeFactories {
        val constructor: () -> Any get() = ComposeUiNode.Constructor
        val nodeConstructor: () -> Any get() = constructor
        val nodeFactory: () -> Any get() = constructor
        val setMeasurePolicy: Function2<*, *, *> get() = ComposeUiNode.SetMeasurePolicy
        val setResolvedCompositionLocals: Function2<*, *, *> get() = ComposeUiNode.SetResolvedCompositionLocals
        /**
         * setDensity, setCompositionLocalMap and setCompositionLocals all return the same
         * resolved-locals setter, whatever their names suggest.
         */
        val setDensity: Function2<*, *, *> get() = setResolvedCompositionLocals
        val setCompositionLocalMap: Function2<*, *, *> get() = setResolvedCompositionLocals
        val setCompositionLocals: Function2<*, *, *> get() = setResolvedCompositionLocals
        val setCompositeKeyHash: Function2<*, *, *> get() = ComposeUiNode.SetCompositeKeyHash
        /**
         * columnSetter is the composite-key-hash setter and has nothing specific to columns.
         */
        val columnSetter: Function2<*, *, *> get() = setCompositeKeyHash
        val setModifier: Function2<*, *, *> get() = ComposeUiNode.SetModifier
        val setLocalMap: Function2<*, *, *> get() = setResolvedCompositionLocals
        /**
         * Without the JvmName, this getter and the one for SetLocals below would both compile to
         * getSetLocals and clash on the JVM.
         */
        @get:JvmName("getSetLocalsLower") val setLocals: Function2<*, *, *> get() = setResolvedCompositionLocals
        /**
         * The JvmName avoids a clash with SetKeyHash's getter, which is also getSetKeyHash.
         */
        @get:JvmName("getSetKeyHashLower") val setKeyHash: Function2<*, *, *> get() = setCompositeKeyHash

        /** The same under the capitalised names the alert detail's rows read. */
        val ColumnNodeFactory: () -> Any get() = constructor
        /**
         * Each capitalised property here would share its JVM getter name with its lower-case twin,
         * so each one gets a distinct JvmName.
         */
        @get:JvmName("getSetMeasurePolicyNode") val SetMeasurePolicy: Function2<*, *, *> get() = setMeasurePolicy
        @get:JvmName("getSetResolvedCompositionLocalsNode") val SetResolvedCompositionLocals: Function2<*, *, *> get() = setResolvedCompositionLocals
        @get:JvmName("getColumnSetterNode") val ColumnSetter: Function2<*, *, *> get() = setCompositeKeyHash
        @get:JvmName("getSetModifierNode") val SetModifier: Function2<*, *, *> get() = setModifier

        /** The same under the names the columns row reads. */
        @get:JvmName("getConstructorNode") val Constructor: () -> Any get() = constructor
        /**
         * This property keeps the default getter name because the lower-case setLocals was renamed
         * instead.
         */
        val SetLocals: Function2<*, *, *> get() = setResolvedCompositionLocals
        val SetKeyHash: Function2<*, *, *> get() = setCompositeKeyHash
        /**
         * The JvmName avoids a clash with setCompositeKeyHash's getter.
         */
        @get:JvmName("getSetCompositeKeyHashNode") val SetCompositeKeyHash: Function2<*, *, *> get() = setCompositeKeyHash
        @get:JvmName("getSetCompositionLocalsNode") val SetCompositionLocals: Function2<*, *, *> get() = setResolvedCompositionLocals
    }
}
