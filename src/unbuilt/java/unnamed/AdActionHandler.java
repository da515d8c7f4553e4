/*
 * Turns an untyped action interface into typed hooks for subclasses and adds stateless static
 * helpers. Each handle method casts its Object activity to Activity and passes its other arguments
 * unchanged to one abstract perform method; an argument that is not an Activity throws
 * ClassCastException. The helpers read feature flags from a JSON payload, compare version strings
 * part by part, format the bytes of a message digest, run regex searches, test XmlPullParser
 * events and attributes, say why a view is not visible, and check whether Base64 text starts a
 * GZIP stream.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AdActionHandler implements ActivityActionHandler {
   /**
    * Reads data.igniteVersion, empty by default, and sets the flag if any data.features entry has
    * type GET_PROPERTY in any letter case, for example {"type":"get_property"}. The loop scans
    * from the last entry and stops at the first match. A missing or non-object data or features
    * keeps the defaults. Any exception, including one from a null json, is logged, and the values
    * read so far are still returned.
    */
   public static IgniteVersionInfo parseIgniteVersion(JSONObject json) {
      String igniteVersion = "";
      boolean hasGetProperty = false;
      try {
         if (json.has("data")) {
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
               igniteVersion = data.optString("igniteVersion", "");
               if (data.has("features")) {
                  JSONArray features = data.optJSONArray("features");
                  if (features != null) {
                     for (int i = features.length() - 1; i >= 0; i--) {
                        JSONObject feature = features.optJSONObject(i);
                        if (feature.has("type")
                              && "GET_PROPERTY".equalsIgnoreCase(feature.optString("type", ""))) {
                           hasGetProperty = true;
                           break;
                        }
                     }
                  }
               }
            }
         }
      } catch (Exception e) {
         Wrapper.logWarning("IgniteVersionParser: exception on parse: %s", e.getMessage());
      }

      return new IgniteVersionInfo(hasGetProperty, igniteVersion);
   }

   @Override
   public void handleNativeAction(JSONObject json, View view, Object activity) {
      this.performNativeAction(json, view, (Activity)activity);
   }

   @Override
   public void handleTrackAction(JSONObject json, View view, Object activity) {
      this.performTrackAction(json, view, (Activity)activity);
   }

   /**
    * Group actions go to performViewAction; there is no separate group hook.
    */
   @Override
   public void handleGroupAction(JSONObject json, View view, Object activity) {
      this.performViewAction(json, view, (Activity)activity);
   }

   @Override
   public void handleViewAction(JSONObject json, View view, WebResultHolder result, Object activity) {
      this.performViewDataAction(json, view, result, (Activity)activity);
   }

   @Override
   public void handleWebViewAction(JSONObject json, WebView webView, Object activity) {
      this.performWebViewAction(json, webView, (Activity)activity);
   }

   @Override
   public void handleDialogAction(JSONObject json, View view, Object activity) {
      this.performDialogAction(json, view, (Activity)activity);
   }

   @Override
   public void handleDataAction(JSONObject json, View view, ViewMeta meta, Object activity) {
      this.performDataAction(json, view, meta, (Activity)activity);
   }

   @Override
   public void handleWebViewDataAction(JSONObject json, WebView webView, WebResultHolder result, Object activity) {
      this.performWebViewDataAction(json, webView, result, (Activity)activity);
   }

   public abstract void performDataAction(JSONObject json, View view, ViewMeta meta, Activity activity);

   public abstract void performDialogAction(JSONObject json, View view, Activity activity);

   public abstract void performNativeAction(JSONObject json, View view, Activity activity);

   public abstract void performTrackAction(JSONObject json, View view, Activity activity);

   public abstract void performViewAction(JSONObject json, View view, Activity activity);

   public abstract void performViewDataAction(JSONObject json, View view, WebResultHolder result, Activity activity);

   public abstract void performWebViewAction(JSONObject json, WebView webView, Activity activity);

   public abstract void performWebViewDataAction(JSONObject json, WebView webView, WebResultHolder result, Activity activity);

   // Returns the sign of the first differing numeric part, or of the part count difference.
   public static int compareVersions(String first, String second) {
      // Both strings are cleaned and split with the same patterns, so only their resulting parts
      // are compared.
      String[] firstParts = first.replaceAll(StringFog.decrypt("", ""), "")
            .split(StringFog.decrypt("", ""));
      String[] secondParts = second.replaceAll(StringFog.decrypt("", ""), "")
            .split(StringFog.decrypt("", ""));

      int index;
      for(index = 0; index < firstParts.length && index < secondParts.length && firstParts[index].equals(secondParts[index]); ++index) {
      }

      // The scan skips leading parts that are equal as strings. Only the first differing part is
      // parsed with Integer.valueOf, so a non-numeric part there throws NumberFormatException. If
      // one list is a prefix of the other, the longer one ranks higher. Example: [1,2] against
      // [1,10] gives signum(2 compareTo 10) = -1, and [1,2] against [1,2,0] gives signum(2 - 3) =
      // -1.
      return index < firstParts.length && index < secondParts.length ? Integer.signum(Integer.valueOf(firstParts[index]).compareTo(Integer.valueOf(secondParts[index]))) : Integer.signum(firstParts.length - secondParts.length);
   }

   /**
    * Returns null for null input. It also returns null when the algorithm name is rejected (logged
    * through ErrorLogger) or the charset name is rejected (reported through CrashReporter).
    */
   public static String digest(String input) {
      if (input == null) {
         return null;
      }

      try {
         byte[] hash = MessageDigest.getInstance(StringFog.decrypt("", ""))
               .digest(input.getBytes(StringFog.decrypt("", "")));
         StringBuilder builder = new StringBuilder(hash.length * 2);
         int length = hash.length;

         for(int i = 0; i < length; ++i) {
            // Masking with 255 gives the byte's unsigned value, so a byte of -1 is formatted as
            // 255.
            builder.append(String.format(StringFog.decrypt("", ""), hash[i] & 255));
         }

         return builder.toString();
      } catch (NoSuchAlgorithmException e) {
         ErrorLogger.logError(StringFog.decrypt("", ""), e);
         return null;
      } catch (UnsupportedEncodingException e) {
         CrashReporter.report(e);
         return null;
      }
   }

   // Collects all groups of each match (or the whole match when there are no groups).
   public static ArrayList findAllMatches(String input, String regex, boolean firstOnly) {
      ArrayList matches = new ArrayList<>();
      Matcher matcher = Pattern.compile(regex).matcher(input);

      while(matcher.find()) {
         // With capture groups, every group of every match is added in order, including null for a
         // group that did not take part. When firstOnly is set, it returns right after adding the
         // first group.
         if (matcher.groupCount() != 0) {
            for(int i = 1; i <= matcher.groupCount(); ++i) {
               matches.add(matcher.group(i));
               if (firstOnly) {
                  return matches;
               }
            }
            continue;
         }

         // Example: input a1b2 with [0-9] gives [1, 2], or [1] when firstOnly is set. With
         // ([a-z])([0-9]) it gives [a, 1, b, 2].
         matches.add(matcher.group());
         if (firstOnly) {
            break;
         }
      }

      return matches;
   }

   public static String findAttributeValue(XmlPullParser parser, String name) {
      int attributeCount = parser.getAttributeCount();

      for(int i = 0; i < attributeCount; ++i) {
         if (parser.getAttributeName(i).equals(name)) {
            return parser.getAttributeValue(i);
         }
      }

      return null;
   }

   /**
    * When wrap is set and regex is non-empty, the regex may be extended at its start and end. The
    * checks keep already-extended text from being extended twice. The result is the first group of
    * the first match, or the whole match if there are no groups, or null if nothing matches.
    */
   public static String findFirstMatch(String input, String regex, boolean wrap) {
      if (wrap && !TextUtils.isEmpty(regex)) {
         if (!regex.startsWith(StringFog.decrypt("", ""))) {
            regex = TextConcat.concat("", "", regex);
         }

         if (!regex.endsWith(StringFog.decrypt("", ""))) {
            regex = BuilderUtil.appendAll(new StringBuilder().append(regex), "", "");
         }
      }

      ArrayList matches = findAllMatches(input, regex, true);
      return matches.size() > 0 ? (String)matches.get(0) : null;
   }

   /**
    * Attachment is checked first, so a detached GONE view reports notAttached. Null means
    * attached, VISIBLE and nonzero alpha. Only the view's own visibility and alpha are read, not
    * its parents'.
    */
   public static String getViewVisibilityReason(View view) {
      if (view.isAttachedToWindow()) {
         switch(view.getVisibility()) {
         case View.VISIBLE:
            if (view.getAlpha() == 0.0F) {
               return "viewAlphaZero";
            }
            return null;
         case View.INVISIBLE:
            return "viewInvisible";
         case View.GONE:
            return "viewGone";
         default:
            return "viewNotVisible";
         }
      } else {
         return "notAttached";
      }
   }

   public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
      // The && makes getName run only after the event type matches; the name must match exactly.
      return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
   }

   // Only checked off the main thread; returns whether the Base64 data opens as a GZIP stream.
   public static boolean isGzipBase64(String encoded) {
      Handler handler = UiThreadPoster.handler;
      // On the main thread it returns false without decoding, so the caller cannot tell this case
      // from bad data.
      if (Looper.myLooper() == Looper.getMainLooper()) {
         return false;
      }

      try {
         ByteArrayInputStream stream = new ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT));
         // The GZIPInputStream constructor reads and checks only the GZIP header, not the
         // compressed body. Malformed Base64 also fails inside the try and yields false.
         new GZIPInputStream(stream).close();
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   public static boolean isLengthInRange(int maxLength, String value) {
      // Example: maxLength 3 accepts abc but rejects abcd, an empty value and null. A maxLength
      // below 1 accepts nothing.
      return !TextUtils.isEmpty(value) && value.length() >= 1 && value.length() <= maxLength;
   }

   public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
      return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
   }
}
