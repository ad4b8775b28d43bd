package com.zenneza.stickermaker.funnyemoji.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.emoji.EmojiDao
import app.emoji.PackageDao
import app.emoji.StickerPackDao

abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * Stays null until the first getDatabase call assigns it.
         */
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
                    // applicationContext keeps no Activity alive in the shared instance. A version
                    // change with no migration drops every table and its rows.
                    instance =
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
