/*
 * Checks two pieces of groundwork. First, the shared binding base classes, inflated through
 * DataBindingUtil under the app theme, must point their generic fields at the right views in four
 * layouts. Second, a screen built on the base activity must get a PolicyModel view model and show
 * its binding's root as content.
 */
package com.zenneza.stickermaker.funnyemoji

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.AdsIconBaseBinding
import app.binding.BottomNavBindingBase
import app.binding.LinearTabsBindingBase
import app.binding.PermissionBaseBinding
import com.zenneza.stickermaker.funnyemoji.ui.policy.PolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import policy.PolicyModel

@RunWith(RobolectricTestRunner::class)
class FoundationTest {
    /**
     * Inflated with a ContextThemeWrapper for AppTheme, no parent and attachToParent false, so the
     * root stays detached. The caller names the binding type.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)), layout, null, false)

    @Test
    fun boundLayoutsFillTheirFieldsWithTheirViews() {
        val permission = inflate<PermissionBaseBinding>(R.layout.activity_permission)
        // assertSame demands the very same view object, so each generic field must hold the view
        // with that id.
        assertSame(permission.root.findViewById<View>(R.id.switch_storage_permission), permission.switchMaterial)
        assertSame(permission.root.findViewById<View>(R.id.txt_continue), permission.textView)

        val settings = inflate<LinearTabsBindingBase>(R.layout.fragment_settings)
        // In the settings layout, the language row fills llHome and the version text fills
        // tvTitle.
        assertSame(settings.root.findViewById<View>(R.id.ll_language), settings.llHome)
        assertSame(settings.root.findViewById<View>(R.id.tv_version), settings.tvTitle)

        val icon = inflate<AdsIconBaseBinding>(R.layout.item_icon)
        assertSame(icon.root.findViewById<View>(R.id.iv_icon), icon.imageView2)
        assertSame(icon.root.findViewById<View>(R.id.iv_ads), icon.imageView1)

        // activity_main includes the bottom bar, whose views the binding holds as a group.
        val main = inflate<BottomNavBindingBase>(R.layout.activity_main)
        // tile3 is reached through the bottomNav group, and it must be the included relay_setting
        // view.
        assertSame(main.root.findViewById<View>(R.id.relay_setting), main.bottomNav.tile3)
        assertSame(main.root.findViewById<View>(R.id.main_container), main.mainContainer)
        assertSame(main.root.findViewById<View>(R.id.ll_banner), main.llBanner)
    }

    @Test
    fun baseActivityTakesItsViewModelFromTheFactoryAndShowsItsBinding() {
        val activity = start(PolicyActivity::class.java)
        // mViewModel must be a PolicyModel when the activity is PolicyActivity.
        assertTrue(activity.mViewModel is PolicyModel)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The binding's root must be the first child of android.R.id.content, which is where
        // setContentView places a view.
        assertEquals(activity.mDataBinding.root, content.getChildAt(0))
    }
}
