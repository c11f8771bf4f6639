/*
 * Suspending function object whose branch is fixed by kind. Kind 0 reads the session state and
 * pairs the result with the flag. Any other kind builds an AnalyticsEvent from the value's hash
 * and the value itself. In both branches the recorded version is the current one when flag is
 * true, otherwise index.
 */
package unnamed

class BoolTransformLambda(
    private val flow: SessionRepository,
    private val index: Int,
    private val kind: Int,
) {
    suspend operator fun invoke(flag: Boolean): Any? =
        when (kind) {
            // reads the state; a failure becomes a ThrowableResult with the current version
            0 -> {
                val result = try {
                    flow.readState(flag)
                } catch (th: Throwable) {
                    ThrowableResult(th, if (flag) flow.versionSource().currentVersion() else index)
                }
                StateWithFlag(result, flag)
            }

            else -> {
                val n = flow.readValueOrDefault()
                AnalyticsEvent(n.hashCode(), if (flag) flow.versionSource().currentVersion() else index, n)
            }
        }
}
