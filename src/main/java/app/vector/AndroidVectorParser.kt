/*
 * Reads float attributes from a vector XML resource while collecting the changing-configuration
 * bits of each typed array used. It also owns a path buffer whose point array starts with room for
 * 64 floats.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.vector.path.PathBuffer
import app.xml.XmlAttributes

internal data class AndroidVectorParser(val xmlParser: XmlResourceParser, var config: Int = 0) {
    val pathBuffer = PathBuffer().apply { points = FloatArray(64) }

    /**
     * Returns the default when the attribute is absent, but merges the typed array's configuration
     * bits either way.
     */
    fun readFloat(a: TypedArray, aName: String, index: Int, default: Float): Float {
        val value =
            if (XmlAttributes.has_Attribute(xmlParser, aName)) a.getFloat(index, default) else default
        addConfig(a.changingConfigurations)
        return value
    }

    fun addConfig(bits: Int) {
        config = bits or config
    }
}
