/*
 * Lets fragments ask their host to inject dependencies, switch fragments by class and launch
 * activities.
 */
package app.base

import android.os.Bundle
import kotlin.reflect.KClass

interface Navigator {
    fun fragmentRequestInject(fragment: BaseFragment<*, *>)
    fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean)
    fun showActivity(activity: Class<*>, extras: Bundle?)
}
