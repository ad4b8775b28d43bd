/*
 * Room data-access interface for sticker packages, combining generated SQL methods with default
 * methods built on top of them. Draft editing goes through getDraftPackage, which creates a draft
 * row if none exists. The draft edit methods each load the draft, change a copy of its sticker
 * list, and write the whole row back with updatePackage. Name lookup and the non-draft listing
 * load every package and filter in memory.
 */
package app.emoji

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.sticker.model.PackageModel
import app.sticker.model.StickerModel

@Dao
interface PackageDao {
    @Query("SELECT * FROM PackageModel WHERE is_draft=1")
    suspend fun getDraftPackages(): List<PackageModel>

    @Query("SELECT * FROM PackageModel")
    suspend fun getAllPackages(): List<PackageModel>

    suspend fun getAllPackagesWithoutDraft(): List<PackageModel> {
        return getAllPackages().filter { !it.isDraft }
    }

    @Query("SELECT * FROM PackageModel WHERE id=:id")
    suspend fun getPackageById(id: Int): PackageModel?

    @Query("SELECT exists(SELECT * FROM PackageModel WHERE package_name=:packageName LIMIT 1)")
    suspend fun isPackageNameExisted(packageName: String): Boolean

    /**
     * Matches in Kotlin after loading all rows, and returns the first package with that name or
     * null.
     */
    suspend fun getPackageByName(packageName: String): PackageModel? {
        return getAllPackages().firstOrNull { it.packageName == packageName }
    }

    /**
     * Does nothing when no package has that name.
     */
    suspend fun deletePackageByName(packageName: String) {
        val pkg = getPackageByName(packageName)
        if (pkg != null) {
            deletePackage(pkg)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPackage(pkg: PackageModel)

    @Delete
    suspend fun deletePackage(pkg: PackageModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updatePackage(pkg: PackageModel)

    @Query("UPDATE PackageModel SET sticker_urls=:stickers WHERE id=:packageId")
    suspend fun updateStickers(packageId: Int, stickers: ArrayList<StickerModel>)

    /**
     * If none exists, inserts PackageModel("Draft", emptyList(), true) first, so the indexing
     * below has a row to read. When several draft rows exist, only the first one returned is used.
     */
    suspend fun getDraftPackage(): PackageModel {
        if (!isDraftExisted()) {
            insertPackage(PackageModel("Draft", emptyList(), true))
        }
        return getDraftPackages()[0]
    }

    suspend fun isDraftExisted(): Boolean {
        return getDraftPackages().isNotEmpty()
    }

    suspend fun saveToDraft(sticker: StickerModel) {
        val draftPackage = getDraftPackage()
        val stickers = draftPackage.stickers.toMutableList()
        stickers.add(sticker)
        // copy keeps the row's id, so updatePackage overwrites the same draft row.
        val updatedDraftPackage = draftPackage.copy(stickers = stickers)
        updatePackage(updatedDraftPackage)
    }

    suspend fun replaceStickerInDraft(index: Int, sticker: StickerModel) {
        val draftPackage = getDraftPackage()
        val stickers = draftPackage.stickers.toMutableList()
        // An index past the end returns without writing. For example, with 3 stickers, index 3
        // leaves the draft unchanged.
        if (index >= stickers.size) {
            return
        }
        stickers[index] = sticker
        val updatedDraftPackage = draftPackage.copy(stickers = stickers)
        updatePackage(updatedDraftPackage)
    }

    suspend fun deleteStickerFromDraft(index: Int) {
        val draftPackage = getDraftPackage()
        val stickers = draftPackage.stickers.toMutableList()
        // Same bound check as the replace method, so an out-of-range index removes nothing.
        if (index >= stickers.size) {
            return
        }
        stickers.removeAt(index)
        val updatedDraftPackage = draftPackage.copy(stickers = stickers)
        updatePackage(updatedDraftPackage)

    }
}
