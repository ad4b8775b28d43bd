/*
 * A full-screen bottom sheet that lists the StickerView's layers so they can be selected,
 * reordered by drag, deleted or undone. setupDialog inflates the layout, loads a native ad when
 * the sheet has an ad slot, and wires the buttons. Tapping a row selects that sticker on the
 * StickerView and shows the delete icon. Close passes the stickers list to onClose and then
 * dismisses, while undo calls onUndo, undoes on the StickerView and reloads the adapter from the
 * view's stickers.
 */
package app.ixrarex

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.datastore.AdUtils
import app.braterel.setClickAction
import app.emoji.ui.LayerListAdapter
import app.emoji.ui.LayerReorderCallback
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.Sticker
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.StickerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LayerBottomSheet(
    private val mContext: Context,
    val stickerView: StickerView,
    val stickers: ArrayList<Sticker>,
    private val onClose: (ArrayList<Sticker>) -> Unit,
    private val onUndo: () -> Unit
) : BottomSheetDialogFragment() {
    private lateinit var ivClose: ImageView
    private lateinit var ivUndo: ImageView
    private lateinit var layerEmojiAdapter: LayerListAdapter
    private lateinit var rvLayer: RecyclerView
    private lateinit var ivDelete: ImageView

    /**
     * Set by the last row tap; selectedIndex keeps that row's position at tap time, but delete
     * looks the sticker up again.
     */
    private var selectedSticker: Sticker? = null
    private var selectedIndex = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window to fill the screen once the view exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        AdUtils.applyToContext(requireContext())
        super.setupDialog(dialog, style)
        val contentView = View.inflate(
            mContext,
            R.layout.layout_layer_emoji_bottom_sheet, null
        )
        dialog.setContentView(contentView)
        // Makes the container around the inflated layout transparent.
        val parent: View = contentView.parent as View
        val color: Int = getResources().getColor(android.R.color.transparent)
        parent.setBackgroundColor(color)
        ivClose = dialog.findViewById(R.id.iv_close)
        ivUndo = dialog.findViewById(R.id.iv_undo)
        ivDelete = dialog.findViewById(R.id.iv_delete)
        rvLayer = dialog.findViewById(R.id.rv_layer)
        // The ad slot is looked up from that container, and no ad is loaded when it is missing.
        val bannerContainer = (contentView.parent as View).findViewById<FrameLayout>(R.id.native_ad_view)
        if (bannerContainer != null) {
            val nativeBuilder = NativeBuilder(
                requireContext(),
                bannerContainer,
                R.layout.shimmer_native_large_with_button_above,
                R.layout.native_large_ads_with_button_above,
                R.layout.native_large_ads_with_button_above
            )
            nativeBuilder.setListIdAd(
                AdmobApi.getInstance().getListIDByName("native_popup")
            )
            NativeManager(
                requireActivity(),
                this,
                nativeBuilder, "native_popup"
            ).apply {
                // The remote-config value is multiplied by 1000 before it is set as the reload
                // interval, so 30 becomes 30000.
                if ("native_popup" != "native_language"
                    && "native_popup" != "native_intro"
                    && "native_popup" != "native_intro_full") setIntervalReloadNative(
                    RemoteConfigHelper.getInstance().get_config_long(
                        requireContext(),
                        "time_native_reload"
                    ) * 1000
                )
            }
        }

        ivClose.setClickAction {
            onClose.invoke(stickers)
            dismiss()
        }
        Log.d("listStickerBottomSheet", "setupDialog: $stickers")
        // A row tap selects the sticker on the StickerView and redraws it, so the selection shows
        // at once.
        layerEmojiAdapter = LayerListAdapter(mContext, stickerView, stickers) { model, index ->
            stickerView.selectedSticker = model
            stickerView.invalidate()
            ivDelete.visibility = View.VISIBLE
            selectedSticker = model
            selectedIndex = index
        }
        rvLayer.adapter = layerEmojiAdapter
        // ItemTouchHelper feeds drag gestures on rv_layer to LayerReorderCallback, which acts on
        // the adapter.
        val callback = LayerReorderCallback(layerEmojiAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(rvLayer)

        // Does nothing until a row has been selected. The row removed is the one the layer is in
        // now, after any drags since it was selected.
        ivDelete.setClickAction {
            selectedSticker?.let {
                // The position is read before removeSticker, so the removed row can still be
                // reported to the adapter.
                val index = layerEmojiAdapter.listLayer.indexOf(it)
                stickerView.removeSticker(it)
                layerEmojiAdapter.notifyItemRemoved(index)
                ivDelete.visibility = View.GONE
            }
        }

        ivUndo.setClickAction {
            // onUndo runs before the StickerView undoes. The adapter list is then replaced and
            // fully redrawn, because an undo may change any layer.
            onUndo.invoke()
            ivDelete.visibility = View.GONE
            stickerView.undo()
            // Needs stickerView.stickers to be an ArrayList at runtime, or the cast throws
            // ClassCastException.
            layerEmojiAdapter.listLayer = stickerView.stickers as ArrayList<Sticker>
            layerEmojiAdapter.notifyDataSetChanged()
        }
    }
}
