/*
 * Runs one HTTP request on a worker thread and hands its outcome to the main thread. run calls
 * Fetcher.fetch and passes the raw response straight to ResponseDispatcher for OK_HTTP_RESPONSE.
 * Any status of 400 or more goes to deliver, and otherwise the body becomes a Result according to
 * request.type. Failures go through deliver, which calls deliverError and then finish on the main
 * thread. Successes go to ResultDispatcher unless the request was cancelled; then a pending tagged
 * entry moves into its batcher with an error. The finally block passes the response to
 * closeResponse on every exit.
 */
package request

import b4.Request
import b4.RequestConfig
import b4.RequestType
import b4.Result
import b4.ResponseDispatcher
import b4.ResultDispatcher
import c4.AppExecutors
import com.google.gson.v_2
import com.google.gson.y_2
import d4.ApiResponse
import e4.CachedConverter
import h4.ResponseParser
import java.math.BigDecimal
import java.math.BigInteger
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicLongArray
import kotlin.jvm.internal.f0_2
import n8.LifecycleScopeUtils
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import sd.i_2
import sd.p_2
import td.j_2
import td.l_2
import td.n_2
import td.s_2
import td.t_2
import ti.r_2

/**
 * The fetch and the body conversion run on whichever thread calls run; only delivery is posted to
 * the main thread.
 */
class RequestTask(val request: Request) : Runnable {
    /**
     * Captures the value of request.timeout once, when the task is built.
     */
    val timeout: Int
    val config: RequestConfig?

    companion object {
        // Shared error path: deliverError and then finish both run on the main thread, and this
        // call returns without waiting for them; response may be null.
        @JvmStatic
        fun deliver(
            request: Request,
            response: ApiResponse?
        ) {
            AppExecutors.getInstance().executors.mainThread.execute {
                request.deliverError(response)
                request.finish()
            }
        }
    }

    init {
        timeout = request.timeout
        config = request.config
    }

    /**
     * Outcomes are reported only through deliver, ResponseDispatcher or ResultDispatcher;
     * exceptions caught by the inner catch blocks are printed and report nothing.
     */
    override fun run() {
        // Declared outside the try so the finally block can reach it; it stays null if
        // Fetcher.fetch throws.
        var okHttpResponse: Response? = null
        var result: Result? = null
        try {
            // An exception thrown here is caught by the outer catch and delivered as
            // ApiResponse(ex).
            okHttpResponse = Fetcher.fetch(request)
            // Raw-response requests skip the status check below, so a 404 or 500 reaches
            // ResponseDispatcher just like a 200.
            if (request.type == RequestType.OK_HTTP_RESPONSE) {
                try {
                    // Set before the cancel check, so a cancelled request is marked delivered too.
                    request.isDelivered = true
                    if (!request.isCancelled) {
                        AppExecutors.getInstance().executors.mainThread.execute(ResponseDispatcher(request, okHttpResponse))
                        return
                    }
                    ApiResponse()
                    // Cancelled before dispatch: nothing reaches the listener, and finish runs
                    // here on the worker thread.
                    request.finish()
                } catch (ex: Exception) {
                    // A failure here is only printed; no error is delivered.
                    ex.printStackTrace()
                }
                return
            }
            // A null response throws here and ends in the outer catch; a 404 takes this branch,
            // while a 200 or 304 continues to the type switch.
            if (okHttpResponse!!.code() >= 400) {
                val apiResponse = ApiResponse(okHttpResponse)
                try {
                    val errBody = apiResponse.response
                    if (errBody != null && errBody.body() != null && errBody.body()!!
                            .source() != null
                    ) {
                        // Read the whole error body
                        val bufferedSource = r_2.c(errBody.body()!!.source())
                        val buffer = bufferedSource.c
                        buffer.H(bufferedSource.b)
                        buffer.readUtf8()
                    }
                } catch (ex: Exception) {
                    // A failure while reading the error body does not stop the error from being
                    // delivered below.
                    ex.printStackTrace()
                }
                deliver(request, apiResponse)
                return
            }
            // Each listed type leaves result set to a success or a failure; a type not listed
            // leaves it null, so result!! below throws and the outer catch delivers that
            // exception.
            when (request.type) {
                // The whole body is read and returned as one UTF-8 string.
                RequestType.STRING_RESPONSE -> try {
                    val source = okHttpResponse.body()!!.source()
                    val bufferedSource = r_2.c(source)
                    val buffer = bufferedSource.c
                    buffer.H(bufferedSource.b)
                    val log = buffer.readUtf8()
                    result = Result.success(log)
                } catch (ex: Exception) {
                    result = Result.failure(ApiResponse(ex))
                }
                // A body that is not a JSON object, such as [1,2], makes the JSONObject
                // constructor throw, and that becomes a failure Result.
                RequestType.OBJECT_RESPONSE -> try {
                    val source = okHttpResponse.body()!!.source()
                    val bufferedSource = r_2.c(source)
                    val buffer = bufferedSource.c
                    buffer.H(bufferedSource.b)
                    val log = buffer.readUtf8()
                    val jsonObject = JSONObject(log)
                    result = Result.success(jsonObject)
                } catch (ex: Exception) {
                    result = Result.failure(ApiResponse(ex))
                }
                // Same as above, but the body must be a JSON array; a body of {} fails.
                RequestType.ARRAY_RESPONSE -> try {
                    val bufferedSource = r_2.c(okHttpResponse.body()!!.source())
                    val buffer = bufferedSource.c
                    buffer.H(bufferedSource.b)
                    result = Result.success(
                        JSONArray(buffer.readUtf8())
                    )
                } catch (ex: Exception) {
                    result = Result.failure(ApiResponse(ex))
                }
                RequestType.FIND_AND_PARSE -> {
                    // Tasks sharing Request.parseLock run ResponseParser.parse one at a time,
                    // using the request's size limits, decode config and scale type.
                    synchronized(Request.parseLock) {
                        try {
                            result = ResponseParser.parse(
                                okHttpResponse,
                                request.maxWidth,
                                request.maxHeight,
                                request.decodeConfig,
                                request.scaleType
                            )
                        } catch (ex: Exception) {
                            result = Result.failure(ApiResponse(ex))
                        }
                    }
                }
                // The body is consumed but not kept; the Result holds the fixed string prefetch
                // instead.
                RequestType.PREFETCH -> try {
                    // Drain the body without keeping it
                    r_2.c(okHttpResponse.body()!!.source()).skip(Long.MAX_VALUE)
                    result =
                        Result.success("prefetch")
                } catch (ex: Exception) {
                    result = Result.failure(ApiResponse(ex))
                }
                RequestType.DOWNLOAD_FILE -> try {
                    // Lazily create the shared converter
                    if (f0_2.b == null) {
                        val defaultExcluder = p_2.h
                        val namingPolicy = com.google.gson.b_2.IDENTITY
                        Collections.emptyList<Any>()
                        Collections.emptyList<Any>()
                        val extraFactories = Collections.emptyList<Any>()
                        val accessFilters = Collections.emptyList<v_2>()
                        ThreadLocal<Any>()
                        ConcurrentHashMap<Any, Any>()
                        val constructorFactory = i_2(Collections.emptyMap(), true, accessFilters)
                        val factories = ArrayList<Any>()
                        factories.add(td.r_2.A)
                        factories.add(l_2.c)
                        factories.add(defaultExcluder)
                        factories.addAll(extraFactories)
                        factories.add(td.r_2.p)
                        factories.add(td.r_2.g)
                        factories.add(td.r_2.d)
                        factories.add(td.r_2.e)
                        factories.add(td.r_2.f)
                        val longAdapter = td.r_2.k
                        factories.add(t_2(Long::class.javaPrimitiveType, Long::class.javaObjectType, longAdapter))
                        factories.add(t_2(Double::class.javaPrimitiveType, Double::class.javaObjectType, com.google.gson.d_2()))
                        factories.add(t_2(Float::class.javaPrimitiveType, Float::class.javaObjectType, com.google.gson.e_2()))
                        factories.add(j_2.b)
                        factories.add(td.r_2.h)
                        factories.add(td.r_2.i)
                        factories.add(s_2(AtomicLong::class.java, y_2(com.google.gson.g_2(longAdapter))))
                        factories.add(s_2(AtomicLongArray::class.java, y_2(com.google.gson.h_2(longAdapter))))
                        factories.add(td.r_2.j)
                        factories.add(td.r_2.l)
                        factories.add(td.r_2.q)
                        factories.add(td.r_2.r)
                        factories.add(s_2(BigDecimal::class.java, td.r_2.m))
                        factories.add(s_2(BigInteger::class.java, td.r_2.n))
                        factories.add(s_2(sd.r_2::class.java, td.r_2.o))
                        factories.add(td.r_2.s)
                        factories.add(td.r_2.t)
                        factories.add(td.r_2.v)
                        factories.add(td.r_2.w)
                        factories.add(td.r_2.y)
                        factories.add(td.r_2.u)
                        factories.add(td.r_2.b)
                        factories.add(td.c_2.b)
                        factories.add(td.r_2.x)
                        if (wd.d_2.a) {
                            factories.add(wd.d_2.e)
                            factories.add(wd.d_2.d)
                            factories.add(wd.d_2.f)
                        }
                        factories.add(td.a_2.c)
                        factories.add(td.r_2.a)
                        factories.add(td.b_2(constructorFactory))
                        factories.add(td.h_2(constructorFactory))
                        val annotationFactory = td.e_2(constructorFactory)
                        factories.add(annotationFactory)
                        factories.add(td.r_2.B)
                        factories.add(n_2(constructorFactory, namingPolicy, defaultExcluder, annotationFactory, accessFilters))
                        Collections.unmodifiableList(factories)
                        f0_2.b = CachedConverter()
                    }
                    throw NullPointerException()
                } catch (ex: Exception) {
                    result = Result.failure(ApiResponse(ex))
                }
                else -> {}
            }
            // A failure Result goes to deliver with its ApiResponse, and nothing below runs.
            if (result!!.error != null) {
                deliver(request, result!!.error)
                return
            }
            // The Result carries the raw response alongside the converted value before dispatch.
            result!!.okHttpResponse = okHttpResponse
            try {
                // As in the raw-response path, the flag is set even when the request turns out to
                // be cancelled.
                request.isDelivered = true
                if (!request.isCancelled) {
                    AppExecutors.getInstance().executors.mainThread.execute(ResultDispatcher(request, result))
                    return
                }
                // Cancelled after conversion: the result is dropped, and a tagged request has its
                // pending entry marked with an empty ApiResponse as its error.
                val apiResponse = ApiResponse()
                val tag = request.responseTag
                if (tag != null) {
                    // A tag of another type throws ClassCastException here, which is only printed,
                    // so finish below is skipped.
                    tag as PendingRequestTag
                    val viewModel = tag.batcher
                    val entries = viewModel.pendingEntries
                    val key = tag.key
                    // If the key is no longer pending, remove returns null and nothing is batched.
                    val removedEntry = entries.remove(key)
                    if (removedEntry != null) {
                        removedEntry.error = apiResponse
                        viewModel.batchedEntries.put(key, removedEntry)
                        // While batchRunnable is set, no second post is made; the entry just waits
                        // in batchedEntries.
                        if (viewModel.batchRunnable == null) {
                            // Schedule a single delivery of the batched entries
                            viewModel.batchRunnable =
                                BatchRunnable(viewModel)
                            // The 100 ms delay lets entries added in that window share this one
                            // post.
                            viewModel.handler.postDelayed(viewModel.batchRunnable, 100)
                        }
                    }
                }
                // Here finish runs on the worker thread, unlike on the deliver path.
                request.finish()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return
        } catch (ex: Exception) {
            // Catches failures from fetch, from the !! checks and from any step without its own
            // catch, and reports them through deliver.
            deliver(request, ApiResponse(ex))
            return
        } finally {
            // Runs on every exit above, including returns made right after a main-thread post, so
            // closeResponse gets this request and its response each time, or null if the fetch
            // failed.
            LifecycleScopeUtils.closeResponse(this.request, okHttpResponse)
        }
    }
}
