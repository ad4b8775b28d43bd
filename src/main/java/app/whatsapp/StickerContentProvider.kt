/*
 * Answers content queries with in-memory cursors built from StickerPackRegistry.packs, so only
 * packs registered in the running process are visible. query picks its table by the first path
 * segment. openAssetFile turns the file-name index back into a position in the pack's sticker list
 * and opens that URI through the app's ContentResolver. Write calls change nothing.
 */
package app.whatsapp

import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * Serves the registered packs to WhatsApp: `metadata[/id]`, `stickers/id` and the sticker files
 * as `stickers_asset/id/index.png`.
 */
class StickerContentProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        val segments = uri.pathSegments
        return when (segments.firstOrNull()) {
            "metadata" -> MatrixCursor(
                arrayOf(
                    "sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher",
                    "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
                    "sticker_pack_publisher_email", "sticker_pack_publisher_website",
                    "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website",
                    "image_data_version", "whatsapp_will_not_cache_stickers", "animated_sticker_pack"
                )
            ).apply {
                // Without an id segment every pack gets a row; with one, only the matching pack
                // does. The icon is the first sticker, 0.png, and the values follow the column
                // order above.
                StickerPackRegistry.packs.values
                    .filter { segments.size < 2 || it.identifier == segments[1] }
                    .forEach { addRow(arrayOf(it.identifier, it.name, it.publisher, "0.png", "", "", "", "", "", "", "1", 0, 0)) }
            }
            "stickers" -> MatrixCursor(arrayOf("sticker_file_name", "sticker_emoji")).apply {
                // A pack of three stickers lists 0.png, 1.png and 2.png. An unknown or missing id
                // gives an empty cursor rather than null.
                StickerPackRegistry.packs[segments.getOrNull(1)]?.stickers?.indices?.forEach { addRow(arrayOf("$it.png", "")) }
            }
            else -> null
        }
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        val segments = uri.pathSegments
        val pack = StickerPackRegistry.packs[segments.getOrNull(1)] ?: return null
        // For stickers_asset/p1/2.png, the third segment 2.png becomes index 2. A name that is not
        // a number maps to -1, which finds nothing and returns null.
        val file = pack.stickers.getOrNull(segments.getOrNull(2)?.substringBefore('.')?.toIntOrNull() ?: -1) ?: return null
        return context?.contentResolver?.openAssetFileDescriptor(file, "r")
    }

    override fun getType(uri: Uri): String? = if (uri.pathSegments.firstOrNull() == "stickers_asset") "image/png" else null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
