package unnamed

import android.content.DialogInterface
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.tabs.TabLayout
import java.io.EOFException
import java.lang.reflect.Method

/**
 * The companion keeps one shared instance per kind from 17 to 29. get() reads the flag picked by
 * kind, and any kind other than 18 to 28 reads the attribution path flag.
 */
class FlagValueProvider(@JvmField val kind: Int) : Resolver, Evaluator, CancelCallback, Decoder, Supplier2 {

    override fun onCancel(dialog: DialogInterface) {
        when (kind) {
            9 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }

    // Keeps only the first and last 512 frames of an over-long trace.
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of up to 1024 frames are returned as they are, not copied.
        if (stackTrace.size <= 1024) {
            return stackTrace
        }
        val result = arrayOfNulls<StackTraceElement>(1024)
        java.lang.System.arraycopy(stackTrace, 0, result, 0, 512)
        // For 1500 frames this copies frames 988 to 1499 into slots 512 to 1023.
        java.lang.System.arraycopy(stackTrace, stackTrace.size - 512, result, 512, 512)
        // The two copies fill all 1024 slots, so no null is left behind the cast.
        @Suppress("UNCHECKED_CAST")
        return result as Array<StackTraceElement>
    }

    override fun resolve(pattern: String, formatIndices: String): String? {
        return null
    }

    override fun get(): Any? {
        return when (kind) {
            18 -> {
                BooleanFlagsSupplier.instance.delegate.value as BooleanFlags
                BooleanFlags.flag.get() as Boolean
            }
            19 -> {
                FlagRegistry.entries
                StringFlagsSupplier.instance.delegate.value as StringFlags
                StringFlags.flag.get()
            }
            20 -> {
                FlagRegistry.entries
                ConfigFlagsSupplier.instance.get()
                val supplier = ConfigFlags.factory
                val flagName = "measurement.upload.url"
                val defaultValue = "https://app-measurement.com/a"
                supplier.stringFlag(78, flagName, defaultValue).get()
            }
            21 -> {
                FlagRegistry.entries
                ConfigFlagsSupplier.instance.get()
                val supplier = ConfigFlags.factory
                val flagName = "measurement.sgtm.upload.retry_max_wait"
                val defaultValue = 21600000L
                supplier.longFlag(flagName, 52, defaultValue).get()
            }
            22 -> {
                FlagRegistry.entries
                ConfigFlagsSupplier.instance.get()
                val supplier = ConfigFlags.factory
                val flagName = "measurement.sgtm.upload.min_delay_after_startup"
                val defaultValue = 5000L
                supplier.longFlag(flagName, 50, defaultValue).get()
            }
            23 -> {
                FlagRegistry.entries
                ConfigFlagsSupplier.instance.get()
                val supplier = ConfigFlags.factory
                val flagName = "measurement.upload.window_interval"
                val defaultValue = 3600000L
                supplier.longFlag(flagName, 79, defaultValue).get()
            }
            24 -> {
                FlagRegistry.entries
                ConfigFlagsSupplier.instance.get()
                val supplier = ConfigFlags.factory
                val flagName = "measurement.upload.stale_data_deletion_interval"
                val defaultValue = 86400000L
                supplier.longFlag(flagName, 53, defaultValue).get()
            }
            25 -> {
                FlagRegistry.entries
                ConfigFlagsSupplier.instance.get()
                val supplier = ConfigFlags.factory
                val flagName = "measurement.upload.max_queue_time"
                val defaultValue = 518400000L
                supplier.longFlag(flagName, 73, defaultValue).get()
            }
            26 -> {
                FlagRegistry.entries
                TestFlagsSupplier.instance.get()
                val supplier = TestFlags.factory
                supplier.booleanFlag(
                    "measurement.test.boolean_flag",
                    0,
                    false
                ).get()
            }
            27 -> {
                FlagRegistry.entries
                TestFlagsSupplier.instance.get()
                val supplier = TestFlags.factory
                val atomicRef = supplier.flags
                // Slot 2 of the shared array holds the double flag, created on first use.
                var flag = atomicRef.get(2) as FlagValue?
                if (flag == null) {
                    // Created lazily; another thread may store its own instance first.
                    val source = (supplier.source as FlagSourceHolder).source as FlagSource
                    flag = DoubleFlagValue("measurement.test.double_flag", source)
                    do {
                        // compareAndSet succeeds only while slot 2 is still empty, so at most one
                        // instance is ever stored.
                        if (atomicRef.compareAndSet(2, null, flag)) {
                            return flag.get() as Double
                        }
                    } while (atomicRef.get(2) == null)
                    // The losing thread drops its own instance and uses the stored one, so all
                    // callers share a single flag.
                    flag = (atomicRef.get(2) as FlagValue?)!!
                }
                flag.get() as Double
            }
            28 -> {
                FlagRegistry.entries
                ConfigFlagsSupplier.instance.get()
                val supplier = ConfigFlags.factory
                val flagName = "measurement.redaction.app_instance_id.ttl"
                val defaultValue = 7200000L
                supplier.longFlag(flagName, 62, defaultValue).get()
            }
            else -> {
                FlagRegistry.entries
                ConfigFlagsSupplier.instance.get()
                val supplier = ConfigFlags.factory
                val flagName = "measurement.rb.attribution.uri_path"
                val defaultValue = "privacy-sandbox/register-app-conversion"
                supplier.stringFlag(58, flagName, defaultValue).get()
            }
        }
    }

    fun createResult(dispatchFunction: RequestSpec, value: List<ArgumentItem>): NETCDF4FileStoreType {
        val parameters = dispatchFunction.getParameters()
        val edgeParameter = CollectionUtils.elementOrNull(parameters)
        // When the selected parameter is marked, keys are zipped with values into a map. Otherwise
        // parameters and values are passed on as parallel arrays.
        if (edgeParameter != null && edgeParameter.isMarked()) {
            val dispatchKeys = dispatchFunction.getParameters().map { it.getKey() }
            return ConstantResult(1, MapBuilder.toMap(CollectionUtils.zip(dispatchKeys, value)))
        }
        return ArrayResult(
            parameters.toTypedArray(),
            value.toTypedArray(),
            false
        )
    }

    // Each value falls back to an empty string when its lookup fails.
    suspend fun fetchInstallationValues(installations: InstallationsProvider): InstallationValues {
        var stringValue = ""
        // The two lookups are independent, so a failure in this one does not skip the next.
        val resultValue: String = try {
            val firebaseInstallations = installations as com.google.firebase.installations.a
            val resultTask = firebaseInstallations.d()
            (TaskAwaiter.await(resultTask) as InstallationResult).value
        } catch (e: Exception) {
            ""
        }
        try {
            val stringTask = (installations as com.google.firebase.installations.a).c()
            // A null result also keeps the empty default.
            val loaded = TaskAwaiter.await(stringTask) as String?
            if (loaded != null) {
                stringValue = loaded
            }
        } catch (e: Exception) {
            // Keeps the empty default.
        }
        return InstallationValues(stringValue, resultValue)
    }

    fun parameterLabel(metadataRegistry: Method, order: Int): String {
        // Labels count from 1: order 0 gives "parameter #1".
        val parameterNumber = order + 1
        return "parameter #$parameterNumber"
    }

    fun setIndicatorBounds(
        tabLayout: TabLayout,
        startTitle: View?,
        endTitle: View?,
        positionOffset: Float,
        indicator: Drawable
    ) {
        val startBounds = getIndicatorBounds(tabLayout, startTitle)
        val endBounds = getIndicatorBounds(tabLayout, endTitle)

        // Only left and right follow the scroll offset. Top and bottom keep the drawable's current
        // values.
        indicator.setBounds(
            Transition.interpolate(positionOffset, startBounds.left.toInt(), endBounds.left.toInt()),
            indicator.bounds.top,
            Transition.interpolate(positionOffset, startBounds.right.toInt(), endBounds.right.toInt()),
            indicator.bounds.bottom
        )
    }

    companion object {
        @JvmField
        var defaultInstance: FlagValueProvider? = null

        @JvmField val fallbackFlag = FlagValueProvider(17)
        @JvmField val booleanFlagA = FlagValueProvider(18)
        @JvmField val stringFlagA = FlagValueProvider(19)
        @JvmField val uploadUrlFlag = FlagValueProvider(20)
        @JvmField val sgtmRetryMaxWaitFlag = FlagValueProvider(21)
        @JvmField val sgtmMinDelayFlag = FlagValueProvider(22)
        @JvmField val uploadWindowIntervalFlag = FlagValueProvider(23)
        @JvmField val staleDataDeletionFlag = FlagValueProvider(24)
        @JvmField val maxQueueTimeFlag = FlagValueProvider(25)
        @JvmField val booleanTestFlag = FlagValueProvider(26)
        @JvmField val doubleTestFlag = FlagValueProvider(27)
        @JvmField val appInstanceIdTtlFlag = FlagValueProvider(28)
        @JvmField val defaultStringFlag = FlagValueProvider(29)

        @JvmStatic
        fun protocolsToStrings(protocolList: List<HttpProtocol>): List<String> {
            // HTTP_1_0 is always left out, and the other protocols keep their order.
            return protocolList.filter { it != HttpProtocol.HTTP_1_0 }.map { it.toString() }
        }

        @JvmStatic
        fun getIndicatorBounds(tabLayout: TabLayout, view: View?): RectF {
            // A missing view gives an empty rect at the origin.
            if (view == null) {
                return RectF()
            }

            if (!tabLayout.isTabIndicatorFullWidth && view is ContentView) {
                val contentView = view as ContentView
                val contentWidth = contentView.getContentWidth()
                val contentHeight = contentView.getContentHeight()
                val minTabWidth = FileUtils.dpToPx(contentView.context, 24).toInt()
                // The indicator is at least 24dp wide, even when the content is narrower.
                val width = if (contentWidth < minTabWidth) minTabWidth else contentWidth

                val centerX = (contentView.left + contentView.right) / 2
                val centerY = (contentView.top + contentView.bottom) / 2

                // With centerX 100 and width 50, left is 75 and right is 125. Integer division
                // makes an odd width 51 come out as 75 to 125 too.
                val left = centerX - width / 2
                val top = centerY - contentHeight / 2
                val right = centerX + width / 2
                val bottom = centerY + contentHeight / 2

                return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            }

            return RectF(
                view.left.toFloat(),
                view.top.toFloat(),
                view.right.toFloat(),
                view.bottom.toFloat()
            )
        }

        // Writes each protocol name prefixed with its length.
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocolList(protocolList: List<HttpProtocol>): ByteArray {
            val delimitedProtocols = protocolsToStrings(protocolList)
            val sink = Buffer2()
            delimitedProtocols.forEach {
                // The prefix is the name's character count, which equals its UTF-8 byte count only
                // for ASCII names.
                sink.writeByte(it.length)
                sink.writeUtf8(it)
            }
            return sink.readByteArray(sink.size)
        }
    }

    fun supportsMethod(metadataRegistry: Method): Boolean {
        return false
    }

    @Throws(Throwable::class)
    fun invokeMethod(proxyInstance: Any?, method: Method, args: Array<out Any?>?): Any? {
        throw AssertionError()
    }
}
