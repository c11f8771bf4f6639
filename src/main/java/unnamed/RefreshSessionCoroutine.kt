package unnamed

class RefreshSessionCoroutine(private val source: DataStoreWriter) {

    suspend fun invoke(): Pair<Result2, Boolean> {
        val result: Result2 = try {
            source.readResult(true) as Result2
        } catch (e: Throwable) {
            // A failed read is reported together with the source's current code.
            val code = source.codeSource().currentCode().toInt()
            ThrowableResult(e, code)
        }
        // The second value is always true, whether the read succeeded or failed.
        return Pair(result, true)
    }
}
