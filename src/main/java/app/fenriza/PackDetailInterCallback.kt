package app.fenriza

import android.os.Bundle
import com.welvora.library.ads.callback.InterCallback
import app.sticker.model.OpenSource
import app.sticker.model.PackageModel
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_package_fragment.CreatedPackageFragment
import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity

/**
 * PackDetailInterCallback
 *
 * InterCallback subclass passed to InterManager.showInterAds() in NewClickAction.
 * On the next action it opens StickerPackDetailActivity, passing the package name
 * so the detail screen can display the stickers of the package.
 *
 * Fields:
 *   stickerPack — PackageModel; used to read packageName for the bundle.
 *   fragment    — CreatedPackageFragment — used to cast viewModel to
 *                 CreatedPackageViewModel and call showActivityWithResultCode().
 */
class PackDetailInterCallback(
    private val stickerPack: PackageModel,
    private val fragment: CreatedPackageFragment
) : InterCallback() {
    override fun onNextAction() {
        // Base handling runs first. The cast below throws ClassCastException if viewModel is of
        // another type.
        super.onNextAction()
        (fragment.viewModel as CreatedPackageViewModel)
            .run {
                // The package name goes in as the title, and MY_CREATION marks where the detail
                // screen was opened from.
                val stickerBundle = Bundle().apply {
                    putString("BUNDLE_SUGGESTION_STICKER_TITLE", stickerPack.packageName)
                    putSerializable("BUNDLE_FROM_ACTIVITY", OpenSource.FROM_MY_PACKAGE)
                }
                // Started for a result with request code 1000, so the fragment can react when the
                // detail screen returns.
                fragment.showActivityWithResultCode(
                    StickerPackDetailActivity::class.java,
                    1000,
                    stickerBundle
                )
            }
    }
}
