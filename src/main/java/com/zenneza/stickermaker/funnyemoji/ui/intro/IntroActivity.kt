/*
 * Runs a three-page onboarding pager with a row of dot indicators and one button that either moves
 * to the next page or, on the last page, leaves the intro, sometimes by way of a rating dialog.
 * initView fills pages, attaches the adapter, draws the first dots and registers a page callback
 * that relabels the button, redraws the dots and logs a view event. bindViewModel wires the
 * button, and finishIntro opens MainActivity or PermissionActivity based on a stored flag. The
 * pages list and maxPageReached are shared between the button handler and the page callback.
 */
package com.zenneza.stickermaker.funnyemoji.ui.intro

import android.os.Bundle
import android.util.Log
import kotlinx.coroutines.Dispatchers
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import app.binding.OnboardingPagerBinding
import app.braterel.setClickAction
import app.datastore.setCountShowIntro
import app.datastore.setCountShowInterIntro
import app.intro.IntroAdapter
import app.intro.IntroScreenActivity
import app.intro.RatingCallback
import app.rating2.RatingDialog
import app.sticker.model.IntroModel
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity
import com.zenneza.stickermaker.funnyemoji.ui.permission.PermissionActivity
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

class IntroActivity : BaseActivity<IntroScreenActivity, OnboardingPagerBinding>() {

    lateinit var introAdapter: IntroAdapter
    val pages = ArrayList<IntroModel>()

    /**
     * Raised on every selection of a page that is neither first nor last, so it counts those
     * visits rather than holding an index; only whether it is above zero is ever checked.
     */
    var maxPageReached = 0

    /**
     * Replaced with a fresh array on each updateDots call.
     */
    lateinit var dots: Array<ImageView?>

    override fun getContentView(): Int =
        R.layout.activity_intro


    override fun createViewModel(): Class<IntroScreenActivity> = IntroScreenActivity::class.java


    override fun bindViewModel() {
        mDataBinding.nextButton.run {
            // Before the last page a click advances one page. On the last page (index pages.size -
            // 1, so 2 with three pages) it leaves the intro instead.
            setClickAction(action = {
                if (mDataBinding.viewPager.currentItem < pages.size - 1) {
                    val nextPage = mDataBinding.viewPager.currentItem + 1
                    mDataBinding.viewPager.setCurrentItem(nextPage)
                }
                else{
                    lifecycleScope.launch {
                        val countIntro = dataStore.getCountShowIntro()
                        // The rating prompt is considered only when the stored count is exactly 2,
                        // 5 or 9; any other count, for example 3, closes the intro at once.
                        if (countIntro == 2 || countIntro == 5 || countIntro == 9 ) {
                            // A missing "rated" key reads as false, so the dialog shows until that
                            // flag is stored as true.
                            if (getSharedPreferences("data", MODE_PRIVATE).getBoolean("rated",false)){
                                lifecycleScope.launch {
                                    finishIntro(this@IntroActivity)
                                }
                            } else {
                                val ratingDialog = RatingDialog(this@IntroActivity)
                                // In this branch finishIntro runs only when RatingCallback invokes
                                // the lambda passed to it. The rate_show event below is logged as
                                // soon as the dialog is shown.
                                ratingDialog.listener =
                                    RatingCallback(ratingDialog, this@IntroActivity) {
                                        lifecycleScope.launch {
                                            finishIntro(this@IntroActivity)
                                        }
                                    }
                                ratingDialog.show()

                                val bundle: Bundle = Bundle()
                                bundle.putString("position", "Intro")
                                Log.e("AdmobEvent", "rate_show")
                                FirebaseAnalytics.getInstance(this@IntroActivity).logEvent("rate_show", bundle)
                            }
                        } else {
                            lifecycleScope.launch {
                                finishIntro(this@IntroActivity)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Left empty, so a request to switch fragments does nothing on this screen.
     */
    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {

    }

    /**
     * Back closes this activity and every activity below it in the task instead of returning to an
     * earlier screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun initView() {
        lifecycleScope.launch {
            // Both counter updates run in separate coroutines on Dispatchers.IO. Neither waits for the
            // other, and neither blocks the view setup below.
            withContext(Dispatchers.IO) { dataStore.setCountShowIntro(this@IntroActivity) }
        }

        loadInter("inter_intro")

        lifecycleScope.launch {
            withContext(Dispatchers.IO) { dataStore.setCountShowInterIntro(this@IntroActivity) }
        }


        pages.apply {
            add(
                IntroModel(
                    R.drawable.photo_intro1,
                    R.drawable.photo_intro1,
                    resources.getString(R.string.Welcome_to_Your_Emoji_Art),
                    resources.getString(R.string.Express_yourself_with_custom)
                )
            )
            add(
                IntroModel(
                    R.drawable.photo_intro2,
                    R.drawable.photo_intro2,
                    resources.getString(R.string.Start_Your_Sticker_Journey),
                    resources.getString(R.string.Create_personalized_emojis)
                )
            )
            add(
                IntroModel(
                    R.drawable.photo_intro3,
                    R.drawable.photo_intro3,
                    resources.getString(R.string.Sticker_and_Emoji_Joy),
                    resources.getString(R.string.Enjoy_making_unique_stickers)
                )
            )
        }


        // The callback's first-page branch redraws dots only when maxPageReached is above zero, so
        // this call is what draws page 0's indicator at start.
        updateDots(0)

        introAdapter = IntroAdapter(this, pages)
        mDataBinding.viewPager.run {
            adapter = introAdapter
            // With three pages this keeps every page's view built, whichever page is current.
            mDataBinding.viewPager.offscreenPageLimit = pages.size

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Position 0 is matched first, then the last index. With three pages, else
                    // covers only page 1.
                    when (position) {
                        0 -> {
                            // Returning to page 0 after a middle page has been seen redraws the
                            // dots.
                            if (maxPageReached > 0) {
                                updateDots(position)
                            }
                            mDataBinding.nextButton.text =
                                resources.getString(R.string.next)
                            val bundle: Bundle = Bundle()
                            Log.e(
                                "AdmobEvent",
                                "onboarding1_view"
                            )
                            FirebaseAnalytics.getInstance(this@IntroActivity)
                                .logEvent("onboarding1_view", bundle)
                        }

                        pages.size - 1 -> {
                            updateDots(position)
                            mDataBinding.nextButton.text =
                                resources.getString(R.string.get_started)
                            val bundle: Bundle = Bundle()
                            Log.e(
                                "AdmobEvent",
                                "onboarding3_view"
                            )
                            FirebaseAnalytics.getInstance(this@IntroActivity)
                                .logEvent("onboarding3_view", bundle)
                        }

                        else -> {
                            maxPageReached++
                            updateDots(position)
                            mDataBinding.nextButton.text =
                                resources.getString(R.string.next)
                            val bundle: Bundle = Bundle()
                            Log.e(
                                "AdmobEvent",
                                "onboarding2_view"
                            )
                            FirebaseAnalytics.getInstance(this@IntroActivity)
                                .logEvent("onboarding2_view", bundle)
                        }
                    }
                }
            })
        }

        loadNativeAds("native_intro", R.layout.shimmer_native_small_with_button_bellow, R.layout.native_small_ads_with_button_bellow )
    }

    companion object{
        /**
         * A missing or null KEY_PERMISSION_SCREEN_SHOWED value counts as false and routes to
         * PermissionActivity; only a stored true opens MainActivity.
         */
        fun finishIntro(activity: IntroActivity){
            val isAllow:Boolean = activity.getSharedPreferences("APP_BUNDLE_NAME", MODE_PRIVATE).all["KEY_PERMISSION_SCREEN_SHOWED"] as Boolean? ?: false
            if (isAllow){
                activity.showActivity(MainActivity::class.java, null)
            }else {
                activity.showActivity(PermissionActivity::class.java, null)
            }
            // The next activity is started before this one finishes. The analytics call afterwards
            // still has the activity object to use as its context.
            activity.finish()
            val bundle: Bundle = Bundle()
            Log.e(
                "AdmobEvent",
                "onboarding3_start_click"
            )
            FirebaseAnalytics.getInstance(activity).logEvent("onboarding3_start_click", bundle)
        }
    }
    /**
     * Always builds exactly three dots, however many pages there are. updateDots(1) gives
     * unselected, selected, unselected, and a position outside 0..2 selects none.
     */
    fun updateDots(position: Int) {
        if (mDataBinding.container != null) {
            // Clearing first makes each call replace the old dots rather than add to them.
            mDataBinding.container.removeAllViews()
        }

        dots = arrayOfNulls(3)

        for (i in dots.indices) {
            dots[i] = ImageView(this)
            if (i== position) {
                dots[i]!!.setImageDrawable(resources.getDrawable(R.drawable.dot_select))
            } else {
                dots[i]!!.setImageDrawable(resources.getDrawable(R.drawable.dot_not_select))
            }

            val layoutParam = LinearLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT
            )
            // Gives each dot 8 pixels of space on its left and right.
            layoutParam.setMargins(8, 0, 8, 0)
            mDataBinding.container.addView(dots[i], layoutParam)
        }

    }
}
