package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.RandomAccessFile
import java.io.Serializable
import java.nio.charset.Charset
import java.util.logging.Level
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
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
     * In mode 13 the hash comes from the simple class name, so all instances of one class share a
     * hash, matching toString.
     */
    override fun hashCode(): Int = when (mode) {
        13 -> this.toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (mode) {
        13 -> this::class.simpleName!!; else -> super.toString()
    }




    companion object {
        var stringE = ""
        var stringF = ""

        var stringG = ""
        var stringH = ""
        var stringI = ""
        var stringJ = ""
        var stringK = ""
        var stringL = ""
        var stringM = ""
        var flagN: Boolean = false
        var stringO = ""
        var stringP = ""
        var stringQ = ""
        var stringR = ""
        var flagS: Boolean = false


        /**
         * A non-null builder gives mode 1, and a null one gives mode 0.
         */
        fun fromBuilder(
            buffer: StringBuilder?
        ): AbstractHelper = if (buffer != null) TextAppender(buffer, 1) else TextAppender(buffer, 0)



        /**
         * Every collected step runs even after one fails. The first Throwable is rethrown after
         * all steps, with later ones added to it as suppressed.
         */
        suspend fun runAllSuspending(steps: List<*>,
                                     em: DataStoreUpdater) {
            val holder = ExceptionHolder()
            val list = ArrayList<suspend () -> Any?>()
            em.update(CleanUpCollector(steps, list, null))
            list.forEach { func ->
                try {
                    func()
                } catch(t: Throwable) {
                    val current = holder.value
                    if (current == null) {
                        holder.value = t
                    } else {
                        (current as Throwable).addSuppressed(t)
                    }
                }
            }
            (holder.value as Throwable?)?.let { throw it }
        }

        /**
         * Reads the whole file in one array and decodes it as UTF-8. Any error is logged and gives
         * "".
         */
        fun readTextFile(f: File): String {
            var raf: RandomAccessFile? = null
            try {
                raf = RandomAccessFile(f, "r")
                val b = ByteArray(raf.length().toInt())
                raf.readFully(b)
                return String(b, Charset.forName("UTF-8"))
            } catch (e: Exception) {
                Logger3.logError(AbstractHelper::class.java, e)
            } finally {
                BooleanArrayJoiner.closeQuietly(AbstractHelper::class.java, raf)
            }

            return ""

        }


        /**
         * Line terminators are dropped, so "a\nb" yields "ab". An empty result becomes null.
         */
        fun readLines(file: File): String? {
            var br: BufferedReader? = null
            val stringBuilder = StringBuilder()

            try {
                br = BufferedReader(FileReader(file))

                var line = br.readLine()
                while (line != null) {
                    stringBuilder.append(line)
                    line = br.readLine()
                }


            } catch (e: IOException) {
                // error marker appended to the text read so far
                stringBuilder.append(-403)
                Logger3.logError(AbstractHelper::class.java, e)
            } finally {
                BooleanArrayJoiner.closeQuietly(AbstractHelper::class.java, br)
            }

            return stringBuilder.toString().ifEmpty { null }
        }



        /**
         * An IntArray is widened, a LongArray is returned as is, and anything else, including
         * null, gives null.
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
         * These capacity and overflow pairs return the stream unchanged. Every other pair gets a
         * FusedStream wrapper.
         */
        fun createChannelFlow(stream: StateStream, context: CoroutineContext, capacity: Int, overflow: BufferOverflow): EventStream = when {
            (capacity in 0..1 || capacity == -2) && overflow == BufferOverflow.DROP_OLDEST -> stream
            (capacity == 0 || capacity == -3) && overflow == BufferOverflow.SUSPEND -> stream
            else -> FusedStream(stream, context, capacity, overflow, 1)
        }


        /**
         * A name match is required. With a listed signature and no parameters, that is enough.
         * Otherwise, some overridden node must pass recursively, and none gives false.
         */
        fun isValidNode(
            node: FunctionNode
        ): Boolean {
            if (!SpecialMembers.names.contains(node.name)) {
                return false
            }
            if (SignatureBuilder.compute(node) !in SpecialMembers.signatures || !node.getParameters().isEmpty()) {
                if (!NodeChecks.isApplicable(node)) {
                    return false
                }
                val overridden = node.getOverriddenNodes()
                if (overridden.isEmpty()) {
                    return false
                }
                return overridden.any { isValidNode(it) }
            }
            return true
        }


        /**
         * A missing file or any exception gives false instead of throwing.
         */
        fun deleteFile(file: File): Boolean = try {
            if (file.exists()) {
                file.delete()
            } else {
                false
            }
        } catch (e: Exception) {
            Logger3.logError(AbstractHelper::class.java, e)
            false
        }

        /**
         * A null argument gives false. An empty filename checks each listed path itself.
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




        fun launchWithDefault(
            scope: CoroutineScope,
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> Unit,
            mask: Int
        ): Job {
            // Bit 1 of mask drops the given context, so mask 3 launches with
            // EmptyCoroutineContext.
            val resolvedContext = if (mask and 1 != 0) EmptyCoroutineContext else context
            return scope.launch(resolvedContext, block = block)
        }

        /**
         * Rounds half away from zero, because toInt truncates: 2.5 gives 3, -2.5 gives -3, and
         * -2.4 gives -2.
         */
        fun roundToInt(v: Float): Int =
            (v + if (v < 0) -0.5f else 0.5f).toInt()

        fun <T> runBlockingCompat(
            block: suspend CoroutineScope.() -> T
        ): T = kotlinx.coroutines.runBlocking { block() }

        /**
         * A null prefix, or one longer than data, gives false. An empty prefix gives true.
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



        /**
         * Int addition wraps on overflow without any error.
         */
        fun sum(array: IntArray): Int {
            var res = 0
            array.forEach { res += it }
            return res
        }



        val adapter = IntegerAdapters(28)



        /**
         * With no class found, the failure goes through Errors.fail, and null comes back only if
         * that call returns.
         */
        fun resolveTypeParameterContainer(descriptor: NestedDescriptor): ReflectedClass? {
            val jClass = ClassLookup.findJavaClass(descriptor)
            val kClass = (if (jClass != null) jClass.kotlin else null) as ReflectedClass?
            if (kClass != null) {
                return kClass
            }
            Errors.fail("Type parameter container is not resolved: ", descriptor.getContainer())
            return null
        }

        suspend inline fun <T> withContextSafe(
            ec: CoroutineContext,
            noinline block: suspend CoroutineScope.() -> T
        ): T = kotlinx.coroutines.withContext(ec, block)


        /**
         * Replaces any existing content. Errors are logged, not thrown.
         */
        fun writeTextFile(file: File, content: String) {
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
                fos.write(content.toByteArray(charset("UTF-8")))
            } catch (e: Exception) {
                Logger3.logError(AbstractHelper::class.java, e)
            } finally {
                BooleanArrayJoiner.closeQuietly(AbstractHelper::class.java, fos)
            }
        }





        val NONE = Marker("NONE", 3)
        val PENDING = Marker("PENDING", 3)

        /**
         * Hands the log record to [ecms] for execution.
         */
        fun logAsync(logLevel: Level, ecms: Executor, e: Exception?, errorMessage: String?, vararg messageArgs: Any?) {
            val logRecordHolder = LogRecordHolder(logLevel, e, errorMessage, messageArgs, 6, false)
            // The context is read on the calling thread, before the task moves to ecms.
            val context = ExecutorFactory.currentContext()
            ecms.execute(
                LogTask(ExceptionHolder(), context, logRecordHolder, 19)
            )
        }
    }
}
