/*
 * Turns a stream of Preferences snapshots into a stream of the stored undo list string, with one
 * string per snapshot.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlow(
    private val dataStoreFlow: Flow<Preferences>
) : Flow<String> {
    /**
     * Each collect starts its own collection of the DataStore flow, and nothing is cached between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        dataStoreFlow.collect(FilteringCollector(collector))
    }

    class FilteringCollector(private val collector: FlowCollector<String>) :
        FlowCollector<Preferences> {

        /**
         * There is no deduplication, so the same string is emitted again whenever any other key
         * changes.
         */
        override suspend fun emit(value: Preferences) {
            // Undo list JSON, empty when not stored yet
            collector.emit(value[DataStorePreferences.undoListKey] ?: "")
        }
    }
}
