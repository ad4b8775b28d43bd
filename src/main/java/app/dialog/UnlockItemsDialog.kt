/*
 * Shows a dialog with a close button, a watch action and a native ad. onCreate applies AdUtils to
 * the activity and sets dialog_unlock_items on a transparent window. It attaches a NativeManager
 * for the native_popup placement when a native_ad_view container exists, then looks up the two
 * buttons. Each button runs its caller-supplied callback before dismissing.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.braterel.setClickAction
import app.datastore.AdUtils
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.zenneza.stickermaker.funnyemoji.R

class UnlockItemsDialog(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val onClose: () -> Unit,
    private val onWatchVideo: () -> Unit
) : Dialog(activity) {

    /**
     * These are assigned only in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivClose: ImageView
    private lateinit var llWatchVideo: LinearLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        AdUtils.applyToContext(activity)
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_unlock_items)

        val nativeContainer = findViewById<FrameLayout>(R.id.native_ad_view)
        nativeContainer?.let { container ->
            // Sử dụng NativeManager qua NativeBuilder
            val builder = NativeBuilder(
                activity,
                container,
                R.layout.shimmer_native_large_with_button_above,
                R.layout.native_large_ads_with_button_above,
                R.layout.native_large_ads_with_button_above
            ).apply {
                setListIdAd(AdmobApi.getInstance().getListIDByName("native_popup"))
            }
            val nativeManager = NativeManager(activity, lifecycleOwner, builder, "native_popup")
            val location = "native_popup"
            if (location == "native_language" || location == "native_intro" || location == "native_intro_full") {
            } else {
                // The remote value is scaled by 1000, so a config of 15 gives an interval of
                // 15000.
                val reloadTime = RemoteConfigHelper.getInstance().get_config_long(activity, "time_native_reload")
                nativeManager.setIntervalReloadNative(reloadTime * 1000)
            }
        }

        // The layout must contain both ids, since these non-null properties take the lookup
        // results unchecked.
        ivClose = findViewById(R.id.iv_close)
        llWatchVideo = findViewById(R.id.ll_unlock_function)

        ivClose.setClickAction {
            onClose.invoke()
            dismiss()
        }
        // In the unlock listeners, onWatchVideo shows a rewarded ad and onClose is a no-op object.
        llWatchVideo.setClickAction {
            onWatchVideo.invoke()
            dismiss()
        }
    }

}
