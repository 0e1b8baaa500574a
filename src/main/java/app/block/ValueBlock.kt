/*
 * Holds forty-two Long values and one SelectionColors, and gives the block value equality instead
 * of reference identity. equals and hashCode walk the same forty-three properties in constructor
 * order. Two blocks built from equal arguments therefore compare equal and hash alike, as long as
 * SelectionColors keeps its own equals and hashCode consistent. Every property is a read-only val
 * set at construction, so no call order is needed.
 */
package app.block

import app.compose.graphics.SelectionColors

/**
 * The class is final by Kotlin default, so equals never has to deal with a subclass that adds
 * fields. Note that options sits between value10 and value11, so positional constructor calls must
 * place it eleventh.
 */
class ValueBlock(
    val value01: Long,
    val value02: Long,
    val value03: Long,
    val value04: Long,
    val value05: Long,
    val value06: Long,
    val value07: Long,
    val value08: Long,
    val value09: Long,
    val value10: Long,
    val options: SelectionColors,
    val value11: Long,
    val value12: Long,
    val value13: Long,
    val value14: Long,
    val value15: Long,
    val value16: Long,
    val value17: Long,
    val value18: Long,
    val value19: Long,
    val value20: Long,
    val value21: Long,
    val value22: Long,
    val value23: Long,
    val value24: Long,
    val value25: Long,
    val value26: Long,
    val value27: Long,
    val value28: Long,
    val value29: Long,
    val value30: Long,
    val value31: Long,
    val value32: Long,
    val value33: Long,
    val value34: Long,
    val value35: Long,
    val value36: Long,
    val value37: Long,
    val value38: Long,
    val value39: Long,
    val value40: Long,
    val value41: Long,
    val value42: Long
) {
    override fun equals(other: Any?): Boolean {
        // An identity match skips the forty-three comparisons.
        if (this === other) return true
        // The is-check also returns false for null, so the smart cast below never sees a null
        // other.
        if (other !is ValueBlock) return false
        // Each check returns false at the first differing property, so the cost depends on how
        // early two blocks diverge.
        if (value01 != other.value01) return false
        if (value02 != other.value02) return false
        if (value03 != other.value03) return false
        if (value04 != other.value04) return false
        if (value05 != other.value05) return false
        if (value06 != other.value06) return false
        if (value07 != other.value07) return false
        if (value08 != other.value08) return false
        if (value09 != other.value09) return false
        if (value10 != other.value10) return false
        // Kotlin's != on a non-primitive calls SelectionColors.equals, so two distinct but equal
        // options objects still count as equal here.
        if (options != other.options) return false
        if (value11 != other.value11) return false
        if (value12 != other.value12) return false
        if (value13 != other.value13) return false
        if (value14 != other.value14) return false
        if (value15 != other.value15) return false
        if (value16 != other.value16) return false
        if (value17 != other.value17) return false
        if (value18 != other.value18) return false
        if (value19 != other.value19) return false
        if (value20 != other.value20) return false
        if (value21 != other.value21) return false
        if (value22 != other.value22) return false
        if (value23 != other.value23) return false
        if (value24 != other.value24) return false
        if (value25 != other.value25) return false
        if (value26 != other.value26) return false
        if (value27 != other.value27) return false
        if (value28 != other.value28) return false
        if (value29 != other.value29) return false
        if (value30 != other.value30) return false
        if (value31 != other.value31) return false
        if (value32 != other.value32) return false
        if (value33 != other.value33) return false
        if (value34 != other.value34) return false
        if (value35 != other.value35) return false
        if (value36 != other.value36) return false
        if (value37 != other.value37) return false
        if (value38 != other.value38) return false
        if (value39 != other.value39) return false
        if (value40 != other.value40) return false
        if (value41 != other.value41) return false
        if (value42 != other.value42) return false
        // Reached only when every value and options match.
        return true
    }

    /**
     * The hash folds in exactly the properties compared by equals, in the same order, keeping
     * equal blocks on equal hashes. Int overflow wraps silently, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        // Long.hashCode XORs the high and low 32-bit halves and keeps the low 32 bits. For
        // example, 1L gives 1, while -1L gives 0, the same as 0L. Distinct values can share a
        // hash, so hash-based lookups rely on equals to tell such blocks apart.
        var result = value01.hashCode()
        // Each step multiplies the running total by 31 before adding the next hash, so order
        // matters. For example, value01 = 1 and value02 = 2 give 31 × 1 + 2 = 33, while swapping
        // them gives 31 × 2 + 1 = 63.
        result = 31 * result + value02.hashCode()
        result = 31 * result + value03.hashCode()
        result = 31 * result + value04.hashCode()
        result = 31 * result + value05.hashCode()
        result = 31 * result + value06.hashCode()
        result = 31 * result + value07.hashCode()
        result = 31 * result + value08.hashCode()
        result = 31 * result + value09.hashCode()
        result = 31 * result + value10.hashCode()
        // Options enters the hash at the same position it holds in equals, after value10.
        result = 31 * result + options.hashCode()
        result = 31 * result + value11.hashCode()
        result = 31 * result + value12.hashCode()
        result = 31 * result + value13.hashCode()
        result = 31 * result + value14.hashCode()
        result = 31 * result + value15.hashCode()
        result = 31 * result + value16.hashCode()
        result = 31 * result + value17.hashCode()
        result = 31 * result + value18.hashCode()
        result = 31 * result + value19.hashCode()
        result = 31 * result + value20.hashCode()
        result = 31 * result + value21.hashCode()
        result = 31 * result + value22.hashCode()
        result = 31 * result + value23.hashCode()
        result = 31 * result + value24.hashCode()
        result = 31 * result + value25.hashCode()
        result = 31 * result + value26.hashCode()
        result = 31 * result + value27.hashCode()
        result = 31 * result + value28.hashCode()
        result = 31 * result + value29.hashCode()
        result = 31 * result + value30.hashCode()
        result = 31 * result + value31.hashCode()
        result = 31 * result + value32.hashCode()
        result = 31 * result + value33.hashCode()
        result = 31 * result + value34.hashCode()
        result = 31 * result + value35.hashCode()
        result = 31 * result + value36.hashCode()
        result = 31 * result + value37.hashCode()
        result = 31 * result + value38.hashCode()
        result = 31 * result + value39.hashCode()
        result = 31 * result + value40.hashCode()
        result = 31 * result + value41.hashCode()
        result = 31 * result + value42.hashCode()
        // The result is only stable while options returns a stable hash, since all the Long fields
        // are fixed.
        return result
    }
}
