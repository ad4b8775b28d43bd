/*
 * Feeds the intro pager's RecyclerView with two kinds of pages: normal intro pages built from
 * IntroModel items, and native ad slots marked by an empty title and content. Ad slots first show
 * a shimmer placeholder. A delayed NativeAdPoster then swaps the placeholder for the real ad. The
 * nativeAd field is shared state that the caller sets before or between binds, and it is read at
 * each bind.
 */
package app.intro

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sticker.model.IntroModel
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.databinding.ItemNativeFullScreenBinding
import com.google.android.gms.ads.nativead.NativeAd

class IntroAdapter(
    private val context: Context,
    private val items: ArrayList<IntroModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at bind time; when it is null, the ad slot keeps its shimmer because NativeAdPoster
     * does nothing without an ad.
     */
    var nativeAd: NativeAd? = null

    /**
     * Intro pages use view type 0, and onCreateViewHolder treats any value other than 0 as this
     * native type.
     */
    private val VIEW_TYPE_NATIVE = 1

    override fun getItemCount(): Int = items.size

    // Items with an empty title and content are native ad slots
    override fun getItemViewType(position: Int): Int {
        // For example, title "" with content "" gives 1, while title "Welcome" with content ""
        // gives 0.
        val emptyPart = items[position].content == "" && items[position].title == ""
        return if (emptyPart) VIEW_TYPE_NATIVE else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IntroViewHolder) {
            val photo = items[position].photo
            if (position != 0 && position != 1) {
                holder.image.setImageResource(photo)
                holder.title.text = items[position].title
                holder.content.text = items[position].content
            } else {
                holder.image.setImageResource(photo)
                holder.title.text = items[position].title
                holder.content.text = items[position].content
            }
        } else if (holder is NativeAdViewHolder) {
            val ad = nativeAd
            val ctx = context

            // The shimmer is inflated without a parent because it is added to frAds by hand below.
            val inflatedView = LayoutInflater.from(ctx)
                .inflate(R.layout.shimmer_native_full_screen_intro, null)

            val binding = holder.binding
            // A recycled holder may still hold an earlier shimmer or ad, so the frame is cleared
            // before the placeholder is added.
            binding.frAds.removeAllViews()
            binding.frAds.addView(inflatedView)

            // The ad is captured now, so a later change to nativeAd is not seen by this already
            // posted task.
            Handler(Looper.getMainLooper()).postDelayed(
                NativeAdPoster(ad, ctx, holder),
                500L
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only viewType 0 builds an intro page; everything else gets the ad layout.
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_intro, parent, false)
            IntroViewHolder(view)
        } else {
            val binding = ItemNativeFullScreenBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            NativeAdViewHolder(binding)
        }
    }

    inner class IntroViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.img_guide)
        val title: TextView = view.findViewById(R.id.tvTile)
        val content: TextView = view.findViewById(R.id.tvContent)
    }

    inner class NativeAdViewHolder(val binding: ItemNativeFullScreenBinding)
        : RecyclerView.ViewHolder(binding.root)
}
