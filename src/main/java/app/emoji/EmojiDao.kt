/*
 * Room data-access interface for EmojiModel rows. It offers replace-on-conflict inserts, a full
 * read, a substring search, and deletes by name or category. The existence check is built on the
 * full read.
 */
package app.emoji

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.sticker.model.EmojiModel

@Dao
interface EmojiDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: EmojiModel)

    @Query("SELECT * FROM EmojiModel")
    suspend fun getAllEmojis(): List<EmojiModel>

    /**
     * Matches the keyword anywhere in the name or keywords column, so "cat" finds "bobcat";
     * percent and underscore in the keyword act as LIKE wildcards.
     */
    @Query("SELECT * FROM EmojiModel" +
            " WHERE " + EmojiModel.NAME + " LIKE '%' || :keyword || '%' OR "
            + EmojiModel.KEYWORDS + " LIKE '%' || :keyword || '%'")
    suspend fun searchEmojis(keyword: String): List<EmojiModel>

    @Query("DELETE FROM EmojiModel WHERE " + EmojiModel.NAME + " = :name")
    fun deleteByName(name: String)

    @Query("DELETE FROM EmojiModel WHERE " + EmojiModel.CATEGORY_ID + " = :categoryId")
    fun deleteByCategory(categoryId: String)

    /**
     * Loads every row only to test emptiness, so it returns true once at least one row exists.
     */
    suspend fun isEmojiExisted(): Boolean {
        val emojis: List<EmojiModel?> = getAllEmojis()
        return !emojis.isEmpty()
    }
}
