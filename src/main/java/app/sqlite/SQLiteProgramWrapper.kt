/*
 * Exposes a platform SQLiteProgram through the Program interface, forwarding each bind and close
 * call unchanged. The final overrides let subclasses add operations but not alter binding.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import app.sqlite.db.Program

open class SQLiteProgramWrapper(delegate: SQLiteProgram) : Program {
    val program: SQLiteProgram = delegate

    final override fun bindLong(index: Int, value: Long) {
        program.bindLong(index, value)
    }

    final override fun bindBlob(index: Int, value: ByteArray) {
        program.bindBlob(index, value)
    }

    /**
     * Program passes the value before the index here, while the platform call takes the index
     * first, so the order is swapped.
     */
    final override fun bindDouble(value: Double, index: Int) {
        program.bindDouble(index, value)
    }

    final override fun bindNull(index: Int) {
        program.bindNull(index)
    }

    final override fun close() {
        program.close()
    }

    final override fun bindString(index: Int, value: String) {
        program.bindString(index, value)
    }
}
