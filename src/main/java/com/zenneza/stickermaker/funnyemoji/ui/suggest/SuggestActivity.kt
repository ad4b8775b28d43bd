/*
 * Lists sticker packs fetched from the server, lets the user filter them by title, and lets them
 * add, share or download a pack, often behind a rewarded ad. initView empties the shared
 * AdRegistry and calls the API. onNext groups the returned items into packs. onComplete syncs them
 * with the local sticker pack table on an IO coroutine, shuffles them and then calls setupAdapter
 * on the main thread. setupAdapter copies the registry into stickerPacks, the list that the
 * adapter and the reward broadcast receiver both work on. The receiver and the request are
 * released in onDestroy.
 */
package com.zenneza.stickermaker.funnyemoji.ui.suggest

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.binding.SearchBindingBase
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.zenneza.stickermaker.funnyemoji.server_call_data.ApiService
import com.zenneza.stickermaker.funnyemoji.server_call_data.PackageStickerModel
import com.google.firebase.analytics.FirebaseAnalytics
import app.datastore.AdRegistry
import app.braterel.setClickAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sticker.model.StickerModel
import app.sticker.model.StickerPackInfo
import stickerpack.OkClickListener
import stickerpack.StickerPackAdapter
import stickerpack.StickerPackViewModel
import java.util.Collections
import java.util.Locale
import kotlin.reflect.KClass

class SuggestActivity : BaseActivity<StickerPackViewModel, SearchBindingBase>()  {
    /**
     * Read by the search watcher; it stays null until setupAdapter runs, so text typed earlier
     * filters nothing.
     */
    var adapter: StickerPackAdapter? = null
    private var selectedPack: StickerPackInfo? = null
    /** The pack request, disposed with the screen. */
    private var apiCall: Disposable? = null
    private val stickerPackIdKey: String = "sticker_pack_id"
    private val stickerPackAuthorityKey: String = "sticker_pack_authority"
    private val stickerPackNameKey: String = "sticker_pack_name"
    /**
     * Compared with requestCode in onActivityResult; only results for this code are logged.
     */
    val whatsAppRequestCode = 200
    /**
     * Handed to the adapter as both packs and allPacks. setupAdapter refills it from AdRegistry,
     * and the receiver patches it in place.
     */
    private val stickerPacks = ArrayList<StickerPackInfo>()

    /**
     * When a pack arrives under BUNDLE_STICKER_PACKAGE, every entry with the same title is
     * replaced by it and the adapter is redrawn.
     */
    private val viewRewardReceiver = object : BroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "ACTION_STICKER_PACKAGE_VIEW_REWARD") {
                // A missing extra gives null here; then no title compares equal, so nothing is
                // replaced.
                selectedPack = intent.getSerializableExtra("BUNDLE_STICKER_PACKAGE") as StickerPackInfo?
                stickerPacks.forEachIndexed { index, pack ->
                    if(pack.title == selectedPack?.title){
                        selectedPack?.also {
                            Log.d("TAGxxx", "onReceive: " + it)
                            // Assigning by index is not a structural change, so it is allowed
                            // inside forEachIndexed.
                            stickerPacks[index] = it
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    override fun bindViewModel() {
        // Initialize search view
        mDataBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs on every edit, including the clear done through imgSearch.
            override fun afterTextChanged(editable: Editable?) {
                val query = editable.toString().trim()
                val stickerPackAdapter: StickerPackAdapter? = adapter
                if (stickerPackAdapter != null) {
                    val filteredPacks: MutableList<StickerPackInfo> = ArrayList()
                    for (pack in stickerPackAdapter.allPacks) {
                        // This is a case-insensitive substring match, and Locale.ROOT keeps the
                        // lowercasing independent of the device language. Example: " Cat " trims
                        // to "cat" and matches "Funny Cats"; an empty query matches every pack,
                        // since any string contains "".
                        if (pack.title.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT), false)) {
                            filteredPacks.add(pack)
                        }
                    }
                    // The adapter's visible list is refilled in place, not replaced, and then
                    // fully redrawn.
                    val visiblePacks = stickerPackAdapter.visiblePacks
                    visiblePacks.clear()
                    visiblePacks.addAll(filteredPacks)
                    stickerPackAdapter.notifyDataSetChanged()
                    val size = filteredPacks.size
                    if (size == 0) {
                        // linearLayout is shown only when no pack matches.
                        mDataBinding.linearLayout.visibility = View.VISIBLE
                    } else {
                        mDataBinding.linearLayout.visibility = View.GONE
                    }
                    if (filteredPacks.size == 0) {
                        mDataBinding.linearLayout.visibility = View.VISIBLE
                    } else {
                        mDataBinding.linearLayout.visibility = View.GONE
                    }
                    if (query.isNotEmpty()) {
                        // The clear icon is shown only while there is query text.
                        mDataBinding.imgSearch.visibility = View.VISIBLE
                    } else {
                        mDataBinding.imgSearch.visibility = View.GONE
                    }
                }

                // mark home_search_result_view
                val bundle = Bundle()
                // Logged on every text change, even before the adapter exists.
                Log.e("AdmobEvent", "home_search_result_view")
                FirebaseAnalytics.getInstance(this@SuggestActivity).logEvent("home_search_result_view", bundle)
            }
        })
        mDataBinding.imgSearch.setClickAction {
            // Setting empty text fires afterTextChanged again, which restores the full list and
            // hides this icon.
            mDataBinding.editText.setText("")
        }

        mDataBinding.imageView.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun createViewModel(): Class<StickerPackViewModel> {
        return StickerPackViewModel::class.java
    }

    override fun getContentView(): Int {
        return R.layout.activity_suggest
    }

    /**
     * Builds a new adapter over the current registry and attaches it. Each pack action either runs
     * directly or, when the pack's matching showReward flag is set, first shows the
     * "rewarded_suggest" ad with a callback that carries the pack and its index.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setupAdapter() {
        // Clearing first means a second call rebuilds the list instead of appending duplicates.
        stickerPacks.clear()
        stickerPacks.addAll(AdRegistry.registry)
        adapter = StickerPackAdapter(packs = stickerPacks,
            allPacks = stickerPacks,
            activity = this,
            onAdOpenClick = { it -> showInter("inter_suggest", true, SuggestionAdCallback(it, this))},
            onTelegramClick = { pack, index ->
                if (pack.showRewardTelegram) {
                    showReward(
                        "rewarded_suggest",
                        true,
                        TelegramRewardedCallback(this@SuggestActivity, pack, index)
                    )
                } else {
                    mViewModel.addToTelegram(this@SuggestActivity)
                    // Direct actions call this for the Telegram, WhatsApp and share paths; the
                    // download path does not.
                    AppOpenManager.getInstance().disableAppResumeWithActivity(SuggestActivity::class.java)
                }
            },
            onAddToWhatsApp = { pack, index ->
                if (pack.showRewardWhatsapp) {
                    showReward(
                        "rewarded_suggest",
                        true,
                        StickerRewardedCallback(this@SuggestActivity, pack, index)
                    )
                } else {
                    mViewModel.addToWhatsapp(pack,this)
                    AppOpenManager.getInstance().disableAppResumeWithActivity(SuggestActivity::class.java)
                }
            },
            onDownloadImagesClick = { sheet, pack, index ->
                if (pack.showRewardDownload) {
                    showReward(
                        "rewarded_suggest",
                        true,
                        ImageDownloadRewardedCallback(this@SuggestActivity, pack, index, sheet)
                    )
                } else {
                    // The sheet is dismissed from the completion lambda given to downloadImages,
                    // not at once.
                    mViewModel.downloadImages(this@SuggestActivity) { sheet.dismiss() }
                }
            },
            onShareImagesClick = { pack, index ->
                if (pack.showRewardShare) {
                    showReward(
                        "rewarded_suggest",
                        true,
                        ShareRewardedCallback(this@SuggestActivity, pack, index)
                    )
                } else {
                    mViewModel.shareImages(this@SuggestActivity)
                    AppOpenManager.getInstance().disableAppResumeWithActivity(SuggestActivity::class.java)
                }
            },
            selectionListener = EmptyItemHandler)
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mDataBinding.recyclerView.adapter = adapter
        // The progress bar stays visible until the first setupAdapter call, which the request
        // reaches through onError or the end of onComplete.
        mDataBinding.progressBar.visibility = View.GONE
    }
    override fun initView() {
        // Registered before the request starts and unregistered in onDestroy, so broadcasts are
        // received for the whole life of this screen.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(viewRewardReceiver, IntentFilter("ACTION_STICKER_PACKAGE_VIEW_REWARD"))
        loadReward("rewarded_suggest")

        loadNativeAds("native_suggest", R.layout.shimmer_native_large_with_button_above, R.layout.native_large_ads_with_button_above)

        // The shared registry is emptied on every initView, so each visit fetches from the server
        // again.
        AdRegistry.registry.clear()

        if (AdRegistry.registry.isEmpty()) {
            // The request runs on the IO scheduler, and its callbacks are delivered on the main
            // thread.
            ApiService.apiService.callApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<PackageStickerModel>> {
                    override fun onSubscribe(disposable: Disposable) {
                        // Kept so that onDestroy can dispose it; after disposal, no further
                        // onNext, onError or onComplete reach this observer.
                        apiCall = disposable
                    }

                    override fun onNext(list: List<PackageStickerModel>) {
                        // group the server items into packs by title
                        val map = LinkedHashMap<String, MutableList<PackageStickerModel>>()
                        // The LinkedHashMap keeps titles in first-seen order. Example: items
                        // A(s1), B(s2), A(s3) become two packs: A with stickers s1 and s3, and B
                        // with s2.
                        for (pack in list) {
                            val existingList = map.get(pack.title)
                            val updatedList = existingList ?: mutableListOf()
                            updatedList.add(pack)
                            map.put(pack.title, updatedList)
                        }
                        val resultList = mutableListOf<StickerPackInfo>()
                        map.values.forEach { packages ->
                            val title = packages.first().title
                            // Icon and author come from the first item of each group; later items
                            // add only their sticker_url.
                            val iconUrl = packages.first().icon_url
                            val stickerModels = packages.map { StickerModel(it.sticker_url) }
                            val authorName = packages.first().author_name
                            resultList.add(
                                StickerPackInfo(title, iconUrl, stickerModels.toMutableList(), authorName)
                            )
                        }
                        // The registry object is replaced, not filled, so if onNext fires more
                        // than once only the last list is kept.
                        AdRegistry.registry = resultList.toMutableList()
                    }

                    // RxJava does not call onComplete after onError, so the list is set up here from
                    // the empty registry, which also hides the loading bar.
                    override fun onError(e: Throwable) {
                        setupAdapter()
                    }

                    override fun onComplete() {
                        // Database reads and writes run on Dispatchers.IO, and setupAdapter waits
                        // until this block ends.
                        lifecycleScope.launch(Dispatchers.IO) {
                            for (index in AdRegistry.registry.indices) {
                                Log.d("listStickerCallData", "$index: ${AdRegistry.registry[index].title} ${AdRegistry.registry[index].stickers.size}")
                            }

                            // Because of the ?. chain, a null database or DAO gives listDb ==
                            // null, and the later writes through the same chain then do nothing.
                            val listDb: List<StickerPackInfo>? = AppDatabase.AppDatabaseProvider.getDatabase(this@SuggestActivity)?.getStickerPackDao()?.getAll()

                            // rewrite the cached packs when the stored count differs
                            if(listDb == null || AdRegistry.registry.size != listDb.size){
                                // Example: 12 packs from the server and 10 stored rows delete
                                // those 10 and insert 12; 12 and 12 leave the table as it is, even
                                // if the titles differ.
                                AppDatabase.AppDatabaseProvider.getDatabase(this@SuggestActivity)?.getStickerPackDao()?.deleteAll()
                                for (pack in AdRegistry.registry){
                                    AppDatabase.AppDatabaseProvider.getDatabase(this@SuggestActivity)?.getStickerPackDao()?.insert(pack)
                                }
                            }

                            // listDb is the snapshot read before any rewrite. When its rows were
                            // kept, those stored packs replace the server list. After a rewrite,
                            // or when nothing was stored, the server list is used.
                            if(!listDb.isNullOrEmpty() && AdRegistry.registry.size == listDb.size){
                                AdRegistry.registry.clear()
                                AdRegistry.registry.addAll(listDb)
                            }
                            // The shuffle comes after the choice between stored and server packs,
                            // so the order changes on each load either way; setupAdapter copies
                            // this order.
                            Collections.shuffle(AdRegistry.registry)
                        }.invokeOnCompletion {
                            // invokeOnCompletion also fires on failure or cancellation, and
                            // possibly off the main thread. Relaunching on lifecycleScope keeps
                            // setupAdapter on the main thread, and skips it once destroyed.
                            lifecycleScope.launch {
                                setupAdapter()
                            }
                        }
                    }

                })
        }else{
            setupAdapter()
        }
    }

    /**
     * Shows a dialog with the invalid-action title and message and a single "Ok" button handled by
     * OkClickListener.
     */
    fun showInvalidActionDialog() {
        val builder = AlertDialog.Builder(this).setNegativeButton(
            "Ok", OkClickListener()
        )
        val alertDialog = builder.create()
        alertDialog.setTitle(getString(R.string.invalid_action))
        alertDialog.setMessage(getString(R.string.invalid_action_msg))
        alertDialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == whatsAppRequestCode) {
            // This only logs. A cancel that carries data logs its "validation_error" extra if
            // there is one; any other outcome, including a cancel with no data, logs the result
            // code.
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                val validationError = data.getStringExtra("validation_error")
                if (validationError != null) {
                    Log.e("CHECK_BUG", "Validation failed:$validationError")
                }
            } else {
                Log.e("CHECK_BUG", "Add StickerPack to WhatsApp request received $resultCode")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, and disposing the request stops its callbacks
        // from reaching this destroyed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(viewRewardReceiver)
        apiCall?.dispose()
    }

    /**
     * Does nothing in this screen.
     */
    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {}

    companion object {
        const val defaultRequestCode = 0
    }
}
