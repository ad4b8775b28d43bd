/*
 * Implements StickerPackDao on a RoomDatabase. Every SQL statement and adapter is built once in
 * init, and each DAO call runs its work as a Callable through CoroutinesRoom.execute, which
 * suspends the caller until the work ends. Each write opens its own transaction. insert binds a
 * StickerPackInfo through the insert adapter. deleteAll and the four disable methods borrow a
 * shared statement, bind the title, run it and hand it back. getAll runs a one-shot query and maps
 * each cursor row back into a StickerPackInfo, so the column names, bind indexes and value
 * encodings must match between the write and read sides.
 */
package app.emoji

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.sticker.model.StickerModel
import app.sticker.model.StickerPackInfo
import java.util.concurrent.Callable

@Suppress("CAST_NEVER_SUCCEEDS")
public class StickerPackDaoImpl(
  `database`: RoomDatabase,
) : StickerPackDao {
  /**
   * This database runs every statement and transaction in this class.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfStickerPackInfo: EntityInsertionAdapter<StickerPackInfo>

  private val __deleteAdapterOfStickerPackInfo: EntityDeletionOrUpdateAdapter<StickerPackInfo>

  private val __updateAdapterOfStickerPackInfo: EntityDeletionOrUpdateAdapter<StickerPackInfo>

  /**
   * Each shared statement serves every call of its method. acquire hands out the statement and
   * release must return it, or later calls cannot reuse it.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  private val __preparedStmtOfDisableWhatsappReward: SharedSQLiteStatement

  private val __preparedStmtOfDisableTelegramReward: SharedSQLiteStatement

  private val __preparedStmtOfDisableShareReward: SharedSQLiteStatement

  private val __preparedStmtOfDisableDownloadReward: SharedSQLiteStatement

  /**
   * The same codec object turns the sticker list into text on every bind and back into a list on
   * every read.
   */
  private val __converter: JsonListCodec = JsonListCodec

  init {
    // This must be assigned first, because each adapter and statement below passes __db to its
    // constructor.
    this.__db = `database`
    this.__insertAdapterOfStickerPackInfo = object : EntityInsertionAdapter<StickerPackInfo>(__db) {
      // The column order fixes the bind indexes 1 to 9 used in bind. OR ABORT makes a constraint
      // conflict throw and undo this statement. nullif turns an id of 0 into NULL inside SQL.
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `StickerPackInfo` (`title`,`icon_url`,`stickers`,`author_name`,`show_reward_whatsapp`,`show_reward_telegram`,`show_reward_share`,`show_reward_download`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))"

      public override fun bind(statement: SupportSQLiteStatement, entity: StickerPackInfo) {
        // Missing text fields are bound as SQL NULL, so a null title stays NULL in the table.
        if (entity.title == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.title!!)
        }
        if (entity.iconUrl == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.iconUrl!!)
        }
        // The sticker list is stored as one JSON text column; getAll reads it back through the
        // matching fromJson.
        statement.bindString(3, __converter.toJson(entity.stickers))
        if (entity.authorName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.authorName!!)
        }
        // Each flag is stored as 1 for true and 0 for false. getAll turns the number back with !=
        // 0.
        val _tmp: Int = if (entity.showRewardWhatsapp) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.showRewardTelegram) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.showRewardShare) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.showRewardDownload) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        // Index 9 feeds nullif(?, 0). For example, id 0 is sent as 0 and written as NULL, while id
        // 7 is written as 7.
        statement.bindLong(9, entity.id.toLong())
      }
    }
    this.__deleteAdapterOfStickerPackInfo = object :
        EntityDeletionOrUpdateAdapter<StickerPackInfo>(__db) {
      public override fun createQuery(): String = "DELETE FROM `StickerPackInfo` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: StickerPackInfo) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfStickerPackInfo = object :
        EntityDeletionOrUpdateAdapter<StickerPackInfo>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `StickerPackInfo` SET `title` = ?,`icon_url` = ?,`stickers` = ?,`author_name` = ?,`show_reward_whatsapp` = ?,`show_reward_telegram` = ?,`show_reward_share` = ?,`show_reward_download` = ?,`id` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: StickerPackInfo) {
        if (entity.title == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.title!!)
        }
        if (entity.iconUrl == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.iconUrl!!)
        }
        statement.bindString(3, __converter.toJson(entity.stickers))
        if (entity.authorName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.authorName!!)
        }
        val _tmp: Int = if (entity.showRewardWhatsapp) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.showRewardTelegram) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.showRewardShare) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.showRewardDownload) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        statement.bindLong(9, entity.id.toLong())
        statement.bindLong(10, entity.id.toLong())
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM StickerPackInfo"
    }
    // Each disable statement sets one flag column to 0 on every row whose title equals the single
    // bound value.
    this.__preparedStmtOfDisableWhatsappReward = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE StickerPackInfo SET show_reward_whatsapp = 0 WHERE title=?"
    }
    this.__preparedStmtOfDisableTelegramReward = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE StickerPackInfo SET show_reward_telegram = 0 WHERE title=?"
    }
    this.__preparedStmtOfDisableShareReward = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE StickerPackInfo SET show_reward_share = 0 WHERE title=?"
    }
    this.__preparedStmtOfDisableDownloadReward = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE StickerPackInfo SET show_reward_download = 0 WHERE title=?"
    }
  }

  /**
   * The Callable starts its own transaction. A conflict that makes the insert adapter throw skips
   * setTransactionSuccessful, so endTransaction rolls back and the exception reaches the caller.
   */
  public override suspend fun insert(stickerPackInfo: StickerPackInfo): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfStickerPackInfo.insert(stickerPackInfo)
        // This is reached only when the insert did not throw. Without it, endTransaction rolls the
        // insert back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun getAll(): List<StickerPackInfo> {
    val _sql: String = "SELECT * FROM StickerPackInfo"
    // The query has no placeholders, so it takes zero arguments. The pooled query is released in
    // the finally block inside call.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Cancelling the calling coroutine triggers this signal, which stops the query while it runs.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<StickerPackInfo>> {
      public override fun call(): List<StickerPackInfo> {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // here, before any row is read.
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfIconUrl: Int = getColumnIndexOrThrow(_cursor, "icon_url")
          val _cursorIndexOfStickers: Int = getColumnIndexOrThrow(_cursor, "stickers")
          val _cursorIndexOfAuthorName: Int = getColumnIndexOrThrow(_cursor, "author_name")
          val _cursorIndexOfShowRewardWhatsapp: Int = getColumnIndexOrThrow(_cursor,
              "show_reward_whatsapp")
          val _cursorIndexOfShowRewardTelegram: Int = getColumnIndexOrThrow(_cursor,
              "show_reward_telegram")
          val _cursorIndexOfShowRewardShare: Int = getColumnIndexOrThrow(_cursor,
              "show_reward_share")
          val _cursorIndexOfShowRewardDownload: Int = getColumnIndexOrThrow(_cursor,
              "show_reward_download")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          // The cursor's row count sizes the list, and an empty table gives an empty list.
          val _result: MutableList<StickerPackInfo> = ArrayList<StickerPackInfo>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: StickerPackInfo
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
            }
            val `_tmp`: String?
            if (_cursor.isNull(_cursorIndexOfStickers)) {
              `_tmp` = null
            } else {
              `_tmp` = _cursor.getString(_cursorIndexOfStickers)
            }
            // The stickers column is NOT NULL, so the JSON is always there to read back.
            val _tmpStickers: List<StickerModel> = __converter.fromJson(`_tmp`!!)
            val _tmpAuthorName: String?
            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
              _tmpAuthorName = null
            } else {
              _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName)
            }
            val _tmpShowRewardWhatsapp: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowRewardWhatsapp)
            // Any nonzero value reads as true. For example, 1 gives true, 0 gives false, and 2
            // would also give true.
            _tmpShowRewardWhatsapp = _tmp_1 != 0
            val _tmpShowRewardTelegram: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowRewardTelegram)
            _tmpShowRewardTelegram = _tmp_2 != 0
            val _tmpShowRewardShare: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowRewardShare)
            _tmpShowRewardShare = _tmp_3 != 0
            val _tmpShowRewardDownload: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfShowRewardDownload)
            _tmpShowRewardDownload = _tmp_4 != 0
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            // The !! on title, icon URL and author means a row with NULL in any of those columns
            // throws NullPointerException, which ends the whole getAll call. The decoded stickers
            // are copied into a mutable list for the model.
            _item =
                StickerPackInfo(_tmpTitle!!,_tmpIconUrl!!,_tmpStickers.toMutableList(),_tmpAuthorName!!,_tmpShowRewardWhatsapp,_tmpShowRewardTelegram,_tmpShowRewardShare,_tmpShowRewardDownload,_tmpId)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the pooled query released on success, on an exception and on
          // cancellation alike.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Every row is removed in one transaction, and an empty table just changes nothing.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      // The shared statement is taken before the transaction starts and returned after it ends, so
      // it is held for the whole write.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * The title is bound before the transaction begins. A null title is bound as NULL and matches no
   * row, and an unknown title also updates zero rows without error.
   */
  public override suspend fun disableWhatsappReward(title: String?): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDisableWhatsappReward.acquire()
      // The statement has only one placeholder, so the index stays 1.
      var _argIndex: Int = 1
      if (title == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, title)
      }
      try {
        __db.beginTransaction()
        try {
          // This returns the number of changed rows, which the method does not use.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // The statement goes back to its pool even when the update throws.
        __preparedStmtOfDisableWhatsappReward.release(_stmt)
      }
    }
  })

  /**
   * This follows the same steps as disableWhatsappReward but clears show_reward_telegram, and a
   * null or unknown title changes no row.
   */
  public override suspend fun disableTelegramReward(title: String?): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDisableTelegramReward.acquire()
      var _argIndex: Int = 1
      if (title == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, title)
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDisableTelegramReward.release(_stmt)
      }
    }
  })

  /**
   * This follows the same steps as disableWhatsappReward but clears show_reward_share on every row
   * with the given title.
   */
  public override suspend fun disableShareReward(title: String?): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDisableShareReward.acquire()
      var _argIndex: Int = 1
      if (title == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, title)
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDisableShareReward.release(_stmt)
      }
    }
  })

  /**
   * This follows the same steps as disableWhatsappReward but clears show_reward_download, with the
   * statement returned in the finally block.
   */
  public override suspend fun disableDownloadReward(title: String?): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDisableDownloadReward.acquire()
      var _argIndex: Int = 1
      if (title == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, title)
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Releasing here lets the next disableDownloadReward call reuse the same statement.
        __preparedStmtOfDisableDownloadReward.release(_stmt)
      }
    }
  })
}
