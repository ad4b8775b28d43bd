/*
 * Reads and writes PackageModel rows. Each row's sticker list is stored as one JSON string through
 * JsonListCodec and decoded again when read. All the reads go through readPackages, or through a
 * cursor for the exists check, on CoroutinesRoom. Each write runs as a suspend call in its own
 * transaction through an entity adapter or a shared statement.
 */
package dao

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
import app.emoji.JsonListCodec
import app.emoji.PackageDao
import app.sticker.model.PackageModel
import app.sticker.model.StickerModel
import java.util.concurrent.Callable

/**
 * Hand-written in the form Room generates, over the PackageModel table of AppDatabase_Impl. The
 * sticker list is kept as JSON in sticker_urls through JsonListCodec.
 */
public class PackageDaoImpl(
  `database`: RoomDatabase,
) : PackageDao {
  private val __db: RoomDatabase = `database`

  private val __insertAdapterOfPackageModel: EntityInsertionAdapter<PackageModel> = object :
      EntityInsertionAdapter<PackageModel>(__db) {
    // nullif turns an id of 0 into NULL, so a new package gets the next id.
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `PackageModel` (`package_name`,`sticker_urls`,`is_draft`,`id`) VALUES (?,?,?,nullif(?, 0))"

    public override fun bind(statement: SupportSQLiteStatement, entity: PackageModel) {
      statement.bindString(1, entity.packageName)
      // The whole sticker list is encoded into one text column; readPackages decodes it with
      // fromJson.
      statement.bindString(2, JsonListCodec.toJson(entity.stickers))
      statement.bindLong(3, if (entity.isDraft) 1L else 0L)
      statement.bindLong(4, entity.id.toLong())
    }
  }

  /**
   * Matches on id alone; a package whose id is not in the table deletes nothing.
   */
  private val __deleteAdapterOfPackageModel: EntityDeletionOrUpdateAdapter<PackageModel> = object :
      EntityDeletionOrUpdateAdapter<PackageModel>(__db) {
    public override fun createQuery(): String = "DELETE FROM `PackageModel` WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: PackageModel) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * The same id is bound to the SET and the WHERE placeholders, so the row keeps its key. OR
   * REPLACE resolves any constraint conflict the new values cause by replacing the conflicting
   * row.
   */
  private val __updateAdapterOfPackageModel: EntityDeletionOrUpdateAdapter<PackageModel> = object :
      EntityDeletionOrUpdateAdapter<PackageModel>(__db) {
    public override fun createQuery(): String =
        "UPDATE OR REPLACE `PackageModel` SET `package_name` = ?,`sticker_urls` = ?,`is_draft` = ?,`id` = ? WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: PackageModel) {
      statement.bindString(1, entity.packageName)
      statement.bindString(2, JsonListCodec.toJson(entity.stickers))
      statement.bindLong(3, if (entity.isDraft) 1L else 0L)
      statement.bindLong(4, entity.id.toLong())
      statement.bindLong(5, entity.id.toLong())
    }
  }

  private val __preparedStmtOfUpdateStickers: SharedSQLiteStatement = object :
      SharedSQLiteStatement(__db) {
    // Rewrites only the sticker JSON of one package and leaves the name and draft flag as they
    // are.
    public override fun createQuery(): String = "UPDATE PackageModel SET sticker_urls=? WHERE id=?"
  }

  /**
   * Draft rows are matched by is_draft=1, the value the adapters write for true.
   */
  public override suspend fun getDraftPackages(): List<PackageModel> =
      readPackages(acquire("SELECT * FROM PackageModel WHERE is_draft=1", 0))

  public override suspend fun getAllPackages(): List<PackageModel> =
      readPackages(acquire("SELECT * FROM PackageModel", 0))

  public override suspend fun getPackageById(id: Int): PackageModel? {
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM PackageModel WHERE id=?", 1)
    _statement.bindLong(1, id.toLong())
    // The id is the key, so at most one row comes back; with none, the result is null.
    return readPackages(_statement).firstOrNull()
  }

  public override suspend fun isPackageNameExisted(packageName: String): Boolean {
    // exists returns 1 or 0 in a single row and column, which the cursor reads at column 0.
    val _statement: RoomSQLiteQuery =
        acquire("SELECT exists(SELECT * FROM PackageModel WHERE package_name=? LIMIT 1)", 1)
    _statement.bindString(1, packageName)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // An empty cursor counts as false.
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  private suspend fun readPackages(_statement: RoomSQLiteQuery): List<PackageModel> {
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<PackageModel>> {
      public override fun call(): List<PackageModel> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "package_name")
          val _cursorIndexOfStickers: Int = getColumnIndexOrThrow(_cursor, "sticker_urls")
          val _cursorIndexOfIsDraft: Int = getColumnIndexOrThrow(_cursor, "is_draft")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _result: MutableList<PackageModel> = ArrayList<PackageModel>(_cursor.count)
          while (_cursor.moveToNext()) {
            _result.add(PackageModel(_cursor.getString(_cursorIndexOfPackageName),
                JsonListCodec.fromJson(_cursor.getString(_cursorIndexOfStickers)),
                _cursor.getInt(_cursorIndexOfIsDraft) != 0, _cursor.getInt(_cursorIndexOfId)))
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun insertPackage(pkg: PackageModel): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfPackageModel.insert(pkg)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deletePackage(pkg: PackageModel): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle binds the package's id and runs the delete inside the open transaction.
        __deleteAdapterOfPackageModel.handle(pkg)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updatePackage(pkg: PackageModel): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // When no row has this id, nothing is updated and nothing is inserted.
        __updateAdapterOfPackageModel.handle(pkg)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateStickers(packageId: Int, stickers: ArrayList<StickerModel>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStickers.acquire()
      // The list is encoded before the transaction starts; when packageId matches no row, the
      // update changes nothing.
      _stmt.bindString(1, JsonListCodec.toJson(stickers))
      _stmt.bindLong(2, packageId.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // The statement goes back to the shared slot whether the update succeeded or threw.
        __preparedStmtOfUpdateStickers.release(_stmt)
      }
    }
  })
}
