/*
 * Binds IconModel items into a list where some entries are gated behind a rewarded ad, and sends
 * taps to either onItemClick or onRewardedItemClick. Both bind and onItemClick read the remote
 * config flag action_show_rewarded. When it is true, gating depends on the item's isShowAds and an
 * Admob rewarded check. When it is false, only every third position (2, 5, 8, ...) with isShowAds
 * is gated. Images load through Glide, and ImageLoadListener hides the row's progress bar once the
 * image is ready.
 */
package app.emoji.ui

import android.content.Context
import android.view.View
import app.base.BaseListAdapter
import app.binding.AdsIconBaseBinding
import app.sticker.model.IconModel
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.bumptech.glide.Glide
import com.zenneza.stickermaker.funnyemoji.R

class IconAdapter(listData: List<IconModel>) : BaseListAdapter<AdsIconBaseBinding, IconModel>(listData) {

    /**
     * The context and both click callbacks are lateinit, so they must be assigned before the first
     * bind or click, or reading them throws.
     */
    lateinit var context: Context
    lateinit var items: List<IconModel>
    lateinit var onItemClick: (IconModel, Int) -> Unit
    lateinit var onRewardedItemClick: (IconModel, Int) -> Unit

    override fun createViewHolder(binding: AdsIconBaseBinding): BindingViewHolder {
        return IconViewHolder(binding)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_icon
    }

    inner class IconViewHolder(
        binding: AdsIconBaseBinding
    ) : BindingViewHolder(binding) {
        override fun bind(data: IconModel) {
            super.bind(data)
            val isShow = binding.imageView1
            // Reset first because holders are recycled, and any position that no branch below sets
            // keeps the badge hidden.
            isShow.visibility = View.GONE

            val isFlagAdEveryClick = RemoteConfigHelper.getInstance().get_config(context, "action_show_rewarded")
            if (isFlagAdEveryClick){
                // With the flag on, the badge needs isShowAds, a position above 2 and a passing
                // Admob rewarded check, all three together.
                if (data.isShowAds && position > 2 && Admob.getInstance().checkCondition(context, "rewarded")){
                    isShow.visibility = View.VISIBLE
                } else {
                    isShow.visibility = View.GONE
                }
            }else{
                // For example, position 5 gives 6 % 3 == 0 and is checked, while position 4 is
                // not.
                if (position != 0 && (position + 1) % 3 == 0) {
                    if (data.isShowAds) {
                        isShow.visibility = View.VISIBLE
                    } else {
                        isShow.visibility = View.GONE
                    }
                }
            }
            if (data.isSelect) {
                binding.relativeLayout.setBackgroundDrawable(context.getDrawable(R.drawable.border_select_emoji))
            } else {
                binding.relativeLayout.setBackgroundDrawable(null)
            }
            // Stays visible until ImageLoadListener hides it on success, and a failed load leaves
            // it showing.
            binding.progressBar.visibility = View.VISIBLE


            Glide.with(context)
                .load(data.path)
                .listener(
                    ImageLoadListener(this)
                )
                .into(binding.imageView2)
        }

        override fun onItemClick(position: Int, data: IconModel) {
            val isFlagAdEveryClick = RemoteConfigHelper.getInstance().get_config(context, "action_show_rewarded")
            if (isFlagAdEveryClick){
                if (data.isShowAds && Admob.getInstance().checkCondition(context, "rewarded")){
                    onRewardedItemClick.invoke(data, position)
                } else {
                    onItemClick.invoke(data, position)
                    // Redraws the tapped row so any change to isSelect shows as the border. The
                    // rewarded path does not redraw here.
                    notifyItemChanged(position)
                }
            }else{
                if (position != 0 && (position + 1) % 3 == 0) {
                    if (data.isShowAds) {
                        onRewardedItemClick.invoke(data, position)
                    } else {
                        onItemClick.invoke(data, position)
                        notifyItemChanged(position)
                    }
                } else {
                    onItemClick.invoke(data, position)
                    notifyItemChanged(position)
                }
            }
        }
    }
}
