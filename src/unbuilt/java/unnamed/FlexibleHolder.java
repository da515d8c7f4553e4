package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.lifecycle.LifecycleService;
import androidx.startup.R$string;
import androidx.work.OverwritingInputMerger;
import androidx.work.impl.WorkDatabase_Impl;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.InstallInfoProvider;
import io.bidmachine.iab.mraid.MraidView;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Adler32;

public final class FlexibleHolder implements ErrorThrower, PayloadReader, InstanceConstructor, ExtractorAdapter, MraidListener, TrackReader, LazyValue, ContentInfo {

    public static volatile FlexibleHolder instance;
    public static final Object lock = new Object();
    public static final RetryAction DEFAULT_TIMING = new RetryAction(-9223372036854775807L, 0, false);
    public static final RetryAction TIMING_TYPE_TWO = new RetryAction(-9223372036854775807L, 2, false);
    public static final RetryAction TIMING_TYPE_THREE = new RetryAction(-9223372036854775807L, 3, false);

    public int kind;

    public Object first;
    public Object second;
    public Object third;

    // Picks the first available way to create instances without calling a constructor
    public FlexibleHolder(Class type, Type genericType) {
        kind = 8;
        this.second = type;
        this.third = genericType;
        InstanceAllocator allocator;
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new UnsafeInstanceAllocator(unsafe, allocateInstance);
        } catch (Exception unsafeError) {
            try {
                Class[] idParameters = {Class.class};
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", idParameters);
                getConstructorId.setAccessible(true);
                // The constructor id is taken for Object.class, not for the target type.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Class[] instanceParameters = {Class.class, int.class};
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", instanceParameters);
                newInstance.setAccessible(true);
                allocator = new StreamClassAllocator(constructorId, newInstance);
            } catch (Exception streamClassError) {
                try {
                    Class[] parameters = {Class.class, Class.class};
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", parameters);
                    newInstance.setAccessible(true);
                    allocator = new InputStreamAllocator(newInstance);
                } catch (Exception inputStreamError) {
                    allocator = new UnsupportedAllocator();
                }
            }
        }
        this.first = allocator;
    }

    /**
     * Double-checked locking. Because instance is volatile, a thread that sees it non-null sees it
     * fully built. Only the application context is kept.
     */
    public static FlexibleHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new FlexibleHolder(context);
                }
            }
        }
        return instance;
    }

    /**
     * Deletes the emoji spans touching a range around a collapsed caret, beforeLength units before it and
     * afterLength units after it. Returns false for null text, negative counts, a ranged selection, or no
     * EmojiMarkSpan in the range. With inCodePoints, it also returns false for an unpaired
     * surrogate in the walked part.
     */
    public static boolean deleteSpansAtSelection(BatchEditor editor, Editable text, int beforeLength, int afterLength, boolean inCodePoints) {
        if (text == null || beforeLength < 0 || afterLength < 0) return false;

        int caretStart = Selection.getSelectionStart(text);
        int caretEnd = Selection.getSelectionEnd(text);
        if (caretStart == -1 || caretEnd == -1 || caretStart != caretEnd) return false; // no selection

        int selectionStart, selectionEnd;
        if (inCodePoints) {
            final int currentIndex = caretStart;

            // walk back by code points
            int preCodePointCount = Math.max(beforeLength, 0);
            {
                int index = currentIndex;
                boolean selectionStartNotFound = false;
                int max = text.length();
                if (index < 0 || max < index || preCodePointCount < 0) {
                    selectionStartNotFound = true;
                } else {
                    boolean lowSurrogatePart = false;
                    while (preCodePointCount != 0) {
                        --index;
                        // Running past the start clamps to 0, unless half a pair is pending; then
                        // the whole call fails.
                        if (index < 0) {
                            if (lowSurrogatePart) {
                                selectionStartNotFound = true;
                            } else {
                                index = 0;
                            }
                            break;
                        }
                        char c = text.charAt(index);
                        if (lowSurrogatePart) {
                            if (!Character.isHighSurrogate(c)) {
                                selectionStartNotFound = true;
                                break;
                            }
                            preCodePointCount--;
                            lowSurrogatePart = false;
                        } else if (!Character.isSurrogate(c)) {
                            preCodePointCount--;
                        } else if (Character.isHighSurrogate(c)) {
                            selectionStartNotFound = true;
                            break;
                        } else {
                            lowSurrogatePart = true;
                        }
                    }
                }
                if (!selectionStartNotFound) {
                    selectionStart = index;
                } else {
                    selectionStart = -1;
                }
            }

            // walk forward by code points
            int postCodePointCount = Math.max(afterLength, 0);
            {
                int index = currentIndex;
                boolean selectionEndNotFound = false;
                int max = text.length();
                if (index < 0 || max < index || postCodePointCount < 0) {
                    selectionEndNotFound = true;
                } else {
                    boolean highSurrogatePart = false;
                    while (postCodePointCount != 0) {
                        // Running past the end stops at the text length, unless a lone high
                        // surrogate is trailing; then the call fails.
                        if (index >= max) {
                            if (highSurrogatePart) {
                                selectionEndNotFound = true;
                            }
                            break;
                        }
                        char c = text.charAt(index);
                        if (highSurrogatePart) {
                            if (!Character.isLowSurrogate(c)) {
                                selectionEndNotFound = true;
                                break;
                            }
                            postCodePointCount--;
                            index++;
                            highSurrogatePart = false;
                        } else if (!Character.isSurrogate(c)) {
                            postCodePointCount--;
                            index++;
                        } else if (Character.isLowSurrogate(c)) {
                            selectionEndNotFound = true;
                            break;
                        } else {
                            index++;
                            highSurrogatePart = true;
                        }
                    }
                }
                if (!selectionEndNotFound) {
                    selectionEnd = index;
                } else {
                    selectionEnd = -1;
                }
            }

            if (selectionStart == -1
                    || selectionEnd == -1) return false;
        } else {
            // Without surrogate handling the counts are UTF-16 units, clamped to the text bounds.
            // Example: caret 5, beforeLength 2, afterLength 1 in 10 chars gives [3, 6).
            selectionStart = Math.max(caretStart - beforeLength, 0);
            selectionEnd = Math.min(caretEnd + afterLength, text.length());
        }

        // widen the range to whole spans and delete them
        EmojiMarkSpan[] spans = text.getSpans(selectionStart, selectionEnd, EmojiMarkSpan.class);
        if (spans != null && spans.length > 0) {
            for (EmojiMarkSpan span : spans) {
                final int spanStart = text.getSpanStart(span);
                final int spanEnd = text.getSpanEnd(span);
                // Widens the range so every intersecting span is deleted whole, never in part.
                selectionStart = Math.min(spanStart, selectionStart);
                selectionEnd = Math.max(spanEnd, selectionEnd);
            }

            selectionStart = Math.max(selectionStart, 0);
            selectionEnd = Math.min(selectionEnd, text.length());
            // The delete sits inside one batch edit so the editor sees a single change.
            editor.beginBatchEdit();
            text.delete(selectionStart, selectionEnd);
            editor.endBatchEdit();
            return true;
        } else {
            return false;
        }
    }

    public static FlexibleHolder obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new FlexibleHolder(29, context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /**
     * A directory at dest is deleted first, because renameTo cannot replace it. Both failures are
     * only logged.
     */
    public static void renameFile(File source, File dest) {
        if (dest.isDirectory() && !dest.delete()) {
            Log.e("AtomicFile", "Failed to delete file which is a directory " + dest);
        }
        if (!source.renameTo(dest)) {
            Log.e("AtomicFile", "Failed to rename " + source + " to " + dest);
        }
    }

    /**
     * Appends to list the fields of type that pass cursor.filter, after skipping the first
     * cursor.remaining matches. Example: remaining 1 with three matches adds the second and third.
     * With no filter, nothing is added.
     */
    public static void collectFields(Class type, FieldCursor cursor, ArrayList list) {
        SuperclassOptions options = (FieldFilter) cursor.filter;
        boolean includeSuperclasses;
        Field[] fields;
        if (options != null && (includeSuperclasses = options.includeSuperclasses)) {
            fields = getAllFields(type, includeSuperclasses, options.superclassDepth, null);
        } else {
            try {
                fields = type.getDeclaredFields();
            } catch (Error e) {
                fields = type.getFields();
            }
        }
        int length = fields.length;
        for (int i = 0; i < length; i++) {
            Field field = fields[i];
            if ((FieldFilter) cursor.filter != null) {
                int modifiers = field.getModifiers();
                int requiredModifiers = ((FieldFilter) cursor.filter).requiredModifiers;
                // Every required modifier bit must be present, and no excluded bit may be.
                if ((modifiers & requiredModifiers) == requiredModifiers) {
                    int fieldModifiers = field.getModifiers();
                    FieldFilter filter = (FieldFilter) cursor.filter;
                    if ((fieldModifiers & filter.excludedModifiers) == 0 && !filter.excludedTypes.contains(field.getType())) {
                        FieldFilter typeFilter = (FieldFilter) cursor.filter;
                        // With exactType the field type must equal fieldType; otherwise any
                        // subtype matches.
                        if (typeFilter.exactType ? field.getType().equals(((FieldFilter) cursor.filter).fieldType) : typeFilter.fieldType.isAssignableFrom(field.getType())) {
                            int remaining = cursor.remaining;
                            if (remaining == 0) {
                                field.setAccessible(true);
                                list.add(field);
                            } else {
                                remaining--;
                                cursor.remaining = remaining;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Climbs from type to the first class accepted by ReflectionUtils.matches and returns an empty
     * array if none is. The result lists declared fields, then public fields, so a public field
     * can appear twice.
     */
    public static Field[] getAllFields(Class type, boolean includeSuperclasses, int depth, List list) {
        for (; type != null && !ReflectionUtils.matches(type, list); type = type.getSuperclass()) {}
        Field[] empty = new Field[0];
        if (type != null) {
            Field[] declaredFields = new Field[0];
            Field[] publicFields = new Field[0];
            try {
                declaredFields = type.getDeclaredFields();
            } catch (Error e) {}
            try {
                publicFields = type.getFields();
            } catch (Error e) {}
            String marker = ReflectionUtils.marker;
            int declaredCount = declaredFields.length;
            int publicCount = publicFields.length;
            Field[] all = new Field[declaredCount + publicCount];
            System.arraycopy(declaredFields, 0, all, 0, declaredCount);
            System.arraycopy(publicFields, 0, all, declaredCount, publicCount);
            // Without superclasses, depth is ignored.
            if (!includeSuperclasses) {
                return all;
            }
            Class superclass = type.getSuperclass();
            int level = 0;
            // depth is the number of superclass levels added. 0 adds none; a negative value walks
            // the whole chain. A level whose reflection throws an Error is skipped.
            for (; superclass != null && level != depth; superclass = superclass.getSuperclass(), level++) {
                try {
                    Field[] superDeclared = superclass.getDeclaredFields();
                    int currentCount = all.length;
                    int addedCount = superDeclared.length;
                    Field[] merged = new Field[currentCount + addedCount];
                    System.arraycopy(all, 0, merged, 0, currentCount);
                    System.arraycopy(superDeclared, 0, merged, currentCount, addedCount);
                    all = merged;
                } catch (Error e) {}
                try {
                    Field[] superPublic = superclass.getFields();
                    int currentCount = all.length;
                    int addedCount = superPublic.length;
                    Field[] merged = new Field[currentCount + addedCount];
                    System.arraycopy(all, 0, merged, 0, currentCount);
                    System.arraycopy(superPublic, 0, merged, currentCount, addedCount);
                    all = merged;
                } catch (Error e) {}
            }
            return all;
        }
        return empty;
    }

    /**
     * Either type set to DEFINED_BY_JAVASCRIPT is rejected, whatever config is passed.
     */
    public static FlexibleHolder createAdSession(AdCreativeType creativeType, AdImpressionType impressionType, ImpressionOwner config) {
        Checks.checkNotNull(creativeType, "CreativeType is null");

        if (creativeType == AdCreativeType.DEFINED_BY_JAVASCRIPT) {
            Failures.throwIllegalArgument("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            return null;
        }

        if (impressionType == AdImpressionType.DEFINED_BY_JAVASCRIPT) {
            Failures.throwIllegalArgument("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            return null;
        }

        return new FlexibleHolder(creativeType, impressionType, config);
    }

    /**
     * Handles a delete key without modifiers at a collapsed caret by removing a whole
     * EmojiMarkSpan instead of one character. With doubleDelete, a span starting at the caret
     * matches; without it, a span ending at the caret matches. A caret strictly inside a span
     * matches either way. Only the first matching span is removed.
     */
    public static boolean deleteSpanOnKey(Editable text, KeyEvent event, boolean doubleDelete) {
        if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            // only acts on a caret, not on a selected range
            final int caretStart = Selection.getSelectionStart(text);
            final int caretEnd = Selection.getSelectionEnd(text);
            if (caretStart != -1 && caretEnd != -1 && caretStart == caretEnd) {
                final int caret = caretStart;

                EmojiMarkSpan[] spans = text.getSpans(caret, caret, EmojiMarkSpan.class);

                if (spans != null && spans.length > 0) {
                    for (EmojiMarkSpan span : spans) {
                        int start = text.getSpanStart(span);
                        int end = text.getSpanEnd(span);

                        boolean followCaret = false;
                        followCaret |= doubleDelete && start == caret;
                        followCaret |= !doubleDelete && end == caret;
                        followCaret |= caret > start && caret < end;

                        if (followCaret) {
                            text.delete(start, end);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Abandons a write: syncs and closes the stream, then deletes the .new file so the base file
     * stays as it was. A null stream does nothing.
     */
    public void cancelWrite(FileOutputStream stream) {
        File newFile = (File) second;
        if (stream != null) {
            try {
                stream.getFD().sync();
            } catch (IOException e) {
                Log.e("AtomicFile", "Failed to sync file output stream");
            }
            try {
                stream.close();
            } catch (IOException e2) {
                Log.e("AtomicFile", "Failed to close file output stream", e2);
            }
            if (!newFile.delete()) {
                Log.e("AtomicFile", "Failed to delete new file " + newFile);
            }
        }
    }

    /**
     * Commits a write. The data is synced before the stream is closed and renamed over the base
     * file. A failed rename is only logged.
     */
    public void finishWrite(FileOutputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.getFD().sync();
        } catch (IOException e) {
            Log.e("AtomicFile", "Failed to sync file output stream");
        }
        try {
            stream.close();
        } catch (IOException e2) {
            Log.e("AtomicFile", "Failed to close file output stream", e2);
        }
        renameFile((File) second, (File) first);
    }

    /**
     * A resource reference is resolved through ContextHelper. If there is none, or it yields null,
     * the TypedArray value is used.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray array = (TypedArray) this.second;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextHelper.getColorStateList((Context) first, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return array.getColorStateList(index);
    }

    public long getLength() {
        DefaultExtractorInput input = (DefaultExtractorInput) third;
        // -1 until init has run.
        return input != null ? input.position : -1;
    }

    public Drawable getDrawable(int index) {
        TypedArray array = (TypedArray) this.second;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                return ResourceHelper.getDrawable((Context) first, resourceId);
            }
        }
        return array.getDrawable(index);
    }

    /**
     * Returns null when the attribute is not a resource reference, with no fallback to an inline
     * value.
     */
    public Drawable getDrawableIfKnown(int index) {
        if (((TypedArray) second).hasValue(index)) {
            int resourceId = ((TypedArray) second).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.get();
                Context context = (Context) this.first;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.resources.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Returns null for a missing resource or a restricted context. The TypedValue is created once
     * and reused.
     */
    public Typeface getFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) second).getResourceId(index, 0);
        if (resourceId != 0) {
            TypedValue value = (TypedValue) this.third;
            if (value == null) {
                value = new TypedValue();
                this.third = value;
            }
            Context context = (Context) this.first;
            ThreadLocal cache = FontResources.typedValueCache;
            if (!context.isRestricted()) {
                return FontResources.loadFont(context, resourceId, value, style, callback, true);
            }
        }
        return null;
    }

    public List asList() {
        BackedList list = (BackedList) this.third;
        if (list == null) {
            list = new BackedList(this);
            this.third = list;
        }
        return list;
    }

    /**
     * Returns the first matching row or null. A null workSpecId binds SQL NULL, which "=" never
     * matches. The cursor and statement are always released.
     */
    public SystemIdRecord getSystemIdInfo(String workSpecId) {
        SqlDatabase database = (WorkDatabase_Impl) this.first;
        QueryStatement statement = QueryStatement.acquire(1,
                "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        database.assertNotSuspendingTransaction();
        SystemIdRecord record = null;
        Cursor cursor = database.query(statement, null);
        try {
            int workSpecIdColumn = CursorUtils.getColumnIndexOrThrow(cursor, "work_spec_id");
            int systemIdColumn = CursorUtils.getColumnIndexOrThrow(cursor, "system_id");
            if (cursor.moveToFirst()) {
                String storedWorkSpecId = cursor.getString(workSpecIdColumn);
                int systemId = cursor.getInt(systemIdColumn);
                record = new SystemIdRecord(storedWorkSpecId, systemId);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return record;
    }

    public boolean hasError() {
        return third != null;
    }

    /**
     * The low two bits of hasGlyphState cache the answer: 0 unknown, 1 no glyph, 2 glyph. Bit 4 is
     * preserved. The paint is asked at most once per metadata.
     */
    public boolean hasGlyphFor(CharSequence sequence, int start, int end, EmojiMetadata metadata) {
        if ((metadata.hasGlyphState & 3) == 0) {
            GlyphChecker checker = (GlyphChecker) this.third;
            MetadataTable table = metadata.getMetadataItem();
            int offset = table.offset(8);
            if (offset != 0) {
                ((ByteBuffer) table.buffer).getShort(offset + table.position);
            }
            ThreadLocal builderHolder = GlyphChecker.stringBuilder;
            if (builderHolder.get() == null) {
                builderHolder.set(new StringBuilder());
            }
            // A per-thread builder is reused, so it is cleared before copying start to end.
            StringBuilder builder = (StringBuilder) builderHolder.get();
            builder.setLength(0);
            for (; start < end; start++) {
                builder.append(sequence.charAt(start));
            }
            Paint paint = checker.paint;
            String text = builder.toString();
            int version = GlyphCompat.version;
            boolean hasGlyph = paint.hasGlyph(text);
            int keptFlags = metadata.hasGlyphState & 4;
            metadata.hasGlyphState = hasGlyph ? keptFlags | 2 : keptFlags | 1;
        }
        return (metadata.hasGlyphState & 3) == 2;
    }

    // Loads the next non-empty trimmed line into the current slot
    public boolean advance() throws IOException {
        // Queued lines come back as they are, without trimming or skipping blanks. A line already
        // in third is kept, so repeated calls consume nothing. Returns false only at the end of
        // the reader, and leaves third null.
        ArrayDeque pending = (ArrayDeque) this.second;
        if (third == null) {
            if (!pending.isEmpty()) {
                String line = (String) pending.poll();
                third = line;
                return true;
            }
            String trimmed;
            do {
                String line = ((BufferedReader) this.first).readLine();
                third = line;
                if (line == null) {
                    return false;
                }
                trimmed = line.trim();
                third = trimmed;
            } while (trimmed.isEmpty());
        }
        return true;
    }


    /**
     * Wraps the reader starting at position. Once an extractor has been chosen, later calls only
     * replace the input.
     */
    public void init(DataReader reader, Uri uri, Map map, long position, long length, ExtractorSink output) {
        try {
            DefaultExtractorInput input = new DefaultExtractorInput(reader, position, length);
            this.third = input;
            if (this.second != null) {
                return;
            }
            Extractor[] extractors = ((ExtractorFactory) this.first).createExtractors(uri, map);
            int count = extractors.length;
            FrozenIterator emptyIterator = FrozenList.emptyIterator;
            ResourceHelper.checkNonNegative(count, "expectedSize");
            FrozenListBuilder sniffFailures = new FrozenListBuilder(count);
            int extractorCount = extractors.length;
            boolean alwaysTrue = true;
            Extractor extractor;
            // A single extractor is used without sniffing. Otherwise each one is sniffed in order
            // until one accepts, and peekPosition is reset after every attempt.
            if (extractorCount != 1) {
                int total = extractors.length;
                int index = 0;
                while (true) {
                    if (index < total) {
                        Extractor candidate = extractors[index];
                        found: {
                            boolean positionConsistent;
                            consistent: {
                                inconsistent: {
                                    try {
                                        if (false) {
                                            throw (EOFException) null;
                                        }
                                        if (candidate.sniff(input)) {
                                            this.second = candidate;
                                            break found;
                                        }
                                        sniffFailures.add(candidate.getUnderlying());
                                    } catch (EOFException eof) {
                                        // An EOF while sniffing counts as no match. While no
                                        // extractor is chosen, sniffing must leave the read
                                        // position at position, and checkState enforces this.
                                        if (this.second == null && input.position != position) {
                                            break inconsistent;
                                        }
                                        break consistent;
                                    } catch (Throwable error) {
                                        StateChecks.checkState(this.second == null && input.position != position ? false : alwaysTrue);
                                        input.peekPosition = 0;
                                        throw error;
                                    }
                                    if (this.second != null || input.position == position) {
                                        break consistent;
                                    }
                                }
                                positionConsistent = false;
                                StateChecks.checkState(positionConsistent);
                                input.peekPosition = 0;
                                index++;
                                continue;
                            }
                            positionConsistent = true;
                            StateChecks.checkState(positionConsistent);
                            input.peekPosition = 0;
                            index++;
                            continue;
                        }
                        input.peekPosition = 0;
                    }
                    extractor = (Extractor) this.second;
                    if (extractor != null) {
                        break;
                    }
                    // No extractor accepted, so the error names every candidate.
                    TextJoiner joiner = new TextJoiner(", ");
                    Iterator iterator = CollectionUtils.transform(FrozenList.copyOf(extractors), new NameFunction(1)).iterator();
                    StringBuilder names = new StringBuilder();
                    joiner.appendTo(names, iterator);
                    String message = "None of the available extractors (" + names.toString() + ") could read the stream.";
                    RegularFrozenList failures = sniffFailures.build();
                    UnreadableStreamException exception = new UnreadableStreamException(message, null, false, 1);
                    FrozenList.validate(failures);
                    throw exception;
                }
            } else {
                extractor = extractors[0];
                this.second = extractor;
            }
            extractor.init(output);
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public void insertSystemIdInfo(SystemIdRecord record) {
        SqlDatabase database = (WorkDatabase_Impl) this.first;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((SystemIdInsertAdapter) second).insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public boolean isLoading() {
        return second != null;
    }

    /**
     * Kind 15 takes the line loaded by advance, empties the slot, and fails when nothing is left.
     * Other kinds keep the rest of the current line in second with "\n" appended, and a token is
     * group 1 of the pattern in third. A line with no match is dropped and the next line is read.
     */
    public String nextToken() throws IOException {
        int mode = kind;
        String token = null;
        switch (mode) {
            case 15:
                if (advance()) {
                    token = (String) this.third;
                    this.third = null;
                } else {
                    Failures.throwNoSuchElement();
                }
                return token;

    public void onInsetsAnimationEnd(InsetsAnimation animation) {
        ArrayList trackers = ((androidx.core.view.insets.a) this.third).b;
        // Only animations whose type mask shares bits with 0x207 are handled. Their side mask is
        // removed and each tracker's running count is decremented.
        if ((animation.impl.getTypeMask() & 0x207) != 0) {
            ((HashMap) second).remove(animation);
            for (int i = trackers.size() - 1; i >= 0; i--) {
                AnimationTracker tracker = (AnimationTracker) trackers.get(i);
                int running = tracker.runningCount;
                boolean wasRunning = running > 0;
                running--;
                tracker.runningCount = running;
                if (wasRunning && running == 0) {
                    ArrayList listeners = tracker.listeners;
                    int last = listeners.size() - 1;
                    if (last >= 0) {
                        throw ListErrors.elementError(last, listeners);
                    }
                }
            }
        }
    }

    public void onInsetsAnimationPrepare(InsetsAnimation animation) {
        ArrayList trackers = ((androidx.core.view.insets.a) this.third).b;
        // Each tracker counts running animations, and the end callback decrements the same counts.
        if ((animation.impl.getTypeMask() & 0x207) != 0) {
            for (int i = trackers.size() - 1; i >= 0; i--) {
                ((AnimationTracker) trackers.get(i)).runningCount++;
            }
        }
    }

    public void onInsetsAnimationProgress(InsetsSnapshot insets, List animations) {
        ArrayList trackers = ((androidx.core.view.insets.a) this.third).b;
        // Per-side fractions start at 1. Bits 1, 2, 4 and 8 of an animation's side mask set left,
        // top, right and bottom. The list is walked from the end, so on overlap the earliest
        // animation wins. Example: mask 5 with fraction 0.3 gives left and right 0.3, top and
        // bottom 1.
        RectF fractions = new RectF(1.0F, 1.0F, 1.0F, 1.0F);
        for (int i = animations.size() - 1; i >= 0; i--) {
            InsetsAnimation animation = (InsetsAnimation) animations.get(i);
            Integer sides = (Integer) ((HashMap) second).get(animation);
            if (sides != null) {
                int sideMask = sides;
                float fraction = animation.impl.getInterpolatedFraction();
                if ((sideMask & 1) != 0) {
                    fractions.left = fraction;
                }
                if ((sideMask & 2) != 0) {
                    fractions.top = fraction;
                }
                if ((sideMask & 4) != 0) {
                    fractions.right = fraction;
                }
                if ((sideMask & 8) != 0) {
                    fractions.bottom = fraction;
                }
            }
        }
        InsetsMath.subtract(insets.impl.getInsets(519), insets.impl.getInsets(64));
        for (int i = trackers.size() - 1; i >= 0; i--) {
            ArrayList listeners = ((AnimationTracker) trackers.get(i)).listeners;
            int last = listeners.size() - 1;
            if (last >= 0) {
                throw ListErrors.elementError(last, listeners);
            }
        }
    }

    /**
     * A dispatch that is still pending runs at once before the new one is posted, so no step is
     * dropped and order is kept. Posting at the front of the queue puts the new step ahead of
     * other queued messages.
     */
    public void postDispatch(LifecycleStep step) {
        DispatchRunnable previous = (DispatchRunnable) this.third;
        if (previous != null) {
            previous.run();
        }
        DispatchRunnable runnable = new DispatchRunnable((androidx.lifecycle.a) first, step);
        this.third = runnable;
        ((Handler) second).postAtFrontOfQueue(runnable);
    }

    /**
     * Samples are dropped until the adjuster knows both a timestamp and an offset.
     * -9223372036854775807L, which is Long.MIN_VALUE + 1, marks either one as unknown.
     */
    @Override
    public void consume(ParsableBytes data) {
        StateChecks.checkNotNull((TimeAdjuster) this.second);
        int sdkInt = PlatformInfo.sdkInt;
        TimeAdjuster adjuster = (TimeAdjuster) this.second;
        long sampleTimeUs;
        synchronized (adjuster) {
            long lastTimestamp = adjuster.lastUnadjustedTimestamp;
            // With no earlier timestamp, the first sample timestamp is used.
            sampleTimeUs = lastTimestamp != -9223372036854775807L ? lastTimestamp + adjuster.timestampOffset : adjuster.getFirstSampleTimestamp();
        }
        TimeAdjuster offsetAdjuster = (TimeAdjuster) this.second;
        long offset;
        synchronized (offsetAdjuster) {
            offset = offsetAdjuster.timestampOffset;
        }
        if (sampleTimeUs != -9223372036854775807L && offset != -9223372036854775807L) {
            io.bidmachine.media3.common.b format = (io.bidmachine.media3.common.b) this.first;
            // The format is sent again only when the offset changes.
            if (offset != format.s) {
                FormatBuilder builder = format.a();
                builder.subsampleOffsetUs = offset;
                io.bidmachine.media3.common.b updated = new io.bidmachine.media3.common.b(builder);
                this.first = updated;
                ((TrackSink) third).format(updated);
            }
            // The whole remaining payload becomes one sample of size bytes, with flags 1 and
            // offset 0.
            int size = data.bytesLeft();
            ((TrackSink) third).sampleData(data, size, 0);
            ((TrackSink) third).sampleMetadata(sampleTimeUs, 1, size, 0, null);
        }
    }

    /**
     * Matches emoji sequences against the trie between start and end and hands each one to the
     * callback. It stops after maxEmojis emojis, or once the callback returns false. start must be
     * a valid index into sequence, because the first code point is read before any bounds check.
     */
    public Object segmentGraphemes(CharSequence sequence, int start, int end, int maxEmojis, boolean replaceAll, EmojiCallback callback) {
        MatchState state = new MatchState((TrieNode) ((EmojiRepository) second).rootNode);
        int codePoint = Character.codePointAt(sequence, start);
        int emojiCount = 0;
        boolean isChainAccepted = true;
        int i = start;
        outer: while (true) {
            int segmentStart = i;
            // Action 1 means no emoji begins at segmentStart, so scanning restarts one code point
            // after it. Action 2 consumes the code point and keeps matching. Action 3 ends a match
            // without consuming the current code point, so that code point begins the next
            // segment.
            while (i < end && emojiCount < maxEmojis && isChainAccepted) {
                TrieNode node = (TrieNode) state.currentNode.children.get(codePoint);
                int action;
                if (state.mode != 2) {
                    if (node == null) {
                        state.reset();
                        action = 1;
                    } else {
                        state.mode = 2;
                        state.currentNode = node;
                        state.currentDepth = 1;
                        action = 2;
                    }
                } else if (node != null) {
                    state.currentNode = node;
                    state.currentDepth++;
                    action = 2;
                } else if (codePoint == 0xFE0E) {
                    state.reset();
                    action = 1;
                } else if (codePoint != 0xFE0F) {
                    TrieNode current = state.currentNode;
                    if (current.data != null) {
                        // A single-code-point match counts only when it has emoji presentation.
                        // Longer sequences always count.
                        if (state.currentDepth == 1) {
                            if (!state.hasEmojiPresentation()) {
                                state.reset();
                                action = 1;
                            } else {
                                state.flushNode = state.currentNode;
                                state.reset();
                                action = 3;
                            }
                        } else {
                            state.flushNode = current;
                            state.reset();
                            action = 3;
                        }
                    } else {
                        state.reset();
                        action = 1;
                    }
                } else {
                    action = 2;
                }
                state.lastCodePoint = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // With replaceAll false, a sequence the paint can already draw is skipped. The
                        // callback is not called and the skip does not count toward maxEmojis.
                        if (!replaceAll && hasGlyphFor(sequence, segmentStart, i, state.flushNode.data)) {
                            continue outer;
                        }
                        isChainAccepted = callback.handleEmoji(sequence, segmentStart, i, state.flushNode.data);
                        emojiCount++;
                        continue outer;
                    }
                    i = Character.charCount(codePoint) + i;
                    if (i < end) {
                        codePoint = Character.codePointAt(sequence, i);
                    }
                    continue;
                }
                // After a miss, scanning resumes one code point past the segment start. Example: a
                // segment at 4 that begins with a surrogate pair resumes at 6.
                i = Character.charCount(Character.codePointAt(sequence, segmentStart)) + segmentStart;
                if (i < end) {
                    codePoint = Character.codePointAt(sequence, i);
                }
                continue outer;
            }
            // Flushes a match still open when the input ends, under the same rules as action 3.
            // Its callback result is ignored and the match is not counted.
            if (state.mode == 2 && state.currentNode.data != null && (state.currentDepth > 1 || state.hasEmojiPresentation()) && emojiCount < maxEmojis && isChainAccepted
                    && (replaceAll || !hasGlyphFor(sequence, segmentStart, i, state.currentNode.data))) {
                callback.handleEmoji(sequence, segmentStart, i, state.currentNode.data);
            }
            return callback.getResult();
        }
    }

    /**
     * processFinished fires only if the ad opened and completed, while processClosed always fires.
     * A pending delayed task is cancelled on the UI thread.
     */
    @Override
    public void onClose(MraidAdState adState) {
        AdListener listener = (AdListener) this.second;
        if (adState.opened.get()) {
            DelayedTask task = (DelayedTask) this.third;
            if (task != null) {
                UiThreads.runOnUiThread(new CancelRunnable(task, 1));
            }
            if (adState.completed.get()) {
                ((AdProcessCallback) ((ProcessCallbackHolder) listener).callback).processFinished();
            }
        }
        ((AdProcessCallback) ((ProcessCallbackHolder) listener).callback).processClosed();
    }

    public void recycle() {
        ((TypedArray) second).recycle();
    }

    @Override
    public void onLoaded(MraidAdState adState) {
        ((AdProcessCallback) ((ProcessCallbackHolder) second).callback).processLoadSuccess();
    }

    /**
     * The running task is cancelled with interrupt. The callback is queued on the executor before
     * the release action receives the executor service.
     */
    public void releaseLoader(ReleaseCallback releaseCallback) {
        ReleasableExecutor executor = (ReleasableExecutor) first;
        final LoadTask task = (LoadTask) second;
        if (task != null) task.cancel(true);
        if (releaseCallback != null) executor.execute(new ReleaseRunnable(releaseCallback, 24));
        executor.releaseAction.accept(executor.executorService);
    }

    @Override
    public void initTrack(TimeAdjuster adjuster, TrackFactory factory, TrackIdGenerator idGenerator) {
        // Sets the adjuster and output that consume reads, so it must run before consume.
        this.second = adjuster;
        idGenerator.generateNewId();
        idGenerator.maybeThrowUninitialized();
        TrackSink output = factory.track(idGenerator.trackId, 5);
        third = output;
        output.format((io.bidmachine.media3.common.b) first);
    }

    /**
     * The statement goes back to the shared pool on both paths, after the transaction ends.
     */
    public void deleteSystemIdInfo(String workSpecId) {
        SqlDatabase database = (WorkDatabase_Impl) this.first;
        database.assertNotSuspendingTransaction();
        SharedStatement sharedStatement = (DeleteStatement) this.third;
        BoundStatement statement = sharedStatement.acquire();
        if (workSpecId == null) {
            ((ProgramStatement) statement).bindNull(1);
        } else {
            ((ProgramStatement) statement).bindString(1, workSpecId);
        }
        database.beginTransaction();
        ExecutableStatement executable;
        try {
            executable = (ExecutableStatement) statement;
            executable.executeUpdateDelete();
            database.setTransactionSuccessful();
        } catch (Throwable error) {
            database.endTransaction();
            sharedStatement.release(statement);
            throw error;
        }
        database.endTransaction();
        sharedStatement.release(executable);
    }

    @Override
    public Object getContentInfo() {
        return null;
    }

    @Override
    public void onPresent(MraidAdState adState, PresentRequest request) {
        // Prefers the view's context and falls back to this holder's context.
        WeakReference current = ActivityTracker.current;
        MraidView view = adState.view;
        Context context;
        if (view == null) {
            context = null;
        } else {
            context = view.peekContext();
        }
        Context resolved = UiThreads.unwrap(context == null ? (Context) this.first : context, null);
        Presenter.present(resolved, request);
    }

    /**
     * The job id is the Adler32 of package name, backend name, priority as a 4-byte big-endian
     * int, and extras. The same upload context therefore always maps to the same job id.
     */
    public void schedule(UploadContext uploadContext, int attemptNumber, boolean force) {
        SchedulerConfig config = (SchedulerConfig) this.third;
        Context context = (Context) this.first;
        ComponentName serviceComponent = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Adler32 checksum = new Adler32();
        checksum.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String backendName = uploadContext.backendName;
        checksum.update(backendName.getBytes(Charset.forName("UTF-8")));
        ByteBuffer buffer = ByteBuffer.allocate(4);
        UploadPriority priority = uploadContext.priority;
        checksum.update(buffer.putInt(PriorityCodes.toValue(priority)).array());
        byte[] extras = uploadContext.extras;
        if (extras != null) {
            checksum.update(extras);
        }
        int jobId = (int) checksum.getValue();
        pendingCheck: {
            // Unless forced, an already pending job with this id whose attempt number is at least
            // attemptNumber makes this call a no-op. The scan stops at the first job with a
            // matching id.
            if (!force) {
                Iterator<JobInfo> iterator = jobScheduler.getAllPendingJobs().iterator();
                JobInfo info;
                int existingAttempt;
                do {
                    if (!iterator.hasNext()) {
                        break pendingCheck;
                    }
                    info = iterator.next();
                    existingAttempt = info.getExtras().getInt("attemptNumber");
                } while (info.getId() != jobId);
                if (existingAttempt >= attemptNumber) {
                    Logging.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", uploadContext);
                    return;
                }
            }
        }
        Cursor cursor = ((EventStore) second).getDatabase()
                .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                new String[]{backendName, String.valueOf(PriorityCodes.toValue(priority))});
        Long nextRequestMs;
        try {
            if (cursor.moveToNext()) {
                nextRequestMs = cursor.getLong(0);
            } else {
                // With no row for this context, 0 is used as the backend's next call time.
                nextRequestMs = 0L;
            }
        } finally {
            cursor.close();
        }
        long nextCallTime = nextRequestMs;
        JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceComponent);
        builder.setMinimumLatency(config.getScheduleDelay(priority, nextCallTime, attemptNumber));
        Set flags = ((ConfigValue) config.configs.get(priority)).flags;
        if (flags.contains(SchedulerFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
        } else {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        }
        if (flags.contains(SchedulerFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (flags.contains(SchedulerFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // The extras carry attempt number, backend and priority, with the extras bytes as default
        // Base64.
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt("attemptNumber", attemptNumber);
        bundle.putString("backendName", backendName);
        bundle.putInt("priority", PriorityCodes.toValue(priority));
        if (extras != null) {
            bundle.putString("extras", Base64.encodeToString(extras, Base64.DEFAULT));
        }
        builder.setExtras(bundle);
        Object[] logArgs = {uploadContext, jobId, config.getScheduleDelay(priority, nextCallTime, attemptNumber), nextRequestMs, attemptNumber};
        if (Log.isLoggable(Logging.tagFor("JobInfoScheduler"), Log.DEBUG)) {
            String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    logArgs);
        }
        jobScheduler.schedule(builder.build());
    }

    @Override
    public void onShown(MraidAdState adState) {
        ((AdProcessCallback) ((CallbackHolder) second).callback).processShown();
    }

    public void setBackendName(String backendName) {
        if (backendName != null) {
            this.first = backendName;
            return;
        }
        ParseFailures.failNull("Null backendName");
    }

    /**
     * Each call resolves the three dependencies and builds a new holder.
     */
    @Override
    public Object get() {
        Context context = (Context) ((LazyValue) first).get();
        EventStore eventStore = (EventStore) ((LazyValue) second).get();
        SchedulerConfig config = (SchedulerConfig) ((InstanceSource) third).get();
        return new FlexibleHolder(context, eventStore, config, 18);
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) second;
    }

    @Override
    public void onLoadFailed(MraidAdState adState, MraidError error) {
        AdListener listener = (AdListener) this.second;
        LoadFailure failure = ErrorMapper.toLoadFailure(error);
        ((AdProcessCallback) ((CallbackHolder) listener).callback).processLoadFail(failure);
    }

    /**
     * Must run on a thread with a Looper. Clears any stored fatal error, and fails if a task is
     * already loading.
     */
    public void startLoading(LoadableTask loadable, LoadCallback loader, int priority) {
        final Looper looper = Looper.myLooper();
        StateChecks.checkNotNull(looper);
        third = null;
        final long startTimeMs = SystemClock.elapsedRealtime();
        final LoadTask task = new LoadTask(this, looper, loadable, loader, priority, startTimeMs);
        StateChecks.checkState(second == null);
        second = task;
        task.start();
    }

    @Override
    public void onPlayVideo(MraidAdState adState, String url, UrlHandlerCallback callback) {
        ((AdListener) second).onAdClicked();
        Context context = (Context) this.first;
        ResultCallback resultCallback = new ResultCallback(callback, 1);
        UrlOpener opener = Urls.videoOpener;
        opener.open(context, CollectionUtils.urlOf(url), resultCallback);
    }

    /**
     * An existing .bak file is first moved back over the base file. Opening the .new file is
     * retried once after creating missing parent directories.
     */
    public FileOutputStream startWrite() throws IOException {
        File newFile = (File) this.second;
        File backupFile = (File) this.third;
        if (backupFile.exists()) {
            renameFile(backupFile, (File) first);
        }
        try {
            return new FileOutputStream(newFile);
        } catch (FileNotFoundException e) {
            if (newFile.getParentFile().mkdirs()) {
                try {
                    return new FileOutputStream(newFile);
                } catch (FileNotFoundException e2) {
                    throw new IOException("Failed to create new file " + newFile, e2);
                }
            }
            IoFailures.throwFor(newFile, "Failed to create directory for ");
            return null;
        }
    }

    @Override
    public void onOpenBrowser(MraidAdState adState, String url, UrlHandlerCallback callback) {
        ((AdListener) second).onAdClicked();
        Context context = (Context) this.first;
        CallbackAdapter adapter = new CallbackAdapter(callback, 21);
        UrlOpener opener = Urls.browserOpener;
        opener.open(context, CollectionUtils.urlOf(url), adapter);
    }

    /**
     * Reuses one FieldFilter kept in this holder and changes only fieldType. The class lock keeps
     * concurrent lookups from overwriting it mid-search.
     */
    public Field findField(Class type, Class fieldType) {
        Field field;
        synchronized (FieldLookup.class) {
            FieldFilter filter = (FieldFilter) this.second;
            if (filter == null) {
                filter = new FieldFilter();
                this.second = filter;
            }
            filter.fieldType = fieldType;
            field = findFirstField(type, filter);
        }
        return field;
    }

    @Override
    public Uri getContentUri() {
        return (Uri) first;
    }

    /**
     * Returns the first collected match, which is the one after filter.skipCount skipped matches,
     * or null if there is none. The result list belongs to this holder and is cleared on every
     * call.
     */
    public Field findFirstField(Class type, FieldFilter filter) {
        Field field;
        synchronized (FieldLookup.class) {
            ArrayList results = (ArrayList) this.third;
            if (results == null) {
                results = new ArrayList<>();
                this.third = results;
            }
            results.clear();
            collectMatchingFields(type, filter, (ArrayList) this.third);
            if (((ArrayList) this.third).isEmpty()) {
                return null;
            }
            field = (Field) ((ArrayList) this.third).get(0);
        }
        return field;
    }

    /**
     * Creates an instance of the class in second through the allocator chosen at construction. A
     * failure is reported with the generic type in third.
     */
    @Override
    public Object construct() {
        try {
            return ((InstanceAllocator) first).newInstance((Class) second);
        } catch (Exception e) {
            ConstructorErrors.fail("Unable to invoke no-args constructor for ", (Type) this.third,
                    ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
            return null;
        }
    }

    @Override
    public void requestPermission() {}

    /**
     * The cursor is reused. remaining is reset from filter.skipCount so each search starts its own
     * skip count.
     */
    public void collectMatchingFields(Class type, FieldFilter filter, ArrayList list) {
        synchronized (FlexibleHolder.class) {
            FieldCursor cursor = (FieldCursor) this.first;
            if (cursor == null) {
                cursor = new FieldCursor(9, '\0');
                this.first = cursor;
            }
            cursor.filter = filter;
            cursor.remaining = filter.skipCount;
            collectFields(type, cursor, list);
        }
    }

    /**
     * A stored fatal error is thrown first. Otherwise the current task's error is thrown only once
     * errorCount exceeds minRetryCount. Example: minRetryCount 3 throws on the fourth error.
     */
    @Override
    public void maybeThrowError() {
        try {
            final IOException error = (IOException) third;
            if (error != null) throw error;

            final LoadTask task = (LoadTask) second;
            if (task != null) {
                final int defaultMinRetryCount = task.minRetryCount;
                final IOException currentError = task.currentError;
                if (currentError != null && task.errorCount > defaultMinRetryCount) {
                    throw currentError;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Uri getLinkUri() {
        return (Uri) third;
    }

    @Override
    public void onMessage(MraidAdState adState, String message) {}

    @Override
    public void onMediaError(MraidAdState adState, MraidError error) {
        ((CallbackHolder) second).notifyExpired();
    }

    @Override
    public void onShowFailed(MraidAdState adState, MraidError error) {
        AdListener listener = (AdListener) this.second;
        LoadFailure failure = ErrorMapper.toLoadFailure(error);
        ((AdProcessCallback) ((CallbackHolder) listener).callback).processShowFail(failure);
    }

    @Override
    public void onOpenUrl(MraidAdState adState, String url, UrlHandlerCallback callback) {
        Urls.openUrl((Context) first, url, new ClickHandler((AdListener) second, callback));
    }

    /**
     * Collects every missing property. Example: both missing gives "Missing required properties:
     * backendName priority".
     */
    public UploadContext buildTransportContext() {
        String missing;
        if (first == null) {
            missing = " backendName";
        } else {
            missing = "";
        }
        if (third == null) {
            missing = missing.concat(" priority");
        }
        if (missing.isEmpty()) {
            return new UploadContext((String) first, (byte[]) second, (UploadPriority) third);
        }
        PropertyErrors.missing("Missing required properties:".concat(missing));
        return null;
    }

    /**
     * Expedited work may not use content URI triggers, battery-not-low, charging or idle
     * constraints.
     */
    public WorkRequestResult buildRequest() {
        UUID id = (UUID) this.first;
        WorkSpecRecord spec = (WorkSpecRecord) this.second;
        HashSet tags = (HashSet) this.third;
        WorkRequestResult result = new WorkRequestResult();
        result.id = id;
        result.spec = spec;
        result.tags = tags;
        WorkConstraints constraints = spec.constraints;
        boolean hasUnsupportedConstraints = constraints.contentUriTriggers.triggers.size() > 0 || constraints.requiresBatteryNotLow
                || constraints.requiresCharging || constraints.requiresDeviceIdle;
        if (((WorkSpecRecord) this.second).expedited && hasUnsupportedConstraints) {
            Failures.throwIllegalArgument("Expedited jobs only support network and storage constraints");
            return null;
        }
        // After the result is built, the holder gets a fresh id and a copy of the spec, so later
        // changes and builds leave the returned request alone. The tags set and contentUriTriggers
        // are not copied and stay shared.
        this.first = UUID.randomUUID();
        WorkSpecRecord source = (WorkSpecRecord) this.second;
        WorkSpecRecord copy = new WorkSpecRecord();
        // These defaults are all overwritten from source below.
        copy.state = 1;
        copy.output = copy.input = WorkData.empty;
        copy.constraints = WorkConstraints.none;
        copy.backoffPolicy = 1;
        copy.backoffDelayDuration = 30000L;
        copy.scheduleRequestedAt = -1L;
        copy.outOfQuotaPolicy = 1;
        copy.id = source.id;
        copy.workerClassName = source.workerClassName;
        copy.state = source.state;
        copy.inputMergerClassName = source.inputMergerClassName;
        WorkData input = source.input;
        copy.input = new WorkData(input);
        WorkData output = source.output;
        copy.output = new WorkData(output);
        copy.initialDelay = source.initialDelay;
        copy.intervalDuration = source.intervalDuration;
        copy.flexDuration = source.flexDuration;
        WorkConstraints sourceConstraints = source.constraints;
        WorkConstraints constraintsCopy = new WorkConstraints(0);
        constraintsCopy.requiredNetworkType = 1;
        constraintsCopy.triggerContentUpdateDelay = -1L;
        constraintsCopy.triggerMaxContentDelay = -1L;
        constraintsCopy.contentUriTriggers = new TriggerSet();
        constraintsCopy.requiresCharging = sourceConstraints.requiresCharging;
        constraintsCopy.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle;
        constraintsCopy.requiredNetworkType = sourceConstraints.requiredNetworkType;
        constraintsCopy.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow;
        constraintsCopy.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow;
        constraintsCopy.contentUriTriggers = sourceConstraints.contentUriTriggers;
        copy.constraints = constraintsCopy;
        copy.runAttemptCount = source.runAttemptCount;
        copy.backoffPolicy = source.backoffPolicy;
        copy.backoffDelayDuration = source.backoffDelayDuration;
        copy.periodStartTime = source.periodStartTime;
        copy.minimumRetentionDuration = source.minimumRetentionDuration;
        copy.scheduleRequestedAt = source.scheduleRequestedAt;
        copy.expedited = source.expedited;
        copy.outOfQuotaPolicy = source.outOfQuotaPolicy;
        this.second = copy;
        copy.id = ((UUID) this.first).toString();
        return result;
    }

    /**
     * Cancels without interrupt and requires a loading task.
     */
    public void disableLoading() {
        final LoadTask task = (LoadTask) second;
        StateChecks.checkNotNull(task);
        task.cancel(false);
    }

    /**
     * Each format must carry application/cea-608 or application/cea-708 captions. A format without
     * an id takes the generator's format id.
     */
    public void createTracks(TrackFactory factory, TrackIdGenerator idGenerator) {
        TrackSink[] outputs = (TrackSink[]) this.second;
        for (int i = 0; i < outputs.length; i++) {
            idGenerator.generateNewId();
            idGenerator.maybeThrowUninitialized();
            TrackSink output = factory.track(idGenerator.trackId, 3);
            io.bidmachine.media3.common.b format = (io.bidmachine.media3.common.b) ((List) first).get(i);
            String mimeType = format.n;
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            StateChecks.checkArgument("Invalid closed caption MIME type provided: " + mimeType, isClosedCaption);
            String formatId = format.a;
            if (formatId == null) {
                idGenerator.maybeThrowUninitialized();
                formatId = idGenerator.formatId;
            }
            FormatBuilder builder = new FormatBuilder();
            builder.id = formatId;
            builder.containerMimeType = MimeTypeUtil.normalize("video/mp2t");
            builder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
            builder.selectionFlags = format.e;
            builder.language = format.d;
            builder.accessibilityChannel = format.I;
            builder.initializationData = format.q;
            TrackFormats.outputFormat(builder, output);
            outputs[i] = output;
        }
    }

    /**
     * Bundle keys whose value equals the startup marker string name initializer classes. Classes
     * that do not implement StartupInitializer are ignored. Discovered classes accumulate in
     * second across calls, and a null bundle does nothing.
     */
    public void discoverAndInitialize(Bundle bundle) {
        HashSet discovered = (HashSet) this.second;
        String startupMarker = ((Context) this.third).getString(R$string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet<>();
                for (String key : bundle.keySet()) {
                    if (startupMarker.equals(bundle.getString(key, null))) {
                        Class<StartupInitializer> initializerType = StartupInitializer.class;
                        Class component = Class.forName(key);
                        if (initializerType.isAssignableFrom(component)) {
                            discovered.add(component);
                        }
                    }
                }
                for (Class component : (HashSet<Class>) discovered) {
                    doInitialize(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupError(e);
            }
        }
    }

    /**
     * Depth-first: dependencies are created before the component, and results are cached in first.
     * A component reached again while still in initializing is a cycle. Example: A depends on B
     * and B on A; initializing still holds A when B asks for A, so it throws.
     */
    public Object doInitialize(Class component, HashSet initializing) {
        HashMap initialized = (HashMap) this.first;
        boolean tracing = TraceHelper.isEnabled();
        Object result;
        try {
            if (tracing) {
                TraceHelper.beginSection(component.getSimpleName());
            }
            if (initializing.contains(component)) {
                String message = "Cannot initialize " + component.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-arg constructor, and any failure is wrapped in StartupError.
                    StartupInitializer initializer = (StartupInitializer) component.getDeclaredConstructor(null).newInstance(null);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create((Context) this.third);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable e) {
                    throw new StartupError(e);
                }
            } else {
                result = initialized.get(component);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    public FlexibleHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public FlexibleHolder(AdCreativeType creativeType, AdImpressionType impressionType, ImpressionOwner config) {
        kind = 3;
        this.second = creativeType;
        this.third = impressionType;
        this.first = config;
    }

    public FlexibleHolder(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    public FlexibleHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public FlexibleHolder(InstallInfoProvider provider, Context context) {
        kind = 17;
        this.third = provider;
        Context applicationContext = context.getApplicationContext();
        this.first = applicationContext;
        InstallReferrerClient client = InstallReferrerClient.newBuilder(applicationContext).build();
        second = client;
    }

    public FlexibleHolder(WorkDatabase_Impl database) {
        kind = 28;
        this.first = database;
        second = new SystemIdInsertAdapter(database, 2);
        third = new DeleteStatement(database, 0);
    }

    public FlexibleHolder(LifecycleService service) {
        kind = 26;
        first = new androidx.lifecycle.a(service);
        second = new Handler();
    }

    public FlexibleHolder(List formats) {
        kind = 25;
        this.first = formats;
        second = new TrackSink[formats.size()];
        third = new DeferredReader(new ReaderSupplier(this, 5));
    }

    /**
     * The base file, base.new for pending writes, and base.bak as the backup.
     */
    public FlexibleHolder(File baseName) {
        kind = 4;
        first = baseName;
        second = new File(baseName.getPath() + ".new");
        third = new File(baseName.getPath() + ".bak");
    }

    public FlexibleHolder(Context context) {
        kind = 1;
        third = context.getApplicationContext();
        second = new HashSet<>();
        first = new HashMap<>();
    }

    public FlexibleHolder(EmojiRepository repository, SpanFactory spanFactory, GlyphChecker glyphChecker, Set spacingAfterEmojiExceptions) {
        kind = 13;
        first = spanFactory;
        second = repository;
        third = glyphChecker;

        // Runs each exception sequence through segmentGraphemes with a limit of one emoji and
        // glyph checks off. The return value is not kept.
        int maxEmojis = 1;
        boolean replaceAll = true;
        if (!spacingAfterEmojiExceptions.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) spacingAfterEmojiExceptions) {
                final String codeChar = new String(codePoints, 0, codePoints.length);
                TextJoiner callback = new TextJoiner(codeChar, false);
                segmentGraphemes(codeChar, 0, codeChar.length(),
                        maxEmojis, replaceAll, callback
                );
            }
        }
    }

    /**
     * New work gets a random id, its worker class name as a tag, and OverwritingInputMerger as its
     * input merger.
     */
    public FlexibleHolder(Class workerClass) {
        kind = 21;
        HashSet tags = new HashSet<>();
        third = tags;
        this.first = UUID.randomUUID();
        second = new WorkSpecRecord(((UUID) this.first).toString(), workerClass.getName());
        tags.add(workerClass.getName());
        ((WorkSpecRecord) second).inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    /**
     * Processor chain: the given stages, then the silence skipper, then the speed changer, always
     * as the last two.
     */
    public FlexibleHolder(AudioStage[] dependencies) {
        kind = 10;
        SilenceSkipper silenceSkipper = new SilenceSkipper();
        silenceSkipper.state = 0;
        silenceSkipper.silenceBufferSize = 0;
        silenceSkipper.paddingSize = 0;
        silenceSkipper.paddingBuffer = silenceSkipper.silenceBuffer = PlatformInfo.emptyBytes;
        SpeedChanger speedChanger = new SpeedChanger();
        speedChanger.speed = 1.0F;
        speedChanger.pitch = 1.0F;
        AudioFmt notSet = AudioFmt.notSet;
        speedChanger.pendingInputFormat = notSet;
        speedChanger.pendingOutputFormat = notSet;
        speedChanger.inputFormat = notSet;
        speedChanger.outputFormat = notSet;
        ByteBuffer emptyBuffer = AudioStage.emptyBuffer;
        speedChanger.buffer = emptyBuffer;
        speedChanger.shortBuffer = emptyBuffer.asShortBuffer();
        speedChanger.outputBuffer = emptyBuffer;
        AudioStage[] audioProcessors = new AudioStage[dependencies.length + 2];
        first = audioProcessors;
        System.arraycopy(dependencies, 0, audioProcessors, 0, dependencies.length);
        second = silenceSkipper;
        this.third = speedChanger;
        audioProcessors[dependencies.length] = silenceSkipper;
        audioProcessors[dependencies.length + 1] = speedChanger;
    }

    public FlexibleHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 22 only builds a format. Any other kind becomes kind 2 with a single-thread executor
     * whose thread name ends with value.
     */
    public FlexibleHolder(String value, int kind) {
        this.kind = kind;
        switch (kind) {
            case 22:
                {
                    FormatBuilder builder = new FormatBuilder();
                    builder.containerMimeType = MimeTypeUtil.normalize("video/mp2t");
                    builder.sampleMimeType = MimeTypeUtil.normalize(value);
                    first = new io.bidmachine.media3.common.b(builder);
                    return;
                }
            default:
                {
                    String threadName = "ExoPlayer:Loader:".concat(value);
                    int sdkInt = PlatformInfo.sdkInt;
                    ExecutorService service = Executors.newSingleThreadExecutor(new NamedThreadFactory(1, threadName));
                    ShutdownAction releaseAction = new ShutdownAction(17);
                    this.kind = 2;
                    this.first = new ReleasableExecutor(service, releaseAction);
                    return;
                }
        }
    }

    public FlexibleHolder(androidx.core.view.insets.a controller) {
        kind = 27;
        this.third = controller;
        second = new HashMap<>();
    }

    public FlexibleHolder(ArrayDeque pendingLines, BufferedReader reader) {
        kind = 15;
        this.second = pendingLines;
        this.first = reader;
    }

    public FlexibleHolder(AudioTrack audioTrack, CapabilitiesReceiver audioCapabilities) {
        kind = 11;
        first = audioTrack;
        second = audioCapabilities;
        third = new RoutingListener(this);
        // Routing changes are delivered on the Looper of the constructing thread.
        final Handler handler = new Handler(Looper.myLooper());
        audioTrack.addOnRoutingChangedListener((RoutingListener) third, handler);
    }

    public FlexibleHolder(CapabilitiesListener listener) {
        kind = 12;
        third = listener;
        first = new Handler(Looper.myLooper());
        second = new CapabilitiesCallback(this);
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it, since the cast to T is
     * erased. Callers write "throw sneakyThrow(...)" so the compiler sees control end there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
