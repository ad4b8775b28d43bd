/*
 * Gives data-bound fragments a shared base. On attach it takes the host as a Navigator, builds the
 * view model through the injected factory and links the two. On view creation it inflates the
 * layout, hands it the view model, wires keyboard hiding and runs the subclass hooks in a fixed
 * order. The view model's progress stream drives one loading dialog, and that subscription is
 * cleared with the view. The host must implement Navigator and must call inject from
 * fragmentRequestInject, because onAttach reads the factory right after that call.
 */
package app.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.datastore.AdUtils
import app.schedule.Schedule
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ads.callback.RewardedCallback
import com.welvora.library.ads.inter_ads.InterManager
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.welvora.library.ads.reward_ads.RewardManager
import com.zenneza.stickermaker.funnyemoji.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.reflect.KClass

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment(),
    ActivityLauncher {

    /**
     * Built on first use with the Activity stored in onAttach. hideLoading reads isShowing, so a
     * fragment that never showed the dialog still creates it when its view is destroyed.
     */
    private val mProgressDialog by lazy {
        ProgressDialog(activity)
            .apply {
                setCancelable(false)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.progress_circle)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
    }

    private var mIsAttached = false

    class ProgressDialog(context: Context) : Dialog(context)

    private lateinit var activity: Activity

    private lateinit var navigators: Navigator

    var TAG = "BaseFragment"

    var isFirst=false

    /**
     * Holds the progress subscription from trackingProgress; onDestroyView clears it.
     */
    private val disposable = CompositeDisposable()

    private fun addDisposable(d: Disposable) {
        disposable.add(d)
    }

    lateinit var factory: ViewModelFactory

    var nativeManager: NativeManager? = null

    lateinit var viewModel: VM
    lateinit var schedule: Schedule

    lateinit var dataBinding: DB

    /**
     * Supplies the factory and scheduler. Both are lateinit, so onAttach throws
     * UninitializedPropertyAccessException if this has not run before the factory is read.
     */
    fun inject(factory: ViewModelFactory, schedule: Schedule) {
        this.factory = factory
        this.schedule = schedule
    }

    abstract fun getResourceLayout(): Int
    abstract fun bindViewModel()
    abstract fun createViewModel(): Class<VM>
    abstract fun initView()

    open fun onNavigationUp() {}

    open fun isShowBack(): Boolean {
        return true
    }

    open fun isShowToolbar() = true

    open fun showActionBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AdUtils.applyToContext(requireContext())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return onCreateViewInternal(inflater, container)
    }

    private fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?): View? {
        // A layout id of zero or less means no view: null is returned, onViewCreated is not
        // called, and initView and bindViewModel never run.
        return if (getResourceLayout() > 0) {
            dataBinding = DataBindingUtil.inflate(
                inflater,
                getResourceLayout(),
                container, false
            )
            dataBinding.setVariable(viewModel)
            dataBinding.getRoot()
        } else null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onDestroyView()
        hideLoading()
        // The fragment can outlive its view, so clear (not dispose) empties the subscriptions but
        // keeps the container usable when a new view calls trackingProgress again.
        disposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        navigators.fragmentRequestInject(this)
        // Views are set up before the view model is bound. Progress tracking starts last, so its
        // subscription is added after all subclass setup.
        initView()
        bindViewModel()
        trackingProgress()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TAG = javaClass.simpleName
        mIsAttached = true
        // Setup happens only for a Navigator host. With any other context, activity, navigators
        // and viewModel stay uninitialized, and the first access to them, such as in onCreateView,
        // throws.
        if (context is Navigator) {
            context?.fragmentRequestInject(this)
            this@BaseFragment.activity = context as Activity
            this.navigators = context
            // Scoped to this fragment, so the same view model is returned across view recreations
            // while the fragment lives.
            this@BaseFragment.viewModel = ViewModelProvider(this, factory)
                .get(createViewModel())
            this@BaseFragment.viewModel.setFragmentCallback(this@BaseFragment)
            this@BaseFragment.viewModel.setNavigation(navigators)
        }
    }

    /*Hide soft keyboard when click outside EditText*/
    @SuppressLint("ClickableViewAccessibility")
    private fun setupUI(mView: View) {
        // Set up touch listener for non-EditText views to hide soft keyboard.
        if (mView !is EditText) {
            // Returning false leaves the touch unconsumed, so normal click and scroll handling
            // still runs after the keyboard is hidden.
            mView.setOnTouchListener { _, _ ->
                hideSoftKeyboard();
                false
            }
        }

        // If a ViewGroup, recursively set up all its children.
        if (mView is ViewGroup) {
            val dataBinding = mView as ViewGroup
            for (i in 0 until dataBinding.childCount) {
                val childDataBinding = dataBinding.getChildAt(i)
                setupUI(childDataBinding)
            }
        }
    }

    /********Hide soft keyboard********/
    private fun hideSoftKeyboard() {
        // With no focused view there is no window token, and nothing is hidden.
        val currentFocus = activity.currentFocus
        if (currentFocus != null) {
            val inputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                currentFocus.windowToken,
                0
            )
        }
    }

    private fun trackingProgress() {
        // Work is subscribed on the io scheduler, but values arrive on the ui scheduler, because
        // the dialog may only be shown or dismissed on the main thread.
        viewModel.progressBar.subscribeOn(schedule.io)
            .observeOn(schedule.ui())
            .subscribe {
                if (it)
                    showLoading()
                else
                    hideLoading()
            }
            .let {
                addDisposable(it)
            }
    }

    /**
     * Casts the host to BaseActivity; a host of any other type throws ClassCastException.
     */
    override fun showActivity(activity: Class<*>, extras: Bundle?) {
        (requireActivity() as BaseActivity<*, *>).showActivity(activity, extras)
    }

    open fun showActivityWithResultCode(act: Class<*>, requestCode: Int, bundle: Bundle?) {
        (requireActivity() as BaseActivity<*, *>).addRequestCodeIfNotExist(requestCode)
        val intent = Intent(requireActivity(), act)
        if (bundle != null)
            intent.putExtras(bundle)
        startActivityForResult(intent, requestCode)
    }

    override fun getContext(): Context? {
        // Returns the Activity stored in onAttach rather than the Fragment's own host context.
        // Reading it before onAttach throws, because the field is lateinit.
        return activity
    }

    open fun showLoading() {
        // The dialog is shown only when it is not already showing and userVisibleHint is true, so
        // a fragment flagged not visible never raises it.
        if (mProgressDialog.isShowing.not() && userVisibleHint)
            mProgressDialog.show()
    }

    open fun hideLoading() {
        if (!this.mProgressDialog.isShowing || isDetached()) {
            return
        }
        mProgressDialog.dismiss()
    }

    fun loadInter(adsKey: String) {
        InterManager.loadInterAds(requireContext(), adsKey)
    }

    fun showInter(adsKey: String, isReload: Boolean, interCallback: InterCallback) {
        InterManager.showInterAds(requireActivity(), adsKey, interCallback, isReload)
    }

    fun loadReward(adsKey: String) {
        RewardManager.loadRewardAds(requireActivity(), adsKey)
    }

    fun showReward(adsKey: String, isReload: Boolean, rewardCallback: RewardedCallback) {
        RewardManager.showRewardAds(requireActivity(), adsKey, rewardCallback, isReload)
    }

    fun loadNativeAdsFragment(adsKey: String, layout: Int, layoutSize: Int) {
        // Nothing happens when there is no view yet or the layout has no native_ad_view container.
        val frameLayout: FrameLayout? = view?.findViewById(R.id.native_ad_view)
        if (frameLayout != null) {
            val nativeBuilder = NativeBuilder(
                requireContext(),
                frameLayout,
                layout,
                layoutSize,
                layoutSize,
            )
            nativeBuilder.setListIdAd(
                AdmobApi.getInstance().getListIDByName(adsKey)
            )
            nativeManager = NativeManager(requireActivity(), this, nativeBuilder, adsKey)
            // The language and intro native slots skip timed reloading; every other key reloads on
            // the remote interval.
            if (adsKey != "native_language"
                && adsKey != "native_intro"
                && adsKey != "native_intro_full"
            )
                nativeManager?.setIntervalReloadNative(
                    (RemoteConfigHelper.getInstance()
                        .get_config_long(
                            requireContext(),
                            "time_native_reload"
                        ) * 1000)
                )
        }
    }

    fun replaceFragment(
        fragmentId: KClass<*>,
        bundle: Bundle? = null,
        addToBackStack: Boolean = true
    ) {
        // By default no arguments are passed and the switch is added to the back stack.
        navigators.switchFragment(fragmentId, bundle, addToBackStack)
    }

    override fun onDetach() {
        super.onDetach()
        mIsAttached = false
    }
}
