/*
 * Shows the user's created packages: initView logs "creation_package_view" to Firebase Analytics
 * and requests the "inter_creation" interstitial, and bindViewModel gives the view model the
 * package DAO before launching LoadPackagesFromDatabase with that view model, this fragment and
 * three do-nothing callbacks. When an activity started with request code 1000 returns, the view
 * model rebuilds its adapter list.
 */
package com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_package_fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import baselist.BaseListFragment
import app.binding.ScrollListBinding
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import app.fenriza.CreatedPackageViewModel
import app.fenriza.LoadPackagesFromDatabase
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreatedPackageFragment : BaseListFragment<CreatedPackageViewModel, ScrollListBinding>() {

    /**
     * A Function0 whose invoke does nothing; one shared companion instance is passed on every
     * bind, and the two callback classes below follow the same pattern.
     */
    class PackageEmptyCallbackOne : Function0<Unit> {
        override fun invoke() {
        }
        companion object {
            val instance = PackageEmptyCallbackOne()
        }
    }
    class PackageEmptyCallbackTwo : Function0<Unit> {
        override fun invoke() {
        }
        companion object {
            val instance = PackageEmptyCallbackTwo()
        }
    }
    class PackageEmptyCallbackThree : Function0<Unit> {
        override fun invoke() {
        }
        companion object {
            val instance = PackageEmptyCallbackThree()
        }
    }

    override fun getResourceLayout(): Int {
        return R.layout.fragment_created_package
    }

    override fun createViewModel(): Class<CreatedPackageViewModel> {
        return CreatedPackageViewModel::class.java
    }

    override fun initView() {
        val activity = requireActivity()
        val bundle = Bundle()
        Log.e("AdmobEvent", "creation_package_view")
        FirebaseAnalytics.getInstance(activity).logEvent("creation_package_view", bundle)
        loadInter("inter_creation")

    }

    override fun bindViewModel() {
        val packageViewModel = viewModel
        val activity = requireActivity()
        // Assigned before the launch, so the view model already holds the DAO when the loading
        // block runs; the DAO is null if the database provider returns null.
        packageViewModel.repository = AppDatabase.AppDatabaseProvider.getDatabase(activity)?.getPackageDao()
        // Package loading runs on the main dispatcher, in the view's scope, so it ends with the view
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main,
            block = LoadPackagesFromDatabase(
                packageViewModel,
                this,
                PackageEmptyCallbackOne.instance,
                PackageEmptyCallbackTwo.instance,
                PackageEmptyCallbackThree.instance
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 triggers a refresh; resultCode is not checked, so a cancelled
        // result refreshes the list too.
        if (requestCode == 1000) {
            viewModel.refreshAdapterWithNewList()
        }
    }
}
