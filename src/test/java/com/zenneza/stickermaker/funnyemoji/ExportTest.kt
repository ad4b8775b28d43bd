/*
 * Drives the emoji creator's export path under Robolectric. Each test first builds a one-part
 * emoji through done(), which presses Done and waits for the sticker dialog. It then follows one
 * exit from that dialog: share, download, saving to packages, reopening in the editor, or the
 * success screen that saving leads to. setUp calls fresh() and switches on action_show_rewarded
 * before any test starts an activity. Results are checked at their end points: started intents,
 * content resolver inserts, files on disk and rows read through the package DAO.
 */
package com.zenneza.stickermaker.funnyemoji

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AddStickerToPackageDialog
import app.dialog.ExitDialog
import app.dialog.UnlockItemsDialog
import app.ixrarex.NewPackageBottomSheet
import app.ixrarex.SaveToPackageBottomSheet
import app.sticker.model.PackageModel
import app.sticker.model.SaveAction
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity
import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity
import com.zenneza.stickermaker.funnyemoji.ui.success.SuccessActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExportTest {
    /**
     * This is a getter, not a stored value, so each read asks the provider for the database again.
     * The !! makes a missing database fail the test at that read.
     */
    private val dao get() = AppDatabase.AppDatabaseProvider.getDatabase(app)!!.getPackageDao()

    @Before
    fun setUp() {
        fresh()
        // The rewarded-action flag is set here in setUp, so it is already in place when any test
        // opens the creator.
        remote("action_show_rewarded" to true)
        settle()
    }

    /** An app that takes shared images is on the device. */
    private fun shareTarget() {
        val target = android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.example.chat"; name = "Share" }
        }
        // The match is on action plus MIME type image/png, so only a send intent of that exact
        // type resolves to this fake chat target.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("image/png"), target)
    }

    /** Makes an emoji of one part in the creator and presses Done. */
    private fun done(): Pair<EmojiActivity, AddStickerToPackageDialog> {
        // The creator is returned too, so callers can reach its fragment manager or finish it.
        val creator = start(EmojiActivity::class.java)
        settle(4)
        // The first page of the icon pager is itself a RecyclerView. Its first row holds a further
        // RecyclerView, rv_icon, and that list's first item is the part that gets picked.
        val page = (creator.mDataBinding.vpIcon.getChildAt(0) as RecyclerView).row(0)
        page.findViewById<RecyclerView>(R.id.rv_icon).row(0).performClick()
        // Only one part has been chosen before Create, which is why the finished sticker reports
        // one layer.
        creator.mDataBinding.tvCreate.performClick()
        // The as? cast yields null until the latest dialog is an AddStickerToPackageDialog, and
        // await is handed that nullable value.
        return creator to await { ShadowDialog.getLatestDialog() as? AddStickerToPackageDialog }
    }

    @Test
    fun doneWritesThePngAndJsonAndOpensTheStickerDialog() {
        val (_, dialog) = done()
        assertTrue(dialog.isShowing)
        // The sticker carries three paths: the PNG at url, an undo list whose text opens as a
        // nested JSON array, and the sticker JSON with a type field of 1.
        assertTrue(File(dialog.sticker.url).exists())
        assertTrue(File(dialog.sticker.jsonUndoList!!).readText().startsWith("[["))
        assertTrue(File(dialog.sticker.jsonSticker!!).readText().contains("\"type\":1"))
        assertEquals(1, dialog.sticker.numberOfLayers)
    }

    @Test
    fun shareAndDownloadEndInTheirIntentAndGalleryFile() {
        grantMedia()
        shareTarget()
        val (_, dialog) = done()
        // Share and download are only pressed once the dialog's bitmap is non-null.
        await { dialog.stickerBitmap }
        dialog.findViewById<View>(R.id.iv_share).performClick()
        val share = awaitStarted()
        // Share goes through a chooser, and the chooser's EXTRA_INTENT must be the ACTION_SEND
        // intent.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // A second done() gives a new dialog, so the download check runs on its own sticker.
        val (_, again) = done()
        await { again.stickerBitmap }
        again.findViewById<View>(R.id.iv_download).performClick()
        settle()
        // single() requires exactly one insert into the resolver, and that insert must target the
        // external images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.contentResolver).insertStatements.single().uri)
    }

    @Test
    fun withTheRewardGateShareWaitsForTheWatchedAd() {
        // With rewarded_downshare on, an UnlockItemsDialog stands between the share tap and the
        // chooser.
        remote("rewarded_downshare" to true)
        grantMedia()
        shareTarget()
        val (_, dialog) = done()
        await { dialog.stickerBitmap }
        dialog.findViewById<View>(R.id.iv_share).performClick()
        // Its result is not checked. The chooser is only awaited after ll_unlock_function is
        // pressed in the unlock dialog.
        startedNames()
        (ShadowDialog.getLatestDialog() as UnlockItemsDialog).findViewById<View>(R.id.ll_unlock_function).performClick()
        assertEquals(Intent.ACTION_CHOOSER, awaitStarted().action)
    }

    @Test
    fun savingToTwoPackagesAddsTheStickerToBothThenSuccess() {
        // Two named packages exist before the creator opens, so the save sheet has rows 0 and 1.
        runBlocking { dao.insertPackage(PackageModel("A")); dao.insertPackage(PackageModel("B")) }
        val (creator, dialog) = done()
        // Closed before its packages have loaded, the sheet goes quietly: the app has no crash.
        val crashes = mutableListOf<Throwable>()
        // The current handler is saved and put back once the sheet is dismissed and the queue
        // settled. Only that window's uncaught exceptions are collected.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        dialog.findViewById<View>(R.id.rl_add_to_package).performClick()
        // executePendingTransactions adds the sheet at once, so it can be found and dismissed
        // before its packages arrive.
        creator.supportFragmentManager.executePendingTransactions()
        creator.supportFragmentManager.fragments.filterIsInstance<SaveToPackageBottomSheet>().single().dismiss()
        creator.supportFragmentManager.executePendingTransactions()
        settle()
        Thread.currentThread().uncaughtExceptionHandler = handler
        // An empty list means no uncaught exception was thrown while the half-loaded sheet went
        // away.
        assertEquals(emptyList<Throwable>(), crashes)
        dialog.findViewById<View>(R.id.rl_add_to_package).performClick()
        settle()
        val sheet = creator.supportFragmentManager.fragments.filterIsInstance<SaveToPackageBottomSheet>().single()
        // Save with no row ticked must give the please-select toast. The same sheet's rows are
        // then used, so the sheet stays open.
        sheet.dialog!!.findViewById<View>(R.id.rl_save).performClick()
        settle(1)
        assertEquals(app.getString(R.string.please_select_at_least_one_package), ShadowToast.getTextOfLatestToast())
        val rows = sheet.dialog!!.findViewById<RecyclerView>(R.id.rv_package)
        rows.row(0).performClick()
        rows.row(1).performClick()
        sheet.dialog!!.findViewById<View>(R.id.rl_save).performClick()
        settle()
        val saved = runBlocking { dao.getAllPackagesWithoutDraft() }
        // Every non-draft package must hold exactly one sticker, and it must be this dialog's PNG.
        // With packages A and B, that proves both got it.
        assertTrue(saved.all { it.stickers.single().url == dialog.sticker.url })
        val success = startedNames()
        assertEquals(SuccessActivity::class.java.name, success.last())
    }

    @Test
    fun aNewPackageNeedsAFreshName() {
        runBlocking { dao.insertPackage(PackageModel("A")) }
        val (creator, dialog) = done()
        dialog.findViewById<View>(R.id.rl_add_to_package).performClick()
        settle()
        val sheet = creator.supportFragmentManager.fragments.filterIsInstance<SaveToPackageBottomSheet>().single()
        sheet.dialog!!.findViewById<View>(R.id.ll_new_pack).performClick()
        settle()
        val naming = creator.supportFragmentManager.fragments.filterIsInstance<NewPackageBottomSheet>().single().dialog!!
        // This local helper types a name, presses save and settles, so each toast read below
        // belongs to that one attempt.
        fun name(text: String) {
            naming.findViewById<EditText>(R.id.edt_package_name).setText(text)
            naming.findViewById<View>(R.id.rl_save).performClick()
            settle()
        }
        name("")
        assertEquals(app.getString(R.string.please_enter_package_name), ShadowToast.getTextOfLatestToast())
        // A name equal to an existing package, here A, is refused with the already-exists toast.
        name("A")
        assertEquals(app.getString(R.string.package_name_already_exists), ShadowToast.getTextOfLatestToast())
        name("Fresh")
        // Only Fresh is added, after A. The draft package is not part of
        // getAllPackagesWithoutDraft.
        assertEquals(listOf("A", "Fresh"), runBlocking { dao.getAllPackagesWithoutDraft() }.map { it.packageName })
        // The open save sheet's own list grows to two, without the sheet being reopened.
        assertEquals(2, sheet.packages.size)
    }

    @Test
    fun savingInTheEditorRewritesTheDraftsFilesAndSticker() {
        val (creator, dialog) = done()
        val first = dialog.sticker
        // The sticker is stored as a draft and the creator closed, as if the emoji were reopened
        // from the drafts grid.
        runBlocking { dao.saveToDraft(first) }
        creator.finish()
        // The undo list's text is kept so the test can later show that saving rewrote the same
        // file.
        val pages = File(first.jsonUndoList!!).readText()
        // The extras are position 0 and the two JSON paths of the draft.
        val editor = start(EditEmojiActivity::class.java, Intent(app, EditEmojiActivity::class.java)
            .putExtra("BUNDLE_EDIT_POS_EMOJI", 0)
            .putExtra("BUNDLE_EDIT_JSON_UNDO_LIST", first.jsonUndoList)
            .putExtra("BUNDLE_EDIT_JSON_EMOJI", first.jsonSticker))
        settle()
        assertEquals(1, editor.mDataBinding.stickerView.stickerCount)
        // The flip is pressed once before and once after the only sticker is made the selected
        // one. The saved JSON must then contain isFlippedHorizontally true.
        editor.mDataBinding.ivFlipHorizontal.performClick()
        editor.mDataBinding.stickerView.selectedSticker = editor.mDataBinding.stickerView.stickers[0]
        editor.mDataBinding.ivFlipHorizontal.performClick()
        // Back brings up the ExitDialog, and its save button is what writes the files.
        editor.onBackPressed()
        (ShadowDialog.getLatestDialog() as ExitDialog).findViewById<View>(R.id.rl_save).performClick()
        // The lambda yields null until MainActivity is the last started activity.
        await { startedNames().lastOrNull()?.takeIf { it == MainActivity::class.java.name } }
        val draft = runBlocking { dao.getDraftPackage() }.stickers.single()
        // The draft's PNG url changes, while the sticker JSON and undo list are rewritten at their
        // old paths and the undo list still opens with [[.
        assertNotEquals(first.url, draft.url)
        assertTrue(File(first.jsonSticker!!).readText().contains("\"isFlippedHorizontally\":true"))
        assertNotEquals(pages, File(first.jsonUndoList!!).readText())
        assertTrue(File(first.jsonUndoList!!).readText().startsWith("[["))
    }

    @Test
    fun successGoesOnToMainAndEveryFourthClickAsksForARating() {
        val success = start(SuccessActivity::class.java, Intent(app, SuccessActivity::class.java)
            .putExtra("BUNDLE_SAVE_ACTION", SaveAction.CREATE))
        assertEquals(app.getString(R.string.your_emoji_has_been_saved_to_my_creation),
            success.findViewById<TextView>(R.id.tv_your_emoji_has_been_saved_to_my_creation).text.toString())
        assertNotNull(success.findViewById<ImageView>(R.id.iv_successfully_save).drawable)
        // Each of the first three explore-more clicks starts MainActivity.
        repeat(3) {
            success.mDataBinding.rlExploreMore.performClick()
            assertEquals(MainActivity::class.java.name, startedNames().last())
        }
        // The fourth click starts no activity and shows a RatingDialog instead. The empty check
        // relies on the earlier startedNames reads having consumed the names they returned.
        success.mDataBinding.rlExploreMore.performClick()
        assertTrue(startedNames().isEmpty())
        assertTrue(ShadowDialog.getLatestDialog() is app.rating2.RatingDialog)
    }
}
