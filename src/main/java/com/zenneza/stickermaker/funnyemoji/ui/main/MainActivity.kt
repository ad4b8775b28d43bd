/*
 * Hosts three tab fragments in main_container. initView starts one coroutine that runs the counter
 * update, the icon data load and the draft package creation one after another, and it picks the
 * first tab without waiting for them. switchFragment is the one path for changing tabs: it marks
 * the matching bottom-bar tile and replaces the container's fragment with a new instance built by
 * reflection.
 */
package com.zenneza.stickermaker.funnyemoji.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.binding.BottomNavBindingBase
import app.datastore.SetCountShowHome
import app.braterel.setClickAction
import app.viewmodel.AddDataIconCoroutine
import app.viewmodel.CreateDraftPackageCoroutine
import app.viewmodel.MainViewModel
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.home.HomeFragment
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.MyCreationFragment
import com.zenneza.stickermaker.funnyemoji.ui.settings.SettingsFragment
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * The main screen: Home, My creation and Settings behind the bottom bar. Each opening counts in
 * count_show_home. Coming back from the success screen (BUNDLE_SUCCESS_ACTION) it opens My creation.
 */
class MainActivity : BaseActivity<MainViewModel, BottomNavBindingBase>() {

    override fun createViewModel() = MainViewModel::class.java

    override fun getContentView() = R.layout.activity_main

    override fun initView() {
        lifecycleScope.launch {
            SetCountShowHome(this@MainActivity, dataStore).execute()
            AddDataIconCoroutine(mViewModel, this@MainActivity).run()
            CreateDraftPackageCoroutine(mViewModel, this@MainActivity).run()
        }
        // Only the presence of the extra counts; any non-null value leads to My creation.
        val fromSuccess = intent.getSerializableExtra("BUNDLE_SUCCESS_ACTION") != null
        switchFragment(if (fromSuccess) MyCreationFragment::class else HomeFragment::class, null, false)
    }

    override fun bindViewModel() {
        mDataBinding.bottomNav.tile1.setClickAction { switchFragment(HomeFragment::class, null, false) }
        mDataBinding.bottomNav.tile2.setClickAction { switchFragment(MyCreationFragment::class, null, false) }
        mDataBinding.bottomNav.tile3.setClickAction { switchFragment(SettingsFragment::class, null, false) }
    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {
        // The class list is in tile order, so the tile whose index matches the requested class is
        // selected; a class outside this list selects no tile.
        val tiles = listOf(HomeFragment::class, MyCreationFragment::class, SettingsFragment::class)
        listOf(mDataBinding.bottomNav.tile1, mDataBinding.bottomNav.tile2, mDataBinding.bottomNav.tile3)
            .forEachIndexed { index, tile -> tile.isSelected = tiles[index] == fragment }
        // Reflection needs a no-argument constructor, and each call creates a new fragment, so
        // tapping a tab again starts it afresh.
        val instance = fragment.java.getDeclaredConstructor().newInstance() as Fragment
        instance.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.main_container, instance)
        // The bottom bar always passes false, so tab changes add nothing to the back stack.
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }
}
