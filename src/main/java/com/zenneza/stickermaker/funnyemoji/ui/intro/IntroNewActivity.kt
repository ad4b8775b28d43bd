/*
 * Runs the onboarding pager: it builds three or four intro pages, shows them in a ViewPager2 with
 * a row of dots, and on each page change sets which buttons, shimmer, ad container and animation
 * are visible. Whether the extra full-screen ad page exists depends on Admob.checkCondition for
 * "native_intro_full". When it exists, it sits at position 2 and the last text page moves to
 * position 3. Native ads load into the shared ad slot on page changes, and into the adapter's
 * full-screen page through showNativeAd. The flow ends either in navigateAfterIntro, which opens
 * the main or permission screen and logs an analytics event, or in IntroNewRateCheck from the Next
 * button on the last page.
 */
package com.zenneza.stickermaker.funnyemoji.ui.intro

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import app.binding.PagerLayoutBinding
import app.braterel.setClickAction
import app.intro.IntroAdapter
import app.intro.IntroScreenActivity
import app.datastore.setCountShowIntro
import app.datastore.setCountShowInterIntro
import app.sticker.model.IntroModel
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.callback.NativeCallback
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity
import com.zenneza.stickermaker.funnyemoji.ui.permission.PermissionActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class IntroNewActivity : BaseActivity<IntroScreenActivity, PagerLayoutBinding>() {
    companion object {
        // Function to navigate after intro
        fun navigateAfterIntro(activity: IntroNewActivity) {
            val sharedPreferences = activity.getSharedPreferences("APP_BUNDLE_NAME", MODE_PRIVATE)
            val allKeysMap = sharedPreferences.all
            // A missing key gives null, and the elvis default of false then sends the user to the
            // permission screen.
            val isFirstLaunch = allKeysMap["KEY_PERMISSION_SCREEN_SHOWED"] as Boolean? ?: false
            if (isFirstLaunch) {
                activity.showActivity(MainActivity::class.java, null)
            } else {
                activity.showActivity(PermissionActivity::class.java, null)
            }
            // finish() only marks the activity to close, so the analytics event below is still
            // logged in this same call.
            activity.finish()
            val bundle = Bundle()
            Log.e("AdmobEvent", "onboarding3_start_click")
            val firebaseAnalytics : FirebaseAnalytics? = FirebaseAnalytics.getInstance(activity)
            firebaseAnalytics?.logEvent("onboarding3_start_click",bundle)
        }
    }

    /**
     * Filled once in initView. Its size sets the dot count, offscreenPageLimit and the last-page
     * test in the Next click handler.
     */
    val pages = ArrayList<IntroModel>()
    lateinit var introAdapter: IntroAdapter
    /**
     * Replaced on every updateDots call, with one ImageView per page.
     */
    lateinit var dots: Array<ImageView?>
    /**
     * Becomes true once page 1 is selected. Until then, going back to page 0 neither reloads the
     * intro native ad nor redraws the dots, and the dots drawn by initView's updateDots(0) stay in
     * place.
     */
    var secondPageShown = false
    /**
     * Gives BaseActivity the class for its first type argument.
     */
    override fun createViewModel(): Class<IntroScreenActivity> {
        return IntroScreenActivity::class.java
    }

    override fun getContentView(): Int {
        return R.layout.activity_intro_new
    }

    override fun initView() {
        // The two counter updates run in their own coroutines, so nothing below waits for them to
        // finish.
        lifecycleScope.launch {
            dataStore.setCountShowIntro(this@IntroNewActivity)
        }
        loadInter(
            "inter_intro"
        )
        RemoteConfigHelper.getInstance()
            .getRemoteConfigLong("show_get_started_after")
        lifecycleScope.launch {
            dataStore.setCountShowInterIntro(this@IntroNewActivity)
        }

        val list = pages
        list.add(
            IntroModel(
                R.drawable.photo_intro1, R.drawable.photo_intro1,
                getString(R.string.Welcome_to_Your_Emoji_Art), getString(R.string.Express_yourself_with_custom)
            )
        )
        list.add(
            IntroModel(
                R.drawable.photo_intro2, R.drawable.photo_intro2,
                getString(R.string.Start_Your_Sticker_Journey), getString(R.string.Create_personalized_emojis)
            )
        )
        // Adding the ad page here shifts every later index. With it, the list is intro1, intro2,
        // ad page, intro3 (size 4). Without it, intro3 is at position 2 (size 3). Cases 2 and 3 of
        // the page callback depend on this layout.
        if (Admob.getInstance()
                .checkCondition(this@IntroNewActivity, "native_intro_full")
        ) {
            list.add(
                IntroModel(
                    R.drawable.logo_splash,
                    R.drawable.logo_splash, "", ""
                )
            )
        }
        list.add(
            IntroModel(
                R.drawable.photo_intro3,
                R.drawable.photo_intro3,
                getString(R.string.Sticker_and_Emoji_Joy),
                getString(R.string.Enjoy_making_unique_stickers)
            )
        )
        // Draws the first set of dots before any page change. It needs pages to be filled already,
        // because the dot count comes from pages.size.
        updateDots(0)
        introAdapter = IntroAdapter(this, list)
        mDataBinding.viewPager.adapter = introAdapter
        // Keeps every page alive off screen, so the ad page and the text pages are not recreated
        // while the user swipes.
        mDataBinding.viewPager.offscreenPageLimit = list.size

        // Sets the starting visibility of the container. Later, the page callback hides it on
        // pages 0 to 2 through RemoteConfigHelper.get_config, and shows it on page 3 through
        // Admob.checkCondition. These are two separate checks on the same key.
        if (Admob.getInstance()
                .checkCondition(this@IntroNewActivity, "native_intro_full")
        ) {
            mDataBinding.adContainer.visibility = View.VISIBLE
        } else {
            mDataBinding.adContainer.visibility = View.GONE
        }

        mDataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            // Each case, except the full-screen branch of case 2, does its work in a
            // lifecycleScope coroutine, so its visibility changes land after this method returns.
            // With test_native_intro on, whether the shimmer shows depends on the home count: page
            // 0 needs 0 or less, page 1 needs exactly 1, and pages 2 and 3 need at least 2. For
            // example, a count of 1 shows the shimmer only on page 1. With the flag off, it shows
            // on every page.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        lifecycleScope.launch {
                            val showNativeAds = if (RemoteConfigHelper.getInstance()
                                    .get_config(this@IntroNewActivity, "test_native_intro")
                            ) {
                                dataStore.getCountShowHome() <= 0
                            } else true
                            if (showNativeAds) {
                                mDataBinding.shimmerAd.visibility = View.VISIBLE
                            } else {
                                mDataBinding.shimmerAd.visibility = View.INVISIBLE
                            }
                            // Page 0 hides the skip layout and the indicator. The other cases show
                            // the skip layout.
                            mDataBinding.skipLayout.visibility = View.INVISIBLE
                            mDataBinding.indicator.visibility = View.INVISIBLE
                            if (RemoteConfigHelper.getInstance()
                                    .get_config(this@IntroNewActivity, "native_intro_full")
                            ) {
                                mDataBinding.adContainer.visibility = View.INVISIBLE
                            }
                            mDataBinding.btnNext.visibility = View.VISIBLE
                            mDataBinding.btnGetStarted.visibility = View.VISIBLE
                            mDataBinding.lottie.visibility = View.GONE
                            mDataBinding.lottie.cancelAnimation()
                            if (secondPageShown) {
                                // The intro native ad reloads only when the shimmer was just made
                                // visible and native_intro_reload_screen is on.
                                if (mDataBinding.shimmerAd.visibility == View.VISIBLE &&
                                    RemoteConfigHelper.getInstance().get_config(
                                        this@IntroNewActivity,
                                        "native_intro_reload_screen"
                                    )
                                ) {
                                    loadIntroNativeAd()
                                }
                                updateDots(position)
                            }
                            val bundle = Bundle()
                            Log.e("AdmobEvent", "onboarding1_view")
                            val firebaseAnalytics : FirebaseAnalytics? = FirebaseAnalytics.getInstance(this@IntroNewActivity)
                            firebaseAnalytics?.logEvent("onboarding1_view",bundle)
                        }
                    }

                    1 -> {
                        lifecycleScope.launch {
                            val showNativeAds = if (RemoteConfigHelper.getInstance()
                                    .get_config(this@IntroNewActivity, "test_native_intro")){
                                dataStore.getCountShowHome() == 1
                            } else true
                            if (showNativeAds) {
                                mDataBinding.shimmerAd.visibility = View.VISIBLE
                            } else {
                                mDataBinding.shimmerAd.visibility = View.INVISIBLE
                            }
                            if (mDataBinding.shimmerAd.visibility == View.VISIBLE &&
                                RemoteConfigHelper.getInstance().get_config(
                                    this@IntroNewActivity,
                                    "native_intro_reload_screen"
                                )
                            ) {
                                loadIntroNativeAd()
                            }
                            mDataBinding.skipLayout.visibility = View.VISIBLE
                            mDataBinding.indicator.visibility = View.INVISIBLE
                            if (RemoteConfigHelper.getInstance()
                                    .get_config(this@IntroNewActivity, "native_intro_full")
                            ) {
                                mDataBinding.adContainer.visibility = View.INVISIBLE
                            }
                            mDataBinding.btnNext.visibility = View.VISIBLE
                            mDataBinding.btnGetStarted.visibility = View.VISIBLE
                            mDataBinding.lottie.visibility = View.GONE
                            mDataBinding.lottie.cancelAnimation()
                            // Records that page 1 was reached, which turns on the reload and dot
                            // refresh when the user swipes back to page 0.
                            secondPageShown = true
                            updateDots(position)
                            val bundle = Bundle()
                            Log.e("AdmobEvent", "onboarding2_view")
                            val firebaseAnalytics : FirebaseAnalytics? = FirebaseAnalytics.getInstance(this@IntroNewActivity)
                            firebaseAnalytics?.logEvent("onboarding2_view",bundle)
                        }
                    }

                    // Position 2 is the full-screen ad page when the ad condition holds, and the
                    // last text page otherwise. The branch below picks which one it is.
                    2 -> {
                        if (Admob.getInstance()
                                .checkCondition(this@IntroNewActivity, "native_intro_full")
                        ) {
                            mDataBinding.shimmerAd.visibility = View.GONE
                            mDataBinding.btnNext.visibility = View.GONE
                            mDataBinding.btnGetStarted.visibility = View.GONE
                            mDataBinding.lottie.visibility = View.VISIBLE
                            mDataBinding.lottie.playAnimation()
                            // On the full-screen page the buttons are hidden and the animation
                            // plays. After 1500 ms the user is routed on and this activity
                            // finishes, unless the user has left this page or the screen by then.
                            Handler(Looper.getMainLooper()).postDelayed(
                                { if (!isFinishing && mDataBinding.viewPager.currentItem == 2) navigateAfterIntro(this@IntroNewActivity) },
                                1500
                            )
                        } else {
                            lifecycleScope.launch {
                                val showNativeAds = if (RemoteConfigHelper.getInstance()
                                        .get_config(this@IntroNewActivity, "test_native_intro")){
                                    dataStore.getCountShowHome() >= 2
                                } else true
                                if (showNativeAds) {
                                    mDataBinding.shimmerAd.visibility = View.VISIBLE
                                } else {
                                    mDataBinding.shimmerAd.visibility = View.INVISIBLE
                                }
                                if (mDataBinding.shimmerAd.visibility == View.VISIBLE &&
                                    RemoteConfigHelper.getInstance().get_config(
                                        this@IntroNewActivity,
                                        "native_intro_reload_screen"
                                    )
                                ) {
                                    loadIntroNativeAd()
                                }
                                mDataBinding.btnNext.visibility = View.VISIBLE
                                mDataBinding.btnGetStarted.visibility = View.VISIBLE
                                mDataBinding.lottie.visibility = View.GONE
                                mDataBinding.lottie.cancelAnimation()
                                val bundle = Bundle()
                                Log.e("AdmobEvent", "onboarding3_view")
                                val firebaseAnalytics : FirebaseAnalytics? = FirebaseAnalytics.getInstance(this@IntroNewActivity)
                                firebaseAnalytics?.logEvent("onboarding3_view",bundle)
                            }
                        }
                        // These lines run at once for both branches, while the coroutine branch
                        // above applies its changes later.
                        updateDots(position)
                        mDataBinding.skipLayout.visibility = View.VISIBLE
                        mDataBinding.indicator.visibility = View.VISIBLE
                        if (RemoteConfigHelper.getInstance()
                                .get_config(this@IntroNewActivity, "native_intro_full")
                        ) {
                            mDataBinding.adContainer.visibility = View.INVISIBLE
                        }
                    }

                    // Reached only when the ad page was added, which makes this the last text page
                    // in a list of 4.
                    3 -> {
                        lifecycleScope.launch {
                            val showNativeAds = if (RemoteConfigHelper.getInstance()
                                    .get_config(this@IntroNewActivity, "test_native_intro")){
                                dataStore.getCountShowHome() >= 2
                            } else true
                            if (showNativeAds) {
                                mDataBinding.shimmerAd.visibility = View.VISIBLE
                            } else {
                                mDataBinding.shimmerAd.visibility = View.INVISIBLE
                            }
                            if (mDataBinding.shimmerAd.visibility == View.VISIBLE &&
                                RemoteConfigHelper.getInstance().get_config(
                                    this@IntroNewActivity,
                                    "native_intro_reload_screen"
                                )
                            ) {
                                loadIntroNativeAd()
                            }
                            mDataBinding.skipLayout.visibility = View.VISIBLE
                            mDataBinding.indicator.visibility = View.VISIBLE
                            if (Admob.getInstance()
                                    .checkCondition(this@IntroNewActivity, "native_intro_full")
                            ) {
                                mDataBinding.adContainer.visibility = View.VISIBLE
                            }
                            mDataBinding.btnNext.visibility = View.VISIBLE
                            mDataBinding.btnGetStarted.visibility = View.VISIBLE
                            mDataBinding.lottie.visibility = View.GONE
                            mDataBinding.lottie.cancelAnimation()
                            updateDots(position)
                            val bundle = Bundle()
                            Log.e("AdmobEvent", "onboarding3_view")
                            val firebaseAnalytics : FirebaseAnalytics? = FirebaseAnalytics.getInstance(this@IntroNewActivity)
                            firebaseAnalytics?.logEvent("onboarding3_view",bundle)
                        }
                    }
                }
            }
        })

        // Loads the native ad for the shared slot, then clears the adapter's full-screen ad and
        // rebinds all pages. The ad page stays empty until showNativeAd delivers an ad.
        loadIntroNativeAd()
        introAdapter.nativeAd = null
        introAdapter.notifyDataSetChanged()
        // With "test_onboard" on, the full-screen ad loads once. Otherwise it reloads in a loop
        // that runs until lifecycleScope is cancelled when the activity is destroyed, or once
        // when no reload interval is set.
        if (RemoteConfigHelper.getInstance().get_config(this@IntroNewActivity, "test_onboard")) {
            showNativeAd(
                AdmobApi.getInstance().getListIDByName("native_intro_full"),
                Admob.getInstance()
                    .checkCondition(this@IntroNewActivity, "native_intro_full")
            )
        } else {
            // Reload the full-screen intro native ad on a remote-configured interval
            lifecycleScope.launch {
                while (true) {
                    showNativeAd(
                        AdmobApi.getInstance().getListIDByName("native_intro_full"),
                        Admob.getInstance()
                            .checkCondition(this@IntroNewActivity, "native_intro_full")
                    )
                    // The config value is in seconds. For example, 30 gives 30000 ms. With a value
                    // of 0 or less the ad loads once.
                    val reloadMillis = RemoteConfigHelper.getInstance()
                        .getRemoteConfigLong("time_native_reload") * 1000
                    if (reloadMillis <= 0) break
                    delay(reloadMillis)
                }
            }
        }
    }

    override fun bindViewModel() {
        // Next moves forward one page. On the last page it launches IntroNewRateCheck instead. For
        // example, with 4 pages, currentItem 3 equals pages.size - 1, so the rate check runs.
        mDataBinding.tvNext.setClickAction {
            if (mDataBinding.viewPager.currentItem < pages.size - 1) {
                mDataBinding.viewPager.currentItem += 1
            } else {
                lifecycleScope.launch { IntroNewRateCheck(this@IntroNewActivity) }
            }
        }
    }

    /**
     * Rebuilds all dots on each call instead of switching only the selected one. It clears the
     * container, makes one ImageView per page (using the selected drawable at position), and adds
     * each with 8-pixel side margins. A position outside 0 until pages.size leaves every dot
     * unselected.
     */
    fun updateDots(position: Int) {
        mDataBinding.dotsContainer.removeAllViews()
        dots = arrayOfNulls(pages.size)
        for (i in 0 until pages.size) {
            dots[i] = ImageView(this)
            if (i == position) {
                dots[i]!!.setImageResource(R.drawable.dot_select)
            } else {
                dots[i]!!.setImageResource(R.drawable.dot_not_select)
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(8, 0, 8, 0)
            mDataBinding.dotsContainer.addView(dots[i], params)
        }
    }

    /**
     * Loads into the shared slot under the name "native_intro", passing a shimmer layout and the
     * large ad layout that has the button above.
     */
    fun loadIntroNativeAd() {
        loadNativeAds(
            "native_intro",
            R.layout.shimmer_native_large_with_button_above,
            R.layout.native_large_ads_with_button_above
        )
    }

    /**
     * Puts the loaded full-screen ad into introAdapter. It clears the ad instead when isShowAds is
     * false or the load fails. Every outcome calls notifyDataSetChanged, so each page rebinds with
     * the current ad. introAdapter is lateinit, so this must run only after initView has set it.
     */
    fun showNativeAd(ids: List<String?>?, isShowAds: Boolean) {
        if (isShowAds) {
            Admob.getInstance().loadNativeAds(
                this,
                ids,
                object : NativeCallback() {
                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        introAdapter.nativeAd = null
                        introAdapter.notifyDataSetChanged()
                    }

                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        introAdapter.nativeAd = nativeAd
                        introAdapter.notifyDataSetChanged()
                    }
                },
                "native_intro_full"
            )
        } else {
            introAdapter.nativeAd = null
            introAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Back closes this activity together with the activities below it that share its task
     * affinity, instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun switchFragment(
        fragment: KClass<*>,
        bundle: Bundle?,
        addToBackStack: Boolean
    ) {
    }
}
