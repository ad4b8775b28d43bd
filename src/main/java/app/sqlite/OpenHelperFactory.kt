/*
 * Implements OpenHelper.Factory by copying the configuration's name, callback, context and
 * no-backup flag into a new DatabaseConfig.
 */
package app.sqlite

import app.sqlite.db.OpenHelper

class OpenHelperFactory : OpenHelper.Factory {
    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        val context = configuration.context
        val noBackUp = configuration.noBackUp

        return DatabaseConfig(context, name, callback, noBackUp)
    }
}
