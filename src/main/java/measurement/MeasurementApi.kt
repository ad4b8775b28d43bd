/*
 * Wraps the platform attribution-measurement service in suspend functions. Each call passes the
 * system manager a Uri or input event, a new executor and a receiver built from the caller's
 * coroutine continuation, then suspends until that continuation is resumed. The abstract class
 * declares three operations, and the nested implementation shares one manager instance across all
 * of them.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.compat.AttributionCompat
import app.compat.RequestCompat
import app.executor.TaskExecutor
import app.outcome.ContinuationReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementApi {
    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)
    abstract suspend fun registerTrigger(trigger: Uri)
    abstract suspend fun getApiStatus(): Int

    class MeasurementManagerImpl constructor(context: Context) : MeasurementApi() {
        /**
         * Looks up the manager once, at construction. Because the field's type is non-null,
         * construction only succeeds where the context returns that service.
         */
        val mMeasurementManager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            // A new executor and receiver are made for each call. The coroutine stays suspended
            // until the receiver resumes the continuation, and no cancellation handler is
            // registered here to withdraw the platform request.
            suspendCancellableCoroutine { continuation ->
                mMeasurementManager.registerSource(
                    attributionSource,
                    inputEvent,
                    MeasurementExecutor(0),
                    ContinuationReceiver(continuation)
                )
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            suspendCancellableCoroutine { continuation ->
                mMeasurementManager.registerTrigger(
                    trigger,
                    TaskExecutor(2),
                    ContinuationReceiver(continuation)
                )
            }
        }

        override suspend fun getApiStatus(): Int {
            // The Int status comes back through the same continuation, so its value is whatever
            // the receiver resumes with.
            return suspendCancellableCoroutine { continuation ->
                mMeasurementManager.getMeasurementApiStatus(MeasurementExecutor(1), ContinuationReceiver(continuation))
            }
        }

        suspend fun deleteRegistrations(deleteRequest: DeletionRequest) {
            suspendCancellableCoroutine<Unit> {
                RequestCompat.buildDeletionRequest()
                throw NullPointerException()
            }
        }

        suspend fun insertAttribution(insertAttributionRequest: InsertAttributionRequest) {
            suspendCancellableCoroutine<Unit> {
                AttributionCompat.buildAttributionRequest()
                throw NullPointerException()
            }
        }

        suspend fun registerWebSource(registerSourceRequest: WebSourceRegistrationRequest) {
            suspendCancellableCoroutine<Unit> {
                RequestCompat.buildWebSourceRequest()
                throw NullPointerException()
            }
        }
    }

}
