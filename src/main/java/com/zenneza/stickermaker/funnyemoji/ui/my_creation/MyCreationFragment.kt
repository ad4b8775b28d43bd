/*
 * Switches between two child fragments in the nav_my_create container, with showTab as the only
 * path. showTab picks the tab highlight from the fragment's type and replaces the current child,
 * so each tap creates a fresh tab fragment.
 */
package com.zenneza.stickermaker.funnyemoji.ui.my_creation

import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.binding.TabsBindingBase
import app.braterel.setClickAction
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_draft_fragment.CreatedDraftFragment
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_package_fragment.CreatedPackageFragment
import mycreate.MyCreateViewModel

/**
 * The user's packages and drafts, one tab each.
 */
class MyCreationFragment : BaseFragment<MyCreateViewModel, TabsBindingBase>() {
    override fun getResourceLayout() = R.layout.fragment_my_creation

    override fun createViewModel() = MyCreateViewModel::class.java

    override fun initView() {
        // The packages tab is the one shown first.
        showTab(CreatedPackageFragment())
    }

    override fun bindViewModel() {
        // navMyCreate holds the packages tab (rl_package_tab).
        dataBinding.navMyCreate.setClickAction { showTab(CreatedPackageFragment()) }
        dataBinding.rlDraftTab.setClickAction { showTab(CreatedDraftFragment()) }
    }

    private fun showTab(fragment: Fragment) {
        // Any fragment other than the packages one is highlighted as the drafts tab.
        val packages = fragment is CreatedPackageFragment
        dataBinding.navMyCreate.setBackgroundResource(if (packages) R.drawable.bg_select_option_text else R.drawable.bg_not_select_option_text)
        dataBinding.rlDraftTab.setBackgroundResource(if (packages) R.drawable.bg_not_select_option_text else R.drawable.bg_select_option_text)
        // The child fragment manager ties the tab fragments to this fragment's lifecycle; replace
        // drops the previous tab without a back stack entry.
        childFragmentManager.beginTransaction().replace(R.id.nav_my_create, fragment).commit()
    }
}
