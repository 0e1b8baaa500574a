/*
 * Represents a major.minor.patch version with an optional prerelease tag, and a nested regex
 * parser builds it from strings. Ordering, equality and hashing all ignore the tag, so
 * "1.2.3-beta" equals "1.2.3", and only toString shows it.
 */
package app.version

import java.math.BigInteger
import java.util.regex.Matcher
import java.util.regex.Pattern

class SemanticVersion(val major: Int, val minor: Int, val patch: Int, val prerelease: String) :
    Comparable<SemanticVersion> {
    /**
     * Packs each part into its own 32-bit slot, computed once on first use; for example 1.2.3
     * becomes 1·2^64 + 2·2^32 + 3.
     */
    val bigInteger: BigInteger by lazy {
        BigInteger.valueOf(major.toLong()).shiftLeft(32).or(BigInteger.valueOf(minor.toLong()))
            .shiftLeft(32).or(BigInteger.valueOf(patch.toLong()))
    }

    override fun compareTo(other: SemanticVersion): Int {
        // prerelease is not part of the ordering
        return bigInteger.compareTo(other.bigInteger)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SemanticVersion) return false
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch
    }

    override fun hashCode(): Int {
        var result: Int = 17
        result = 31 * result + major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String {
        val pre = if (prerelease.isNotBlank()) "-$prerelease" else ""
        return "$major.$minor.$patch$pre"
    }

    companion object {
        val ZERO = SemanticVersion(0, 0, 0, "")
        val INITIAL = SemanticVersion(0, 1, 0, "")
        val ONE = SemanticVersion(1, 0, 0, "")
    }

    object Parser {
        fun parse(version: String?): SemanticVersion? {
            if (version.isNullOrBlank()) return null
            // Minor and patch are required, so "1.2" yields null. Everything after the first
            // hyphen becomes the prerelease.
            val pattern = "(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?"
            val matcher: Matcher = Pattern.compile(pattern).matcher(version)
            if (!matcher.matches()) {
                return null
            }
            // Digit runs beyond Int range make toInt throw.
            val major = matcher.group(1)?.toInt() ?: return null
            val minor = matcher.group(2)?.toInt() ?: return null
            val patch = matcher.group(3)?.toInt() ?: return null
            val description = if (matcher.group(4) === null) "" else matcher.group(4)
            return SemanticVersion(major, minor, patch, description)
        }
    }
}
