/*
 * Declares how a protocol buffer message is parsed from ByteString, byte array, InputStream,
 * CodedInputStream or ByteBuffer input, each with and without an ExtensionRegistryLite for
 * resolving extension fields. Results come back as plain Object, so callers cast to the concrete
 * message type.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** Parses a protocol buffer message from various kinds of input. */
public interface MessageParser {
    Object parseFrom(ByteString data);

    Object parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry);

    Object parseFrom(byte[] data);

    Object parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry);

    Object parseFrom(InputStream input);

    Object parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry);

    /**
     * The delimited forms expect a varint length before the message, so several messages can be
     * read one after another from the same stream.
     */
    Object parseDelimitedFrom(InputStream input);

    Object parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry);

    Object parseFrom(CodedInputStream input);

    Object parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry);

    /**
     * Only this method declares InvalidProtocolBufferException; partial parsing does not demand
     * that required fields be set.
     */
    Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    Object parseFrom(ByteBuffer data);

    Object parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry);
}
