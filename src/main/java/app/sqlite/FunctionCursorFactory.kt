/*
 * Adapts a Kotlin function to SQLiteDatabase.CursorFactory, so a lambda receives the database,
 * driver, edit table and query for every cursor requested.
 */
package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class FunctionCursorFactory(val function: (SQLiteDatabase, SQLiteCursorDriver, String?, SQLiteQuery) -> Cursor) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: SQLiteDatabase,
        masterQuery: SQLiteCursorDriver,
        editTable: String?,
        query: SQLiteQuery
    ): Cursor {
        return function(db, masterQuery, editTable, query)
    }
}
