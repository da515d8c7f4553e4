/*
 * Marker interface extending SerializerType that adds no members.
 */
package unnamed;

public interface TypedSerializer extends SerializerType {
}
