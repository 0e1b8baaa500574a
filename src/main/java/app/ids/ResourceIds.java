/*
 * Holds one mutable static int identifier that any code may read or reassign.
 */
package app.ids;

public final class ResourceIds {
    public static int abc_vector_test = 0x7F080079;
}
