/*
 * Holds per-event parameter rules parsed from a JSON string in the app settings, and answers which
 * rule value applies to a given event name and parameter key. loadRules fills the shared rules
 * list and the eventsWithProcessing set, and getMatchedRuleType reads that list. Until loadRules
 * has parsed a non-empty string, lookups find nothing and return null.
 */
package app.restrictive

import android.util.Log
import com.facebook.internal.v0_2
import com.facebook.internal.v_2
import com.facebook.internal.w_2
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object RestrictiveParamsManager {

    private val TAG : String? = RestrictiveParamsManager::class.java.canonicalName

    /**
     * Holds only events whose JSON carries a restrictive_param object, in the order the JSON keys
     * are iterated.
     */
    val rules : MutableList<RestrictiveRule> = ArrayList()

    var rulesLoaded : Boolean = false

    /**
     * Names of events whose rule JSON has a process_event_name key, whether or not
     * restrictive_param is present; the copy-on-write set lets readers iterate while it is being
     * rebuilt.
     */
    val eventsWithProcessing : MutableSet<String> = CopyOnWriteArraySet()

    class RestrictiveRule {
        lateinit var eventName: String
        lateinit var restrictiveParams: Map<String, String>
    }

    /**
     * Returns the value for paramKey in the first rule whose eventName equals event. For example,
     * a rule for "purchase" with params {"email":"pii"} makes ("purchase","email") return "pii".
     * No match returns null, as does a null event, since eventName is never null, and so does any
     * exception.
     */
    fun getMatchedRuleType(event : String?, paramKey : String?) : String? {

        return if (j8.a_2.b(this))
            null
        else try {

            try {

                // Loops over a snapshot copy, so loadRules clearing the list does not change the
                // collection being iterated.
                for (rule in ArrayList(rules)) {

                    if (rule != null && event == rule.eventName) {

                        for (key in rule.restrictiveParams.keys) {

                            if (paramKey == key) {

                                return rule.restrictiveParams[key]

                            }

                        }

                    }

                }

            } catch (e: Exception) {

                Log.w(TAG, "getMatchedRuleType failed", e)

            }

            null

        } catch (e: Throwable) {

            j8.a_2.a(this, e)

            null

        }

    }

    /**
     * Reads the settings JSON, keyed by event name, and rebuilds rules and eventsWithProcessing
     * from it; an absent or empty string leaves both collections as they were.
     */
    fun loadRules() {

        if (j8.a_2.b(this))
            return

        try {

            val appSettings : v_2? = w_2.f(r7.w_2.b(), false)

            if (appSettings != null) {

                val rulesFromSetting = appSettings.o

                if (rulesFromSetting == null || rulesFromSetting.isEmpty()) {

                    // nothing to load

                } else {

                    val jsonRules = JSONObject(rulesFromSetting)

                    // Clearing comes only after the JSON has parsed, so a malformed string keeps
                    // the previous rules.
                    rules.clear()

                    eventsWithProcessing.clear()

                    val iter : Iterator<String> = jsonRules.keys()

                    while (iter.hasNext()) {

                        val event = iter.next()

                        // getJSONObject throws when the value is not an object; the outer catch
                        // then ends the load, and events not yet processed are left out.
                        val ruleJson = jsonRules.getJSONObject(event)

                        if (ruleJson != null) {

                            val restrictiveParamJson = ruleJson.optJSONObject("restrictive_param")

                            val eventRule = RestrictiveRule()
                            eventRule.eventName = event
                            eventRule.restrictiveParams = HashMap()

                            if (restrictiveParamJson != null) {

                                eventRule.restrictiveParams = v0_2.i(restrictiveParamJson)
                                rules.add(eventRule)

                            }

                            if (ruleJson.has("process_event_name")) {

                                eventsWithProcessing.add(event)

                            }

                        }

                    }

                }
            }

        } catch (e: Exception) {

            // swallow
        } catch (t: Throwable) {
            j8.a_2.a(this, t)
        }

    }

}
