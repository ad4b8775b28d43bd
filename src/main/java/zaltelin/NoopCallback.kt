package zaltelin

/**
 * Shared stateless do-nothing callback for slots that require a function.
 */
object NoopCallback : (() -> Unit) {
    override fun invoke() {}
}
