/*
 * When invoked, builds the platform SQLiteOpenHelper described by a DatabaseConfig. A named
 * database is placed under the no-backup directory if requested, and the config's
 * write-ahead-logging flag is applied.
 */
package app.sqlite

import android.database.sqlite.SQLiteOpenHelper
import app.function.NoArgAction
import java.io.File

class OpenHelperInitializer(val config: DatabaseConfig) : NoArgAction {
    override fun invoke(): Any {
        val context = config.context
        val name = config.name
        val callback = config.callback
        val noBackUp = config.noBackUp

        // Both conditions are needed, because a null name cannot form a File and so keeps the
        // plain name path.
        val helper: SQLiteOpenHelper = if (name != null && noBackUp) {
            val file = File(context.noBackupFilesDir, name)

            DatabaseConfig.OpenHelperImpl(
                context,
                file.absolutePath,
                DatabaseConfig.DefaultCallback(),
                callback
            )
        } else {
            DatabaseConfig.OpenHelperImpl(context, name, DatabaseConfig.DefaultCallback(), callback)
        }

        helper.setWriteAheadLoggingEnabled(config.enabledWal)

        return helper
    }
}
