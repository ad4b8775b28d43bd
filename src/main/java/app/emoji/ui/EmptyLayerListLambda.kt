package app.emoji.ui

/**
 * Layer-list callback for callers that need no reaction to updates.
 */
object EmptyLayerListLambda : (java.util.ArrayList<*>) -> Unit {
    override fun invoke(it: java.util.ArrayList<*>) {
        // Nothing to do with the updated layer list.
    }
}
