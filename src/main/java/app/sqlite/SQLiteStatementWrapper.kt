/*
 * Extends the program wrapper to execute a bound SQLiteStatement, returning the affected-row count
 * or the inserted row ID.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement
import app.sqlite.db.Statement

class SQLiteStatementWrapper(val statement: SQLiteStatement) : SQLiteProgramWrapper(statement), Statement {
    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }

    override fun executeInsert(): Long {
        return statement.executeInsert()
    }
}
