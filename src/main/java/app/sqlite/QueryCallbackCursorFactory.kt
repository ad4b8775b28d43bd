/*
 * A cursor factory that reports each query, wrapped as a Program, to a QueryCallback before
 * building a standard SQLiteCursor.
 */
package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import app.sqlite.db.QueryCallback

class QueryCallbackCursorFactory(val callback: QueryCallback) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor {

        // A null query throws here through !!, before the callback or the cursor runs.
        callback.onQuery(SQLiteProgramWrapper(query!!))

        return SQLiteCursor(masterQuery, editTable, query)
    }
}
