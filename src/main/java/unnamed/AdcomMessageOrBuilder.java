/*
 * Declares an empty interface extending protobuf's MessageOrBuilder, adding no methods of its own.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

public interface AdcomMessageOrBuilder extends MessageOrBuilder {
}
