/*
 * Declares launching an activity by class with optional extras.
 */
package app.base

import android.os.Bundle

interface ActivityLauncher {
    fun showActivity(act: Class<*>, bundle: Bundle?)
}
