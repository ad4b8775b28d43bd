/*
 * Asks the user to confirm a deletion, showing a caller-supplied description above a native ad in
 * a transparent-background dialog. onCreate sets up the ad, then binds three controls to the
 * listener classes in this package. Only the delete row calls onConfirm, and it does so before
 * dismissing. The close icon and the quit row both dismiss without calling it, so backing out
 * never deletes anything.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.zenneza.stickermaker.funnyemoji.R
import app.datastore.AdUtils
import app.braterel.setClickAction

/**
 * onConfirm is public because DeleteDialogConfirmListener calls it from outside the class.
 */
class DeleteStickerDialog(
    private val activity: FragmentActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val description: String,
    val onConfirm: () -> Unit,
) : Dialog(activity) {

    private lateinit var closeButton: ImageView
    private lateinit var quitLayout: RelativeLayout
    private lateinit var deleteLayout: RelativeLayout
    private lateinit var descriptionText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        AdUtils.applyToContext(activity)
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_delete)

        // The ad is set up only if the layout contains native_ad_view, using ad IDs listed under
        // "native_popup".
        val frNative = findViewById<FrameLayout>(R.id.native_ad_view)
        if (frNative != null) {
            val nativeBuilder = activity.let {
                NativeBuilder(
                    it,
                    frNative,
                    R.layout.shimmer_native_large_with_button_above,
                    R.layout.native_large_ads_with_button_above,
                    R.layout.native_large_ads_with_button_above
                )
            }
            nativeBuilder.listIdAd = AdmobApi.getInstance()
                .getListIDByName(
                    "native_popup"
                )
            val nativeManager = NativeManager(
                activity, lifecycleOwner, nativeBuilder, "native_popup"
            )
            // The reload interval is the remote config value time_native_reload times 1000, so 30
            // becomes 30000.
            if ("native_popup" != "native_language" && "native_popup" != "native_intro" && "native_popup" != "native_intro_full") nativeManager.intervalReloadNative =
                RemoteConfigHelper.getInstance().get_config_long(activity, "time_native_reload") * 1000
        }

        closeButton = findViewById(R.id.iv_close)
        quitLayout = findViewById(R.id.rl_quit)
        deleteLayout = findViewById(R.id.rl_delete)
        descriptionText = findViewById(R.id.tv_description)

        setClickAction(closeButton, DeleteDialogCloseListener(this))
        setClickAction(quitLayout, DeleteDialogQuitListener(this))
        setClickAction(deleteLayout, DeleteDialogConfirmListener(this))
        // The description is applied after the views are bound, so it appears as soon as the
        // dialog is shown.
        descriptionText.text = description
    }
}
