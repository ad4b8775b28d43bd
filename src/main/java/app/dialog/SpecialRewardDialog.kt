/*
 * Shows a dialog offering an unlock-all choice and an unlock-item-only choice above a native ad.
 * onCreate applies AdUtils to the activity and inflates ShareRowBinding on a transparent window.
 * When the layout has a native_ad_view container, it also attaches a NativeManager for the
 * native_popup placement, with a reload interval taken from remote config. Each clickable view
 * runs its callback before dismissing, so the callback runs while the dialog is still showing.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.ShareRowBinding
import app.braterel.setClickAction
import app.datastore.AdUtils
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.zenneza.stickermaker.funnyemoji.R

class SpecialRewardDialog(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val onUnlockAll: () -> Unit,
    private val onUnlockItemOnly: () -> Unit,

) : Dialog(activity) {

    /**
     * This is fixed here rather than passed in, so callers cannot hook the close button.
     */
    private val onClose: () -> Unit = EmptyLambda


    private lateinit var binding: ShareRowBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of any view being inflated.
        AdUtils.applyToContext(activity)
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = ShareRowBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)

        val nativeContainer = findViewById<FrameLayout>(R.id.native_ad_view)
        // If the layout lacks native_ad_view, ad setup is skipped and only the buttons are wired.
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
                // The config value is multiplied by 1000 before being passed on, so a value of 30
                // becomes 30000.
                val reloadTime = RemoteConfigHelper.getInstance().get_config_long(activity, "time_native_reload")
                nativeManager.setIntervalReloadNative(reloadTime * 1000)
            }
        }
        binding.icon.setClickAction {
            onClose.invoke()
            dismiss()
        }
        binding.leftLayout.setClickAction {
            onUnlockAll.invoke()
            dismiss()
        }
        binding.rightLayout.setClickAction {
            onUnlockItemOnly.invoke()
            dismiss()
        }
    }
}
