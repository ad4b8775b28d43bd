package stickerpack

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.datastore.fileNameFromUrl
import app.datastore.getFileUri
import app.datastore.saveBitmapToCache
import app.datastore.saveBitmapToGallery
import app.datastore.sendToTelegram
import app.sticker.model.OpenSource
import app.sticker.model.StickerModel
import app.sticker.model.StickerPackInfo
import app.whatsapp.StickerPackRegistry
import app.whatsapp.WhatsAppStickerPack
import com.bumptech.glide.Glide
import com.zenneza.stickermaker.funnyemoji.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The stickers of one pack and the pack actions: WhatsApp, Telegram, share and download.
 */
open class StickerPackViewModel : BaseViewModel() {
    var fromActivity: OpenSource = OpenSource.SUGGEST
    var title: String = ""
    val stickers = MutableLiveData<List<StickerModel>>(emptyList())

    /**
     * Makes [pack] the one the actions work on.
     */
    fun select(pack: StickerPackInfo) {
        title = pack.title
        stickers.value = pack.stickers
    }

    /**
     * Loads every sticker as a 512 px bitmap, keeps a copy in the cache and hands the bitmaps and
     * the cache files' content URIs on the main thread to [action].
     */
    private fun loadStickers(context: Context, action: (List<Pair<StickerModel, Bitmap>>, ArrayList<Uri>) -> Unit) {
        val list = stickers.value.orEmpty()
        viewModelScope.launch {
            val uris = ArrayList<Uri>()
            val loaded = withContext(Dispatchers.IO) {
                list.mapNotNull { sticker ->
                    try {
                        sticker to Glide.with(context.applicationContext).asBitmap().load(sticker.url).submit(512, 512).get()
                    } catch (e: Exception) {
                        null
                    }
                }.onEach { (sticker, bitmap) ->
                    val name = "pack_" + Integer.toHexString(sticker.url.hashCode()) + "_" + fileNameFromUrl(sticker.url)
                    saveBitmapToCache(context, bitmap, name)?.let { uris.add(getFileUri(context, it)) }
                }
            }
            action(loaded, uris)
        }
    }

    fun addToTelegram(context: Context) = loadStickers(context) { _, uris -> sendToTelegram(context, uris) }

    fun shareImages(context: Context) = loadStickers(context) { _, uris -> app.datastore.shareImages(context, uris) }

    fun addToWhatsapp(pack: StickerPackInfo, activity: Activity) {
        select(pack)
        exportImages(activity)
    }

    /**
     * Registers the pack for WhatsApp and asks WhatsApp to add it, for request code 200. A pack of
     * fewer than 3 stickers gets the invalid-action dialog instead.
     */
    fun exportImages(activity: Activity) = loadStickers(activity) { _, uris ->
        if (uris.size < 3) return@loadStickers showInvalidActionDialog(activity)
        val pack = WhatsAppStickerPack(activity, "pack_" + Integer.toHexString(title.hashCode()), uris, title)
        StickerPackRegistry.register(pack)
        activity.startActivityForResult(StickerPackRegistry.enableIntent(activity, pack), 200)
    }

    /**
     * Saves every sticker to the gallery, in a folder named after the pack, then runs [onDone].
     */
    fun downloadImages(context: Context, onDone: () -> Unit) = loadStickers(context) { loaded, _ ->
        val saved = loaded.count { (sticker, bitmap) -> saveBitmapToGallery(context, bitmap, fileNameFromUrl(sticker.url), title) }
        val message = when {
            saved > 0 && saved == stickers.value.orEmpty().size -> R.string.downloaded_successfully_to_gallery
            saved > 0 -> R.string.some_stickers_are_not_downloaded
            else -> R.string.download_failed
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        onDone()
    }

    fun saveImages(activity: Activity) = downloadImages(activity) {}
}

/**
 * Tells the user the pack cannot be added, for example when it has fewer than 3 stickers.
 */
fun showInvalidActionDialog(activity: Activity) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.invalid_action)
        .setMessage(R.string.invalid_action_msg)
        .setNegativeButton("Ok", OkClickListener())
        .show()
}
