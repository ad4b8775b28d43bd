/*
 * Shows a bottom sheet offering two choices, emoji or sticker, and hands each tap to the matching
 * constructor lambda, leaving what follows to the caller. setupDialog prepares the context and
 * inflates the layout into the dialog with a transparent parent background. When the layout has a
 * native_ad_view slot, it also attaches a native ad whose reload interval comes from remote
 * config.
 */
package app.ixrarex

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.braterel.setClickAction
import app.datastore.AdUtils
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.zenneza.stickermaker.funnyemoji.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectYourTypeBottomSheet(private val onClickEmoji : () -> Unit, private val onClickSticker : () -> Unit) : BottomSheetDialogFragment() {
    private lateinit var llEmoji: LinearLayout
    private lateinit var llSticker: LinearLayout

    override fun setupDialog(dialog: Dialog, style : Int) {
        AdUtils.applyToContext(requireContext())

        super.setupDialog(dialog, style)

        // Uses the nullable context property rather than requireContext. It is non-null here
        // because requireContext succeeded just above.
        val contentView = View.inflate(context,
            R.layout.layout_select_your_type_bottom_sheet,
            null)
        dialog.setContentView(contentView)
        (contentView.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))

        llEmoji = dialog.findViewById(R.id.ll_emoji)
        llSticker = dialog.findViewById(R.id.ll_sticker)

        // Looked up on the dialog's parent container. Without that slot no native ad is built, and
        // both options still work.
        val nativeAdLayer = (contentView.parent as View).findViewById<FrameLayout>(R.id.native_ad_view)
        if (nativeAdLayer != null)
        {
            val builder = NativeBuilder(
                requireContext(),
                nativeAdLayer,
                R.layout.shimmer_native_large_with_button_above,
                R.layout.native_large_ads_with_button_above,
                R.layout.native_large_ads_with_button_above
            )
            builder.setListIdAd(AdmobApi.getInstance().getListIDByName("native_popup"))
            val manager = NativeManager(requireActivity(), this, builder, "native_popup")
            if ("native_popup" != "native_language"
                && "native_popup" != "native_intro"
                && "native_popup" != "native_intro_full"
            ) {
                manager.setIntervalReloadNative(RemoteConfigHelper.getInstance().get_config_long(requireContext(), "time_native_reload") * 1000)
            }
        }
        // Neither click handler dismisses the sheet, so closing it is left to the passed lambdas
        // or the user.
        llEmoji.setClickAction {
           onClickEmoji.invoke()
        }
        llSticker.setClickAction {
            onClickSticker.invoke()
        }
    }
}
