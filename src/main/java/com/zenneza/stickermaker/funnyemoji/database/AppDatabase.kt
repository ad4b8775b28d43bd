/*
 * Declares a Room database at schema version 3 over three entity classes, with one accessor per
 * DAO and a provider that builds a single shared instance and stores it in the companion field.
 * Callers should get it through AppDatabaseProvider.getDatabase so they all reuse that one
 * instance.
 */
package com.zenneza.stickermaker.funnyemoji.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.emoji.EmojiDao
import app.emoji.PackageDao
import app.emoji.StickerPackDao
import app.sticker.model.EmojiModel
import app.sticker.model.PackageModel
import app.sticker.model.StickerPackInfo

@Database(entities = [PackageModel::class, EmojiModel::class, StickerPackInfo::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads doing the
         * unlocked first check.
         */
        @Volatile
        var instance: AppDatabase? = null
    }

    abstract fun getTagDao(): EmojiDao

    abstract fun getPackageDao(): PackageDao

    abstract fun getStickerPackDao(): StickerPackDao

    object AppDatabaseProvider {
        // Builds the shared database instance on first use
        fun getDatabase(context: Context): AppDatabase? {
            if (instance == null) {
                synchronized(AppDatabase::class) {
                    // Checked again inside the lock so that two threads which both saw null build
                    // only one database.
                    if (instance == null) instance =
                        Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            "AppDatabase"
                        ).allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build()
                }
            }
            return instance
        }
    }
}
