/*
 * Shows a bottom sheet where the user names a new package. Setup inflates the layout, fetches the
 * package DAO, binds the views and, when the layout has an ad container, starts a reloading native
 * ad. Saving trims the name and checks on the IO dispatcher that it is non-empty and unused. It
 * then inserts the name there, runs the success callback and closes the sheet.
 */
package app.ixrarex

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import app.braterel.setClickAction
import app.datastore.AdUtils
import app.emoji.PackageDao
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.native_ads.NativeBuilder
import com.welvora.library.ads.native_ads.NativeManager
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewPackageBottomSheet(
    private val onCreateSuccessfully: () -> Unit
) : BottomSheetDialogFragment() {

    /**
     * No-argument constructor so the framework can recreate the fragment; a sheet built this way
     * runs an empty callback after a save.
     */
    constructor() : this({})


    private lateinit var edtPackageName: EditText
    private lateinit var rlCancel: RelativeLayout
    private lateinit var rlSave: RelativeLayout
    /**
     * Null until setupDialog runs, and stays null when the database provider yields no database.
     */
    var packageDao: PackageDao? = null
    override fun setupDialog(dialog: Dialog, style: Int) {
        AdUtils.applyToContext(requireContext())

        super.setupDialog(dialog, style)
        val view = View.inflate(context, R.layout.layout_new_package_bottom_sheet, null)
        dialog.setContentView(view)

        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))

        packageDao = AppDatabase.AppDatabaseProvider.getDatabase(requireActivity())?.getPackageDao()

        edtPackageName = dialog.findViewById(R.id.edt_package_name)
        rlCancel = dialog.findViewById(R.id.rl_cancel)
        rlSave = dialog.findViewById(R.id.rl_save)
        // The ad container is looked up on the parent of the inflated view, so a layout without it
        // simply gets no ad.
        val container = (view.parent as View).findViewById<FrameLayout>(R.id.native_ad_view)

        if (container != null) {
            val builder = NativeBuilder(
                requireContext(), container,
                R.layout.shimmer_native_large_with_button_above,
                R.layout.native_large_ads_with_button_above,
                R.layout.native_large_ads_with_button_above
            )
            builder.setListIdAd(AdmobApi.getInstance().getListIDByName("native_popup"))
            val nativeManager = NativeManager(
                requireActivity(),
                this,
                builder,
                "native_popup"
            )
            // Language and intro natives are not reloaded periodically
            if ("native_popup" != "native_language" && "native_popup" != "native_intro" && "native_popup" != "native_intro_full") {
                // The config value is scaled by 1000 before it becomes the reload interval, so 30
                // gives 30000.
                nativeManager.setIntervalReloadNative(RemoteConfigHelper.getInstance().get_config_long(requireContext(),"time_native_reload")* 1000)
            }

        }
        rlCancel.setClickAction {
            dismiss()
        }
        rlSave.setClickAction {
            // Runs on the Main dispatcher so the toasts, callback and dismiss happen on the UI
            // thread, while database work switches to IO.
            CoroutineScope(Dispatchers.Main).launch {
                if (validatePackageName()) {
                    val newPackageName = edtPackageName.text.trim().toString()
                    withContext(Dispatchers.IO) { InsertPackageNameCoroutine(this@NewPackageBottomSheet, newPackageName)() }
                    // The callback runs only after the insert has returned, so a caller that
                    // reloads packages sees the new one.
                    onCreateSuccessfully()
                    dismiss()
                }
            }
        }
    }


    /**
     * Returns false and shows a toast when the trimmed name is empty, for example only spaces, or
     * when the check coroutine reports it as taken; otherwise returns true.
     */
    private suspend fun validatePackageName(): Boolean {
        with(edtPackageName.text.trim().toString()) {
            when {
                isEmpty() -> {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.please_enter_package_name),
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }

                // The with receiver passes the trimmed name, so "Cats " is checked as "Cats"; a
                // true result means the name already exists.
                withContext(Dispatchers.IO) { CheckPackageNameCoroutine(this@NewPackageBottomSheet, this@with)() } -> {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.package_name_already_exists),
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
            }
        }
        return true
    }


    override fun onResume() {
        super.onResume()
        // Adjust-resize shrinks the window so the keyboard does not cover the name field and
        // buttons.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
