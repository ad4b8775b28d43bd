package app.braterel

import android.content.DialogInterface

/**
 * A dialog button listener that runs the given action, such as opening the app's settings.
 */
class OpenSettingsClickListener(private val action: () -> Unit, kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action()
    }
}
