/*
 * Puts many unrelated callback interfaces on one class and picks the behaviour of each instance
 * from the integer kind fixed at construction. The methods that switch on kind (apply, parse, f,
 * createComponent and i) read it independently, so the same number means different things in
 * different methods. The other methods ignore kind. The work spans several areas: selecting
 * transport contexts from SQLite, parsing report JSON into ReportFile or BinaryImage, building
 * dependency-injection components, and gathering and sorting stored error reports when a feature
 * is enabled.
 */
package app.init

import android.animation.ValueAnimator
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import android.view.View
import androidx.transition.Transition
import animation.ViewAnimationListener
import collections.Lists
import com.applovin.impl.tl
import com.facebook.internal.v0_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.firestore.FirestoreRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import errors.ErrorReport
import errors.ReportComparator
import eventstore.EventStore
import executors.SharedExecutor
import functions.IndexedFunction
import injection.Container
import injection.InstanceFactory
import injection.Key
import injection.RegistrarProcessor
import java.io.File
import java.io.IOException
import java.util.ArrayList
import kotlin.jvm.internal.f0_2
import mapping.Mapper
import model.BinaryImage
import model.ReportCharsets
import model.ReportFile
import monitoring.ErrorMonitor
import org.json.JSONArray
import platforminfo.LibraryVersion
import platforminfo.UserAgentPublisher
import platforminfo.VersionComponent
import platforminfo.VersionRegistrar
import reports.ReportJsonParser
import results.Outcome
import results.OutcomePipeline
import results.PendingOutcome
import results.SettledOutcome
import safety.CrashGuard
import sdkcore.SdkCallback
import sdkcore.SdkConfig
import sdkcore.SdkState
import text.TextUtil
import watchdog.Watchdog

// Each instance serves a single callback, selected by [kind].
class AppInitializer : Transition.e_2, ViewAnimationListener, com.facebook.internal.s_2.a_2,
    EventStore.Function<Any?, Any?>, OutcomePipeline.Step, Mapper.Function,
    VersionComponent.Extractor<Context>, RegistrarProcessor, ReportJsonParser.Parser<Any>,
    SuccessContinuation<com.google.firebase.remoteconfig.internal.c_2.a_2, Void>,
    INativeTokenGeneratorListener, InstanceFactory<Any> {

    override fun onReady(s: String) {
        InMemoryTokenStorage.a(s)
    }

    /**
     * Ignores the incoming result and returns an already completed Task with a null value, so a
     * chained continuation proceeds at once.
     */
    override fun then(result: com.google.firebase.remoteconfig.internal.c_2.a_2?): Task<Void> {
        return Tasks.forResult(null)
    }

    override fun apply(input: Any?): Any? {
        // Kinds 2, 3 and 4 cast the input to tl and hand it to a different static helper. Every
        // other kind, including 0 and 1, treats the input as a SQLiteDatabase.
        when (kind) {
            2 -> return com.applovin.impl.sdk.ad.b_2.O(input as tl)
            3 -> return com.applovin.impl.sdk.ad.b_2.G(input as tl)
            4 -> return com.applovin.impl.sdk.ad.b_2.P(input as tl)
            else -> {
                // Selects each transport context that has at least one event, joined through
                // e.context_id. distinct removes the repeats that would otherwise appear once per
                // matching event.
                val query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events" +
                        " AS e WHERE e.context_id = t._id"
                // The query has no bind arguments, hence the empty array. The cursor and an
                // IndexedFunction go to EventStore.withCursor, which produces the returned value.
                return EventStore.withCursor(
                        (input as SQLiteDatabase).rawQuery(query, arrayOf<String>()),
                        IndexedFunction(18)
                )
            }
        }
    }

    override fun wrapResult(result: Outcome): Outcome {
        // A pending outcome is replaced by a settled one carrying the same value. Any other
        // outcome passes through unchanged.
        return if (result is PendingOutcome) {
            SettledOutcome(result.value)
        } else result
    }

    override fun getComponents(registrar: ComponentRegistrar) = registrar.getComponents()

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        // Kind 15 defers to ReportJsonParser.parseObject, kind 16 reads a ReportFile, and any
        // other kind reads a BinaryImage.
        when (kind) {
            15 -> return ReportJsonParser.parseObject(reader)
            16 -> {
                reader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                while (reader.hasNext()) {
                    // Unknown keys are skipped so extra fields don't break parsing. A key that
                    // repeats overwrites its earlier value.
                    when (reader.nextName()) {
                        "filename" -> {
                            filename = reader.nextString()
                            if (filename == null) {
                                throw NullPointerException("Null filename")
                            }
                        }
                        "contents" -> {
                            // contents arrives as a Base64 string and is kept as the decoded
                            // bytes.
                            contents = Base64.decode(reader.nextString(), 2)
                            if (contents == null) {
                                throw NullPointerException("Null contents")
                            }
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Both properties are required, and each missing one is named in the error. For
                // example, an object with only filename throws "Missing required properties:
                // contents".
                if (filename != null && contents != null) {
                    return ReportFile(filename, contents)
                }
                val sb = StringBuilder()
                if (filename == null) {
                    sb.append(" filename")
                }
                if (contents == null) {
                    sb.append(" contents")
                }
                throw IllegalStateException(TextUtil.concat("Missing required properties:", sb))
            }
            else -> {
                reader.beginObject()
                // bit 1: baseAddress read, bit 2: size read
                var seen = 0
                var name: String? = null
                var uuid: String? = null
                // Both longs default to 0, so the seen bits, not the values, show whether they
                // were present. A real base address of 0 is still accepted.
                var baseAddress = 0L
                var size = 0L
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "name" -> {
                            name = reader.nextString()
                            if (name == null) {
                                throw NullPointerException("Null name")
                            }
                        }
                        "size" -> {
                            size = reader.nextLong()
                            seen = seen or 2
                        }
                        "uuid" -> uuid = String(Base64.decode(reader.nextString(), 2), ReportCharsets.DEFAULT)
                        "baseAddress" -> {
                            baseAddress = reader.nextLong()
                            seen = seen or 1
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // seen == 3 means both longs were read. uuid is optional and may be null in the
                // BinaryImage. For example, JSON with only name and size leaves seen at 2, so the
                // error lists baseAddress alone.
                if (seen == 3 && name != null) {
                    return BinaryImage(baseAddress, size, name, uuid)
                }
                val sb = StringBuilder()
                if ((seen and 1) == 0) {
                    sb.append(" baseAddress")
                }
                if ((seen and 2) == 0) {
                    sb.append(" size")
                }
                if (name == null) {
                    sb.append(" name")
                }
                throw IllegalStateException(TextUtil.concat("Missing required properties:", sb))
            }
        }
    }

    /**
     * Every kind acts only when enabled is true. A call with false does nothing.
     */
    override fun f(enabled: Boolean) {
        when (kind) {
            5 -> {
                if (enabled) {
                    SdkState.featureEnabled = true
                }
            }
            6 -> {
                if (enabled) {
                    // Skipped while CrashGuard reports ErrorMonitor as disabled. Any Throwable
                    // goes to CrashGuard.handle instead of propagating.
                    if (!CrashGuard.isDisabled(ErrorMonitor::class.java)) {
                        try {
                            v0_2.J(com.facebook.appevents.b_2(3))
                        } catch (e: Throwable) {
                            CrashGuard.handle(ErrorMonitor::class.java, e)
                        }
                    }
                }
            }
            7 -> {
                if (enabled) {
                    if (!CrashGuard.isDisabled(Watchdog::class.java)) {
                        try {
                            // The flag is set before activate(), so it stays true even if activate
                            // throws into the catch below.
                            Watchdog.enabled = true
                            Watchdog.instance.activate()
                        } catch (e: Throwable) {
                            CrashGuard.handle(Watchdog::class.java, e)
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    // Gathers stored report files, keeps those that have both a timestamp and an
                    // error message, sorts them, and packs up to 1000 into an array under the key
                    // error_reports.
                    if (SdkConfig.isReportingEnabled() && !v0_2.x()) {
                        val reportDir = f0_2.L()
                        // A null directory gives an empty array, so the steps below run with no
                        // reports.
                        val files: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            reportDir.listFiles(com.facebook.internal.y_2(3))
                        }
                        val reports = ArrayList<ErrorReport>()
                        for (file in files) {
                            val report = ErrorReport()
                            val name = file.name
                            report.filename = name
                            val json = f0_2.d0(name)
                            if (json != null) {
                                report.timestamp = json.optLong("timestamp", 0L)
                                report.errorMessage = json.optString("error_message", null)
                            }
                            // timestamp is set whenever JSON was found (0 if the key is absent).
                            // So this check drops files with no readable JSON or no error_message.
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        Lists.sortWith(reports, ReportComparator(0))
                        val array = JSONArray()
                        var i = 0
                        // Caps the array at 1000 entries after sorting. For example, 1200 valid
                        // reports put only the first 1000 in comparator order into the array,
                        // while SdkCallback still receives the full list.
                        while (i < reports.size && i < 1000) {
                            array.put(reports[i])
                            i++
                        }
                        f0_2.f0("error_reports", array, SdkCallback(reports, 1))
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string when the context has no ApplicationInfo. Otherwise it returns
     * minSdkVersion as decimal text, e.g. 21 gives "21".
     */
    override fun getMinSdk(context: Context): String {
        val applicationInfo = context.applicationInfo
        return if (applicationInfo == null) {
            ""
        } else applicationInfo.minSdkVersion.toString()
    }

    override fun createComponent(container: Container): Any {
        // Each kind draws a different component from the container or from a shared instance. Only
        // kind 4 builds new objects here.
        return when (kind) {
            0 -> {
                ExecutorsRegistrar.a.get()
            }
            1 -> {
                SharedExecutor.INSTANCE
            }
            2 -> {
                TransportRegistrar.b(container)
            }
            3 -> {
                FirestoreRegistrar.a(container)
            }
            4 -> {
                val setOf = container.allOf(Key.of(LibraryVersion::class.java))
                // Double-checked lazy creation of the shared VersionRegistrar. The second read
                // inside the lock stops two threads from each creating and storing one.
                var registrar = VersionRegistrar.instance
                if (registrar == null) {
                    synchronized(VersionRegistrar::class.java) {
                        registrar = VersionRegistrar.instance
                        if (registrar == null) {
                            registrar = VersionRegistrar()
                            VersionRegistrar.instance = registrar
                        }
                    }
                }
                // The publisher gets every LibraryVersion registered in the container plus the
                // shared registrar.
                UserAgentPublisher(setOf, registrar)
            }
            5 -> {
                FirebaseSessionsRegistrar.f(container)
            }
            else -> {
                FirebaseSessionsRegistrar.c(container)
            }
        }
    }

    override fun updateTranslation(a: ValueAnimator, v: View) {
        // Copies the animator's current value to translationY on each update. The cast assumes the
        // animator produces Float values.
        v.translationY = (a.animatedValue as Float)
    }

    override fun i(listener: Transition.d_2, transition: Transition) {
        // Kind 0 calls b with the transition, and every other kind calls a with no argument.
        when (kind) {
            0 -> {
                listener.b(transition)
            }
            else -> {
                listener.a()
            }
        }
    }

    /**
     * Chooses the branch for each method that switches. It is set once in the constructor and
     * never changed.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }
}
