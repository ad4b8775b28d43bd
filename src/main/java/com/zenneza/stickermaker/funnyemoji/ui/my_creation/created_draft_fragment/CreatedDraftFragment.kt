/*
 * Shows the draft list screen: initView logs a "creation_draft_view" analytics event and requests
 * the "inter_creation" interstitial, while bindViewModel takes the package DAO from the app
 * database and starts LoadDraftsFromDatabase in a coroutine, passing this fragment twice, its
 * activity and two do-nothing callbacks. The adapter and stickers fields are lateinit and must be
 * assigned before they are read.
 */
package com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_draft_fragment

import android.os.Bundle
import android.util.Log
import app.base.BaseFragment
import app.binding.RecyclerBinding
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import app.emoji.PackageDao
import app.drafts.DraftAdapter
import drafts.DraftViewModel
import drafts.LoadDraftsFromDatabase
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sticker.model.StickerModel

class CreatedDraftFragment : BaseFragment<DraftViewModel, RecyclerBinding>() {
    /**
     * Stays null until bindViewModel runs, and is set to null there when the database provider
     * returns null.
     */
    var draftDao: PackageDao? = null
    lateinit var adapter: DraftAdapter
    lateinit var stickers: MutableList<StickerModel>


    /**
     * A Function0 whose invoke does nothing; the companion instance is one shared object, so each
     * bind passes the same callback rather than a new one, and DraftEmptyCallbackTwo below works
     * the same way.
     */
    class DraftEmptyCallbackOne : Function0<Unit> {
        override fun invoke() {
        }
        companion object {
            val instance = DraftEmptyCallbackOne()
        }
    }
    class DraftEmptyCallbackTwo : Function0<Unit> {
        override fun invoke() {
        }
        companion object {
            val instance = DraftEmptyCallbackTwo()
        }
    }

    override fun getResourceLayout(): Int {
        return R.layout.fragment_created_draft
    }

    override fun createViewModel(): Class<DraftViewModel> {
        return DraftViewModel::class.java
    }

    override fun initView() {
        loadInter("inter_creation")
        val activity = requireActivity()
        val bundle = Bundle()
        // Logged at error priority under the "AdmobEvent" tag, so the event name still shows in
        // logcat when lower levels are filtered out.
        Log.e("AdmobEvent", "creation_draft_view")
        FirebaseAnalytics.getInstance(activity).logEvent("creation_draft_view", bundle)
    }

    override fun bindViewModel() {
        val activity = requireActivity()
        draftDao = AppDatabase.AppDatabaseProvider.getDatabase(requireActivity())?.getPackageDao()
        // Draft loading runs on the main dispatcher, in the view's scope, so it ends with the view
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main,
            block = LoadDraftsFromDatabase(
                this,
                this,
                activity,
                DraftEmptyCallbackOne.instance,
                DraftEmptyCallbackTwo.instance
            )
        )
    }
}
