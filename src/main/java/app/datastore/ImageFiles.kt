/*
 * Reads and writes text and PNG files in the app's cache, saves bitmaps into the shared DCIM
 * gallery, builds FileProvider URIs, and shares PNG images through the system chooser or straight
 * to Telegram. Each write helper opens its own stream. Most helpers catch errors, print the stack
 * trace and return null or false instead of throwing. The two bitmap cache savers return an
 * existing file's path without rewriting it, so a caller reusing a name gets the first bitmap
 * saved under it.
 */
package app.datastore

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.content.FileProvider
import com.zenneza.stickermaker.funnyemoji.R

import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Returns null when the file is missing or an IOException occurs; otherwise the bytes are read
 * into a buffer sized from available() and decoded with Kotlin's default UTF-8.
 */
fun readTextFile(context: EditEmojiActivity, filePath: String): String? {
    val file = File(filePath)
    if (!file.exists()) {
        return null
    }
    var reader: FileInputStream? = null
    return try {
        reader = FileInputStream(file)
        val buffer = ByteArray(reader.available())
        reader.read(buffer)
        String(buffer)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } finally {
        try {
            reader?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}


/**
 * Takes everything after the last '/': "a/b/c.png" gives "c.png"; with no slash lastIndexOf is -1,
 * so "c.png" comes back whole; a trailing slash gives an empty string.
 */
fun fileNameFromUrl(url: String): String {
    val slashIndex = url.lastIndexOf('/')
    return url.substring(slashIndex + 1)
}

/**
 * The authority is the package name plus ".provider". It must match a FileProvider declared in the
 * manifest whose paths cover the file, or getUriForFile throws IllegalArgumentException.
 */
fun getFileUri(context: Context, filePath: String?): Uri {
    val file = File(filePath)
    return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
}







/**
 * Below Android 10 it writes the PNG directly into public DCIM, or DCIM/subFolder, and asks the
 * media scanner to index it. From Android 10 it inserts a MediaStore row and streams the PNG into
 * the returned URI. It returns false when the insert gives no URI or an IOException occurs.
 */
fun saveBitmapToGallery(context: Context, bitmapImage: Bitmap, fileName: String?, subFolder: String?): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        val folderDir = subFolder?.let { File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), it) } ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // The mkdirs result is not checked; an existing folder is fine, and a missing one makes
        // FileOutputStream throw FileNotFoundException, an IOException caught below.
        folderDir.mkdirs()
        val file = File(folderDir, fileName)
        return try {
            val outputStream = FileOutputStream(file)
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.close()
            // Cập nhật thư viện ảnh
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    } else {
        val contentResolver: ContentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // For example, subFolder "Stickers" gives RELATIVE_PATH "DCIM/Stickers", and a null
            // subFolder gives plain "DCIM".
            subFolder?.let { put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + it) } ?: put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        return if (uri != null) {
            try {
                val outputStream: OutputStream? = contentResolver.openOutputStream(uri)
                outputStream?.let {
                    bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                outputStream?.close()
                true
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }
}


/**
 * Writes to cacheDir under nameFile exactly as given, with no extension added. Any exception, not
 * only an I/O one, yields null.
 */
fun saveBitmapToCache(context: Context, bitmapImage: Bitmap, nameFile: String?) : String? {
    val cw = ContextWrapper(context)
    val directory = cw.cacheDir
    val myPath = File(directory, nameFile)

    var fos: FileOutputStream? = null
    try {
        // An existing file wins: its path is returned and this bitmap is never written.
        if(myPath.exists()) return myPath.absolutePath
        fos = FileOutputStream(myPath)

        // Use the compress method on the BitMap object to write image to the OutputStream
        bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
        return myPath.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return null


}
/**
 * Works like saveBitmapToCache but appends ".png", so "sticker" becomes cacheDir/sticker.png; an
 * existing file is likewise kept and not rewritten.
 */
fun saveBitmapAsPng(context: Context, bitmapImage: Bitmap, nameFile: String): String? {
    val cw = ContextWrapper(context)
    val directory = cw.cacheDir
    val myPath = File(directory, "$nameFile.png")

    var fos: FileOutputStream? = null
    try {
        if (myPath.exists()) return myPath.absolutePath
        fos = FileOutputStream(myPath)

        bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
        return myPath.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return null
}

/**
 * Unlike the bitmap savers, this always overwrites cacheDir/<fileName>.txt with the string's UTF-8
 * bytes. It returns the absolute path, or null on an IOException.
 */
fun saveTextToCache(context: EmojiActivity, data: String, fileName: String) : String? {
    val cw = ContextWrapper(context)
    val directory = cw.cacheDir
    val file = File(directory, "$fileName.txt")
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(file)
        val dataBytes = data.toByteArray()
        fos.write(dataBytes)
        return file.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    } finally {
        try {
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/**
 * The false append flag truncates the file, so its whole content becomes appendString. It returns
 * the same filePath on success and null on an IOException.
 */
fun overwriteTextFile(context: EditEmojiActivity, filePath: String, appendString: String): String? {
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(filePath,false)
        val dataBytes = appendString.toByteArray()
        fos.write(dataBytes)
        return filePath
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    } finally {
        try {
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/**
 * Sends the PNG images, with read access to them.
 */
private fun sendImagesIntent(uris: ArrayList<Uri>) = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
    type = "image/png"
    putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    // The receiving app needs this grant to open FileProvider content URIs it does not own.
    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}

/**
 * Shares the images through the system chooser.
 */
fun shareImages(context: Context, uris: ArrayList<Uri>) {
    // A null title leaves the chooser with the system's default title.
    context.startActivity(Intent.createChooser(sendImagesIntent(uris), null))
}

/**
 * Sends the images to Telegram, which adds them as stickers; without Telegram it shows a toast.
 */
fun sendToTelegram(context: Context, uris: ArrayList<Uri>) {
    // setPackage limits the intent to that one app, so startActivity throws
    // ActivityNotFoundException when it is not installed.
    val intent = sendImagesIntent(uris).setPackage("org.telegram.messenger")
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.no_app_found_to_handle_the_share_action, Toast.LENGTH_SHORT).show()
    }
}
