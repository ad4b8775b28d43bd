/*
 * Shows a home screen that fetches sticker packs from ApiService, groups the returned rows by
 * title into StickerPackInfo objects and stores them in AdRegistry.registry. When test_homeflow is
 * on, those packs are reconciled with the local sticker pack table, shuffled and cut to four
 * before setStickerAdapter copies them into list with native ad placeholders and builds
 * SuggestionStickerAdapter. Each pack action (the telegram, whatsapp, download and share
 * callbacks) is gated behind a rewarded ad while that pack's reward flag is set, and the cleared
 * flag is written back to the database. A local broadcast can swap an updated pack into list by
 * title, and the search box filters the adapter and toggles the header views. initView must run
 * first, since it registers the receiver, preloads the ads and starts the fetch that ends in
 * setStickerAdapter.
 */
package com.zenneza.stickermaker.funnyemoji.ui.home

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.HomeBindingBase
import app.datastore.AdRegistry
import app.datastore.putPreference
import app.braterel.setClickAction
import app.ixrarex.SelectYourTypeBottomSheet
import app.ixrarex.TutorialBottomSheet
import app.sticker.model.StickerModel
import app.sticker.model.StickerPackInfo
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ads.callback.NativeCallback
import com.welvora.library.ads.callback.RewardedCallback
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.zenneza.stickermaker.funnyemoji.server_call_data.ApiService
import com.zenneza.stickermaker.funnyemoji.server_call_data.PackageStickerModel
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity
import com.zenneza.stickermaker.funnyemoji.ui.suggest.SuggestActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<HomeViewModel, HomeBindingBase>() {
    /**
     * Stays null until setStickerAdapter runs. Every use goes through ?., so search text, ad
     * results or broadcasts that arrive before the fetch ends do nothing to the adapter.
     */
    var adapter: SuggestionStickerAdapter? = null
    private var selectTypeBottomSheet: SelectYourTypeBottomSheet? = null
    /**
     * Holds the last pack received by broadcastReceiver and is only used to match titles in list.
     * A broadcast without the extra resets it to null.
     */
    private var stickerPackInfo: StickerPackInfo? = null
    /**
     * Working copy of the registry plus ad placeholders. The adapter is given this same list
     * twice, and broadcastReceiver replaces entries in it in place, so the adapter sees those
     * edits.
     */
    private val list = mutableListOf<StickerPackInfo>()
    private var nativeReloadJob: Job? = null
    /**
     * Whether the ads are off or loading fails, the adapter is handed a null ad, so the rows
     * always get an answer for the current pass.
     */
    private fun loadNativeItem(listNative: List<String>, isShowAds: Boolean) {
        if (isShowAds) {
            Admob.getInstance().loadNativeAds(requireActivity(), listNative,
                object : NativeCallback() {

                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        adapter?.setNativeAd(nativeAd, true)
                    }

                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        adapter?.setNativeAd(null, true)
                    }
                }, "native_home")
        } else {
            adapter?.setNativeAd(null, true)
        }
    }
    /**
     * Rebuilds list and the adapter from AdRegistry.registry. It touches views, so it is only
     * called from coroutines launched on lifecycleScope, which run on the main thread.
     */
    fun setStickerAdapter() {
        list.clear()
        list.addAll(AdRegistry.registry)
        if (Admob.getInstance().checkCondition(requireContext(), "native_home")) {
            // When the native slot is enabled, ad placeholders go at the head, at index 3 and at
            // the tail. With four packs the order is ad, pack, pack, ad, pack, pack, ad (size 7).
            // With fewer than two packs there is no index 3, and that placeholder is left out.
            list.add(0, StickerPackInfo())
            // With two packs the list has three items after the head insert, so index 3 is the
            // end, giving ad, pack, pack, ad, ad (size 5). With no packs it is just ad, ad.
            if (list.size >= 3) list.add(3, StickerPackInfo())
            list.add(StickerPackInfo())
        }
        Log.d("zzzzz", "listSize: ${list.size}")
        // Each action callback below has the same shape. If the pack's reward flag is set, the
        // rewarded_suggest ad plays, and onNextAction clears the flag, refreshes that row and runs
        // the action. Otherwise the action runs at once.
        adapter = SuggestionStickerAdapter(
            requireActivity(),
            list,
            list,
            this,
            {  }, { data, position ->

                if (data.showRewardTelegram) {
                    showReward("rewarded_suggest", true, object : RewardedCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            // The flag is cleared in memory and in the table. The row is addressed
                            // by the pack title, so it is cleared for every stored pack with that
                            // title.
                            lifecycleScope.launch(Dispatchers.IO) {
                                data.showRewardTelegram = false
                                val db = AppDatabase.AppDatabaseProvider.getDatabase(requireContext())
                                db?.getStickerPackDao()?.disableTelegramReward(data.title)
                            }.invokeOnCompletion {
                                MainScope()
                                    .launch {
                                        adapter?.notifyItemChanged(position)
                                    }
                            }
                            // This runs right after the IO job is launched, not after it finishes,
                            // so the action and the database write overlap.
                            viewModel.addToTelegram(requireContext())
                            // As in the non-reward branch, HomeFragment's class, not the callback's.
                            AppOpenManager.getInstance().disableAppResumeWithActivity(this@HomeFragment.javaClass)
                        }
                    })
                } else {
                    viewModel.addToTelegram(requireContext())
                    AppOpenManager.getInstance().disableAppResumeWithActivity(this@HomeFragment.javaClass)
                }
            },
            { data, position ->
                if (data.showRewardWhatsapp) {
                    showReward("rewarded_suggest", true, object : RewardedCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            lifecycleScope.launch(Dispatchers.IO) {
                                data.showRewardWhatsapp = false
                                val db = AppDatabase.AppDatabaseProvider.getDatabase(requireContext())
                                db?.getStickerPackDao()?.disableWhatsappReward(data.title)
                            }.invokeOnCompletion {
                                MainScope()
                                    .launch {
                                        adapter?.notifyItemChanged(position)
                                    }
                            }
                            // Unlike addToTelegram, this call is given the fragment and the tapped
                            // pack.
                            viewModel.addToWhatsapp(this@HomeFragment, data)
                            AppOpenManager.getInstance().disableAppResumeWithActivity(this@HomeFragment.javaClass)
                        }
                    })
                } else {
                    viewModel.addToWhatsapp(this@HomeFragment, data)
                    AppOpenManager.getInstance().disableAppResumeWithActivity(this@HomeFragment.javaClass)
                }
            },
            { bottomSheet, data, position ->
                if (data.showRewardDownload) {
                    // The download action is given the bottom sheet it came from, and the sheet is
                    // dismissed only when downloadImages calls back. A null sheet is skipped.
                    showReward("rewarded_suggest", true, object : RewardedCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            lifecycleScope.launch(Dispatchers.IO) {
                                data.showRewardDownload = false
                                val db = AppDatabase.AppDatabaseProvider.getDatabase(requireContext())
                                db?.getStickerPackDao()?.disableDownloadReward(data.title)
                            }.invokeOnCompletion {
                                MainScope()
                                    .launch {
                                        adapter?.notifyItemChanged(position)
                                    }
                            }
                            // The download starts without waiting for the reward flag write, as in
                            // the other actions.
                            viewModel.downloadImages(requireContext()) {
                                bottomSheet?.dismiss()
                            }
                        }
                    })
                } else {
                    viewModel.downloadImages(requireContext()) {
                        bottomSheet?.dismiss()
                    }
                }
            },
            { data, position ->
                if (data.showRewardShare) {
                    // Same reward gate as the other actions, using the share flag and
                    // disableShareReward.
                    showReward("rewarded_suggest", true, object : RewardedCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            lifecycleScope.launch(Dispatchers.IO) {
                                data.showRewardShare = false
                                val db = AppDatabase.AppDatabaseProvider.getDatabase(requireContext())
                                db?.getStickerPackDao()?.disableShareReward(data.title)
                            }.invokeOnCompletion {
                                MainScope()
                                    .launch {
                                        adapter?.notifyItemChanged(position)
                                    }
                            }
                            viewModel.shareImages(requireContext())
                            AppOpenManager.getInstance().disableAppResumeWithActivity(this@HomeFragment.javaClass)
                        }
                    })
                } else {
                    viewModel.shareImages(requireContext())
                    AppOpenManager.getInstance().disableAppResumeWithActivity(this@HomeFragment.javaClass)
                }
            },
            {

            }).apply {
            // The adapter starts with no native ad, and the reload loop below supplies one when it
            // loads.
            setNativeAd(null, true)
        }
        // A new adapter replaces the previous reload loop instead of adding another.
        nativeReloadJob?.cancel()
        // Runs on the main thread and is cancelled with the fragment lifecycle. Each pass reads
        // the ad ids and the show condition again, so remote changes take effect on the next
        // reload.
        nativeReloadJob = lifecycleScope.launch {
            while (true) {
                val listId = AdmobApi.getInstance().getListIDByName("native_home")
                val isShow = Admob.getInstance().checkCondition(requireContext(), "native_home")
                loadNativeItem(listId, isShow)
                // time_native_reload is read in seconds and converted to milliseconds. For
                // example, 30 becomes 30000 ms. With no positive interval the ad loads once.
                val delayTime = RemoteConfigHelper.getInstance()
                    .getRemoteConfigLong("time_native_reload") * 1000
                if (delayTime <= 0) break
                delay(delayTime)
            }
        }
        // A new layout manager is set on every rebuild, together with the new adapter.
        dataBinding.rvSuggest.layoutManager = LinearLayoutManager(requireActivity())
        dataBinding.rvSuggest.adapter = adapter
        // This is the only place the progress bar is hidden, so it stays visible until the fetch
        // ends through onComplete or onError.
        dataBinding.progressBar.visibility = View.GONE

    }

    /**
     * Receives updated packs over the local broadcast. It replaces every list entry whose title
     * matches the received pack, so both copies are updated when titles repeat.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "ACTION_STICKER_PACKAGE_VIEW_REWARD") {
                // When the extra is missing, data is null, and the let block below never runs, so
                // list is left unchanged.
                val data = intent.getSerializableExtra("BUNDLE_STICKER_PACKAGE") as StickerPackInfo?
                stickerPackInfo = data
                list.forEachIndexed { index, stickerPackInfo ->
                    if (stickerPackInfo.title == this@HomeFragment.stickerPackInfo?.title) {
                        this@HomeFragment.stickerPackInfo?.let {
                            Log.d("TAGxxx", "onReceive: ${it.toString()}")
                            list[index] = it
                            // The whole list is refreshed once for each matching entry, not just
                            // the changed row.
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the create button handler. The tutorial sheet is shown on every tap until its callback
     * stores the shown flag, and only when test_interest_HDSD in remote_fill is 2 or 4. A value
     * that was never stored reads as 2, so the tutorial shows. A value of 3 goes straight to the
     * interstitial.
     */
    override fun bindViewModel() {
        dataBinding.rlCreate.setClickAction {
            Log.d("kakaka", "test_interest_HDSD: ${RemoteConfigHelper.getInstance().getRemoteConfigLong("test_interest_HDSD")}")
            // A missing key reads as null, and null != true, so a fresh install counts as tutorial
            // not shown.
            if (requireContext().getSharedPreferences("APP_BUNDLE_NAME", android.content.Context.MODE_PRIVATE).all["KEY_TUTORIAL_BOTTOM_SHEET_SCREEN_SHOWED"] as Boolean? != true
                && (requireContext().getSharedPreferences("remote_fill", android.content.Context.MODE_PRIVATE).getLong("test_interest_HDSD", 2) == 2L
                ||  requireContext().getSharedPreferences("remote_fill", android.content.Context.MODE_PRIVATE).getLong("test_interest_HDSD", 2) == 4L)) {
                val tutorialBottomSheet = TutorialBottomSheet {
                    putPreference(requireContext(), "KEY_TUTORIAL_BOTTOM_SHEET_SCREEN_SHOWED" , true)
                }
                // On this path the tap opens no activity. EmojiActivity is only reached through
                // the interstitial branch.
                tutorialBottomSheet.show(childFragmentManager, tutorialBottomSheet.tag)
            } else {
                // EmojiActivity opens and the click event is logged only in onNextAction, after
                // the interstitial flow hands control back.
                showInter("inter_emoji_maker", true, object : InterCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        showActivity(EmojiActivity::class.java,null)
                        val bundle = Bundle()
                        Log.e("AdmobEvent", "home_create_click")
                        FirebaseAnalytics.getInstance(requireActivity()).logEvent("home_create_click", bundle)
                    }

                })
            }
        }
    }

    override fun createViewModel(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun getResourceLayout(): Int {
        return R.layout.fragment_home
    }

    /**
     * Order matters here. The receiver is registered and the rewarded and interstitial ads are
     * preloaded before the fetch below can build the adapter that uses them.
     */
    override fun initView() {
        // This is registered in initView and unregistered in onDestroy, so updates keep arriving
        // while the view is torn down and rebuilt. A rebuilt view drops the earlier registration
        // first, so each broadcast is handled once.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadcastReceiver, IntentFilter("ACTION_STICKER_PACKAGE_VIEW_REWARD"))
        loadReward("rewarded_suggest")
        loadInter("inter_emoji_maker")
        val bundle = Bundle()
        Log.e("AdmobEvent", "home_view")
        FirebaseAnalytics.getInstance(requireActivity()).logEvent("home_view", bundle)
        // Default header state. The not-found view and the clear icon stay hidden until the search
        // box has text.
        dataBinding.apply {
            linearNotFound.visibility = View.GONE
            ivClear.visibility = View.GONE
            llHeader.visibility = View.GONE
            ivCreate.visibility = View.VISIBLE
            if (!RemoteConfigHelper.getInstance().get_config(requireContext(), "test_homeflow")) {
                // INVISIBLE keeps the View all text's space in the layout while hiding it.
                tvViewAll.visibility = View.INVISIBLE
            }
            // Test_UI_home swaps the plain create icon for the animated header.
            if (RemoteConfigHelper.getInstance().get_config(requireActivity(), "Test_UI_home")) {
                llHeader.visibility = View.VISIBLE
                ivCreate.visibility = View.GONE

                // Start the star animations of the home header
                lifecycleScope.launch {
                    dataBinding.starGroup.star1.apply {
                        setCustomDurations(1000, 1500)
                    }
                    dataBinding.starGroup.star2.apply {
                        setCustomDurations(1800, 2500)
                    }
                    dataBinding.starGroup.star3.apply {
                        setCustomDurations(1500, 2000)
                    }
                    dataBinding.starGroup.star4.apply {
                        setCustomDurations(1200, 1800)
                    }
                    dataBinding.starGroup.star5.apply {
                        setCustomDurations(1100, 1300)
                    }
                    // Start all star animations
                    dataBinding.starGroup.star1.start()
                    dataBinding.starGroup.star2.start()
                    dataBinding.starGroup.star3.start()
                    dataBinding.starGroup.star4.start()
                    dataBinding.starGroup.star5.start()
                }

                // Scales llCreate from 0.9 up to 1.0 and back over 600 ms. The values are
                // symmetric, so REVERSE replays the same pulse, and the animation repeats without
                // end.
                val scaleAnimator = ValueAnimator.ofFloat(0.9f, 1.0f, 0.9f).apply {
                    duration = 600
                    interpolator = AccelerateDecelerateInterpolator()
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    addUpdateListener { animation ->
                        val scale = animation.animatedValue as Float
                        dataBinding.llCreate.scaleX = scale
                        dataBinding.llCreate.scaleY = scale
                    }
                }
                scaleAnimator.start()
                // Tied to the view lifecycle, so the animator stops when the view is destroyed and
                // no longer writes to the old binding.
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) scaleAnimator.cancel()
                })
            }

        }
        // The first callback opens EmojiActivity, and the second does nothing.
        selectTypeBottomSheet = SelectYourTypeBottomSheet(
            {
                showActivity(EmojiActivity::class.java, null)
            },
            {

            }
        )
        dataBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The query is trimmed, so text of only spaces behaves like an empty box and restores
            // the header. The search event is logged on every change, even when the adapter is
            // still null.
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString().trim()
                adapter?.apply {
                    // filter returns a count that is compared with 0 below to show or hide the
                    // not-found view.
                    val result = adapter?.filter(query, false)
                    if (query.isEmpty()) {
                        dataBinding.rlCreate.visibility = View.VISIBLE
                        dataBinding.tvSuggest.visibility = View.VISIBLE
                        // Back as initView left it: kept hidden with test_homeflow off.
                        dataBinding.tvViewAll.visibility = if (RemoteConfigHelper.getInstance()
                                .get_config(requireContext(), "test_homeflow")) View.VISIBLE else View.INVISIBLE
                    } else {
                        dataBinding.rlCreate.visibility = View.GONE
                        dataBinding.tvSuggest.visibility = View.GONE
                        dataBinding.tvViewAll.visibility = View.GONE
                    }

                    if (result == 0) {
                        dataBinding.linearNotFound.visibility = View.VISIBLE
                    } else {
                        dataBinding.linearNotFound.visibility = View.GONE
                    }

                    if (query.isNotEmpty()) {
                        dataBinding.ivClear.visibility = View.VISIBLE
                    } else {
                        dataBinding.ivClear.visibility = View.GONE
                    }
                }
                val bundle = Bundle()
                Log.e("AdmobEvent", "home_search_result_view")
                FirebaseAnalytics.getInstance(requireActivity()).logEvent("home_search_result_view", bundle)
            }
        })

        dataBinding.ivClear.setClickAction {
            // Setting empty text fires afterTextChanged, which restores the header views and hides
            // this icon.
            dataBinding.edtSearch.setText("")
        }

        dataBinding.tvViewAll.setClickAction {
            showActivity(SuggestActivity::class.java, null)
        }
        // The registry is emptied here, so every initView call fetches the packs from the API
        // again.
        AdRegistry.registry.clear()
        if (AdRegistry.registry.isEmpty()) {
            ApiService.apiService.callApi()
                .subscribeOn(Schedulers.io()) // Thực hiện trên thread background
                .observeOn(AndroidSchedulers.mainThread()) // Lắng nghe ở thread chính (UI)
                .subscribe(object : Observer<List<PackageStickerModel>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    // Rows are grouped by title in first-appearance order. For example, rows (A,
                    // a1), (A, a2), (B, b1) become pack A with two stickers and pack B with one.
                    // The icon and author come from each group's first row. Each emission replaces
                    // the registry.
                    override fun onNext(t: List<PackageStickerModel>) {
                        val groupedData = t.groupBy { it.title }
                        AdRegistry.registry = groupedData.map { (title, stickers) ->
                            StickerPackInfo(
                                title = title,
                                iconUrl = stickers.first().icon_url,
                                stickers = stickers.map { StickerModel(it.sticker_url) }.toMutableList(),
                                authorName = stickers.first().author_name
                            )
                        }.toMutableList()
                    }

                    // After an error onComplete is not called, so the adapter is built here from
                    // the empty list, which also hides the progress bar.
                    override fun onError(e: Throwable) {
                        // Uses lifecycleScope so the adapter is built on the main thread.
                        lifecycleScope.launch { setStickerAdapter() }
                    }

                    override fun onComplete() {
                        lifecycleScope
                            .launch(Dispatchers.IO) { // Chạy trên thread background
                                for (i in 0 until AdRegistry.registry.size) {
                                    Log.d(
                                        "listStickerCallData",
                                        "$i: ${AdRegistry.registry[i].title} ${AdRegistry.registry[i].stickers.size}"
                                    )
                                }

                                // With test_homeflow off, this return skips the database sync, the
                                // shuffle and the cut to four, so every API pack is shown in API
                                // order. invokeOnCompletion still runs afterwards.
                                if (!RemoteConfigHelper.getInstance()
                                        .get_config(requireContext(), "test_homeflow")
                                ) {
                                    return@launch
                                }
                                val list = AppDatabase.AppDatabaseProvider.getDatabase(
                                    requireContext()
                                )?.getStickerPackDao()?.getAll() // Database chạy trên thread riêng

                                // Only counts are compared, not titles. For example, 12 API packs
                                // against 10 stored rows clears the table and inserts all 12,
                                // while 12 against 12 leaves the table untouched.
                                if (list == null || AdRegistry.registry.size != list.size) {
                                    AppDatabase.AppDatabaseProvider.getDatabase(requireContext())?.getStickerPackDao()?.deleteAll()
                                    for (i in AdRegistry.registry) {
                                        AppDatabase.AppDatabaseProvider.getDatabase(requireContext())?.getStickerPackDao()?.insert(i)
                                    }
                                }

                                // list holds the rows read before any rewrite above. When they
                                // were kept, those rows, with their stored reward flags, replace
                                // the API packs. After a rewrite, or on a first run with an empty
                                // table, the API packs are kept.
                                if (!list.isNullOrEmpty() && AdRegistry.registry.size == list.size) {
                                    AdRegistry.registry.clear()
                                    AdRegistry.registry.addAll(list)
                                }

                                // Shuffle và clear list không cần suspend, có thể chạy trực tiếp trên thread hiện tại
                                AdRegistry.registry.shuffle()
                                // Keeps the first four packs after the shuffle. For example, 12
                                // packs become 4 random ones, which with placeholders gives 7
                                // rows.
                                while (AdRegistry.registry.size > 4) {
                                    AdRegistry.registry.removeAt(AdRegistry.registry.size - 1)
                                }
                            }
                            .invokeOnCompletion {
                                lifecycleScope // Đổi về UI thread trước khi gọi setStickerAdapter()
                                    .launch {
                                        setStickerAdapter() // Cập nhật adapter ngay khi dữ liệu sẵn sàng
                                    }
                            }
                    }

                })
        } else {
            setStickerAdapter()
        }

    }
    /**
     * Pairs with the registration in initView. The receiver lives for the whole fragment, not just
     * the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }
}
