/*
 * Shows the exit confirmation dialog on a transparent window using the dialog_exit_emoji layout.
 * If the layout has an ad frame, it loads a native ad into it under the native_popup name. It then
 * wires the close, quit and save views. Close and quit are passed to ConfirmDialogCloseListener
 * and ConfirmDialogActionListener, which receive this dialog; save runs onSave and then dismisses.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import app.datastore.AdUtils
import app.braterel.setClickAction
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.zenneza.stickermaker.funnyemoji.R

class ExitDialog(
    val lifecycleOwner: LifecycleOwner,
    val activity: Activity,
    val onQuit: () -> Unit,
    val onSave: () -> Unit
) : Dialog(activity) {

    lateinit var ivClose: ImageView
    lateinit var rlQuit: RelativeLayout
    lateinit var rlSave: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so whatever it applies to the activity is
        // in place before the views are built.
        AdUtils.applyToContext(activity)
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_exit_emoji)

        findViewById<FrameLayout>(R.id.native_ad_view)?.let {
            val nativeBuilder = NativeBuilder(
                activity,
                it,
                R.layout.shimmer_native_large_with_button_above,
                R.layout.native_large_ads_with_button_above,
                R.layout.native_large_ads_with_button_above
            )
            // The ad ids come from the list registered as native_popup, the same name the manager
            // receives below.
            nativeBuilder.setListIdAd(AdmobApi.getInstance().getListIDByName("native_popup"))
            val nativeManager = NativeManager(
                activity,
                lifecycleOwner,
                nativeBuilder,
                "native_popup"
            )
            // The language and intro natives keep no reload interval
            if ("native_popup" != "native_language"
                && "native_popup" != "native_intro"
                && "native_popup" != "native_intro_full"
            ) {
                // The remote value is multiplied by 1000, so a config value of 30 passes 30000.
                nativeManager.setIntervalReloadNative(
                    RemoteConfigHelper.getInstance().get_config_long(activity, "time_native_reload") * 1000
                )
            }
        }
        // These lookups need setContentView to have run, and the lateinit fields can only be read
        // after onCreate.
        ivClose = findViewById(R.id.iv_close)
        rlQuit = findViewById(R.id.rl_quit)
        rlSave = findViewById(R.id.rl_save)
        setClickAction(ivClose, ConfirmDialogCloseListener(this))
        setClickAction(rlQuit, ConfirmDialogActionListener(this))
        setClickAction(rlSave) {
            onSave()
            dismiss()
        }
    }
}
