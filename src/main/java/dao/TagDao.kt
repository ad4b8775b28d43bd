package dao

import androidx.room.Dao

/**
 * DAO of the Table_Tag table that AppDatabase_Impl still creates. No screen reads or writes tags,
 * so it declares no queries.
 */
@Dao
interface TagDao
