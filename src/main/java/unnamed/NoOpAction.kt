package unnamed

/**
 * This is a shared stateless action for parameters that need a non-null callback but no behavior.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
