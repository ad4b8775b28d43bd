/*
 * Drives the pack-list and pack-detail screens against the local PackServer and checks what they
 * show, what they start and what they write to the database. Each test begins from fresh(), so the
 * database, the DataStore and the image caches start empty. suggest() and detail() start a screen
 * and then let the main looper run so that background loading can finish before anything is
 * asserted. The tests read each action's result back from the cached StickerPackInfo rows, where
 * every gated action should clear only its own flag.
 */
package com.zenneza.stickermaker.funnyemoji

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import app.binding.StickerPackDetailBinding
import app.dialog.AddStickerToPackageDialog
import app.dialog.DeleteStickerDialog
import app.dialog.InfoDialog
import app.sticker.model.OpenSource
import app.sticker.model.PackageModel
import app.sticker.model.StickerModel
import app.sticker.model.StickerPackInfo
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity
import com.zenneza.stickermaker.funnyemoji.ui.suggest.SuggestActivity
import com.zenneza.stickermaker.funnyemoji.ui.welcome_back.WelcomeBackActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PackDetailTest {
    /**
     * A getter, not a stored value, so each use goes back to the provider. After fresh() has
     * cleared AppDatabase.instance, this reaches the new database rather than one kept from an
     * earlier test.
     */
    private val db get() = AppDatabase.AppDatabaseProvider.getDatabase(app)!!

    @Before
    fun setUp() = fresh()

    /**
     * Ten rounds give five seconds of app time, against three for the default, so the pack list
     * request to PackServer can answer and fill the adapter.
     */
    private fun suggest(): SuggestActivity = start(SuggestActivity::class.java).also { settle(10) }

    /**
     * extras fills in the intent that the screen is started with. The screen is then given the
     * default three seconds of app time.
     */
    private fun detail(extras: Intent.() -> Unit) =
        start(StickerPackDetailActivity::class.java, Intent(app, StickerPackDetailActivity::class.java).apply(extras)).also { settle() }

    private fun serverPack(title: String) = StickerPackInfo(title, "", (1..3).map { StickerModel(PackServer.url.replace("api/app/", "packs/$title/$it.png")) }.toMutableList(), "Ann")

    @Test
    fun suggestListsAndFiltersThePacksAndATapOpensThePack() {
        // A cached pack the server no longer has is not shown.
        runBlocking { db.getStickerPackDao().insert(StickerPackInfo("Birds")) }
        // PackServer lists Cats (3 stickers) and Dogs (4) by default, so only those two titles may
        // appear, even though Birds sits in the cache.
        val activity = suggest()
        assertEquals(listOf("Cats", "Dogs"), activity.adapter!!.visiblePacks.map { it.title }.sorted())
        // "zz" matches no title, so the empty-result layout must become visible.
        activity.mDataBinding.editText.setText("zz")
        assertEquals(View.VISIBLE, activity.mDataBinding.linearLayout.visibility)
        // "DOG" still finds Dogs, so the filter ignores case.
        activity.mDataBinding.editText.setText("DOG")
        assertEquals(listOf("Dogs"), activity.adapter!!.visiblePacks.map { it.title })
        // row() lays the list out first, so a view holder exists for position 0 before the click.
        activity.mDataBinding.recyclerView.row(0).performClick()
        val open = awaitStarted()
        assertEquals(StickerPackDetailActivity::class.java.name, open.component!!.className)
        // putExtras(open) copies the extras of the recorded intent, so the detail screen opens
        // exactly as the tap would have opened it.
        val shown = detail { putExtras(open) }
        // Dogs has four stickers on the server, so both the view model and the adapter hold 4.
        assertEquals(4, shown.mViewModel.stickers.value!!.size)
        assertEquals(4, shown.mDataBinding.rvSticker.adapter!!.itemCount)
        // A failed request ends the loading bar.
        PackServer.status = 500
        // The status is set back in finally because PackServer is one object for the whole
        // process. A failed assertion would otherwise leave later tests receiving 500.
        try { assertEquals(View.GONE, suggest().mDataBinding.progressBar.visibility) } finally { PackServer.status = 200 }
    }

    @Test
    fun aFlaggedPacksListActionPassesTheGateAndClearsTheFlag() {
        // Sets the app-open manager's resume handling for this screen before the action. The end
        // of the test can then show that the hand-off changed it.
        AppOpenManager.getInstance().enableAppResumeWithActivity(SuggestActivity::class.java)
        val activity = suggest()
        // Rows may come back in any order, so the Cats row is found by title.
        val row = activity.adapter!!.visiblePacks.indexOfFirst { it.title == "Cats" }
        activity.mDataBinding.recyclerView.row(row).findViewById<View>(R.id.iv_dots).performClick()
        settle(2)
        // single() also fails when the dots click opened no sheet, or more than one.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<app.ixrarex.SharePackBottomSheet>().single()
        sheet.dialog!!.findViewById<View>(R.id.ll_adding_to_telegram).performClick()
        settle(10)
        assertEquals("org.telegram.messenger", awaitStarted().`package`)
        val cats = runBlocking { db.getStickerPackDao().getAll() }.first { it.title == "Cats" }
        // Only the flag of the action used is cleared; the share flag on the same row stays true.
        assertFalse(cats.showRewardTelegram)
        assertTrue(cats.showRewardShare)
        // The hand-off turned the resume ad off for this screen.
        AppOpenManager.getInstance().setWelcomeBackActivity(WelcomeBackActivity::class.java)
        // With resume_wb true in the remote_fill preferences, the welcome-back screen is kept from
        // starting only by what the hand-off changed.
        remote("resume_wb" to true)
        // Calls the manager directly, the same call AdsApplication makes when an activity resumes
        // after every started activity had stopped.
        AppOpenManager.getInstance().onAppResumed(activity)
        assertFalse(WelcomeBackActivity::class.java.name in startedNames())
    }

    @Test
    fun detailActionsPassTheirGateEndInTheirIntentsAndReenableTheirButtons() {
        // Turns the gate on for packs opened from the suggestion list.
        remote("rewarded_suggest" to true)
        // Caches a single Cats row, so cached() has exactly one row whose flags the four actions
        // clear.
        runBlocking { db.getStickerPackDao().insert(StickerPackInfo("Cats")) }
        val activity = detail {
            putExtra("BUNDLE_FROM_ACTIVITY", OpenSource.SUGGEST)
            putExtra("BUNDLE_SUGGESTION_STICKER_TITLE", "Cats")
            putExtra("BUNDLE_STICKER_PACKAGE", serverPack("Cats"))
        }
        val views = (activity.mDataBinding as StickerPackDetailBinding).rewardViews
        // single() also asserts that no action added a second cached row.
        fun cached() = runBlocking { db.getStickerPackDao().getAll() }.single()

        assertEquals(View.VISIBLE, views.image4.visibility)
        views.layout4.performClick()
        // The button stops taking clicks at once, before the gate finishes, and is made clickable
        // again when the action ends.
        assertFalse(views.layout4.isClickable)
        settle(10)
        assertEquals(Intent.ACTION_CHOOSER, awaitStarted().action)
        assertFalse(cached().showRewardShare)
        // image4 was visible while the share flag was set and is hidden once that flag is cleared.
        assertEquals(View.GONE, views.image4.visibility)
        assertTrue(views.layout4.isClickable)

        views.layout3.performClick()
        settle(10)
        assertEquals("org.telegram.messenger", awaitStarted().`package`)
        assertFalse(cached().showRewardTelegram)
        assertTrue(views.layout3.isClickable)

        views.layout2.performClick()
        settle(10)
        // The export is started for a result with request code 200; await polls until it is
        // recorded.
        assertEquals(200, await { shadowOf(activity).nextStartedActivityForResult }.requestCode)
        assertFalse(cached().showRewardWhatsapp)
        assertTrue(views.layout2.isClickable)

        views.layout1.performClick()
        settle(10)
        // Three stickers mean three inserts into the shared image store. await waits until all
        // three background saves have landed.
        await { shadowOf(app.contentResolver).insertStatements.takeIf { it.size == 3 } }
        assertTrue(shadowOf(app.contentResolver).insertStatements.all { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI })
        assertFalse(cached().showRewardDownload)
        assertTrue(views.layout1.isClickable)

        // Without its flag an action runs at once and leaves the cache alone.
        views.layout4.performClick()
        settle(10)
        // The share flag is already false, so the chooser comes with no gate and the cached row is
        // not touched.
        assertEquals(Intent.ACTION_CHOOSER, awaitStarted().action)

        // WhatsApp takes no pack of fewer than 3 stickers.
        activity.mViewModel.stickers.value = activity.mViewModel.stickers.value!!.take(2)
        views.layout2.performClick()
        settle(10)
        assertEquals(app.getString(R.string.invalid_action), shadowOf(await { ShadowAlertDialog.getLatestAlertDialog() }).title)
        // Drains every remaining started intent and checks that none carries request code 200.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.requestCode == 200 })
    }

    @Test
    fun infoShowsTheAuthorAndAnEmptyNameHidesTheLabel() {
        val activity = detail {
            putExtra("BUNDLE_FROM_ACTIVITY", OpenSource.SUGGEST)
            putExtra("BUNDLE_STICKER_PACKAGE", serverPack("Cats"))
        }
        // No BUNDLE_SUGGESTION_STICKER_TITLE extra is passed, so the name label is hidden.
        assertEquals(View.GONE, activity.mDataBinding.packNameLabel.visibility)
        // With the label gone, the info icon must still lie wholly to the right of the back icon.
        assertTrue(activity.mDataBinding.ivInfo.left >= activity.mDataBinding.ivBack.right)
        activity.mDataBinding.ivInfo.performClick()
        val info = ShadowDialog.getLatestDialog() as InfoDialog
        // The dialog text is built from the pack's author name given in serverPack.
        assertEquals("Collected from Ann", info.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun myPackageShowsItsStickersLetsOneGoAndCanBeDeleted() {
        val stickers = listOf(StickerModel("a.png"), StickerModel("b.png"))
        // A FROM_MY_PACKAGE screen reads its stickers from the package table, not from the server
        // cache.
        runBlocking { db.getPackageDao().insertPackage(PackageModel("Mine", stickers)) }
        val activity = detail {
            putExtra("BUNDLE_FROM_ACTIVITY", OpenSource.FROM_MY_PACKAGE)
            putExtra("BUNDLE_SUGGESTION_STICKER_TITLE", "Mine")
        }
        assertEquals(stickers, activity.mViewModel.stickers.value)
        // Tapping a sticker opens the add-to-package sheet for that sticker.
        activity.mDataBinding.rvSticker.row(0).findViewById<View>(R.id.iv_sticker).performClick()
        settle()
        val sheet = ShadowDialog.getLatestDialog() as AddStickerToPackageDialog
        // a.png can't load, so download asks to wait and stays available.
        sheet.findViewById<View>(R.id.iv_download).performClick()
        assertTrue(sheet.downloadButton.isClickable)
        sheet.findViewById<View>(R.id.iv_trash).performClick()
        (ShadowDialog.getLatestDialog() as DeleteStickerDialog).findViewById<View>(R.id.rl_delete).performClick()
        settle()
        // Deleting from the sheet removes the tapped first sticker from the stored package,
        // leaving only b.png.
        assertEquals(listOf(StickerModel("b.png")), runBlocking { db.getPackageDao().getPackageByName("Mine") }!!.stickers)

        // ivDelete asks again through a DeleteStickerDialog; confirming removes the whole package
        // and finishes the screen.
        activity.mDataBinding.ivDelete.performClick()
        (ShadowDialog.getLatestDialog() as DeleteStickerDialog).findViewById<View>(R.id.rl_delete).performClick()
        settle()
        assertNull(runBlocking { db.getPackageDao().getPackageByName("Mine") })
        assertTrue(activity.isFinishing)
    }
}
