/*
 * Shows a four-step tutorial as a bottom sheet whose pager moves only through its back and next
 * buttons. setupDialog inflates the binding, makes the container transparent, attaches a native ad
 * when the container has a slot, then builds the steps and hands them to an IntroAdapter. A
 * page-change callback sets the back button's visibility, the next button's label and the ad
 * container's visibility for each position. The back button uses DispatchClickListener with kind
 * 0, which moves the pager one page back; the next button is handed to ClickDispatcher with kind
 * 3.
 */
package app.ixrarex

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.PagerBindingBase
import app.sticker.model.IntroModel
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.welvora.library.iap.ClickDispatcher
import com.welvora.library.organic.TechManager
import com.zenneza.stickermaker.funnyemoji.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.intro.IntroAdapter
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.datastore.AdUtils

class TutorialBottomSheet(val onFinish: () -> Unit) : BottomSheetDialogFragment() {
    /**
     * Public so that DispatchClickListener can reach the pager through it; it is assigned only in
     * setupDialog.
     */
    lateinit var binding: PagerBindingBase
    /**
     * Filled by initSteps; its size of 4 also sets the pager's offscreen limit.
     */
    val steps = ArrayList<IntroModel>()
    /**
     * Needs the fragment attached, because getString requires a context; setupDialog calls it
     * after the binding is built. Each call appends four entries without clearing the list first.
     */
    private fun initSteps() {
        steps.add(
            IntroModel(
            R.drawable.img_step1,
            R.drawable.img_tutorial1,
            getString(R.string.create_your_emoji),
            getString(R.string.customize_your_emojis_with_endless_options)
        )
        )
        steps.add(IntroModel(
            R.drawable.img_step2,
            R.drawable.img_tutorial2,
            getString(R.string.add_to_whatsapp_telegram),
            getString(R.string.save_your_creations_as_a_package_for_easy_sharing_on_telegram_or_whatsapp)
        ))
        steps.add(IntroModel(
            R.drawable.img_step3,
            R.drawable.img_tutorial3,
            getString(R.string.discover_more),
            getString(R.string.explore_our_vast_library_of_unique_stickers)
        ))
        steps.add(IntroModel(
            R.drawable.img_step4,
            R.drawable.img_tutorial4,
            getString(R.string.ready_to_start),
            getString(R.string.are_you_ready_to_create_amazing_emojis_let_s_get_started)
        ))
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        AdUtils.applyToContext(requireContext())
        super.setupDialog(dialog, style)

        val inflater = LayoutInflater.from(requireContext())
        val defaultIndex = PagerBindingBase.index
        // Inflate the tutorial layout without a parent
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.tutorial_bottom_sheet,
            null,
            false
        ) as PagerBindingBase
        dialog.setContentView(binding.root)
        // The parent exists only after setContentView has placed the root in the dialog's
        // container, so this must follow that call.
        val parent: View = binding.root.parent as View
        parent.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        // When the container has no view with this id, the ad setup is skipped and the tutorial
        // still opens.
        val frameLayout = (binding.root.parent as View).findViewById<FrameLayout>(R.id.native_ad_view)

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
                // The remote config value is multiplied by 1000, so a config value of 30 is passed
                // as 30000.
                nativeManager.setIntervalReloadNative(
                    RemoteConfigHelper.getInstance().get_config_long(requireContext(), "time_native_reload") * 1000
                )
            }
        }
        initSteps()
        val adapter = IntroAdapter(requireContext(), steps)
        binding.viewpager.setAdapter(adapter)

        // With the limit equal to the step count (4), every page stays created while off screen.
        binding.viewpager.setOffscreenPageLimit(steps.size)
        // Swiping is turned off, so the page changes only when the back or next handlers move the
        // pager.
        binding.viewpager.setUserInputEnabled(false)

        // Register a page callback that updates the buttons for each step
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Worked case: position 3, the last of four steps, falls to else, and the next
                // button reads get_started. Positions 1 and 3 hide the ad only when TechManager
                // reports isTech and otherwise leave its visibility as it was; positions 0 and 2
                // always show it.
                when (position) {
                    0 -> {
                        // Back is hidden on the first page, so the back button is never pressed
                        // there to go below position 0.
                        binding.tvBack.visibility = View.GONE
                        binding.tvNext.text = getString(R.string.next)
                        binding.nativeAdContainer.visibility = View.VISIBLE
                    }
                    1 -> {
                        binding.tvBack.visibility = View.VISIBLE
                        binding.tvNext.text = getString(R.string.next)
                        if (TechManager.getInstance().isTech(requireContext())) {
                            binding.nativeAdContainer.visibility = View.INVISIBLE
                        }
                    }
                    2 -> {
                        binding.tvBack.visibility = View.VISIBLE
                        binding.tvNext.text = getString(R.string.next)
                        binding.nativeAdContainer.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.tvBack.visibility = View.VISIBLE
                        binding.tvNext.text = getString(R.string.get_started)
                        if (TechManager.getInstance().isTech(requireContext())) {
                            binding.nativeAdContainer.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        })

        binding.tvBack.setOnClickListener(DispatchClickListener(this, 0))
        binding.tvNext.setOnClickListener(ClickDispatcher(this, 3))
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
