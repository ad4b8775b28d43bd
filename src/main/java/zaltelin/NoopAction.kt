package zaltelin

/**
 * Shared stateless do-nothing action for slots that require a callback.
 */
object NoopAction : (() -> Unit) {
    override fun invoke() {}
}
