/*
 * Declares the Room queries for the StickerPackInfo table. They insert one pack, read or delete
 * every row, and clear one of four reward flags on the rows that match a title.
 */
package app.emoji

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.sticker.model.StickerPackInfo

@Dao
interface StickerPackDao {
    /**
     * A row whose key is already in the table makes the insert throw rather than replace the
     * stored pack.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(stickerPackInfo: StickerPackInfo)

    @Query("SELECT * FROM StickerPackInfo")
    suspend fun getAll(): List<StickerPackInfo>

    @Query("DELETE FROM StickerPackInfo")
    suspend fun deleteAll()

    /**
     * The match is by title, so every row with that title is changed. A null title changes
     * nothing, because title = NULL is never true in SQL.
     */
    @Query("UPDATE StickerPackInfo SET show_reward_whatsapp = 0 WHERE title=:title")
    suspend fun disableWhatsappReward(title: String?)

    @Query("UPDATE StickerPackInfo SET show_reward_telegram = 0 WHERE title=:title")
    suspend fun disableTelegramReward(title: String?)

    @Query("UPDATE StickerPackInfo SET show_reward_share = 0 WHERE title=:title")
    suspend fun disableShareReward(title: String?)

    @Query("UPDATE StickerPackInfo SET show_reward_download = 0 WHERE title=:title")
    suspend fun disableDownloadReward(title: String?)
}
