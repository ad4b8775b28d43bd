/*
 * Exercises the home screen of MainActivity against PackServer, whose packs the finally block puts
 * back to Cats with 3 stickers and Dogs with 4. home() starts MainActivity and takes the
 * HomeFragment out of main_container. titles() reads the adapter's visible packs, and packAction()
 * opens a row's share sheet and taps one action in it. Tests cover tab switching and first-open
 * seeding, search, empty and failed server replies, pack actions with their intents and cached
 * reward flags, and the tutorial shown before the first create.
 */
package com.zenneza.stickermaker.funnyemoji

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.datastore.AdRegistry
import app.ixrarex.SharePackBottomSheet
import app.ixrarex.TutorialBottomSheet
import app.sticker.model.StickerPackInfo
import app.whatsapp.StickerPackRegistry
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity
import com.zenneza.stickermaker.funnyemoji.ui.home.HomeFragment
import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.MyCreationFragment
import com.zenneza.stickermaker.funnyemoji.ui.settings.SettingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = fresh()

    private fun home(): Pair<MainActivity, HomeFragment> {
        val main = start(MainActivity::class.java)
        settle(10)
        // The cast fails the test if main_container holds anything but a HomeFragment.
        return main to main.supportFragmentManager.findFragmentById(R.id.main_container) as HomeFragment
    }

    /**
     * This reads the adapter's visible list, not the server's, so search filtering and ad
     * placeholder entries show up here.
     */
    private fun titles(home: HomeFragment) = home.adapter!!.visiblePacks.map { it.title }

    /** Opens the pack's share sheet from its row and taps one of its actions. */
    private fun packAction(activity: FragmentActivity, home: HomeFragment, row: Int, action: Int) {
        home.dataBinding.rvSuggest.row(row).findViewById<View>(R.id.iv_dots).performClick()
        settle(2)
        // last() takes the most recently added sheet when several share sheets are in the manager.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SharePackBottomSheet>().last()
        sheet.dialog!!.findViewById<View>(action).performClick()
        settle(10)
    }

    @Test
    fun mainOpensOnHomeAndTheBarSwitchesScreens() {
        val (main, home) = home()
        // A loading dialog is shown first, so the check after switching tabs can see that it was
        // dismissed.
        home.showLoading()
        main.mDataBinding.bottomNav.tile2.performClick()
        settle()
        // Leaving Home takes its loading dialog down with it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_container) is MyCreationFragment)
        main.mDataBinding.bottomNav.tile3.performClick()
        settle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_container) is SettingsFragment)
        // On first open the emoji table is seeded from the assets and the draft package made.
        val db = AppDatabase.AppDatabaseProvider.getDatabase(app)!!
        runBlocking {
            assertTrue(db.getTagDao().isEmojiExisted())
            assertTrue(db.getPackageDao().isDraftExisted())
        }
    }

    @Test
    fun homeListsTheServersPacksByTitleAndSearchShowsNotFound() {
        val (_, home) = home()
        // The titles are sorted because only which packs appear is checked, not their order.
        assertEquals(listOf("Cats", "Dogs"), titles(home).sorted())
        // After Home has loaded, AdRegistry holds Cats with its three stickers.
        assertEquals(3, AdRegistry.findByName("Cats")!!.stickers.size)
        // A query that matches no title makes linearNotFound visible.
        home.dataBinding.edtSearch.setText("zebra")
        assertEquals(View.VISIBLE, home.dataBinding.linearNotFound.visibility)
        // The query "do" keeps only Dogs, and the not-found view goes back to GONE.
        home.dataBinding.edtSearch.setText("do")
        assertEquals(listOf("Dogs"), titles(home))
        assertEquals(View.GONE, home.dataBinding.linearNotFound.visibility)
        home.dataBinding.edtSearch.setText("")
        assertEquals(2, titles(home).size)
        assertEquals(View.INVISIBLE, home.dataBinding.tvViewAll.visibility)
    }

    @Test
    fun anEmptyServerAnswerLeavesAnEmptyList() {
        // The try/finally restores the shared PackServer fields, so later tests see Cats and Dogs
        // again.
        PackServer.packs = emptyMap()
        try {
            val (_, home) = home()
            // With no packs the adapter has zero items and the progress bar is GONE.
            assertEquals(0, home.adapter!!.itemCount)
            assertEquals(View.GONE, home.dataBinding.progressBar.visibility)
            // One pack with the native slot on: the ad placeholders go round it.
            PackServer.packs = mapOf("Cats" to 3)
            remote("native_home" to true)
            // With native_home on, the single pack sits between two entries with empty titles,
            // which are the ad placeholders.
            assertEquals(listOf("", "Cats", ""), titles(home().second))
            // A failed request also ends the spinner.
            PackServer.status = 500
            // A 500 reply still leaves the progress bar GONE.
            assertEquals(View.GONE, home().second.dataBinding.progressBar.visibility)
        } finally {
            PackServer.status = 200
            PackServer.packs = mapOf("Cats" to 3, "Dogs" to 4)
        }
    }

    @Test
    fun packActionsEndInTheirIntentsAndClearTheRewardFlagInTheCache() {
        remote("test_homeflow" to true)
        val (main, home) = home()
        // The row is looked up by title because the order of the packs is not fixed.
        val row = titles(home).indexOf("Cats")
        val dao = AppDatabase.AppDatabaseProvider.getDatabase(app)!!.getStickerPackDao()

        packAction(main, home, row, R.id.ll_adding_to_telegram)
        val telegram = awaitStarted()
        assertEquals("org.telegram.messenger", telegram.`package`)
        // Telegram gets all three Cats stickers as clipData items. Afterwards the cached Telegram
        // reward flag is cleared while the share flag stays set.
        assertEquals(3, telegram.clipData!!.itemCount)
        assertFalse(runBlocking { dao.getAll() }.first { it.title == "Cats" }.showRewardTelegram)
        assertTrue(runBlocking { dao.getAll() }.first { it.title == "Cats" }.showRewardShare)

        packAction(main, home, row, R.id.ll_adding_to_whatsapp)
        // WhatsApp is started for result with request code 200. The pack id extra looks the pack
        // up in StickerPackRegistry, which must hold the same three stickers.
        val whatsapp = await { shadowOf(main).nextStartedActivityForResult }
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", whatsapp.intent.action)
        assertEquals(200, whatsapp.requestCode)
        assertEquals(3, StickerPackRegistry.packs[whatsapp.intent.getStringExtra("sticker_pack_id")]!!.stickers.size)

        packAction(main, home, row, R.id.ll_share)
        assertEquals(Intent.ACTION_CHOOSER, awaitStarted().action)

        packAction(main, home, row, R.id.ll_download)
        // The lambda yields null until exactly three inserts exist. Their display names are then
        // compared, sorted, to 1.png, 2.png and 3.png.
        val saved = await { shadowOf(app.contentResolver).insertStatements.takeIf { it.size == 3 } }
            .map { it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) }
        assertEquals(listOf("1.png", "2.png", "3.png"), saved.sorted())
        assertFalse(runBlocking { dao.getAll() }.first { it.title == "Cats" }.showRewardDownload)
    }

    @Test
    fun theCachedRewardFlagsWinOverTheServers() {
        remote("test_homeflow" to true)
        runBlocking {
            val dao = AppDatabase.AppDatabaseProvider.getDatabase(app)!!.getStickerPackDao()
            // Cats is cached with showRewardShare false and Dogs with the default. The packs shown
            // must carry these cached values.
            dao.insert(StickerPackInfo("Cats", showRewardShare = false))
            dao.insert(StickerPackInfo("Dogs"))
        }
        val (_, home) = home()
        assertFalse(home.adapter!!.visiblePacks.first { it.title == "Cats" }.showRewardShare)
        assertTrue(home.adapter!!.visiblePacks.first { it.title == "Dogs" }.showRewardShare)
        // A cache of another size is rewritten, and the server's packs are the ones shown.
        runBlocking { AppDatabase.AppDatabaseProvider.getDatabase(app)!!.getStickerPackDao().insert(StickerPackInfo("Birds")) }
        assertEquals(listOf("Cats", "Dogs"), titles(home().second).sorted())
    }

    @Test
    fun theTutorialShowsOnceThenCreateOpensTheEmojiMaker() {
        val (main, home) = home()
        home.dataBinding.rlCreate.performClick()
        settle()
        // The tutorial is a child fragment of Home, and pressing next once per step walks it to
        // its end.
        val tutorial = home.childFragmentManager.fragments.filterIsInstance<TutorialBottomSheet>().single()
        repeat(tutorial.steps.size) { tutorial.binding.tvNext.performClick(); settle(1) }
        settle()
        // Its result is not used. The assertion that follows reads the last name started after the
        // second create tap.
        startedNames()
        home.dataBinding.rlCreate.performClick()
        settle()
        assertEquals(EmojiActivity::class.java.name, startedNames().last())
        // After the second tap, EmojiActivity is started and no tutorial sheet is visible.
        assertTrue(home.childFragmentManager.fragments.none { it is TutorialBottomSheet && it.isVisible })
    }
}
