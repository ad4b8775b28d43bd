/*
 * Binds option rows through BaseListAdapter, which holds the list and calls createViewHolder and
 * getLayoutId. Each row shows the option's name, with a selected or unselected icon and background
 * chosen by isSelectPage. Taps are forwarded to the constructor callback.
 */
package app.emoji.ui

import android.content.Context
import app.base.BaseListAdapter
import app.binding.OptionItemBindingBase
import app.sticker.model.OptionsModel
import com.zenneza.stickermaker.funnyemoji.R

class OptionsAdapter(
    private val context: Context,
    listOptions: ArrayList<OptionsModel>,
    private val onItemClick: (OptionsModel, position: Int) -> Unit,
) :
    BaseListAdapter<OptionItemBindingBase, OptionsModel>(listOptions) {

    lateinit var options: List<OptionsModel>
    override fun createViewHolder(binding: OptionItemBindingBase): BindingViewHolder {
        return OptionViewHolder(binding)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_options
    }

    inner class OptionViewHolder(binding: OptionItemBindingBase) : BindingViewHolder(binding) {


        override fun bind(data: OptionsModel) {
            super.bind(data)
            data.let {
                // Icon and background switch together, and both branches set them, so recycled
                // rows never keep another option's look.
                if (it.isSelectPage) {
                    binding.ivOption.setImageDrawable(context.resources.getDrawable(it.photoOptionsSelect))
                    binding.rlItem.setBackgroundResource(R.drawable.border_bg_item_options_select)
                } else {
                    binding.ivOption.setImageDrawable(context.resources.getDrawable(it.photoOptionsUnSelect))
                    binding.rlItem.setBackgroundResource(R.drawable.border_bg_item_options)
                }
                it.nameOptions.let { nameOptions ->
                    binding.tvOption.text = nameOptions
                }
            }
        }

        /**
         * Reorders the base class's position and data into the callback's data-then-position
         * argument order.
         */
        override fun onItemClick(position: Int, data: OptionsModel) {
            onItemClick.invoke(data, position)
        }
    }
}
