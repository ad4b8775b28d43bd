package app.sticker.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * With id left at 0, Room generates the key on insert. Every field has a default, so an empty pack
 * can be built with no arguments.
 */
@Entity(tableName = "StickerPackInfo")
data class StickerPackInfo(
    val title: String="",
    @ColumnInfo(name = "icon_url")
    val iconUrl: String="",
    val stickers: MutableList<StickerModel> = mutableListOf(),
    @ColumnInfo(name = "author_name")
    val authorName: String="",
    @ColumnInfo(name = "show_reward_whatsapp")
    var showRewardWhatsapp: Boolean = true,
    @ColumnInfo(name = "show_reward_telegram")
    var showRewardTelegram: Boolean = true,
    @ColumnInfo(name = "show_reward_share")
    var showRewardShare: Boolean = true,
    @ColumnInfo(name = "show_reward_download")
    var showRewardDownload: Boolean = true,
    @PrimaryKey(autoGenerate = true)
    val id: Int=0,
) : Serializable
