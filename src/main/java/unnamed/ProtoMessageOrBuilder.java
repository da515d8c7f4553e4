/*
 * Marker interface extending the protobuf MessageOrBuilder contract without adding members.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

public interface ProtoMessageOrBuilder extends MessageOrBuilder {
}
