/*
 * Loads typefaces from a font provider behind an in-memory cache. buildCacheKey derives the key
 * from font paths and an id, and fetchFontSync checks the cache, queries FontProvider, reduces the
 * status to one result code and, on success, builds and caches the typeface. A single-thread
 * executor, a lock object and a request queue are kept as static state shared by every caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {
    public static final ThreadPoolExecutor executor;
    public static final RequestQueue requestQueue;
    public static final Object lock;
    public static final TypefaceCache typefaceCache;

    static {
        typefaceCache = new TypefaceCache(16);
        // Zero core threads, at most one worker and an unbounded deque: queued tasks run one at a
        // time, and an idle worker exits after 10 seconds.
        executor = new ThreadPoolExecutor(
                0,
                1,
                10000L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<>(),
                new FontThreadFactory()
        );

        lock = new Object();
        requestQueue = new RequestQueue(0);

        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Joins each file's path with the id using '-' and separates entries with ';', with no
     * trailing separator. Example: paths a and b with id 3 give "a-3;b-3"; an empty list gives an
     * empty string.
     */
    public static String buildCacheKey(int id, List<FontFile> fontFiles) {
        StringBuilder cacheFileName = new StringBuilder();

        for (int i = 0; i < fontFiles.size(); ++i) {
            FontFile fontFile = fontFiles.get(i);
            cacheFileName.append(fontFile.path).append("-").append(id);

            if (i < (fontFiles.size() - 1)) {
                cacheFileName.append(";");
            }
        }

        return cacheFileName.toString();
    }

    public static TypefaceResult fetchFontSync(final Context context, final List<FontFile> fontFiles, final String cacheFileName, final int id) {

        Typeface typeface;
        int resultCode;

        // Every exit from the try, including the early returns, closes this section in the outer
        // finally.
        TraceCompat.beginSection("getFontSync");

        try {
            // A cache hit returns at once, skipping the provider query.
            typeface = (Typeface) typefaceCache.get(cacheFileName);
            if (typeface != null) {
                return new TypefaceResult(typeface);
            }
            FontResult fontResult;

            try {
                fontResult = FontProvider.query(context, fontFiles);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing provider package maps to result code -1.
                return new TypefaceResult(-1);
            }

            List<FontInfo[]> families = fontResult.families;

            int statusCode = fontResult.statusCode;
            // Status 0 inspects the first family, status 1 maps to -2 and any other status to -3.
            switch (statusCode) {
                case 0:
                    FontInfo[] fontInfos = families.get(0);
                    // A null or empty first family yields code 1; example font codes [0, 5, -1]
                    // yield 5 and [0, -7] yield -3.
                    if (fontInfos != null && fontInfos.length != 0) {
                        // The first font with a non-zero result decides; negative results are reported as -3
                        resultCode = 0;
                        for (FontInfo fontInfo : fontInfos) {
                            if (fontInfo.resultCode != 0) {
                                resultCode = fontInfo.resultCode < 0 ? -3 : fontInfo.resultCode;
                                break;
                            }
                        }
                    } else {
                        resultCode = 1;
                    }
                    break;
                case 1:
                    resultCode = -2;
                    break;
                default:
                    resultCode = -3;
            }

            // Any non-zero code returns before a typeface is built, so failures are never cached
            // and the next call queries again.
            if (resultCode != 0) {
                return new TypefaceResult(resultCode);
            }

            // Several families use the fallback builder only on API 29 and above; otherwise only
            // the first family is used.
            if (families.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                TraceCompat.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    typeface = TypefaceCompat.impl.createFromFontInfoWithFallback(context, id, families);
                } finally {
                    Trace.endSection();
                }
            } else {
                FontInfo[] fonts = families.get(0);
                TraceCompat.beginSection("TypefaceCompat.createFromFontInfo");
                try {
                    typeface = TypefaceCompat.impl.createFromFontInfo(context, fonts, id);
                } finally {
                    Trace.endSection();
                }
            }

            // A null typeface becomes -3 and is not cached.
            if (typeface == null) {
                return new TypefaceResult(-3);
            }

            typefaceCache.put(cacheFileName, typeface);
            return new TypefaceResult(typeface);
        } finally {
            Trace.endSection();
        }
    }
}
