/*
 * Turns one metadata buffer into a single IcyMetadata entry. The text is decoded as UTF-8, falling
 * back to ISO-8859-1, then scanned for key='value'; pairs. StreamTitle and StreamUrl are picked
 * out, and the raw bytes are kept in the entry either way.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataReader extends MetadataDecoderBase {

   public static final Pattern METADATA_PATTERN;
 
   public final CharsetDecoder utf8Decoder = StandardCharsets.UTF_8.newDecoder();

   public final CharsetDecoder latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();

   @Override
   public final DrmSession decode(MetadataBuffer inputBuffer, ByteBuffer buffer) {
      String url = null;

      String text;
      try {
         text = this.utf8Decoder.decode(buffer).toString();
      } catch (CharacterCodingException e) {
         // A failed decode has moved the buffer's position and left the decoder mid-state, so both
         // are restored before the second attempt.
         this.utf8Decoder.reset();
         buffer.rewind();
         try {
            text = this.latin1Decoder.decode(buffer).toString();
         } catch (CharacterCodingException e2) {
            text = null;
         } finally {
            this.latin1Decoder.reset();
            buffer.rewind();
         }
      } finally {
         // This finally runs on every path, so the buffer is back at position 0 before all
         // buffer.limit() bytes are copied below.
         this.utf8Decoder.reset();
         buffer.rewind();
      }
 
      byte[] data = new byte[buffer.limit()];
      buffer.get(data);
      if (text == null) {
         return new DrmSession(new MetadataEntry[]{new IcyMetadata(data, (String)null, (String)null)});
      } else {
         Matcher matcher = METADATA_PATTERN.matcher(text);
 
         String title = null;
         
         int index; 
         // Each search starts where the last match ended, so pairs are read left to right without
         // overlap; a repeated key keeps its last value.
         for(index = 0; matcher.find(index); index = matcher.end()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if (key != null) {
               // Keys are lowercased before comparison, so StreamTitle matches the literal below.
               key = AsciiUtil.toLowerCase(key);
               if (key.equals("streamurl")) {
                  url = value;
               } else if (key.equals("streamtitle")) {
                  title = value;
               }
            }
         }
 
         return new DrmSession(new MetadataEntry[]{new IcyMetadata(data, title, url)});
      }
   }

   static {
      // For "StreamTitle='A';StreamUrl='b';" the lazy groups give two pairs; DOTALL lets a value
      // cross newlines, and a value containing "';" is cut short.
      METADATA_PATTERN = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);
   }
}
