/*
 * Fills the emoji icon table once, on the IO dispatcher: it stores the tag DAO on the shared view
 * model, then skips the work when the database is missing or emoji rows already exist. Otherwise
 * it walks a fixed list of asset folders and inserts one EmojiModel per reported file.
 */
package app.viewmodel

import app.braterel.ImageUtils
import app.sticker.model.EmojiModel
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddDataIconCoroutine(
    private val viewModel: MainViewModel,
    private val context: MainActivity
){
    suspend fun run() {
        withContext(Dispatchers.IO){
            viewModel.iconDao = AppDatabase.AppDatabaseProvider.getDatabase(context)?.getTagDao()
            // A null database or DAO makes the elvis return end the work without inserting
            // anything.
            val isExisted = viewModel.iconDao?.isEmojiExisted() ?: return@withContext
            if (isExisted) {
                return@withContext
            }
            val categories = listOf(
                "face",
                "eyes",
                "brow",
                "mouth",
                "hand",
                "nose",
                "beard",
                "hat",
                "glass",
                "accessories",
                "hair"
            )
            for (category in categories) {
                ImageUtils.loadFolderIcons(context, category) { id, categoryName, fileName ->
                    viewModel.iconDao?.insert(EmojiModel("file:///android_asset/$categoryName/$fileName", categoryName, id))
                }
            }
        }
    }
}
