package app.sticker.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When omitted, iShowAds defaults to true and id defaults to 0.
 */
@Entity(tableName = "EmojiModel")
data class EmojiModel(
    val path: String,
    @ColumnInfo(name = "folder_name")
    val folderName: String,
    val position: Int,
    @ColumnInfo(name = "is_show_ads")
    val iShowAds: Boolean = true,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
) {
    companion object {
        // The columns the emoji queries search and group by: an emoji's name is its asset path,
        // and its category is the folder it comes from.
        const val NAME = "path"
        const val KEYWORDS = "folder_name"
        const val CATEGORY_ID = "folder_name"
    }
}
