/*
 * Checks the Room DAOs, the DataStore setters, the JSON sticker-list codec and the icon loader
 * that reads from assets, using a real database under Robolectric. Before each test
 * AppDatabase.instance is cleared so the provider opens a new database. After each test the
 * database is closed and the instance cleared again, so no test sees another test's rows.
 */
package com.zenneza.stickermaker.funnyemoji.data

import android.content.Context

import app.braterel.getDataIcon
import app.datastore.DataStorePreferences
import app.datastore.setCountShowIntro
import app.datastore.setJsonUndoListSticker
import app.datastore.setSplashUserFirstOpen
import app.emoji.JsonListCodec
import app.sticker.model.EmojiModel
import app.sticker.model.IconModel
import app.sticker.model.PackageModel
import app.sticker.model.StickerModel
import app.sticker.model.StickerPackInfo
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase

    @Before
    fun openDatabase() {
        // Clears the singleton so that getDatabase opens a new database for this test.
        AppDatabase.instance = null
        db = AppDatabase.AppDatabaseProvider.getDatabase(context)!!
    }

    @After
    fun closeDatabase() {
        db.close()
        // Clearing the instance after closing keeps the next test from being handed this closed
        // database.
        AppDatabase.instance = null
    }

    @Test
    fun packageWithStickersRoundTrips() = runBlocking {
        val dao = db.getPackageDao()
        // Equality of the read-back list with this one relies on StickerModel equality across all
        // four fields.
        val stickers = listOf(StickerModel("a.png", "a_pages.txt", "a.txt", 2), StickerModel("b.png"))
        dao.insertPackage(PackageModel("Cats", stickers))
        val saved = dao.getAllPackages().single()
        assertEquals("Cats", saved.packageName)
        assertEquals(stickers, saved.stickers)
        assertTrue(dao.isPackageNameExisted("Cats"))
        assertFalse(dao.isPackageNameExisted("Dogs"))

        // updateStickers replaces the whole list of the package with that id.
        dao.updateStickers(saved.id, arrayListOf(StickerModel("c.png")))
        assertEquals(listOf(StickerModel("c.png")), dao.getPackageById(saved.id)!!.stickers)
        dao.deletePackageByName("Cats")
        assertTrue(dao.getAllPackages().isEmpty())
        // An unset sticker list reads as an empty one.
        assertEquals(emptyList<StickerModel>(), JsonListCodec.fromJson(""))
        assertEquals(emptyList<StickerModel>(), JsonListCodec.fromJson("null"))
    }

    @Test
    fun draftIsMadeOnceAndItsStickersChangeByIndex() = runBlocking {
        val dao = db.getPackageDao()
        dao.insertPackage(PackageModel("Mine"))
        val draft = dao.getDraftPackage()
        // The first call creates the draft and later calls return the same one; the draft is left
        // out of getAllPackagesWithoutDraft.
        assertEquals(draft, dao.getDraftPackage())
        assertEquals(listOf("Mine"), dao.getAllPackagesWithoutDraft().map { it.packageName })

        dao.saveToDraft(StickerModel("1.png"))
        dao.saveToDraft(StickerModel("2.png"))
        dao.saveToDraft(StickerModel("3.png"))
        // After three saves the draft holds 1, 2, 3. Replacing index 1 gives 1, 2b, 3, and
        // deleting index 0 leaves 2b, 3.
        dao.replaceStickerInDraft(1, StickerModel("2b.png"))
        dao.deleteStickerFromDraft(0)
        assertEquals(listOf("2b.png", "3.png"), dao.getDraftPackage().stickers.map { it.url })
        // An index past the end changes nothing.
        dao.replaceStickerInDraft(5, StickerModel("x.png"))
        dao.deleteStickerFromDraft(5)
        assertEquals(2, dao.getDraftPackage().stickers.size)
        // Repeated getDraftPackage calls still leave a single draft row.
        assertEquals(1, dao.getDraftPackages().size)
    }

    @Test
    fun stickerPackCacheKeepsRewardFlags() = runBlocking {
        val dao = db.getStickerPackDao()
        dao.insert(StickerPackInfo("Pack", "icon.png", mutableListOf(StickerModel("s.png")), "Ann"))
        dao.insert(StickerPackInfo("Other", "o.png", mutableListOf(), "Bob"))
        // Each disable call clears one flag on one title only.
        dao.disableWhatsappReward("Pack")
        dao.disableTelegramReward("Pack")
        dao.disableShareReward("Pack")
        dao.disableDownloadReward("Other")
        val packs = dao.getAll().associateBy { it.title }
        val pack = packs.getValue("Pack")
        assertEquals(listOf(StickerModel("s.png")), pack.stickers)
        assertEquals("Ann", pack.authorName)
        // Pack had three flags cleared, so only showRewardDownload stays true.
        assertEquals(listOf(false, false, false, true),
            listOf(pack.showRewardWhatsapp, pack.showRewardTelegram, pack.showRewardShare, pack.showRewardDownload))
        // Other had only its download flag cleared; its other flags stay true.
        assertFalse(packs.getValue("Other").showRewardDownload)
        assertTrue(packs.getValue("Other").showRewardShare)
        dao.deleteAll()
        assertTrue(dao.getAll().isEmpty())
    }

    @Test
    fun emojisAreSearchedAndDeletedByFolderAndPath() = runBlocking {
        val dao = db.getTagDao()
        assertFalse(dao.isEmojiExisted())
        dao.insert(EmojiModel("file:///android_asset/face/1.png", "face", 0))
        dao.insert(EmojiModel("file:///android_asset/face/2.png", "face", 1, false))
        dao.insert(EmojiModel("file:///android_asset/hat/1.png", "hat", 0))
        // searchEmojis matches by folder name, so both face entries come back whatever their other
        // fields are.
        assertEquals(2, dao.searchEmojis("face").size)
        // deleteByName removes by path; deleteByCategory removes every emoji in a folder.
        dao.deleteByName("file:///android_asset/face/1.png")
        assertEquals(listOf("file:///android_asset/face/2.png"), dao.searchEmojis("face").map { it.path })
        dao.deleteByCategory("hat")
        assertEquals(listOf("face"), dao.getAllEmojis().map { it.folderName })
    }

    @Test
    fun dataStoreFlagsWrittenBySettersAreReadBack() = runBlocking {
        val prefs = DataStorePreferences(context)
        assertFalse(prefs.isSplashUserFirstOpen())
        assertEquals("", prefs.undoListFlow.first())
        prefs.setSplashUserFirstOpen(context, true)
        // Each call adds one to the intro count, so two calls read back as 2.
        prefs.setCountShowIntro(context)
        prefs.setCountShowIntro(context)
        // The undo list is stored and read back as a raw string.
        prefs.setJsonUndoListSticker(context, "[[]]")
        assertTrue(prefs.isSplashUserFirstOpen())
        assertEquals(2, prefs.getCountShowIntro())
        assertEquals("[[]]", prefs.undoListFlow.first())
    }

    @Test
    fun iconListsFillFromAssetsWithTheFirstThreeFree() = runBlocking {
        // One list per category, indexed 0 to 13.
        val lists = List(14) { mutableListOf<IconModel>() }
        getDataIcon(context, lists[0], lists[1], lists[2], lists[3], lists[4], lists[5], lists[6], lists[7],
            lists[8], lists[9], lists[10], lists[11], lists[12], lists[13])
        val face = lists[3]
        // Index 3 is filled from the face asset folder, one icon per file.
        assertEquals(context.assets.list("face")!!.size, face.size)
        assertEquals("file:///android_asset/face/1.png", face[0].path)
        // The first three icons of a category are free and every later one shows ads.
        assertEquals(listOf(false, false, false), face.take(3).map { it.isShowAds })
        assertTrue(face.drop(3).all { it.isShowAds })
        // Each icon's idEmoji equals the index of the list it was put in.
        assertTrue(lists.withIndex().all { (category, icons) -> icons.all { it.idEmoji == category } })
    }
}
