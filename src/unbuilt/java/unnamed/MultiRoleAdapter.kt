/*
 * Acts as one adapter object with many unrelated roles: it reads MPEG transport-stream program
 * association sections, parses WebVTT subtitle text with CSS style blocks, relays ad expand,
 * collapse and show commands, handles tracking results, removes finished task sources and reacts
 * to activity lifecycle events. All state lives in the two untyped slots first and second. Each
 * constructor fills them with the objects one role needs, while type is set by each constructor
 * and read only by toString. Role methods cast the slots to the types they expect, so an instance
 * must be built by the matching constructor or the cast throws ClassCastException.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils

import androidx.work.impl.WorkDatabase_Impl

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.adqualitysdk.sdk.StringFog

import io.bidmachine.DataRestrictionsImpl
import io.bidmachine.InitializationParams
import io.bidmachine.TargetingInfoImpl
import io.bidmachine.TargetingParams
import io.bidmachine.TrackEventType
import io.bidmachine.iab.mraid.MraidWebView
import io.bidmachine.rendering.ad.view.AdView

import java.io.File
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet

/**
 * The primary constructor leaves both slots null; every secondary constructor delegates to it with
 * its own type tag and then fills the slots.
 */
class MultiRoleAdapter(
    val type: Int,
) : SectionPayloadConsumer,
    CueFileParser,
    AdViewEventListener,
    TrackingCallback,
    AdFormListener,
    AdStateCommands,
    InitializationParams,
    OnCompleteListener<Any?>,
    ActivityLifecycleListener {
    /**
     * The meaning of first and second differs per role: for example, the subtitle parser's line
     * reader in one instance and the cached cache directory in another.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * Builds the subtitle role: parse() casts first to this ParsableBytes line reader and second
     * to the CssStyleParser used for STYLE blocks.
     */
    constructor() : this(6) {
        first = ParsableBytes()
        second = CssStyleParser()
    }

    /**
     * Stores the single argument in second and leaves first null.
     */
    constructor(first: Any?, type: Int) : this(type) {
        this.second = first
    }

    /**
     * Note the argument order: secondPart goes into second and firstPart into first, and
     * isForAdObject is not stored.
     */
    constructor(type: Int, secondPart: Any?, firstPart: Any?, isForAdObject: Boolean) : this(type) {
        second = secondPart
        first = firstPart
    }

    /**
     * Stores the two parts in their natural order, unlike the four-argument form above.
     */
    constructor(type: Int, firstPart: Any?, secondPart: Any?) : this(type) {
        first = firstPart
        second = secondPart
    }

    /**
     * The handler is kept only when a listener is given, so postEvent becomes a no-op without one;
     * a non-null listener with a null handler throws at the !! check.
     */
    constructor(handler: Handler?, mediaSourceCaller: PlaybackEventListener?) : this(4) {
        first = if (mediaSourceCaller != null) handler!! else null
        second = mediaSourceCaller
    }

    /**
     * first starts null so getVolleyCacheDir computes the directory on its first call.
     */
    constructor(applicationContext: Context) : this(5) {
        second = applicationContext
        first = null
    }

    /**
     * Stores the service that sendNetworkRequest logs through, plus the application context taken
     * from baseContext.
     */
    constructor(service: PermissionService, baseContext: Context) : this(16) {
        second = service
        first = baseContext.applicationContext
    }

    /**
     * The wrapped targeting info is what getTargetingInfo returns; the restrictions are returned
     * as given.
     */
    constructor(targetingInfo: TargetingParams, dataRestrictions: DataRestrictionsImpl) : this(18) {
        first = TargetingInfoImpl(targetingInfo)
        second = dataRestrictions
    }

    /**
     * first holds the web view that injectScript adds scripts to; second starts as an empty
     * insertion-ordered set.
     */
    constructor(mraidWebView: MraidWebView) : this(0) {
        first = mraidWebView
        second = LinkedHashSet<Any>()
    }

    constructor(workDatabase: WorkDatabase_Impl) : this(7) {
        first = workDatabase
        second = WorkEntityAdapter(workDatabase, 3)
    }

    /**
     * The 4-byte BitScratch is the scratch buffer readTransportPackets reuses for each 4-byte
     * program entry.
     */
    constructor(omSdkAdapter: TransportStreamExtractor) : this(2) {
        second = omSdkAdapter
        first = BitScratch(ByteArray(4), 4)
    }

    override fun forwardEvent(event: AdEvent) = (second as AdStateRelay).handleEvent(event)

    /**
     * Each 4-byte entry of the section maps a 16-bit program number to a 13-bit PID. Each nonzero
     * program whose PID has no reader yet gets a new program map reader under that PID, and
     * remainingPmts is raised once per reader added.
     */
    override fun readTransportPackets(sectionData: ParsableBytes) = (second as TransportStreamExtractor).let { extractor ->
        val tsPayloadReaders = extractor.sectionReaders
        val tsScratch = first as BitScratch
        // table id 0 with the section syntax indicator set
        if (sectionData.readUnsignedByte() == 0) {
            // The top bit of this second byte is the section syntax indicator; sections without it
            // are ignored.
            if ((sectionData.readUnsignedByte() and 0x80) != 0) {
                // Skips the rest of the section header: the low length byte, the two-byte stream
                // id, the version byte and the two section-number bytes.
                sectionData.skipBytes(6)
                // Each program entry is 4 bytes, so 12 remaining bytes give 3 entries; a trailing
                // partial entry is dropped by the integer division.
                val programBytesCount = sectionData.bytesLeft() / 4
                for (i in 0 until programBytesCount) {
                    sectionData.readBytes(tsScratch.data, 0, 4)
                    // Rewinds the bit reader so every entry is decoded from the start of the 4
                    // bytes just copied in.
                    tsScratch.setPosition(0)
                    var readBitsToLong = tsScratch.readBits(16)
                    // Skips the 3 reserved bits between program number and PID.
                    tsScratch.skipBits(3)
                    // Program number 0 carries no program map, so its 13-bit PID is skipped
                    // instead of registered.
                    if (readBitsToLong == 0) {
                        tsScratch.skipBits(13)
                    } else {
                        readBitsToLong = tsScratch.readBits(13)
                        // Existing readers are kept, so a repeated section neither registers a PID
                        // twice nor raises remainingPmts again.
                        if (tsPayloadReaders.get(readBitsToLong) == null) {
                            tsPayloadReaders.put(readBitsToLong, SectionReader(ProgramMapReader(extractor, readBitsToLong)))
                            extractor.remainingPmts++
                        }
                    }
                }
                // Unless mode is 2, the reader registered for PID 0 is removed, so further
                // sections on that PID are no longer read.
                if (extractor.mode != 2) {
                    tsPayloadReaders.remove(0)
                }
            }
        }
    }

    override fun getTargetingInfo(): TargetingInfoSource = first as TargetingInfoImpl

    override fun getDataRestrictions(): DataRestrictionsSource = second as DataRestrictionsImpl

    /**
     * Builds the path lazily under the context's cache directory and memoizes it in first. Only
     * the File path is created, not a directory on disk, and second must be a Context as set by
     * the context constructor.
     */
    fun getVolleyCacheDir(): File {
        var cacheDir = first as File?
        if (cacheDir == null) {
            cacheDir = File((second as Context).cacheDir, "volley")
            first = cacheDir
        }
        return cacheDir
    }

    override fun isTestMode(): Boolean {
        return io.bidmachine.o.c().v
    }

    /**
     * The request is sent only when NetworkSetup.builder is set, with empty header and parameter
     * maps. Otherwise it logs through the service in second and answers the callback with null at
     * once rather than leaving it unanswered.
     */
    fun sendNetworkRequest(
        burl: String,
        req: PermissionRequestData,
        responseAdm: String?,
        tokens: List<String>,
        lKey: String,
        callback: PermissionCallback,
    ) {
        if (NetworkSetup.builder != null) {
            val headers = HashMap<String, String>()
            val params = HashMap<String, String>()
            val request = PermissionRequestBody(req, burl, responseAdm, tokens)
            val errorListener = ResponseParser(6)
            val listener = CallbackHolder(callback, 5)
            NetworkRequest(lKey, 2, headers, params, 3, null, request, errorListener, listener, null).enqueue(NetworkRequest.defaultQueue)
            return
        }
        EventLogger.log((second as PermissionService).logger, true, "Can't request PermissionRequest. NetworkRequestBuilder is null")
        callback.invoke(null)
    }

    /**
     * Only type 3 joins the two slots as strings, as in "a, b"; a null slot prints as null, and
     * other types fall back to the default identity string.
     */
    override fun toString(): String {
        return when (type) {
            3 -> "${first as String?}, ${second as String?}"
            else -> super.toString()
        }
    }

    /**
     * Works in three steps: validate the header and skip it up to the first blank line, walk the
     * blocks in order collecting CSS styles and cues, then build a CueTimeline and hand it to
     * MediaUtil.outputCues.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: SubtitleOutputOptions, output: CueConsumer) {
        val reader = first as ParsableBytes
        // Sets the limit to offset + length before moving to offset, so a slice of a larger array
        // is parsed without reading past it.
        reader.reset(data, offset + length)
        reader.setPosition(offset)
        val styles = ArrayList<CssStyle>()
        try {
            // A malformed header surfaces as an IllegalArgumentException wrapping the original
            // exception.
            WebvttHeader.validate(reader)
        } catch (e: MalformedDataException) {
            throw IllegalArgumentException(e)
        }
        // Skips the header block: the empty loop body just consumes lines until a blank line or
        // end of input.
        while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {
        }
        val cueInfos = ArrayList<CueInfo>()
        while (true) {
            // block types: 0 end of input, 1 note, 2 style, 3 cue
            var blockStart = 0
            var blockType = -1
            // Classifies by the block's first line: null means end of input, an exact STYLE line
            // starts a style block, a NOTE prefix a comment, and anything else is treated as a
            // cue.
            while (blockType == -1) {
                blockStart = reader.position
                val line = reader.readLine(StandardCharsets.UTF_8)
                blockType = if (line == null) {
                    0
                } else if ("STYLE" == line) {
                    2
                } else if (line.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }
            // Rewinds to the block start so each handler re-reads the first line itself; the cue
            // handler needs it as a possible cue id.
            reader.setPosition(blockStart)
            if (blockType == 0) {
                break
            }
            if (blockType == 1) {
                // A note block is skipped line by line up to the next blank line.
                while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {
                }
                continue
            }
            if (blockType == 2) {
                // Styles are only accepted before any cue; once a cue has been collected, a STYLE
                // block fails the input.
                if (cueInfos.isEmpty()) {
                    // Consumes the STYLE line itself.
                    reader.readLine(StandardCharsets.UTF_8)
                    val cssParser = second as CssStyleParser
                    val cssBuffer = cssParser.buffer
                    val tokenBuilder = cssParser.builder
                    // Clears the shared token builder left over from earlier use.
                    tokenBuilder.setLength(0)
                    val styleStart = reader.position
                    while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {
                    }
                    // Points the CSS buffer at the same bytes, starting after the STYLE line and
                    // limited to the end of this block, so CSS parsing cannot run into the
                    // following cues.
                    cssBuffer.reset(reader.data, reader.position)
                    cssBuffer.setPosition(styleStart)
                    val parsedStyles = ArrayList<CssStyle>()
                    // Each pass parses one rule, selector first and then declaration block, and
                    // stops at the first rule whose selector or opening brace is missing.
                    while (true) {
                        CssStyleParser.skipWhitespaceAndComments(cssBuffer)
                        var selector: String? = null
                        if (cssBuffer.bytesLeft() >= 5 && "" == cssBuffer.readString(5, StandardCharsets.UTF_8)) {
                            val selectorStart = cssBuffer.position
                            val token = CssStyleParser.parseNextToken(cssBuffer, tokenBuilder)
                            if (token != null) {
                                // A bare '{' means an empty selector; the position is restored so
                                // the brace is read again by the check below.
                                if ("{" == token) {
                                    cssBuffer.setPosition(selectorStart)
                                    selector = ""
                                } else {
                                    // A '(' introduces a selector that runs up to the next ')'.
                                    if ("(" == token) {
                                        var position = cssBuffer.position
                                        val limit = cssBuffer.limit
                                        var closed = false
                                        while (position < limit && !closed) {
                                            closed = cssBuffer.data[position].toInt().toChar() == ')'
                                            position++
                                        }
                                        // Steps back onto the ')' so it is left out of the
                                        // selector text and read as the closing token next: for
                                        // (c.red) the selector becomes c.red.
                                        position--
                                        selector = cssBuffer.readString(position - cssBuffer.position, StandardCharsets.UTF_8)
                                            .trim { it <= ' ' }
                                    }
                                    // A missing closing ')' discards the selector, which ends rule
                                    // parsing at the check below.
                                    if (")" != CssStyleParser.parseNextToken(cssBuffer, tokenBuilder)) {
                                        selector = null
                                    }
                                }
                            }
                        }
                        if (selector == null || "{" != CssStyleParser.parseNextToken(cssBuffer, tokenBuilder)) {
                            break
                        }
                        // Every field is reset explicitly; the integer properties stay at -1
                        // unless a matching declaration sets them.
                        val style = CssStyle()
                        style.targetId = ""
                        style.targetTag = ""
                        style.targetClasses = Collections.emptySet()
                        style.targetVoice = ""
                        style.fontFamily = null
                        style.hasFontColor = false
                        style.hasBackgroundColor = false
                        style.linethrough = -1
                        style.underline = -1
                        style.bold = -1
                        style.italic = -1
                        style.fontSizeUnit = -1
                        style.rubyPosition = -1
                        style.combineUpright = false
                        // An empty selector leaves all targets empty, so the style is not tied to
                        // a tag, id, class or voice.
                        if ("" != selector) {
                            var target: String = selector
                            // A bracketed part is matched against the voice pattern and then cut
                            // off before the tag, id and class split.
                            val voiceStart = target.indexOf('[')
                            if (voiceStart != -1) {
                                val voiceMatcher = CssStyleParser.cueTargetPattern.matcher(target.substring(voiceStart))
                                if (voiceMatcher.matches()) {
                                    style.targetVoice = voiceMatcher.group(1)!!
                                }
                                target = target.substring(0, voiceStart)
                            }
                            // Splits on dots: for v#intro.red.big the tag is v, the id is intro
                            // and the classes are red and big.
                            val parts = target.split(Regex("\\.")).toTypedArray()
                            val element = parts[0]
                            val idStart = element.indexOf('#')
                            if (idStart != -1) {
                                style.targetTag = element.substring(0, idStart)
                                style.targetId = element.substring(idStart + 1)
                            } else {
                                style.targetTag = element
                            }
                            if (parts.size > 1) {
                                val count = parts.size
                                Checks.checkArgument(count <= parts.size)
                                val classes = Arrays.copyOfRange(parts, 1, count)
                                style.targetClasses = HashSet(Arrays.asList(*classes))
                            }
                        }
                        var blockEnded = false
                        var token: String? = null
                        // Each pass handles one declaration; the peeked token ends the block when
                        // it is '}' or the input runs out.
                        while (!blockEnded) {
                            val propertyStart = cssBuffer.position
                            token = CssStyleParser.parseNextToken(cssBuffer, tokenBuilder)
                            blockEnded = token == null || "}" == token
                            if (!blockEnded) {
                                // Not the end, so the peeked token is given back and read again as
                                // part of the property name.
                                cssBuffer.setPosition(propertyStart)
                                CssStyleParser.skipWhitespaceAndComments(cssBuffer)
                                val property = CssStyleParser.parsePropertyName(cssBuffer, tokenBuilder)
                                if ("" != property && ":" == CssStyleParser.parseNextToken(cssBuffer, tokenBuilder)) {
                                    CssStyleParser.skipWhitespaceAndComments(cssBuffer)
                                    val valueBuilder = StringBuilder()
                                    var value: String? = null
                                    // Value tokens are concatenated until ';' or '}', which is
                                    // left unread; if the input ends first, value stays null and
                                    // the declaration is ignored.
                                    while (true) {
                                        val valueStart = cssBuffer.position
                                        val part = CssStyleParser.parseNextToken(cssBuffer, tokenBuilder) ?: break
                                        if ("}" == part || ";" == part) {
                                            cssBuffer.setPosition(valueStart)
                                            value = valueBuilder.toString()
                                            break
                                        }
                                        valueBuilder.append(part)
                                    }
                                    if (value != null && "" != value) {
                                        val valueEnd = cssBuffer.position
                                        // A ';' is consumed; a '}' is pushed back so the outer
                                        // loop sees it and closes the block; any other token
                                        // leaves the declaration unapplied.
                                        val terminator = CssStyleParser.parseNextToken(cssBuffer, tokenBuilder)
                                        var terminated = true
                                        if (";" != terminator) {
                                            if ("}" == terminator) {
                                                cssBuffer.setPosition(valueEnd)
                                            } else {
                                                terminated = false
                                            }
                                        }
                                        if (terminated) {
                                            // Unknown properties are ignored, and keyword
                                            // properties change their field only on a matching
                                            // value: font-weight: normal keeps bold at -1.
                                            when (property) {
                                                "color" -> {
                                                    style.fontColor = CssColors.parse(value, true)
                                                    style.hasFontColor = true
                                                }

                                                "background-color" -> {
                                                    style.backgroundColor = CssColors.parse(value, true)
                                                    style.hasBackgroundColor = true
                                                }

                                                "ruby-position" -> {
                                                    if ("over" == value) {
                                                        style.rubyPosition = 1
                                                    } else if ("under" == value) {
                                                        style.rubyPosition = 2
                                                    }
                                                }

                                                "text-combine-upright" -> {
                                                    // True for "all" and for any value starting with
                                                    // "digits"; any other value sets it to false.
                                                    style.combineUpright = "all" == value || value.startsWith("digits")
                                                }

                                                "text-decoration" -> {
                                                    if ("underline" == value) {
                                                        style.underline = 1
                                                    }
                                                }

                                                "font-family" -> {
                                                    style.fontFamily = AsciiText.toLowerCase(value)
                                                }

                                                "font-weight" -> {
                                                    if ("bold" == value) {
                                                        style.bold = 1
                                                    }
                                                }

                                                "font-style" -> {
                                                    if ("italic" == value) {
                                                        style.italic = 1
                                                    }
                                                }

                                                "font-size" -> {
                                                    // Group 1 of the pattern is the number and group 2
                                                    // the unit: 80% gives unit 3 and size 80.0, 1.5em
                                                    // gives unit 2 and 1.5, and 12px gives unit 1 and
                                                    // 12.0.
                                                    val sizeMatcher = CssStyleParser.fontSizePattern.matcher(AsciiText.toLowerCase(value))
                                                    // An unmatched size is only logged; the style keeps
                                                    // its other properties.
                                                    if (!sizeMatcher.matches()) {
                                                        MediaUtil.logWarning("WebvttCssParser", "Invalid font-size: '$value'.")
                                                    } else {
                                                        when (sizeMatcher.group(2)!!) {
                                                            "%" -> style.fontSizeUnit = 3
                                                            "em" -> style.fontSizeUnit = 2
                                                            "px" -> style.fontSizeUnit = 1
                                                            else -> {
                                                                // A unit matched by the pattern but not handled here
                                                                // stops the parse, and no cues are output.
                                                                StateChecks.failState()
                                                                return
                                                            }
                                                        }
                                                        style.fontSize = sizeMatcher.group(1)!!.toFloat()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only a block closed by '}' is kept; a rule cut off by the end of the
                        // buffer is dropped.
                        if ("}" == token) {
                            parsedStyles.add(style)
                        }
                    }
                    // Styles from all STYLE blocks accumulate and are passed to every later cue.
                    styles.addAll(parsedStyles)
                    continue
                }
                // Reaching here means a style block followed a cue; the parse ends without output.
                InputChecks.failInput("A style block was found after the first cue.")
                return
            }
            if (blockType == 3) {
                val charset = StandardCharsets.UTF_8
                // The first line is either the timing line or a cue id. In the second case the
                // timing must be on the next line, as with intro followed by 00:00.000 -->
                // 00:01.000.
                val firstLine = reader.readLine(charset)
                var cueInfo: CueInfo?
                if (firstLine == null) {
                    cueInfo = null
                } else {
                    val cueHeader = CueParser.cueHeaderPattern
                    val matcher = cueHeader.matcher(firstLine)
                    if (matcher.matches()) {
                        cueInfo = CueParser.parseCue(null, matcher, reader, styles)
                    } else {
                        cueInfo = null
                        val secondLine = reader.readLine(charset)
                        if (secondLine != null) {
                            val secondMatcher = cueHeader.matcher(secondLine)
                            if (secondMatcher.matches()) {
                                // The first line becomes the trimmed cue id.
                                cueInfo = CueParser.parseCue(firstLine.trim { it <= ' ' }, secondMatcher, reader, styles)
                            }
                        }
                    }
                }
                // Blocks that fit neither layout yield no cue and are skipped.
                if (cueInfo != null) {
                    cueInfos.add(cueInfo)
                }
            }
        }
        val timeline = CueTimeline()
        timeline.cues = Collections.unmodifiableList(ArrayList(cueInfos))
        // Times are stored interleaved, two per cue: cues 0–5 and 2–3 give [0, 5, 2, 3].
        timeline.cueTimesUs = LongArray(cueInfos.size * 2)
        for (i in 0 until cueInfos.size) {
            val cueInfo = cueInfos[i]
            val index = i * 2
            val times = timeline.cueTimesUs as LongArray
            times[index] = cueInfo.startTimeUs
            times[index + 1] = cueInfo.endTimeUs
        }
        val times = timeline.cueTimesUs as LongArray
        // The sorted copy keeps the interleaved array intact; the example becomes [0, 2, 3, 5].
        val copyOf = Arrays.copyOf(times, times.size)
        timeline.sortedCueTimesUs = copyOf
        Arrays.sort(copyOf)
        MediaUtil.outputCues(timeline, outputOptions, output)
    }

    /**
     * Pings the fallbackTrackingUrl query parameter of the Uri in first only when tracking failed,
     * then dispatches the result to the callback in second in either case.
     */
    override fun execute(o1: Any?) {
        val openMeasurementCallbackData = o1 as TrackingResult
        if (openMeasurementCallbackData.failed) {
            UrlPinger.ping(
                (first as Uri).getQueryParameter("fallbackTrackingUrl"),
            )
        }
        TrackingDispatcher.dispatch(openMeasurementCallbackData, second as TrackingCallback)
    }

    override fun onTrackingFailed(o1: Any?) {
        // A null error is replaced by a generic one so the failure is always reported with an
        // error value, together with the URL list in first and the source in second.
        val error = o1 as TrackingError?
        val reported = error ?: TrackingError.create("Failed to track URL")
        io.bidmachine.n.e(first as List<String>, second as TrackingEventSource, TrackEventType.Error.getActionValue(), reported)
    }

    override fun getPriority(): Int = 1

    /**
     * Adds the script to the web view in first as a document-start script; when the WebView lacks
     * that feature, it only logs a warning and returns.
     */
    fun injectScript(
        injectionOrigin: String?,
        scriptInjector: InjectableScript,
    ) {
        val omSdkAdapter = first as MraidWebView
        if (!WebViewFeatures.isSupported("DOCUMENT_START_SCRIPT")) {
            ScriptLog.warn("ScriptInjector", ScriptLogMessage(scriptInjector, 0))
            return
        }

        val allowedOriginRules = if (injectionOrigin != null && scriptInjector.restrictOrigins) {
            OriginRules.of(injectionOrigin)
        } else if (scriptInjector.restrictOrigins) {
            OriginRules.of("https://localhost")
        } else {
            OriginRules.of("*")
        }
        val source = scriptInjector.source
        // wait for DOMContentLoaded when the document is still loading
        val script = when (scriptInjector.timing) {
            ScriptInjectionTiming.DOM_CONTENT_LOADED -> TextIndent.trimIndent(
                "\n        (function() {\n          if (document.readyState === 'loading') {\n            document.addEventListener('DOMContentLoaded', function() {\n              " +
                    source + "" + source + "",
            )
            else -> source
        }
        WebViewScripts.addDocumentStartScript(omSdkAdapter, script, allowedOriginRules)
        // Logged only after the script was added.
        ScriptLog.debug(ScriptLogMessage(scriptInjector, 1), "ScriptInjector")
    }

    /**
     * The compareAndSet makes collapsing happen once: only the call that flips expanded from true
     * to false notifies state change 15 and asks the view to collapse.
     */
    override fun collapseAd(adObject: AdCommand, relay: CompletionCallback) {
        val relay2 = second as AdStateRelay
        val pauseRelayStates = relay2.state
        val areEqual = pauseRelayStates.expanded.compareAndSet(true, false)
        if (areEqual) {
            pauseRelayStates.notifyChange(15)
        }
        // When the ad was not expanded, or its view has been garbage collected, the callback runs
        // at once so the caller is not left waiting.
        if (!areEqual) {
            relay.invoke()
        } else {
            val adValue = (relay2.viewHolder.target as WeakReference<*>).get() as AdView?
            if (adValue != null) {
                adValue.collapse(adObject, relay)
            } else {
                relay.invoke()
            }
        }
    }

    /**
     * Mirrors collapseAd: only the flip from false to true notifies change 14 and expands the
     * view; otherwise the listener is called right away.
     */
    override fun expandAd(adObject: AdCommand, listener: CompletionCallback) {
        val mh3Relay = second as AdStateRelay
        val pauseRelayStates = mh3Relay.state
        val areEqual = pauseRelayStates.expanded.compareAndSet(false, true)
        if (areEqual) {
            pauseRelayStates.notifyChange(14)
        }
        if (!areEqual) {
            listener.invoke()
        } else {
            val adValue = (mh3Relay.viewHolder.target as WeakReference<*>).get() as AdView?
            if (adValue != null) {
                AdView.`_access$expand`(adValue, adObject, listener)
            } else {
                listener.invoke()
            }
        }
    }

    override fun queueOrShow(adObject: AdCommand, showParams: CompletionCallback) {
        val relay = second as AdStateRelay
        // With nothing pending the ad is shown immediately; otherwise it is dismissed and queued
        // behind the pending entries.
        if (relay.pendingQueue.peek() == null) {
            relay.show(adObject, showParams)
        } else {
            relay.dismiss(adObject)
            relay.enqueue(adObject, showParams)
        }
    }

    /**
     * A null handler, stored when the constructor got no listener, makes this a no-op; otherwise
     * the event runs on the handler's thread through a DispatchTask.
     */
    fun postEvent(event: PlaybackEvent) {
        (first as Handler?)?.post(DispatchTask(23, this, event))
    }

    override fun forwardShow(
        adObject: AdCommand,
        next: CompletionCallback,
    ) = (second as AdStateRelay).show(adObject, next)

    /**
     * The view is held weakly, so once it is collected the click is dropped without effect.
     */
    override fun onAdClicked(adObject: ClickParams, callbackURL: ClickTracker) {
        (((first as CallbackHolder).target as WeakReference<*>)
            .get() as AdView?)
            ?.let { AdView.`_access$notifyAdClicked`(it, adObject, callbackURL) }
    }

    /**
     * Same weak lookup as onAdClicked: the privacy sheet opens only while the view is still
     * reachable.
     */
    override fun onOpenPrivacySheet(privacyInfo: PrivacySheetInfo) {
        (((first as CallbackHolder).target as WeakReference<*>)
            .get() as AdView?)
            ?.let { AdView.`_access$onOpenPrivacySheet`(it, privacyInfo) }
    }

    override fun showLoadingIndicator() {
        (((first as CallbackHolder).target as WeakReference<*>)
            .get() as AdView?)
            ?.let { AdView.`_access$showLoadingView`(it) }
    }

    override fun hideLoadingIndicator() {
        (((first as CallbackHolder).target as WeakReference<*>)
            .get() as AdView?)
            ?.let { AdView.`_access$hideLoadingView`(it) }
    }

    override fun onEmptyEvent(timestampSync: TimestampSync?, extractorSink: ExtractorSink?, trackIdSource: TrackIdSource?) {
        // NO-OP
    }

    override fun onSuccess(o1: Any?) {
    }

    /**
     * Removes the finished task's completion source from the registry in first, holding the
     * registry's lock so the removal does not interleave with other access made under that lock.
     */
    override fun onComplete(task: Task<Any?>) {
        val registry = first as PendingTaskRegistry
        val source = second as TaskCompletionSource<*>
        synchronized(registry.lock) {
            registry.sources.remove(source)
        }
    }

    /**
     * Same weak lookup as showLoadingIndicator; nothing happens once the view is gone.
     */
    override fun showLoadingView() {
        (((first as CallbackHolder).target as WeakReference<*>)
            .get() as AdView?)
            ?.let { AdView.`_access$showLoadingView`(it) }
    }

    override fun hideLoadingView() {
        (((first as CallbackHolder).target as WeakReference<*>)
            .get() as AdView?)
            ?.let { AdView.`_access$hideLoadingView`(it) }
    }

    /**
     * Acts only for activities that isTracked accepts against the weak list in first. It then
     * updates the tracker in second with this activity and runs an ActivityEventTask on the UI
     * thread.
     */
    override fun onActivityResumed(activity: Activity) {
        val decoded = StringFog.decrypt("", "")
        val activities = first as ArrayList<WeakReference<Activity>>
        val context = second as ActivityTracker
        if (ActivityTracker.isTracked(context, activity, activities)) {
            val joined = TextJoiner.join("", "", decoded)
            ActivityTracker.update(context, joined, true, false, Collections.singletonList(activity))
            UiThread.execute(ActivityEventTask(this, joined, activity, 2))
        }
    }

    /**
     * Runs the same steps as onActivityResumed, with the same arguments to update and to
     * ActivityEventTask.
     */
    override fun onActivityPaused(activity: Activity) {
        val decoded = StringFog.decrypt("", "")
        val activities = first as ArrayList<WeakReference<Activity>>
        val context = second as ActivityTracker
        if (ActivityTracker.isTracked(context, activity, activities)) {
            val joined = TextJoiner.join("", "", decoded)
            ActivityTracker.update(context, joined, true, false, Collections.singletonList(activity))
            UiThread.execute(ActivityEventTask(this, joined, activity, 2))
        }
    }
}
