package app.fenriza

import android.os.Bundle
import android.util.Log
import android.view.View
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_package_fragment.CreatedPackageFragment
import com.google.firebase.analytics.FirebaseAnalytics
import app.ixrarex.NewPackageBottomSheet

/**
 * NewPackageClickAction
 *
 * Notifies the adapter, opens the NewPackageBottomSheet and logs the
 * "creation_package_new_click" analytics event.
 *
 * Fields:
 *   owner    — PackageAdapter — called via onNewPackageClick()
 *   fragment — CreatedPackageFragment — used to reach requireActivity()
 *              for both analytics and showing the BottomSheet
 */
class NewPackageClickAction(
    private val owner: PackageAdapter,
    private val fragment: CreatedPackageFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The adapter is notified first, before the sheet is shown.
        owner.onNewPackageClick()
        NewPackageBottomSheet(ClearViewModelAction(fragment)).apply {
            // Shown on the activity's fragment manager rather than the fragment's child manager.
            show(fragment.requireActivity().supportFragmentManager, tag)
        }
        val activity = fragment.requireActivity()
        // The Bundle stays empty, so the event carries only its name.
        val bundle = Bundle()
        Log.e("AdmobEvent", "creation_package_new_click")
        FirebaseAnalytics.getInstance(activity).logEvent("creation_package_new_click", bundle)
    }
}
