/*
 * Adapts StickerPackAdapter for the home list. It uses a layout id as the view type, binds ad rows
 * itself and hands every other row to the parent. setNativeAd is the only place the ad state
 * changes, and filter keeps ad rows out of search results.
 */
package com.zenneza.stickermaker.funnyemoji.ui.home

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.FrameBinding
import app.ixrarex.SharePackBottomSheet
import app.sticker.model.StickerPackInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.zenneza.stickermaker.funnyemoji.R
import stickerpack.StickerPackAdapter
import stickerpack.StickerPackViewModel

/**
 * Home's pack rows. Packs without a title are the native ad slots; they show only while an ad is
 * loaded.
 */
class SuggestionStickerAdapter(
    activity: FragmentActivity,
    packs: MutableList<StickerPackInfo>,
    allPacks: List<StickerPackInfo>,
    val fragment: HomeFragment,
    onClick: (StickerPackInfo) -> Unit,
    onTelegramClick: (StickerPackInfo, Int) -> Unit,
    onAddToWhatsApp: (StickerPackInfo, Int) -> Unit,
    onDownloadImagesClick: (SharePackBottomSheet, StickerPackInfo, Int) -> Unit,
    onShareImagesClick: (StickerPackInfo, Int) -> Unit,
    selectionListener: (StickerPackInfo) -> Unit
) : StickerPackAdapter(
    packs, allPacks, activity, onClick, onTelegramClick, onAddToWhatsApp,
    onDownloadImagesClick, onShareImagesClick, selectionListener
) {
    private var nativeAd: NativeAd? = null

    /**
     * A getter, so each read returns the fragment's current view model.
     */
    override val viewModel: StickerPackViewModel
        get() = fragment.viewModel

    @SuppressLint("NotifyDataSetChanged")
    fun setNativeAd(nativeAd: NativeAd?, refresh: Boolean) {
        this.nativeAd = nativeAd
        // With refresh false, the new ad state shows only when rows are next bound.
        if (refresh) notifyDataSetChanged()
    }

    /**
     * The layout resource id is the view type, so ad rows inflate layout_native_ads_small_home and
     * all others keep the parent's type.
     */
    override fun getItemViewType(position: Int) =
        if (visiblePacks[position].title.isEmpty()) R.layout.layout_native_ads_small_home else super.getItemViewType(position)

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding
        if (binding is FrameBinding) {
            // Without a loaded ad, the frame is GONE and the slot takes no space; other bindings
            // go to the parent.
            binding.frame.visibility = if (nativeAd == null) View.GONE else View.VISIBLE
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun filter(query: String, keepAll: Boolean): Int {
        // The parent filters first. With a query such as "cat" and keepAll false, the ad rows are
        // then dropped; with an empty query or keepAll true they stay. The returned count is the
        // parent's, taken before that removal.
        val count = super.filter(query, keepAll)
        if (query.isNotEmpty() && !keepAll) visiblePacks.removeAll { it.title.isEmpty() }
        return count
    }
}
