/*
 * Shows a bottom sheet with four actions for a sticker pack: add to WhatsApp, add to Telegram,
 * share and download. All setup happens in setupDialog, which inflates the layout, makes the
 * sheet's container transparent and attaches a native ad if the container has a slot for one. It
 * then shows or hides a premium icon for each action from the pack's flags and wires the four
 * rows. Each row dismisses the sheet, runs the matching constructor callback, then logs a named
 * analytics event.
 */
package app.ixrarex

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.datastore.AdUtils
import app.braterel.setClickAction
import app.sticker.model.StickerPackInfo
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.zenneza.stickermaker.funnyemoji.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Callers supply the pack and one callback per action; the sheet only decides icon visibility and
 * calls back, it does not perform the actions itself.
 */
class SharePackBottomSheet (
    private val  data: StickerPackInfo,
    val onWhatsappClick: () -> Unit,
    val onTelegramClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onDownloadClick: () -> Unit
) :
    BottomSheetDialogFragment() {
    /**
     * The row views are bound in setupDialog; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var llAddingToWhatsapp: LinearLayout
    private lateinit var llAddingToTelegram: LinearLayout
    private lateinit var llShare: LinearLayout
    private lateinit var llDownload: LinearLayout
    override fun setupDialog(dialog: Dialog, style: Int) {
        AdUtils.applyToContext(requireContext())
        super.setupDialog(dialog, style)
        val contentView: View = View.inflate(context, R.layout.layout_sharing_and_adding_sicker_pack_bottom_sheet, null)
        dialog.setContentView(contentView)
        // The parent exists only once setContentView has attached the layout to the dialog's
        // container, so this must stay after that call; the cast fails on a null parent.
        val parent: View = contentView.parent as View
        parent.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        val frameLayout = (contentView.parent as View).findViewById<FrameLayout>(R.id.native_ad_view)

        // The ad slot is looked up in the container rather than in the inflated layout; when no
        // view with that id exists, the sheet opens without an ad.
        if (frameLayout != null) {
            val nativeBuilder = NativeBuilder(
                requireContext(), frameLayout,
                R.layout.shimmer_native_large_with_button_above,
                R.layout.native_large_ads_with_button_above,
                R.layout.native_large_ads_with_button_above
            )
            nativeBuilder.setListIdAd(AdmobApi.getInstance().getListIDByName("native_popup"))
            val nativeManager = NativeManager(requireActivity(), this, nativeBuilder, "native_popup")

            if ("native_popup" != "native_language" &&
                "native_popup" != "native_intro" &&
                "native_popup" != "native_intro_full") {
                // The remote config value is multiplied by 1000 before it is passed on, so a
                // config value of 30 becomes 30000.
                nativeManager.setIntervalReloadNative(
                    RemoteConfigHelper.getInstance().get_config_long(requireContext(), "time_native_reload") * 1000
                )
            }
        }
        llAddingToWhatsapp = dialog.findViewById(R.id.ll_adding_to_whatsapp)
        llAddingToTelegram = dialog.findViewById(R.id.ll_adding_to_telegram)
        llShare = dialog.findViewById(R.id.ll_share)
        llDownload = dialog.findViewById(R.id.ll_download)
        val imgPremiumWhatsapp = dialog.findViewById<ImageView>(R.id.img_premium_whatsapp)
        val imgPremiumTele = dialog.findViewById<ImageView>(R.id.img_premium_tele)
        val imgPremiumShare = dialog.findViewById<ImageView>(R.id.img_premium_share)
        val imgPremiumDownload = dialog.findViewById<ImageView>(R.id.img_premium_download)
        // The premium icons depend on two gates, the rewarded_suggest condition and the per-action
        // flag on the pack. For example, with the condition true and only showRewardShare set,
        // just the share icon is visible; with the condition false, all four are hidden whatever
        // the flags say.
        if (Admob.getInstance().checkCondition(requireContext(), "rewarded_suggest")) {
            if (data.showRewardWhatsapp) {
                imgPremiumWhatsapp.visibility = View.VISIBLE
            } else {
                imgPremiumWhatsapp.visibility = View.GONE
            }
            if (data.showRewardTelegram) {
                imgPremiumTele.visibility = View.VISIBLE
            } else {
                imgPremiumTele.visibility = View.GONE
            }
            if (data.showRewardShare) {
                imgPremiumShare.visibility = View.VISIBLE
            } else {
                imgPremiumShare.visibility = View.GONE
            }
            if (data.showRewardDownload) {
                imgPremiumDownload.visibility = View.VISIBLE
            } else {
                imgPremiumDownload.visibility = View.GONE
            }
        } else {
            imgPremiumWhatsapp.visibility = View.GONE
            imgPremiumTele.visibility = View.GONE
            imgPremiumShare.visibility = View.GONE
            imgPremiumDownload.visibility = View.GONE
        }

        // Each row handler runs in the same order: dismiss, then the caller's callback, then the
        // analytics event. requireActivity comes last, so the fragment must still be attached at
        // that point or it throws IllegalStateException.
        llAddingToWhatsapp.setClickAction {
            dismiss()
            onWhatsappClick.invoke()
            val activity = requireActivity()
            val bundle = Bundle()
            Log.e("AdmobEvent", "add_whatsapp_click")
            FirebaseAnalytics.getInstance(activity).logEvent("add_whatsapp_click", bundle)
        }
        llAddingToTelegram.setClickAction{
            dismiss()
            onTelegramClick.invoke()
            val activity = requireActivity()
            val bundle = Bundle()
            Log.e("AdmobEvent", "add_telegram_click")
            FirebaseAnalytics.getInstance(activity).logEvent("add_telegram_click", bundle)
        }
        llShare.setClickAction{

            dismiss()
            onShareClick.invoke()
            val activity = requireActivity()
            val bundle = Bundle()
            Log.e("AdmobEvent", "share_click")
            FirebaseAnalytics.getInstance(activity).logEvent("share_click", bundle)
        }

        llDownload.setClickAction{
            dismiss()
            onDownloadClick.invoke()
            val activity = requireActivity()
            val bundle = Bundle()
            Log.e("AdmobEvent", "download_click")
            FirebaseAnalytics.getInstance(activity).logEvent("download_click", bundle)
        }
    }
}
