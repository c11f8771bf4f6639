/*
 * Defines an abstract base whose subclasses supply appending, measuring, counting, alpha animation
 * and a timeout, with the constructor's mode choosing how instances print and hash. The companion
 * holds process-wide mutable vehicle and rental fields, shared by every caller so the last write
 * wins, plus stateless helpers for arrays, files, coroutines, rounding and byte checks.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import java.io.File
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class AbstractHelper(
    val mode: Int
) {

    abstract fun appendChar(value: Char): AbstractHelper

    abstract fun appendString(value: String): AbstractHelper

    abstract fun appendChars(
        text: CharArray,
        startIndex: Int,
    ): AbstractHelper

    abstract fun measureChild(view: View, p: ViewGroup.MarginLayoutParams): Int

    abstract fun getCount(): Int
    abstract fun animateAlpha(flags: View, bucket: Int): ViewPropertyAnimator
    abstract fun getTimeout(): Long

    /**
     * In mode 13 the hash comes from toString, which is the simple class name, so every mode-13
     * instance of one class hashes alike; other modes keep identity hashing.
     */
    override fun hashCode(): Int = when (mode) {
        13 -> this.toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (mode) {
        13 -> this::class.simpleName!!; else -> super.toString()
    }

    companion object {
        var lastErrorDescription = ""
        var plateNumber = ""

        var country = ""
        var state = ""
        var vehicleMake = ""
        var rentalStartTime: String? = ""
        var rentalEndTime: String? = ""
        var vehicleType = ""
        var plateType = ""
        var rentalSelected: Boolean = false
        var startDate = ""
        var startTime = ""
        var endDate = ""
        var endTime = ""
        var isValidated: Boolean = false
        /** Set when the user chose to add the vehicle despite its outstanding violations. */
        var addFlow: Boolean = false

        /**
         * An IntArray is widened into a new LongArray, e.g. [1, 2] to [1L, 2L]; a LongArray comes
         * back as the same instance; null or any other type gives null.
         */
        fun toLongArray(serializable: Serializable?): LongArray? {
            if (serializable is IntArray) {
                return LongArray(serializable.size) { (serializable as IntArray)[it].toLong() }
            }
            return if (serializable is LongArray) {
                serializable
            } else null
        }

        /**
         * Null arguments give false; an empty filename tests each entry as a path itself,
         * otherwise filename is tested as a child of each entry, stopping at the first hit.
         */
        fun anyFileExists(filename: String?, files: Array<String>?): Boolean {
            return if (files == null || filename == null) false else {
                val empty = filename.isEmpty()
                files.any {
                    (if (empty) File(it) else File(it, filename)).exists()
                }
            }
        }

        fun <T> asyncStart(timeUnit: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> = timeUnit.async(block = block)

        fun asyncWithDefault(
            scope: CoroutineScope,
            context: CoroutineContext?,
            block: suspend CoroutineScope.() -> Unit,
            mask: Int
        ): Job {
            // Bit 0 of mask, or a null context, drops the given context, so with mask 3 the launch
            // runs only in the scope's own context.
            val resolvedContext = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
            return scope.launch(resolvedContext, block = block)
        }

        /**
         * Rounds half away from zero before truncating: 2.5 becomes 3, -2.5 becomes -3, and -2.4
         * becomes -2.9, truncated to -2.
         */
        fun roundToInt(v: Float): Int =
            (v + if (v < 0) -0.5f else 0.5f).toInt()

        fun <T> runBlockingCompat(
            block: suspend CoroutineScope.() -> T
        ): T = kotlinx.coroutines.runBlocking { block() }

        /**
         * A null prefix or one longer than data gives false; an empty prefix gives true.
         */
        fun startsWith(data: ByteArray, prefix: ByteArray?): Boolean {
            return if (prefix == null || data.size < prefix.size) {
                false
            } else {
                prefix.indices.all {
                    data[it] == prefix[it]
                }
            }
        }

        fun sum(array: IntArray): Int {
            var res = 0
            array.forEach { res += it }
            return res
        }

        suspend inline fun <T> withContextSafe(
            ec: CoroutineContext,
            noinline block: suspend CoroutineScope.() -> T
        ): T = kotlinx.coroutines.withContext(ec, block)

    }
}
