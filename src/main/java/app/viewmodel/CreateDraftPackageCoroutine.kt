/*
 * Makes sure one draft package exists, on the IO dispatcher, and leaves the package DAO on the
 * shared view model for later use.
 */
package app.viewmodel

import app.sticker.model.PackageModel
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateDraftPackageCoroutine(
    private val viewModel: MainViewModel,
    private val context: MainActivity
){
    suspend fun run() {
        withContext(Dispatchers.IO){
            viewModel.draftDao = AppDatabase.AppDatabaseProvider.getDatabase(context)?.getPackageDao()
            // When the database or DAO is null, this returns early and no draft is created.
            val isExisted = viewModel.draftDao?.isDraftExisted() ?: return@withContext
            if (!isExisted) {
                viewModel.draftDao?.insertPackage(PackageModel("Draft", stickers = arrayListOf(), isDraft = true))
            }
        }
    }
}
