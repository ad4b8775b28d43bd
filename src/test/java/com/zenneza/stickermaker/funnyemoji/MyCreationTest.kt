/*
 * Tests the My Creation tab of MainActivity: the created-packages grid and the drafts grid, each a
 * child fragment shown in nav_my_create. Packages and drafts are written straight into the package
 * DAO before the tab opens. stickers() supplies numbered StickerModels for them. myCreation()
 * reaches the tab through the bottom bar, and tab() reads its current child. moreAction() taps a
 * row's dots, then one action in the SharePackBottomSheet, so each test can follow an action to
 * its intent, dialog or database change.
 */
package com.zenneza.stickermaker.funnyemoji

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DeleteStickerDialog
import app.ixrarex.NewPackageBottomSheet
import app.ixrarex.SharePackBottomSheet
import app.sticker.model.PackageModel
import app.sticker.model.StickerModel
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity
import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.MyCreationFragment
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_draft_fragment.CreatedDraftFragment
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_package_fragment.CreatedPackageFragment
import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyCreationTest {
    private val dao get() = AppDatabase.AppDatabaseProvider.getDatabase(app)!!.getPackageDao()

    @Before
    fun setUp() = fresh()

    /**
     * If PackServer.url contains api/app/, sticker 2's url has that part replaced by
     * packs/p/2.png. Its undo name is u2.txt and its sticker name s2.txt, and the last argument is
     * 1 for every sticker.
     */
    private fun stickers(count: Int) = (1..count).map { StickerModel(PackServer.url.replace("api/app/", "packs/p/$it.png"), "u$it.txt", "s$it.txt", 1) }

    private fun myCreation(): Pair<MainActivity, MyCreationFragment> {
        val main = start(MainActivity::class.java)
        main.mDataBinding.bottomNav.tile2.performClick()
        settle()
        return main to main.supportFragmentManager.findFragmentById(R.id.main_container) as MyCreationFragment
    }

    /**
     * The cast is unchecked because T is erased, so a wrong type only fails where the result is
     * used as T.
     */
    private fun <T : Fragment> MyCreationFragment.tab(): T {
        @Suppress("UNCHECKED_CAST")
        return childFragmentManager.findFragmentById(R.id.nav_my_create) as T
    }

    private fun packages(): Pair<MainActivity, CreatedPackageFragment> {
        val (main, creation) = myCreation()
        return main to creation.tab()
    }

    private fun moreAction(main: MainActivity, grid: RecyclerView, row: Int, action: Int) {
        grid.row(row).findViewById<View>(R.id.iv_dots).performClick()
        settle(4)
        // The sheet may belong to the activity, to a top-level fragment or to one of that
        // fragment's children. Fragments are therefore gathered down two levels of child managers
        // before filtering.
        val sheet = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it.childFragmentManager.fragments.flatMap { c -> c.childFragmentManager.fragments } }
            .filterIsInstance<SharePackBottomSheet>().last()
        // sheet.dialog is null until the sheet has created its dialog, so await is given that
        // nullable value.
        await { sheet.dialog }.findViewById<View>(action).performClick()
        settle()
    }

    @Test
    fun myPackagesShowAllButTheDraftAndTheNewCellMakesOne() {
        runBlocking {
            dao.insertPackage(PackageModel("A", stickers(2)))
            dao.insertPackage(PackageModel("B", stickers(3)))
            dao.saveToDraft(StickerModel("d.png"))
        }
        val (main, packages) = packages()
        val grid = packages.dataBinding.recyclerView
        // Two packages give three items because the draft is left out; row 0 is the new-package
        // cell.
        assertEquals(3, grid.adapter!!.itemCount)
        grid.row(0).performClick()
        settle()
        val naming = main.supportFragmentManager.fragments.filterIsInstance<NewPackageBottomSheet>().single().dialog!!
        naming.findViewById<EditText>(R.id.edt_package_name).setText("C")
        naming.findViewById<View>(R.id.rl_save).performClick()
        settle()
        // Saving the name C adds one item, four in all.
        assertEquals(4, grid.adapter!!.itemCount)
    }

    @Test
    fun aTapOpensThePackForResultAndTheReturnRefreshesTheGrid() {
        runBlocking { dao.insertPackage(PackageModel("A", stickers(2))); dao.insertPackage(PackageModel("B", stickers(1))) }
        val (main, packages) = packages()
        val grid = packages.dataBinding.recyclerView
        // Row 1 is package A, the first row after the new cell.
        grid.row(1).performClick()
        val open = shadowOf(main).nextStartedActivityForResult
        assertEquals(StickerPackDetailActivity::class.java.name, open.intent.component!!.className)
        assertEquals("A", open.intent.getStringExtra("BUNDLE_SUGGESTION_STICKER_TITLE"))
        // A is deleted without the grid being told. The result call with request 1000 and
        // RESULT_OK must reload it, leaving the new cell and B.
        runBlocking { dao.deletePackageByName("A") }
        packages.onActivityResult(1000, Activity.RESULT_OK, null)
        settle()
        assertEquals(2, grid.adapter!!.itemCount)
    }

    @Test
    fun whatsAppNeedsThreeStickers() {
        runBlocking { dao.insertPackage(PackageModel("Two", stickers(2))); dao.insertPackage(PackageModel("Three", stickers(3))) }
        val (main, packages) = packages()
        val grid = packages.dataBinding.recyclerView
        // Row 1 has two stickers, and adding it to WhatsApp shows an AlertDialog. Row 2 has three,
        // and it goes on to the WhatsApp request.
        moreAction(main, grid, 1, R.id.ll_adding_to_whatsapp)
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
        moreAction(main, grid, 2, R.id.ll_adding_to_whatsapp)
        val request = await { shadowOf(main).nextStartedActivityForResult }
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", request.intent.action)
    }

    @Test
    fun telegramShareAndDownloadEndInTheirIntentsAndGalleryFiles() {
        grantMedia()
        runBlocking { dao.insertPackage(PackageModel("Three", stickers(3))) }
        val (main, packages) = packages()
        val grid = packages.dataBinding.recyclerView
        // All three actions run on the same row. Download must produce three resolver inserts for
        // the three stickers.
        moreAction(main, grid, 1, R.id.ll_adding_to_telegram)
        assertEquals("org.telegram.messenger", awaitStarted().`package`)
        moreAction(main, grid, 1, R.id.ll_share)
        assertEquals(Intent.ACTION_CHOOSER, awaitStarted().action)
        moreAction(main, grid, 1, R.id.ll_download)
        assertEquals(3, shadowOf(app.contentResolver).insertStatements.size)
    }

    @Test
    fun theDraftsGridEditsAndDeletesTheRightDraft() {
        // Two drafts are saved: position 0 with u1 and s1, position 1 with u2 and s2.
        runBlocking { stickers(2).forEach { dao.saveToDraft(it) } }
        val (_, creation) = myCreation()
        creation.dataBinding.rlDraftTab.performClick()
        settle()
        val drafts = creation.tab<CreatedDraftFragment>()
        val grid = drafts.dataBinding.recyclerView
        assertEquals(2, grid.adapter!!.itemCount)
        // Editing row 1 sends position 1 and the second draft's two paths.
        grid.row(1).findViewById<View>(R.id.imgEdit).performClick()
        val edit = awaitStarted()
        assertEquals(EditEmojiActivity::class.java.name, edit.component!!.className)
        assertEquals(1, edit.getIntExtra("BUNDLE_EDIT_POS_EMOJI", -1))
        assertEquals("u2.txt", edit.getStringExtra("BUNDLE_EDIT_JSON_UNDO_LIST"))
        assertEquals("s2.txt", edit.getStringExtra("BUNDLE_EDIT_JSON_EMOJI"))
        // Deleting row 0 and confirming leaves only the second draft, both in the database and in
        // the grid.
        grid.row(0).findViewById<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as DeleteStickerDialog).findViewById<View>(R.id.rl_delete).performClick()
        settle()
        assertEquals(listOf("s2.txt"), runBlocking { dao.getDraftPackage() }.stickers.map { it.jsonSticker })
        assertEquals(1, grid.adapter!!.itemCount)
    }

    @Test
    fun emptyDraftsShowThePlaceholder() {
        val (_, creation) = myCreation()
        creation.dataBinding.rlDraftTab.performClick()
        settle()
        // With no drafts the grid still has one item, the placeholder.
        assertEquals(1, creation.tab<CreatedDraftFragment>().dataBinding.recyclerView.adapter!!.itemCount)
    }
}
