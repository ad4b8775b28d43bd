/*
 * Room entity for a sticker package: its name, StickerModel list, draft flag and generated id.
 */
package app.sticker.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "PackageModel")
data class PackageModel(
    @ColumnInfo(name = "package_name")
    val packageName: String,
    @ColumnInfo(name = "sticker_urls")
    val stickers: List<StickerModel> = emptyList(),
    @ColumnInfo(name = "is_draft")
    val isDraft: Boolean = false,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
