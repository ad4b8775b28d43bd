/*
 * Shows an info dialog for the sticker pack detail screen. It inflates dialog_info_sticker, checks
 * that each required child view exists, builds a CardItemBinding from them and sets the root as
 * content. It then loads a native popup ad into the ad frame, writes info into the binding's title
 * and wires two click actions. One action runs onClose before dismissing; the other only
 * dismisses. If any required view is missing, onCreate throws instead of showing a partial dialog.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.binding.CardItemBinding
import app.datastore.AdUtils
import app.braterel.setClickAction
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity
import androidx.viewbinding.ViewBindings

class InfoDialog(
    c: StickerPackDetailActivity,
    lifecycleOwner: LifecycleOwner,
    val info: String,
    val onClose: () -> Unit
) : Dialog(c) {
    /**
     * The constructor values are kept as properties so onCreate can use them later.
     */
    val lifecycleOwner: LifecycleOwner = lifecycleOwner
    val activity: Activity = c

    /**
     * Assigned only after every required view is found; reading it before that throws because it
     * is lateinit.
     */
    lateinit var binding: CardItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AdUtils.applyToContext(activity)
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With a null parent, the root's own layout parameters are not applied; the root is passed
        // to setContentView below as it is.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_info_sticker, null, false)
        // Bind the required child views; a missing one ends in the exception below
        var id = R.id.iv_close
        val ivClose = ViewBindings.findChildViewById(view, R.id.iv_close) as ImageView?
        if (ivClose != null) {
            // Each step first sets id to the view about to be checked, so a failed check names
            // exactly that view; for example, a layout without tv_content reports tv_content.
            id = R.id.native_ad_view
            val nativeAdView = ViewBindings.findChildViewById(view, R.id.native_ad_view) as FrameLayout?
            if (nativeAdView != null) {
                id = R.id.rl_header
                // The header is only checked for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById(view, R.id.rl_header) as RelativeLayout? != null) {
                    id = R.id.tv_content
                    val tvContent = ViewBindings.findChildViewById(view, R.id.tv_content) as TextView?
                    if (tvContent != null) {
                        id = R.id.tv_ok
                        val tvOk = ViewBindings.findChildViewById(view, R.id.tv_ok) as TextView?
                        if (tvOk != null) {
                            // The root is cast to RelativeLayout, so a layout with another root
                            // type throws ClassCastException here rather than the missing-view
                            // error.
                            val root = view as RelativeLayout
                            binding = CardItemBinding(root, ivClose, nativeAdView, tvContent, tvOk)
                            setContentView(root)
                            // Searched through the dialog after setContentView, so the lookup runs
                            // over the root that was just set as content.
                            findViewById<FrameLayout>(R.id.native_ad_view)?.let {
                                val nativeBuilder = NativeBuilder(
                                    activity,
                                    it,
                                    R.layout.shimmer_native_large_with_button_above,
                                    R.layout.native_large_ads_with_button_above,
                                    R.layout.native_large_ads_with_button_above
                                )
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
                                    // A remote value of 30 is passed as 30000.
                                    nativeManager.setIntervalReloadNative(
                                        RemoteConfigHelper.getInstance()
                                            .get_config_long(activity, "time_native_reload") * 1000
                                    )
                                }
                            }
                            binding.title.text = info
                            // Only this action calls onClose; dismissing through the content
                            // action or any other way skips it.
                            setClickAction(binding.icon) {
                                onClose()
                                dismiss()
                            }
                            setClickAction(binding.content) {
                                dismiss()
                            }
                            // Returning here skips the throw below, which is reached only when a
                            // required view lookup returned null.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
