package app.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.datastore.AdUtils
import app.datastore.DataStorePreferences
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.banner_ads.BannerBuilder
import com.welvora.library.ads.banner_ads.BannerManager
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ads.callback.RewardedCallback
import com.welvora.library.ads.inter_ads.InterManager
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.welvora.library.ads.reward_ads.RewardManager
import com.zenneza.stickermaker.funnyemoji.App
import com.zenneza.stickermaker.funnyemoji.R
import app.schedule.Schedule
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * An activity class that integrates with RxJava and has a reference to the data binding
 * variable and an instance of [BaseViewModel] type.
 *
 * This class also require user to provide a data binding layout id via the abstract method
 * [getContentView].
 *
 * The activity can track the loading event emitted from the view model to manage the
 * loading screen.
 *
 * @param V A subtype of [BaseViewModel] that is handled by this activity.
 * @param B A data binding layout class that this activity must inflate
 */

abstract class BaseActivity<V: BaseViewModel, B : ViewDataBinding> : AppCompatActivity(), Navigator {

    /**
     * Starts with 1000, the code used by startActivityWithDefaultRequestCode; entries are added
     * once each, never duplicated.
     */
    private val requestCodes = arrayListOf(1000)
    private val mDisposable by lazy { CompositeDisposable() }
    private val mProgressDialog: ProgressDialog by lazy {
        ProgressDialog(this).apply {
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.progress_circle)
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    var nativeManager : NativeManager? = null

    /**
     * Gets called during onCreate after the activity is injected, the class returned
     * will be used to create the view model.
     */
    abstract fun createViewModel(): Class<V>

    /**
     * Gets called during onCreate, the value returned will be used to inflate the data binding
     * class.
     */
    abstract fun getContentView(): Int

    /**
     * Gets called after view model and data binding variable is ready.
     */
    abstract fun initView()


    /**
     * Gets called after [initView].
     */
    abstract fun bindViewModel()

    fun addRequestCodeIfNotExist(requestCode: Int) {
        if (!requestCodes.contains(requestCode))
            requestCodes.add(requestCode)
    }

    override fun fragmentRequestInject(fragment: BaseFragment<*, *>) {
        fragment.inject(factory, schedulerProvider)
    }

    override fun showActivity(activity: Class<*>, extras: Bundle?) {
        val intent = Intent(this, activity)
        // A null extras still attaches an empty Bundle, so the started activity always finds
        // extras present.
        extras?.apply { intent.putExtras(this) } ?: intent.putExtras(Bundle())
        startActivityWithDefaultRequestCode(intent)
    }

    open fun showActivityWithResultCode(activity: Class<*>, requestCode: Int, extras: Bundle?) {
        addRequestCodeIfNotExist(requestCode)
        val intent = Intent(this, activity)
        extras?.apply { intent.putExtras(this) } ?: intent.putExtras(Bundle())
        startActivityForResult(intent, requestCode)
    }

    fun loadReward(adsKey: String) {
        RewardManager.loadRewardAds(
            this,
            adsKey
        )
    }

    fun showReward(adsKey: String, auto: Boolean, rewardedCallback: RewardedCallback) {
        RewardManager.showRewardAds(
            this,
            adsKey,
            rewardedCallback,
            auto
        )
    }

    fun loadInter(adsKey: String) {
        InterManager.loadInterAds(this, adsKey)
    }

    fun showInter(adsKey: String, auto: Boolean, interCallback: InterCallback) {
        InterManager.showInterAds(this, adsKey, interCallback , auto)
    }
    fun loadBanner() {
        val bannerContainer = findViewById<FrameLayout>(R.id.banner_container_view)
        if (bannerContainer != null) {
            // The same key selects both the ad id list and the manager's config entry.
            val key = "banner_all"
            val bannerBuilder = BannerBuilder()
            bannerBuilder.setListId(AdmobApi.getInstance().getListIDByName(key))
            BannerManager(this, bannerContainer, this, bannerBuilder, key).setAlwaysReloadOnResume(true)
        }
    }

    fun loadNativeAds(key : String , layout : Int , layoutSmall : Int) {
        // Layouts without this container skip loading, and nativeManager keeps its previous value.
        val nativeContainer = findViewById<FrameLayout>(R.id.native_ad_view) ?: return
        val builder = NativeBuilder(this ,nativeContainer ,layout , layoutSmall , layoutSmall)
        builder.setListIdAd(AdmobApi.getInstance().getListIDByName(key))
        nativeManager = NativeManager(this,this,builder,key)
        // Onboarding keys get a reload interval only when "test_onboard" is false; every other key
        // always gets one.
        if (key == "native_language" || key == "native_intro" || key =="native_intro_full" ) {
            if (RemoteConfigHelper.getInstance().get_config(this , "test_onboard") == false) {
                // The config value is scaled by 1000, so 30 becomes 30000.
                nativeManager?.setIntervalReloadNative(RemoteConfigHelper.getInstance().get_config_long(this , "time_native_reload") * 1000)
            }
        }
        else {
            nativeManager?.setIntervalReloadNative(RemoteConfigHelper.getInstance().get_config_long(this , "time_native_reload") * 1000)
        }
    }

    /**
     * Inject view model factory and [Schedule] to the activity.
     */
    fun inject(
        factory: ViewModelFactory,
        schedulerProvider: Schedule
    ) {
        this.factory = factory
        this.schedulerProvider = schedulerProvider
    }

    open fun startActivityWithDefaultRequestCode(intent: Intent?) {
        // Throws on a null intent; 1000 matches the entry preloaded into requestCodes.
        startActivityForResult(intent!!, 1000)
    }

    lateinit var mViewModel: V

    lateinit var mDataBinding: B

    lateinit var factory: ViewModelFactory

    lateinit var schedulerProvider: Schedule

    lateinit var dataStore: DataStorePreferences


    /**
     * Add disposable to the activity disposable collection.
     */
    private fun addDisposable(disposable: Disposable) {
        mDisposable.add(disposable)
    }

    /**
     * Hides the loading screen.
     */
    private fun hideLoading() {
        // Both guards keep dismiss from running on a hidden dialog or a finishing activity.
        if (mProgressDialog.isShowing && !isFinishing) {
            mProgressDialog.dismiss()
        }
    }

    /**
     * Shows the loading screen.
     */
    private fun showLoading() {
        // Showing a dialog on a finishing activity can throw BadTokenException, and the isShowing
        // check prevents stacking a second show.
        if (!mProgressDialog.isShowing && !isFinishing) {
            mProgressDialog.show()
        }
    }

    /**
     * Subscribes to the view model's progress bar events and shows or hides the loading screen.
     */
    private fun trackingProgress() {
        val observable = mViewModel.progressBar.subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.ui())
        val subscription = observable.subscribe(FunctionConsumer { show ->
            if (show as Boolean) showLoading() else hideLoading()
        })
        addDisposable(subscription)
    }

    companion object {
        /**
         * Invokes the progress callback with the emitted value.
         */
        fun invokeProgressCallback(callback: (Any) -> Unit, result: Any) {
            callback(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as? App)?.requestInject(this)
        super.onCreate(savedInstanceState)
        AdUtils.applyToContext(this)
        val contentView = getContentView()
        // Runs first so android.R.id.content already holds the inflated layout when it is handed
        // over with the same layout id.
        setContentView(contentView)
        mDataBinding =
            DataBindingUtil.bind<B>(window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // Keyed by the class in viewModelStore, so a recreated activity gets back the same view
        // model instance.
        mViewModel = ViewModelProvider(viewModelStore, factory ?: defaultViewModelProviderFactory)[createViewModel()]
        // dataStore is ready before initView and bindViewModel run, and initView always precedes
        // bindViewModel.
        dataStore = DataStorePreferences(this)
        trackingProgress()
        initView()
        bindViewModel()
        //full screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or SYSTEM_UI_FLAG_HIDE_NAVIGATION)

            // LAYOUT_FULLSCREEN draws content under the status bar, so the root's top padding
            // grows by its height; a 24px bar on 8px padding gives 32px.
            val padding =  mDataBinding.root.paddingTop + getStatusBarHeight()
            mDataBinding.root.setPadding( mDataBinding.root.paddingLeft ,
                padding,
                mDataBinding.root.paddingRight,
                mDataBinding.root.paddingBottom
            )

            // The insets controller picks the implementation for the running API level.
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        }
        Log.d("CHECK_ACTIVITY" , "onCreate: ${this::class.java.simpleName}")
    }


    override fun onResume() {
        super.onResume()
        // App-resume handling is switched on only when the "resume_wb" condition holds; otherwise
        // it is left unchanged.
        if(Admob.getInstance().checkCondition(this, "resume_wb")){
            AppOpenManager.getInstance().enableAppResumeWithActivity(javaClass);
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Navigation hiding is cleared by the system when the user interacts, so it is reapplied
        // whenever focus returns. The assignment replaces the whole flag set, so the light status
        // bar flag from onCreate is not included.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = (SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * A simple progress dialog.
     */
    class ProgressDialog(context: Context) : Dialog(context)

    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        /**
         * getIdentifier returns 0 when the dimen is absent, so the height stays 0 and no extra
         * padding is added.
         */
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
}
