/*
 * Implements the abstract database: it supplies the SQLite open helper whose delegate creates,
 * drops and validates five tables and relays lifecycle events to registered callbacks, declares
 * which tables the invalidation tracker watches, wipes all rows on request, and builds one DAO
 * implementation per accessor on first use. Room calls createOpenHelper and
 * createInvalidationTracker while the database is being built. When the file is opened, the
 * delegate creates tables for a new file, or runs migrations when the stored version differs. It
 * then checks the schema before onOpen hands the connection to callbacks.
 */
package com.zenneza.stickermaker.funnyemoji.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.emoji.EmojiDao
import dao.EmojiDaoImpl
import app.emoji.PackageDao
import dao.PackageDaoImpl
import app.emoji.StickerPackDao
import app.emoji.StickerPackDaoImpl
import dao.TagDao
import dao.UserRecordDao

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO uses the default synchronized lazy, so it is built on the first accessor call and the
   * same instance is returned afterwards, even when threads race on that first call.
   */
  private val _tagDao: Lazy<EmojiDaoImpl> = lazy {
    EmojiDaoImpl(this)
  }

  private val _packageDao: Lazy<PackageDaoImpl> = lazy {
    PackageDaoImpl(this)
  }

  private val _stickerPackDao: Lazy<StickerPackDaoImpl> = lazy {
    StickerPackDaoImpl(this)
  }

  /**
   * Wraps the schema delegate in a RoomOpenHelper, then has the configured factory build the real
   * helper under the configured name. Here that name is "AppDatabase" from the provider.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openHelperCallback: RoomOpenHelper = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(db: SupportSQLiteDatabase): Unit {
        // Every CREATE uses IF NOT EXISTS, so running this on a file that already has some of the
        // tables does not fail. Each table gets an autoincrement integer id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Table_User_Record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SYSTOLIC` INTEGER NOT NULL, `DIASTOLIC` INTEGER NOT NULL, `PULSE` INTEGER NOT NULL, `COLOR_INFO` TEXT NOT NULL, `KEY_TYPE` INTEGER NOT NULL, `RECORD_YEAR` TEXT NOT NULL, `RECORD_DATE` TEXT NOT NULL, `RECORD_TIME` TEXT NOT NULL, `DATE_CREATED` INTEGER NOT NULL, `TYPE_NOTE` TEXT NOT NULL, `TAG_NOTE` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Table_Tag` (`TAG` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `PackageModel` (`package_name` TEXT NOT NULL, `sticker_urls` TEXT NOT NULL, `is_draft` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `EmojiModel` (`path` TEXT NOT NULL, `folder_name` TEXT NOT NULL, `position` INTEGER NOT NULL, `is_show_ads` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `StickerPackInfo` (`title` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `stickers` TEXT NOT NULL, `author_name` TEXT NOT NULL, `show_reward_whatsapp` INTEGER NOT NULL, `show_reward_telegram` INTEGER NOT NULL, `show_reward_share` INTEGER NOT NULL, `show_reward_download` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // The master table holds the schema identity hash that is checked on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row, which is overwritten whenever the
        // tables are created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a5990b24fac84a5566437ba7dd47588')")
      }

      // Drops only the five data tables and leaves room_master_table in place. The callbacks are
      // told about the destructive migration after the drops, so they see an empty schema.
      public override fun dropAllTables(db: SupportSQLiteDatabase): Unit {
        db.execSQL("DROP TABLE IF EXISTS `Table_User_Record`")
        db.execSQL("DROP TABLE IF EXISTS `Table_Tag`")
        db.execSQL("DROP TABLE IF EXISTS `PackageModel`")
        db.execSQL("DROP TABLE IF EXISTS `EmojiModel`")
        db.execSQL("DROP TABLE IF EXISTS `StickerPackInfo`")
        // mCallbacks is null when no callbacks were registered, hence the check before looping;
        // the same pattern recurs in the methods below.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs on a fresh file after the tables are created. It does nothing besides forwarding the
      // event to the callbacks.
      public override fun onCreate(db: SupportSQLiteDatabase): Unit {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase): Unit {
        // The connection is stored and the invalidation tracker is initialised on it before the
        // callbacks run, so callbacks that query or observe find the database ready.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
        // Removes Room's FTS content-sync triggers before migrations run. None of the tables
        // declared here are FTS tables.
        dropFtsSyncTriggers(db)
      }

      // Compares each table on disk with the schema the entities expect
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each expected column is given as name, SQL type, not-null flag, position in the primary
        // key (1 for id, 0 for every other column), default value (none) and origin. The map
        // capacity of 12 equals the column count.
        val _columnsTableUserRecord: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(12)
        _columnsTableUserRecord.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTableUserRecord.put("SYSTOLIC", TableInfo.Column("SYSTOLIC", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTableUserRecord.put("DIASTOLIC", TableInfo.Column("DIASTOLIC", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTableUserRecord.put("PULSE", TableInfo.Column("PULSE", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTableUserRecord.put("COLOR_INFO", TableInfo.Column("COLOR_INFO", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTableUserRecord.put("KEY_TYPE", TableInfo.Column("KEY_TYPE", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTableUserRecord.put("RECORD_YEAR", TableInfo.Column("RECORD_YEAR", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTableUserRecord.put("RECORD_DATE", TableInfo.Column("RECORD_DATE", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTableUserRecord.put("RECORD_TIME", TableInfo.Column("RECORD_TIME", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTableUserRecord.put("DATE_CREATED", TableInfo.Column("DATE_CREATED", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTableUserRecord.put("TYPE_NOTE", TableInfo.Column("TYPE_NOTE", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTableUserRecord.put("TAG_NOTE", TableInfo.Column("TAG_NOTE", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Empty foreign-key and index sets mean the table on disk must have neither; an extra
        // index there makes the comparison fail.
        val _foreignKeysTableUserRecord: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTableUserRecord: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTableUserRecord: TableInfo = TableInfo("Table_User_Record",
            _columnsTableUserRecord, _foreignKeysTableUserRecord, _indicesTableUserRecord)
        // Reads the table's actual columns, foreign keys and indices from the open database for
        // comparison.
        val _existingTableUserRecord: TableInfo = read(db, "Table_User_Record")
        // Columns sit in a map keyed by name, so column order on disk does not affect equality.
        // The first table that differs returns at once, and the tables after it are not checked.
        if (!_infoTableUserRecord.equals(_existingTableUserRecord)) {
          // trimMargin strips everything up to each leading bar, so the message reads as a header
          // line, the expected TableInfo, then the found one. RoomOpenHelper treats a false result
          // as a failed open.
          return RoomOpenHelper.ValidationResult(false, """
              |Table_User_Record(com.zenneza.stickermaker.funnyemoji.data.model.UserRecordModel).
              | Expected:
              |""".trimMargin() + _infoTableUserRecord + """
              |
              | Found:
              |""".trimMargin() + _existingTableUserRecord)
        }
        // Same check for the two-column tag table: TAG text plus the id primary key.
        val _columnsTableTag: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        _columnsTableTag.put("TAG", TableInfo.Column("TAG", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTableTag.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTableTag: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTableTag: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTableTag: TableInfo = TableInfo("Table_Tag", _columnsTableTag, _foreignKeysTableTag,
            _indicesTableTag)
        val _existingTableTag: TableInfo = read(db, "Table_Tag")
        if (!_infoTableTag.equals(_existingTableTag)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Table_Tag(com.zenneza.stickermaker.funnyemoji.data.model.TagModel).
              | Expected:
              |""".trimMargin() + _infoTableTag + """
              |
              | Found:
              |""".trimMargin() + _existingTableTag)
        }
        // PackageModel expects four columns: two not-null text columns, an is_draft integer and
        // the id key.
        val _columnsPackageModel: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsPackageModel.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPackageModel.put("sticker_urls", TableInfo.Column("sticker_urls", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPackageModel.put("is_draft", TableInfo.Column("is_draft", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPackageModel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPackageModel: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPackageModel: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPackageModel: TableInfo = TableInfo("PackageModel", _columnsPackageModel,
            _foreignKeysPackageModel, _indicesPackageModel)
        val _existingPackageModel: TableInfo = read(db, "PackageModel")
        if (!_infoPackageModel.equals(_existingPackageModel)) {
          return RoomOpenHelper.ValidationResult(false, """
              |PackageModel(com.zenneza.stickermaker.funnyemoji.data.model.PackageModel).
              | Expected:
              |""".trimMargin() + _infoPackageModel + """
              |
              | Found:
              |""".trimMargin() + _existingPackageModel)
        }
        // EmojiModel expects five columns: path and folder_name text, position and is_show_ads
        // integers, and the id key.
        val _columnsEmojiModel: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(5)
        _columnsEmojiModel.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmojiModel.put("folder_name", TableInfo.Column("folder_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmojiModel.put("position", TableInfo.Column("position", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmojiModel.put("is_show_ads", TableInfo.Column("is_show_ads", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmojiModel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEmojiModel: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEmojiModel: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoEmojiModel: TableInfo = TableInfo("EmojiModel", _columnsEmojiModel,
            _foreignKeysEmojiModel, _indicesEmojiModel)
        val _existingEmojiModel: TableInfo = read(db, "EmojiModel")
        if (!_infoEmojiModel.equals(_existingEmojiModel)) {
          return RoomOpenHelper.ValidationResult(false, """
              |EmojiModel(com.zenneza.stickermaker.funnyemoji.data.model.EmojiModel).
              | Expected:
              |""".trimMargin() + _infoEmojiModel + """
              |
              | Found:
              |""".trimMargin() + _existingEmojiModel)
        }
        // StickerPackInfo expects nine columns. These are four text fields, four show_reward
        // integers and the id key, matching the capacity of 9.
        val _columnsStickerPackInfo: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        _columnsStickerPackInfo.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerPackInfo.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerPackInfo.put("stickers", TableInfo.Column("stickers", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerPackInfo.put("author_name", TableInfo.Column("author_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerPackInfo.put("show_reward_whatsapp", TableInfo.Column("show_reward_whatsapp",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerPackInfo.put("show_reward_telegram", TableInfo.Column("show_reward_telegram",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerPackInfo.put("show_reward_share", TableInfo.Column("show_reward_share",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerPackInfo.put("show_reward_download", TableInfo.Column("show_reward_download",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerPackInfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStickerPackInfo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStickerPackInfo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStickerPackInfo: TableInfo = TableInfo("StickerPackInfo", _columnsStickerPackInfo,
            _foreignKeysStickerPackInfo, _indicesStickerPackInfo)
        val _existingStickerPackInfo: TableInfo = read(db, "StickerPackInfo")
        if (!_infoStickerPackInfo.equals(_existingStickerPackInfo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |StickerPackInfo(com.zenneza.stickermaker.funnyemoji.data.model.StickerPackInfo).
              | Expected:
              |""".trimMargin() + _infoStickerPackInfo + """
              |
              | Found:
              |""".trimMargin() + _existingStickerPackInfo)
        }
        // Reached only after all five tables matched their expected layout.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "2a5990b24fac84a5566437ba7dd47588", "c45c7fe07db6337f0257b6bf8e2c151a")
    // The configuration carries the name and this callback, so the factory's helper calls back
    // into the delegate when it creates, upgrades or opens the file.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openHelperCallback).build()
    // The factory comes from the configuration built by Room's builder, so the SQLite
    // implementation is chosen there and not here.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No FTS shadow tables or views are declared, so both maps are empty. Observers can be told
   * about changes to exactly the five listed tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Table_User_Record",
        "Table_Tag", "PackageModel", "EmojiModel", "StickerPackInfo")
  }

  public override fun clearAllTables(): Unit {
    // assertNotMainThread returns without error when main-thread queries are allowed, which the
    // provider enables, so this can also run on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All five deletes share one transaction, so either every table is emptied or, if a delete
      // throws, none are.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Table_User_Record`")
      _db.execSQL("DELETE FROM `Table_Tag`")
      _db.execSQL("DELETE FROM `PackageModel`")
      _db.execSQL("DELETE FROM `EmojiModel`")
      _db.execSQL("DELETE FROM `StickerPackInfo`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction rolls the deletes back when setTransactionSuccessful was not reached. The
      // cleanup below still runs in either case.
      super.endTransaction()
      // A full WAL checkpoint moves logged pages into the main file before vacuuming. The returned
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when a transaction is still open
      // on this connection, such as an outer one held by the caller.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each listed DAO class to an empty list, which declares that none of them needs a type
   * converter.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>,
        List<Class<out Any>>>()
    _typeConvertersMap.put(UserRecordDao::class.java, emptyList())
    _typeConvertersMap.put(TagDao::class.java, emptyList())
    _typeConvertersMap.put(PackageDao::class.java, emptyList())
    _typeConvertersMap.put(EmojiDao::class.java, emptyList())
    _typeConvertersMap.put(StickerPackDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, so the returned set is empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No auto-migrations exist. A version change is therefore handled by manually added migrations
    // or by the destructive fallback.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * getTagDao returns the lazily built EmojiDaoImpl, the same instance on every call.
   */
  public override fun getTagDao(): EmojiDao = _tagDao.value

  public override fun getPackageDao(): PackageDao = _packageDao.value

  public override fun getStickerPackDao(): StickerPackDao = _stickerPackDao.value
}
