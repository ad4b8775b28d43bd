/*
 * Shows one sticker in a dialog where the user can download it to the gallery, share it, delete it
 * or add it to a package, with a native ad and reward-ad gating on share and download. onCreate
 * binds the views and sets the premium icons from the two reward flags. It then loads the bitmap
 * off the main thread, either the preview URL as it is or the main URL with its color filter
 * applied, trimmed and size-limited. The loader fills stickerFilePath and stickerBitmap, which the
 * companion's downloadSticker and shareSticker read later, so each shows a wait toast if its value
 * is still null.
 */
package app.dialog

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.welvora.library.ads.reward_ads.RewardManager
import com.bumptech.glide.Glide
import com.zenneza.stickermaker.funnyemoji.R
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import app.base.BaseActivity
import app.sticker.model.OpenSource
import app.sticker.model.SaveAction
import app.sticker.model.StickerModel
import app.datastore.AdUtils
import app.datastore.PermissionUtils
import app.datastore.fileNameFromUrl
import app.datastore.saveBitmapToGallery
import app.braterel.setClickAction
import app.filter.FilterRepository
import app.braterel.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * shareRewardViewed and downloadRewardViewed are var so onCreate can force both to true when
 * reward ads are not allowed for this user.
 */
class AddStickerToPackageDialog(
    val lifecycleOwner: LifecycleOwner,
    val activity: BaseActivity<*, *>,
    val actionType: OpenSource,
    val sticker: StickerModel,
    val action: SaveAction = SaveAction.SAVE_TO_PACKAGE,
    val packageIndex: Int = -1,
    val isPreview: Boolean = false,
    val onDelete: () -> Unit = {},
    val onAddToPackageSuccessfully: () -> Unit = {},
    val onViewedShareReward: () -> Unit,
    val onViewedDownloadReward: () -> Unit,
    var shareRewardViewed: Boolean,
    var downloadRewardViewed: Boolean
) : Dialog(activity) {

    lateinit var stickerImage: ImageView

    lateinit var progressBar: ProgressBar
    lateinit var shareButton: ImageView
    lateinit var downloadButton: ImageView
    lateinit var trashButton: ImageView
    private lateinit var closeButton: ImageView
    lateinit var premiumShareIcon: ImageView
    lateinit var premiumDownloadIcon: ImageView
    private lateinit var addToPackageLayout: RelativeLayout

    // Set on the IO thread to sticker.url or sticker.urlPreview at the start of loading, and read
    // by shareSticker, so it is null only until the load has begun.
    var stickerFilePath: String? = null
    // Null until loading finishes, and also after a failed load or a filter result of null;
    // downloadSticker refuses to save while it is null.
    var stickerBitmap: Bitmap? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        AdUtils.applyToContext(activity)
        super.onCreate(savedInstanceState)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_add_sticker_to_package)

        // Reward ads are loaded under the same "rewarded_downshare" key that checkCondition tests
        // below.
        RewardManager.loadRewardAds(activity, "rewarded_downshare")
        val frNative = findViewById<FrameLayout>(R.id.native_ad_view)
        if (frNative != null) {
            val nativeBuilder = activity.let {
                NativeBuilder(
                    it,
                    frNative,
                    R.layout.shimmer_native_large_with_button_above,
                    R.layout.native_large_ads_with_button_above,
                    R.layout.native_large_ads_with_button_above
                )
            }
            nativeBuilder.listIdAd = AdmobApi.getInstance()
                .getListIDByName(
                    "native_popup"
                )
            val nativeManager = NativeManager(
                activity, lifecycleOwner, nativeBuilder, "native_popup"
            )
            // The reload interval is the remote config value time_native_reload multiplied by
            // 1000, so a value of 30 becomes 30000.
            if ("native_popup" != "native_language" && "native_popup" != "native_intro" && "native_popup" != "native_intro_full") nativeManager.intervalReloadNative =
                RemoteConfigHelper.getInstance().get_config_long(activity, "time_native_reload") * 1000
        }

        stickerImage = findViewById(R.id.iv_sticker)
        progressBar = findViewById(R.id.progress_bar)
        shareButton = findViewById(R.id.iv_share)
        downloadButton = findViewById(R.id.iv_download)
        trashButton = findViewById(R.id.iv_trash)
        closeButton = findViewById(R.id.iv_close)
        addToPackageLayout = findViewById(R.id.rl_add_to_package)
        premiumDownloadIcon = findViewById(R.id.img_premium_download)
        premiumShareIcon = findViewById(R.id.img_premium_share)

        // When the condition holds, each premium icon is shown only while its reward has not been
        // viewed yet. Otherwise both features are treated as already unlocked.
        if (Admob.getInstance().checkCondition(activity, "rewarded_downshare")) {
            if (!shareRewardViewed) {
                premiumShareIcon.visibility = View.VISIBLE
            } else {
                premiumShareIcon.visibility = View.INVISIBLE
            }
            if (!downloadRewardViewed) {
                premiumDownloadIcon.visibility = View.VISIBLE
            } else {
                premiumDownloadIcon.visibility = View.INVISIBLE
            }
        } else {
            shareRewardViewed = true
            downloadRewardViewed = true
            premiumShareIcon.visibility = View.INVISIBLE
            premiumDownloadIcon.visibility = View.INVISIBLE
        }

        // The trash button appears only when the dialog is opened from the user's own package.
        when (actionType) {
            OpenSource.FROM_MY_PACKAGE -> trashButton.visibility = View.VISIBLE
            OpenSource.SUGGEST -> trashButton.visibility = View.GONE
            OpenSource.CREATE -> trashButton.visibility = View.GONE
        }

        // Loads the sticker bitmap in the background and shows it when ready
        activity.lifecycleScope.launch {
            // The job runs in the activity's lifecycleScope, so it is cancelled when the activity
            // is destroyed, not when the dialog is dismissed. Glide's submit().get() blocks, so it
            // runs here on the IO dispatcher.
            withContext(Dispatchers.IO) {
                // Preview mode shows urlPreview without loading or applying any color filter.
                if (isPreview) {
                    stickerFilePath = sticker.urlPreview
                    // A failed load shows no image instead of ending the app.
                    val bitmap: Bitmap? =
                        runCatching { Glide.with(activity).asBitmap().load(stickerFilePath).submit().get() }.getOrNull()
                    withContext(Dispatchers.Main) {
                        stickerImage.setImageBitmap(bitmap)
                        progressBar.visibility = View.GONE
                        stickerBitmap = bitmap
                    }
                } else {
                    // Both onSuccess and onFailure return from withContext, so the loop body runs
                    // once per dialog creation.
                    do {
                        runCatching {
                            val colorFiltersData = FilterRepository().loadData()
                            val filterIndex = sticker.colorFilter
                            stickerFilePath = sticker.url
                            val bitmap: Bitmap? = Glide.with(activity).asBitmap()
                                .load(stickerFilePath).submit().get()
                            // An index outside the filter list, such as -1, keeps the unfiltered
                            // bitmap. A valid index runs imageProcessing with that filter and then
                            // trims empty pixels.
                            if (filterIndex >= 0 && filterIndex < colorFiltersData.size) {
                                val filteredBitmap =
                                    bitmap?.let { ImageUtils.imageProcessing(it, colorFiltersData[filterIndex]) }
                                        ?.let { ImageUtils.trimEmptyPixels(it) }
                                if (filteredBitmap != null) {
                                    // The 70,000-byte limit is compared with allocationByteCount.
                                    // For example, a 200x200 bitmap at 4 bytes per pixel takes
                                    // 160,000 bytes and goes through compressUntilFit, while a
                                    // 100x100 one takes 40,000 bytes and is kept as it is.
                                    if (filteredBitmap.allocationByteCount > 70_000) {
                                        stickerBitmap = ImageUtils.compressUntilFit(filteredBitmap, 70_000)
                                        withContext(Dispatchers.Main) {
                                            stickerImage.setImageBitmap(stickerBitmap)
                                            progressBar.visibility = View.GONE
                                        }
                                    } else {
                                        stickerBitmap = filteredBitmap
                                        withContext(Dispatchers.Main) {
                                            stickerImage.setImageBitmap(stickerBitmap)
                                            progressBar.visibility = View.GONE
                                        }
                                    }
                                } else {
                                    // A null filter result leaves stickerBitmap null, so a later
                                    // download tap gets the wait toast.
                                    stickerBitmap = filteredBitmap
                                    withContext(Dispatchers.Main) {
                                        stickerImage.setImageBitmap(null)
                                        progressBar.visibility = View.GONE
                                    }
                                }
                            } else {
                                stickerBitmap = bitmap
                                withContext(Dispatchers.Main) {
                                    stickerImage.setImageBitmap(stickerBitmap)
                                    progressBar.visibility = View.GONE
                                }
                            }
                        }.onSuccess {
                            return@withContext
                        }.onFailure { e ->
                            Log.e("StickerLoadError", "Error loading sticker", e)
                            withContext(Dispatchers.Main) {
                                progressBar.visibility = View.GONE
                                stickerImage.setImageResource(android.R.drawable.stat_notify_error)
                                delay(500)
                            }
                            return@withContext
                        }
                    } while (true)

                }
            }
        }

        // Each button gets a handler object built around this dialog.
        setClickAction(
            closeButton, DismissClickListener(
                this
            )
        )
        setClickAction(shareButton, SecondUnlockClickListener(this))
        setClickAction(downloadButton, UnlockItemClickListener(this))
        setClickAction(trashButton, DeleteClickListener(this))
        setClickAction(addToPackageLayout, AddItemClickListener(this))
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Logs an analytics event chosen by actionType and action, with none for FROM_MY_PACKAGE.
         * It then saves stickerBitmap to the gallery under a name taken from sticker.url, and
         * dismisses the dialog only on success.
         */
        fun downloadSticker(dialog: AddStickerToPackageDialog) {
            when (dialog.actionType) {
                OpenSource.FROM_MY_PACKAGE -> {

                }

                OpenSource.SUGGEST -> {
                    val bundle = Bundle()
                    Log.e("AdmobEvent", "suggested_pack_choose_item_download")
                    FirebaseAnalytics.getInstance(dialog.activity)
                        .logEvent("suggested_pack_choose_item_download", bundle)
                }

                OpenSource.CREATE -> {
                    if (dialog.action == SaveAction.EDIT_DRAFT) {
                        val bundle = Bundle()
                        Log.e("AdmobEvent", "edit_emoji_download")
                        FirebaseAnalytics.getInstance(dialog.activity).logEvent("edit_emoji_download", bundle)
                    } else {
                        val bundle = Bundle()
                        Log.e("AdmobEvent", "create_emoji_create_download")
                        FirebaseAnalytics.getInstance(dialog.activity)
                            .logEvent("create_emoji_create_download", bundle)
                    }
                }
            }

            // The button stays unclickable while saving so repeated taps cannot start a second
            // save.
            dialog.downloadButton.isClickable = false

            if (dialog.stickerBitmap == null) {
                val toast = Toast.makeText(
                    dialog.context,
                    dialog.context.getString(R.string.please_wait_for_the_sticker_to_load),
                    Toast.LENGTH_SHORT
                )
                toast.show()
                // Download stays available for when the sticker has loaded.
                dialog.downloadButton.isClickable = true
                return
            }

            // The file name always comes from sticker.url, even in preview mode where the image
            // came from urlPreview.
            val saved = saveBitmapToGallery(
                context = dialog.context,
                bitmapImage = dialog.stickerBitmap!!,
                fileName = fileNameFromUrl(dialog.sticker.url),
                subFolder = null
            )

            if (saved) {
                Toast.makeText(
                    dialog.context,
                    dialog.context.getString(R.string.downloaded_successfully_to_gallery),
                    Toast.LENGTH_SHORT
                ).show()
                dialog.dismiss()
            } else {
                Toast.makeText(
                    dialog.context,
                    dialog.context.getString(R.string.download_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Both buttons become clickable again 1000 ms later, on success or on failure.
            Handler().postDelayed({
                dialog.downloadButton.isClickable = true
                dialog.shareButton.isClickable = true
            }, 1000)
            return
        }

        /**
         * Logs an analytics event like downloadSticker, then shares the file at stickerFilePath
         * through a FileProvider URI in a chooser.
         */
        fun shareSticker(dialog: AddStickerToPackageDialog) {
            when (dialog.actionType) {
                OpenSource.FROM_MY_PACKAGE -> {

                }

                OpenSource.SUGGEST -> {
                    val bundle = Bundle()
                    Log.e("AdmobEvent", "suggested_pack_choose_item_share")
                    FirebaseAnalytics.getInstance(dialog.activity)
                        .logEvent("suggested_pack_choose_item_share", bundle)
                }

                OpenSource.CREATE -> {
                    if (dialog.action == SaveAction.EDIT_DRAFT) {
                        val bundle = Bundle()
                        Log.e("AdmobEvent", "edit_emoji_share")
                        FirebaseAnalytics.getInstance(dialog.activity).logEvent("edit_emoji_share", bundle)
                    } else {
                        val bundle = Bundle()
                        Log.e("AdmobEvent", "create_emoji_create_share")
                        FirebaseAnalytics.getInstance(dialog.activity)
                            .logEvent("create_emoji_create_share", bundle)
                    }
                }
            }

            // Share is blocked for 1000 ms after each tap, whether or not the share goes ahead.
            dialog.shareButton.isClickable = false
            Handler().postDelayed({
                dialog.shareButton.isClickable = true
            }, 1000)

            val activity = dialog.activity
            // When permissions are missing, they are requested with request code 1000 and this tap
            // ends without sharing, so the user has to tap again.
            if (!PermissionUtils.hasAllPermissions(activity)) {
                PermissionUtils.requestAllPermissions(activity, 1000)
                return
            }

            if (dialog.stickerFilePath != null) {
                val file = File(dialog.stickerFilePath!!)
                // getUriForFile needs a FileProvider declared with the authority
                // "<packageName>.provider" whose paths cover the file. If none does, it throws
                // IllegalArgumentException.
                val uri = FileProvider.getUriForFile(
                    activity, "${activity.packageName}.provider", file
                )
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/png"
                    putExtra(Intent.EXTRA_STREAM, uri)
                }

                val chooser = Intent.createChooser(shareIntent, "Share sticker")
                val resInfoList = activity.packageManager.queryIntentActivities(
                    chooser, PackageManager.MATCH_DEFAULT_ONLY
                )
                // Every app that can receive the share needs access to the file URI
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    activity.grantUriPermission(
                        packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }

                // The check is made on the plain ACTION_SEND intent. The chooser starts only if
                // some app can handle it, and otherwise a toast is shown.
                if (shareIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(chooser)
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.no_app_found_to_handle_the_share_action),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(activity.javaClass)
            } else {
                Toast.makeText(
                    dialog.context,
                    dialog.context.getString(R.string.please_wait_for_the_sticker_to_load),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
