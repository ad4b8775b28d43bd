package app.network

import java.net.URLEncoder
import java.util.Locale

/** Collects each pair into [params] as `key=value`, with the value URL-encoded as UTF-8. */
class UrlEncodedParams(private val params: ArrayList<String>) : ParamSink {

    override fun add(key: String?, value: String) {
        // Only the value is encoded; the key goes in unchanged, and a null key is written as
        // "null".
        params.add(
            String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8"))
        )
    }
}
