package unnamed

/**
 * The failures the app raises when a `when` meets a value it has no branch for, or a state it
 * cannot work with. Every function throws.
 */
object ErrorReporter {
    private fun noBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic fun report(): Nothing = noBranch()
    @JvmStatic fun report(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun noBranchMatched(): Nothing = noBranch()
    @JvmStatic fun noWhenBranchMatched(): Nothing = noBranch()
    @JvmStatic fun reportUnexpectedBranch(): Nothing = noBranch()
    @JvmStatic fun reportUnexpectedState(): Nothing = noBranch()
    @JvmStatic fun reportUnhandledCase(): Nothing = noBranch()
    @JvmStatic fun throwNoBranchMatched(): Nothing = noBranch()
    @JvmStatic fun throwNoMatchingBranch(): Nothing = noBranch()
    @JvmStatic fun throwNoWhenBranchMatched(): Nothing = noBranch()
    @JvmStatic fun throwUnmatchedBranch(): Nothing = noBranch()
    @JvmStatic fun unexpectedBranch(): Nothing = noBranch()
    @JvmStatic fun unexpectedCase(): Nothing = noBranch()
    @JvmStatic fun unexpectedValue(): Nothing = noBranch()

    @JvmStatic fun reportError(): Nothing = noBranch()
    @JvmStatic fun reportError(message: String): Nothing = throw IllegalStateException(message)
}
