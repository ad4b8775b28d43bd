/*
 * Reads and writes EmojiModel rows. insert and the two deletes run blocking on the calling thread,
 * each inside its own transaction. The two suspend reads build a query from Room's pool, and
 * readEmojis runs it through CoroutinesRoom, maps each row to an EmojiModel and releases the
 * query.
 */
package dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.emoji.EmojiDao
import app.sticker.model.EmojiModel
import java.util.concurrent.Callable

/**
 * Hand-written in the form Room generates, over the EmojiModel table of AppDatabase_Impl.
 */
public class EmojiDaoImpl(
  `database`: RoomDatabase,
) : EmojiDao {
  private val __db: RoomDatabase = `database`

  /**
   * The placeholder order is path, folder_name, position, is_show_ads, id, and bind must keep that
   * order.
   */
  private val __insertAdapterOfEmojiModel: EntityInsertionAdapter<EmojiModel> = object :
      EntityInsertionAdapter<EmojiModel>(__db) {
    // nullif turns an id of 0 into NULL, so a new row gets the next id.
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `EmojiModel` (`path`,`folder_name`,`position`,`is_show_ads`,`id`) VALUES (?,?,?,?,nullif(?, 0))"

    public override fun bind(statement: SupportSQLiteStatement, entity: EmojiModel) {
      statement.bindString(1, entity.path)
      statement.bindString(2, entity.folderName)
      statement.bindLong(3, entity.position.toLong())
      // The boolean is stored as 1 or 0; readEmojis turns any non-zero value back into true.
      statement.bindLong(4, if (entity.iShowAds) 1L else 0L)
      statement.bindLong(5, entity.id.toLong())
    }
  }

  private val __preparedStmtOfDeleteByName: SharedSQLiteStatement = object :
      SharedSQLiteStatement(__db) {
    // Shared statements are compiled once and reused; one is handed out at a time through acquire
    // and release.
    public override fun createQuery(): String = "DELETE FROM EmojiModel WHERE " + EmojiModel.NAME + " = ?"
  }

  private val __preparedStmtOfDeleteByCategory: SharedSQLiteStatement = object :
      SharedSQLiteStatement(__db) {
    public override fun createQuery(): String =
        "DELETE FROM EmojiModel WHERE " + EmojiModel.CATEGORY_ID + " = ?"
  }

  public override fun insert(model: EmojiModel) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfEmojiModel.insert(model)
      __db.setTransactionSuccessful()
    } finally {
      // If the insert throws, setTransactionSuccessful is skipped, and ending the transaction
      // rolls it back.
      __db.endTransaction()
    }
  }

  public override suspend fun getAllEmojis(): List<EmojiModel> {
    // The second argument is the number of bind arguments the query takes.
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM EmojiModel", 0)
    return readEmojis(_statement)
  }

  public override suspend fun searchEmojis(keyword: String): List<EmojiModel> {
    // The || operator wraps the keyword in % signs, so it matches anywhere in either column: "cat"
    // matches "wildcat". A % or _ in the keyword acts as a wildcard.
    val _sql: String = "SELECT * FROM EmojiModel WHERE " + EmojiModel.NAME +
        " LIKE '%' || ? || '%' OR " + EmojiModel.KEYWORDS + " LIKE '%' || ? || '%'"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    _statement.bindString(1, keyword)
    // Each ? needs its own binding, so the same keyword is bound twice.
    _statement.bindString(2, keyword)
    return readEmojis(_statement)
  }

  private suspend fun readEmojis(_statement: RoomSQLiteQuery): List<EmojiModel> {
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Passing false runs the query outside a transaction; the signal lets a cancelled coroutine
    // stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<EmojiModel>> {
      public override fun call(): List<EmojiModel> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once, before the loop, and a missing column
          // throws.
          val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfFolderName: Int = getColumnIndexOrThrow(_cursor, "folder_name")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfIShowAds: Int = getColumnIndexOrThrow(_cursor, "is_show_ads")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _result: MutableList<EmojiModel> = ArrayList<EmojiModel>(_cursor.count)
          while (_cursor.moveToNext()) {
            _result.add(EmojiModel(_cursor.getString(_cursorIndexOfPath),
                _cursor.getString(_cursorIndexOfFolderName), _cursor.getInt(_cursorIndexOfPosition),
                _cursor.getInt(_cursorIndexOfIShowAds) != 0, _cursor.getInt(_cursorIndexOfId)))
          }
          return _result
        } finally {
          _cursor.close()
          // Releasing returns the query to Room's pool, so it must not be used after this.
          _statement.release()
        }
      }
    })
  }

  public override fun deleteByName(name: String) {
    executeDelete(__preparedStmtOfDeleteByName, name)
  }

  public override fun deleteByCategory(categoryId: String) {
    executeDelete(__preparedStmtOfDeleteByCategory, categoryId)
  }

  /**
   * The statement is bound before the transaction begins; the outer finally hands it back even if
   * beginning or executing fails.
   */
  private fun executeDelete(statement: SharedSQLiteStatement, value: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = statement.acquire()
    _stmt.bindString(1, value)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      statement.release(_stmt)
    }
  }
}
