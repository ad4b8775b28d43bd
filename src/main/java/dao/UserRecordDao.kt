package dao

import androidx.room.Dao

/**
 * DAO of the Table_User_Record table that AppDatabase_Impl still creates. No screen reads or
 * writes records, so it declares no queries.
 */
@Dao
interface UserRecordDao
