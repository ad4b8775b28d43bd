/*
 * Shows a bottom sheet where the user picks one or more packages to save a sticker into.
 * setupDialog inflates the layout, preloads an interstitial, attaches a native ad, then reads
 * every package on IO and builds the list adapter on Main. The new-pack row opens
 * NewPackageBottomSheet with a LoadPackagesLambda bound to this sheet. Save writes saveData into
 * each selected package and adjusts the draft for EDIT_DRAFT. It logs analytics when the origin is
 * CREATE, then shows the interstitial whose SaveSuccessCallback finishes the flow. The packages
 * list is the shared state: the loader replaces it, the adapter renders it, and saving reads each
 * item's isSelected flag.
 */
package app.ixrarex

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PackageAdapter
import app.base.BaseActivity
import app.braterel.setClickAction
import app.datastore.AdUtils
import app.decoration.SpaceItemDecoration
import app.dialog.CloseAndInvokeAction
import app.emoji.PackageDao
import app.sticker.model.OpenSource
import app.sticker.model.PackageAdapterItem
import app.sticker.model.SaveAction
import app.sticker.model.StickerModel
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.inter_ads.InterManager
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveToPackageBottomSheet(
    activity: BaseActivity<*, *>,
    val saveData: StickerModel,
    private val origin: OpenSource,
    val saveAction: SaveAction,
    private val draftIndex: Int,
    val isCreateFlow: Boolean,
    closeAndInvoke : CloseAndInvokeAction
) : BottomSheetDialogFragment()
{
    /**
     * Captured from the constructor activity so SaveSuccessCallback can read string resources
     * through it.
     */
    val hostContext: Context = activity
    /**
     * SaveSuccessCallback runs this before dismissing the sheet. Because the CloseAndInvokeAction
     * is assigned here, that type must be usable as a () -> Unit.
     */
    val onSaved: () -> Unit = closeAndInvoke
    private lateinit var llNewPack: LinearLayout
    private lateinit var rlSave: RelativeLayout
    private lateinit var rvPackage: RecyclerView

    /**
     * Stays null if the database provider returns null. The safe calls then skip the draft replace
     * and delete steps.
     */
    var packageDao : PackageDao? = null
    var packageAdapter : PackageAdapter? = null
    private val spanCount = 4

    /**
     * Both values are overwritten in setupDialog from the _35sdp and _10sdp dimensions.
     * updateRecyclerHeight uses them as the row height and the gap in pixels.
     */
    var itemWidth : Int = 100
    var itemSpacing : Int = 100

    /**
     * Empty until the IO load finishes, and that load replaces the whole list.
     */
    var packages : List<PackageAdapterItem> = ArrayList()

    override fun setupDialog(dialog: Dialog, style : Int)
    {
        // Called first, before super.setupDialog and before inflation, so whatever AdUtils sets on
        // the context comes before any view is created.
        AdUtils.applyToContext(requireContext())

        super.setupDialog(dialog, style)

        itemWidth = requireActivity().resources.getDimension(R.dimen._35sdp).toInt()
        itemSpacing = requireActivity().resources.getDimension(R.dimen._10sdp).toInt()

        val contentView = View.inflate(hostContext,
            R.layout.layout_save_to_package_bottom_sheet,
            null)
        dialog.setContentView(contentView)
        (contentView.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))

        // Preloads under the same key that the Save button later passes to showInterAds, so the ad
        // can be ready by then.
        InterManager.loadInterAds(requireContext(), "inter_add_package")
        // The slot is looked up on the parent container. A layout without native_ad_view simply
        // gets no native ad.
        val nativeAdLayer = (contentView.parent as View).findViewById<FrameLayout>(R.id.native_ad_view)
        if (nativeAdLayer != null)
        {
            val builder = NativeBuilder(
                requireContext(),
                nativeAdLayer,
                R.layout.shimmer_native_large_with_button_above,
                R.layout.native_large_ads_with_button_above,
                R.layout.native_large_ads_with_button_above
            )
            builder.setListIdAd(AdmobApi.getInstance().getListIDByName("native_popup"))
            val manager = NativeManager(requireActivity(), this, builder, "native_popup")
            if ("native_popup" != "native_language"
                && "native_popup" != "native_intro"
                && "native_popup" != "native_intro_full"
            ) {
                manager.setIntervalReloadNative(RemoteConfigHelper.getInstance().get_config_long(requireContext(), "time_native_reload") * 1000)
            }
        }

        // getDatabase may return null, which leaves packageDao null.
        packageDao = AppDatabase.AppDatabaseProvider.getDatabase(requireActivity())?.getPackageDao()

        llNewPack = dialog.findViewById(R.id.ll_new_pack)
        rlSave = dialog.findViewById(R.id.rl_save)
        rvPackage = dialog.findViewById(R.id.rv_package)


        // Packages are read on IO, and the list is built back on Main once they arrive. Until then
        // packages stays empty and Save finds nothing selected. A closed sheet stops the load.
        lifecycleScope.launch(Dispatchers.Main) {
            packages = withContext(
                Dispatchers.IO,
                FetchAllPackagesCoroutine(this@SaveToPackageBottomSheet)
            ) as List<PackageAdapterItem>

            // requireActivity throws if the fragment is no longer attached when the load returns.
            val activity = requireActivity()
            packageAdapter = PackageAdapter(activity, packages)
            rvPackage.addItemDecoration(SpaceItemDecoration(itemSpacing))
            rvPackage.layoutManager = LinearLayoutManager(activity)
            rvPackage.adapter = packageAdapter
            // Sizing waits until packages is filled, because with the initial empty list
            // updateRecyclerHeight changes nothing.
            updateRecyclerHeight()
        }
        // The new sheet always opens. The analytics event follows only when origin is CREATE or
        // saveAction is not EDIT_DRAFT.
        llNewPack.setClickAction {
            val sheet = NewPackageBottomSheet(
                    LoadPackagesLambda(this)
                )
            sheet.show(
                requireActivity().supportFragmentManager,
                sheet.tag
            )
            if (origin != OpenSource.CREATE && saveAction == SaveAction.EDIT_DRAFT) return@setClickAction
            val bundle = Bundle()
            Log.e("AdmobEvent", "create_emoji_create_new_pack_click")
            FirebaseAnalytics.getInstance(requireActivity()).logEvent("create_emoji_create_new_pack_click", bundle)
        }
        rlSave.setClickAction {
            lifecycleScope.launch {
                // The interstitial is shown only if saveSelectedPackages reaches afterSave. With
                // nothing selected, the user gets a toast and no ad, and the sheet stays open.
                saveSelectedPackages {
                    InterManager.showInterAds(
                        requireActivity(),
                        "inter_add_package",
                        SaveSuccessCallback(this@SaveToPackageBottomSheet),
                        true
                    )
                }
            }
        }
    }

    // Fits the list to at most spanCount rows.
    fun updateRecyclerHeight() {
        // An empty list keeps the current height, which also avoids a negative gap count of -1.
        if (packages.isNotEmpty()) {
            // Example: with itemWidth 100 and itemSpacing 20, 3 packages give 3*100 + 2*20 = 340
            // px. Seven packages are capped at 4 rows: 4*100 + 3*20 = 460 px, and the rest scroll.
            val recyclerHeight = if (packages.size < spanCount)
                (itemWidth * packages.size + (packages.size - 1) * itemSpacing)
            else
                (itemWidth * spanCount + (spanCount - 1) * itemSpacing)
            val layoutParams = rvPackage.layoutParams
            layoutParams.height = recyclerHeight
            rvPackage.layoutParams = layoutParams
        }
    }

    private suspend fun saveSelectedPackages(afterSave: () -> Unit) {
        val selectedPackages: MutableList<PackageAdapterItem> = ArrayList()
        for (p in packages){
            if (p.isSelected){
                selectedPackages.add(p)
            }
        }

        // Returns without calling afterSave, so nothing is written and the caller's interstitial
        // never appears.
        if (selectedPackages.isEmpty()) {
            Toast.makeText(
                requireActivity(),
                requireActivity().getString(R.string.please_select_at_least_one_package),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Becomes true if any selected package is a draft. The delete step after the loop checks
        // it.
        var draftSelected = false

        for (item in selectedPackages) {
            if (item.packageModel.isDraft) {
                draftSelected = true
            }

            // With EDIT_DRAFT and a valid draftIndex, a selected draft package has its entry at
            // draftIndex replaced in place. Every other package gets saveData through
            // SaveToPackageCoroutine on IO, using its own id. Example: editing draft entry 2 with
            // the draft and pack A selected replaces entry 2 and adds the sticker to A.
            if (saveAction == SaveAction.EDIT_DRAFT &&
                item.packageModel.isDraft &&
                draftIndex > -1
            ) {
                packageDao?.replaceStickerInDraft(
                    draftIndex,
                    saveData
                )
            } else {
                withContext(
                    Dispatchers.IO,
                    SaveToPackageCoroutine(
                        this,
                        item.packageModel.id
                    )
                )
            }
        }

        // The edited draft was not a target: it now lives in the chosen packages, so its entry at
        // draftIndex leaves the draft.
        if (saveAction == SaveAction.EDIT_DRAFT && !draftSelected && draftIndex > -1) {
            packageDao?.deleteStickerFromDraft(draftIndex)
        }

        // Logged only for CREATE origin. name_source joins the selected names, so packages Cats
        // and Dogs give "Cats, Dogs", and items_quantity carries the sticker's layer count.
        if (origin == OpenSource.CREATE) {
            val eventTitle = selectedPackages.map { it.packageModel.packageName }.toTypedArray()
            val eventParams = Bundle()
            eventParams.putString("name_source", eventTitle.joinToString(", "))
            eventParams.putInt("items_quantity", saveData.numberOfLayers)
            if (saveAction == SaveAction.EDIT_DRAFT) {
                Log.e("AdmobEvent", "edit_emoji_save_click")
                FirebaseAnalytics.getInstance(requireActivity()).logEvent("edit_emoji_save_click", eventParams)
            } else {
                Log.e("AdmobEvent", "create_emoji_create_save_click")
                FirebaseAnalytics.getInstance(requireActivity()).logEvent("create_emoji_create_save_click", eventParams)
            }
        }
        // Reached only after every write above, since each IO save is awaited by withContext
        // before the loop moves on.
        afterSave.invoke()
    }

    companion object {
        const val initialPosition = 0
    }
}
