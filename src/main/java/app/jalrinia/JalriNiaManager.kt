/*
 * Holds shared session state: fixed sets of success and retry HTTP status codes, the current
 * credentials, a buffer of transformed events and a counter. Call startSession before reading
 * credentials or transformedEvents, because both are lateinit.
 */
package app.jalrinia

import com.facebook.LoggingBehavior
import com.facebook.internal.Logger

object JalriNiaManager {
    @JvmField
    val successCodes = hashSetOf(200, 202)
    @JvmField
    val retryCodes = hashSetOf(503, 504, 429)

    data class JalriNiaCredentials(
        val datasetID: String,
        val jalriNiaURL: String,
        val accessKey: String
    )

    lateinit var credentials: JalriNiaCredentials
    @JvmStatic
    lateinit var transformedEvents: MutableList<Map<String, Any>>

    @JvmField
    var eventCount = 0

    @JvmStatic
    fun startSession(datasetID: String, jalriNiaURL: String, accessKey: String) {
        Logger.log(LoggingBehavior.APP_EVENTS, "JalriNiaManager", "JalriNia Session Started")
        credentials = JalriNiaCredentials(datasetID, jalriNiaURL, accessKey)
        // Each new session replaces the credentials and starts an empty event list, but eventCount
        // is not reset.
        transformedEvents = mutableListOf()
    }
}
