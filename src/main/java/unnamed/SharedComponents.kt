/*
 * A holder of four untyped slots, first to fourth, whose meaning depends on which constructor
 * filled them. Each method casts the slots to the types it needs, so a method works only on an
 * instance built for it; any other pairing fails with ClassCastException. The roles include
 * wrapping action-mode callbacks, visiting a dependency graph with cycle detection, packing enums
 * into bit fields of an int, delegating annotation visits, chaining futures, and keeping a Bundle
 * as JSON in SharedPreferences. getInstance keeps one process-wide instance that holds four
 * trackers.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import com.braintreepayments.api.BraintreeException
import com.google.common.util.concurrent.ListenableFuture

import java.util.Arrays
import java.util.concurrent.Executor

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SharedComponents : AnnotationArgumentVisitor, ListSource, ConfigurationCallback, ActionModeCallbackCompat,
    ObjectFactory, FutureCallable {
    /**
     * The slots are mutable. getBundleFromPrefs and saveBundleToPrefs reassign third while the
     * program runs, so what a slot holds can change after construction.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    /**
     * Mode 4 builds the state for graph visits. Mode 6 builds three lists plus one
     * ExtensionInstance per provider. Any other value builds two HashMaps, puts the default
     * strategy in third and leaves fourth null.
     */
    constructor(mode: Int) {
        when (mode) {
            4 -> {
                first = ObjectPool(10)
                second = KeyValueMap(0)
                third = ArrayList<Any?>()
                fourth = HashSet<Any?>()
            }

            6 -> {
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()
                third = ArrayList<Any?>(0)
                val providers = ExtensionProviders.all()
                // The list is sized from the providers, and the loop then adds one
                // ExtensionInstance for each provider.
                val list = ArrayList<ExtensionInstance>(IterableUtils.collectionSizeOrDefault(providers, 10))
                for (provider in providers) {
                    list.add(ExtensionInstance())
                }
                fourth = list
            }

            else -> {
                val strategy = Strategies.DEFAULT
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
                fourth = null
                third = strategy
            }
        }
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Persisted-bundle mode: first is the preferences key, second is an empty Bundle used as the
     * fallback, and fourth is the store. Third stays null until getBundleFromPrefs or
     * saveBundleToPrefs caches a bundle there.
     */
    constructor(store: PersistedStore?, key: String) {
        fourth = store
        Checks.checkNotEmpty(key)
        first = key
        second = Bundle()
    }

    /**
     * Packed-enum mode, used by readEnum and writeEnum. First reads and writes the int, second
     * decodes it to a numbered value, third maps the number to an enum, and fourth lists one
     * BitField per enum ordinal.
     */
    constructor(intStore: IntStore?, decoder: FieldDecoder, lookup: EnumLookup, fields: ArrayList<*>?) {
        first = intStore
        second = decoder
        third = lookup
        fourth = fields
    }

    /**
     * Third and fourth are memoized functions built from loaders tagged 0 and 1, and both loaders
     * refer back to this instance. createRequest goes through fourth.
     */
    constructor(cacheFactory: CacheFactory, module: ModuleContext) {
        first = cacheFactory
        second = module
        third = cacheFactory.createMemoized(CacheLoader(this, 0))
        fourth = cacheFactory.createMemoized(CacheLoader(this, 1))
    }

    /**
     * Leaves all slots null; getInstance fills them afterwards.
     */
    constructor()

    companion object {
        @JvmField
        var instance: SharedComponents? = null

        @JvmField
        val MAPPING_STRATEGY = MappingStrategy(0)

        @JvmField
        val ALTERNATE_STRATEGY = AlternateStrategy(0)

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, executor: BackgroundExecutor): SharedComponents {
            if (instance == null) {
                val components = SharedComponents()
                val applicationContext = context.applicationContext
                components.first = ChargingTracker(applicationContext, executor)
                components.second = BatteryTracker(applicationContext, executor)
                components.third = NetworkTracker(applicationContext, executor)
                components.fourth = StorageTracker(applicationContext, executor)
                instance = components
            }
            return instance!!
        }
    }

    /**
     * With a configuration, it runs a ConfigurationTask through the dispatcher held by fourth and
     * returns. Without one, it completes the ResultFuture in first with a null result and the
     * error.
     */
    override fun onResult(configuration: PaymentConfiguration?, error: BraintreeException?) {
        if (configuration != null) {
            val dispatcher = (fourth as ComponentHolder).dispatcher
            val task = ConfigurationTask(this, configuration, 19, false)
            dispatcher.execute(DispatchedTask(dispatcher, task))
            return
        }
        (first as ResultFuture).complete(null, error)
    }

    /**
     * Forwards the click to the platform callback in first. The compat mode becomes its shared
     * wrapper, and the item is wrapped with the Context from second.
     */
    override fun onActionItemClicked(mode: ActionModeCompat, item: MenuItem): Boolean {
        return (first as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapper(second as Context, item as CompatMenuItem)
        )
    }

    /**
     * getFirstList returns slot second and getSecondList returns slot first, so the names do not
     * match the slots.
     */
    override fun getFirstList(): ArrayList<*> {
        return second as ArrayList<*>
    }

    /**
     * Chains three async steps. StartStep runs inline on the input future from second. The
     * function in third then runs on the executor in fourth. Last comes a FinishStep that sees
     * both earlier futures; it is wrapped with the current trace and runs inline.
     */
    override fun call(): ListenableFuture<*> {
        val operation = first as AsyncOperation
        val startStep = StartStep(operation, 0)
        val directExecutor = InlineExecutor.INSTANCE
        val started = FutureTransforms.chainAsync(second as ListenableFuture<*>, startStep, directExecutor)
        val chained = FutureTransforms.chainAsync(started, third as ChainFunction, fourth as Executor)
        val finishStep = FinishStep(operation, started, chained, 0)
        val traceLevel = TraceState.level
        val trace = Traces.current()
        return FutureTransforms.chainAsync(chained, ChainFunction(3, trace, finishStep), directExecutor)
    }

    override fun getSecondList(): ArrayList<*> {
        return first as ArrayList<*>
    }

    override fun getThirdList(): ArrayList<*> {
        return third as ArrayList<*>
    }

    override fun onDestroyActionMode(mode: ActionModeCompat) {
        (first as ActionMode.Callback).onDestroyActionMode(getActionModeWrapper(mode))
    }

    // Depth-first visit that appends each node after its dependencies.
    fun topologicalVisit(obj: Any?, arrayList: ArrayList<Any?>, hashSet: HashSet<Any?>) {
        // A node that has already been emitted is skipped, so shared or repeated dependencies are
        // output once.
        if (arrayList.contains(obj)) {
            return
        }
        // The hashSet holds the nodes on the current recursion path, and meeting one of them again
        // means there is a cycle.
        if (hashSet.contains(obj)) {
            ErrorUtils.fail("This graph contains cyclic dependencies")
            return
        }
        hashSet.add(obj)
        // Dependencies come from the map in second. A node with no entry is treated as a leaf.
        val dependencies = (second as KeyValueMap).get(obj) as ArrayList<*>?
        if (dependencies != null) {
            val size = dependencies.size
            for (i2 in 0 until size) {
                topologicalVisit(dependencies[i2], arrayList, hashSet)
            }
        }
        hashSet.remove(obj)
        // A node is appended only after all its dependencies. For example, if a depends on b and b
        // depends on c, the list becomes c, b, a.
        arrayList.add(obj)
    }

    /**
     * Resolves the four providers and builds a ResultFuture from an executor, two registries and a
     * holder. Third is resolved through ComponentHolder.get rather than ValueProvider.
     */
    override fun get(): Any {
        val executor = (first as ValueProvider).get() as Executor
        val firstRegistry = (second as ValueProvider).get() as RequestRegistry
        val holder = (third as ComponentHolder).get() as ComponentHolder
        val secondRegistry = (fourth as ValueProvider).get() as RequestRegistry
        return ResultFuture(executor, firstRegistry, holder, secondRegistry)
    }

    /**
     * Fourth holds the engine and third an optional pending list. With pending items, the refresh
     * block runs on the engine's executor; otherwise the state is loaded directly with false.
     * Either way, the result is pushed to stateHolder.
     */
    suspend fun refresh() {
        val engine = fourth as StateEngine
        val pending = third as List<*>?
        val state: EngineState
        if (pending != null && !pending.isEmpty()) {
            state = engine.executor().execute(StateRefreshBlock(engine, this, null)) as EngineState
        } else {
            state = StateEngine.loadState(engine, false) as EngineState
        }
        (fourth as StateEngine).stateHolder.update(state)
    }

    /**
     * Finds a wrapper by identity of wrappedMode, not by equals. If none matches, it creates one
     * with the Context from second and caches it in third, so every callback for one mode gets the
     * same wrapper object.
     */
    fun getActionModeWrapper(mode: ActionModeCompat): ActionModeWrapper {
        val wrappers = third as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(second as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    fun createRequest(classId: ClassIdentifier, list: List<*>?): ResolvedClass {
        // Delegates to the memoized function in fourth with a ClassRequest built from the id and
        // the list.
        return (fourth as MemoizedFunction).compute(ClassRequest(classId, list)) as ResolvedClass
    }

    fun readEnum(holder: FlagHolder, property: PropertyRef): Enum<*> {
        val lookup = third as EnumLookup
        // Reads the packed int from first, decodes it with second, then looks up the enum for the
        // resulting number in third.
        val number = ((second as FieldDecoder).decode(((first as IntStore).get(holder) as Number).toInt()) as NumberedValue).getNumber()
        return (lookup as EnumTable).get(number) as Enum<*>
    }

    /**
     * Walks up the chain of parents in first, comparing each key in second by equality. It returns
     * true at the first match and false after reaching a node whose parent is null.
     */
    fun isInChain(key: ScopeKey): Boolean {
        if ((second as ScopeKey) != key) {
            val parent = first as SharedComponents?
            if (parent == null || !parent.isInChain(key)) {
                return false
            }
        }
        return true
    }

    override fun onCreateActionMode(mode: ActionModeCompat, menu: Menu): Boolean {
        val callback = first as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menus = fourth as KeyValueMap
        // Wrapped menus are cached in fourth, keyed by the platform menu, so create and prepare
        // calls for the same menu share one MenuWrapper.
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(second as Context, menu as CompatMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Finishes the nested visitor in second, then adds an AnnotationArgument built from the single
     * descriptor in fourth to the values in third.
     */
    override fun visitEnd() {
        (second as DelegatingArgumentVisitor).visitEnd()
        ((third as ValueCollector).values as ArrayList<Any?>).add(
            AnnotationArgument(ListUtils.single(fourth as ArrayList<*>) as AnnotationDescriptor)
        )
    }

    /**
     * visit, visitClassLiteral, visitArray, visitEnum and visitAnnotation all pass their arguments
     * unchanged to the visitor in first.
     */
    override fun visit(name: SimpleName?, value: Any?) {
        (first as DelegatingArgumentVisitor).visit(name, value)
    }

    override fun visitClassLiteral(name: SimpleName?, value: ClassLiteral) {
        (first as DelegatingArgumentVisitor).visitClassLiteral(name, value)
    }

    /**
     * Uses the same menu caching as onCreateActionMode, then calls onPrepareActionMode on the
     * platform callback.
     */
    override fun onPrepareActionMode(mode: ActionModeCompat, menu: Menu): Boolean {
        val callback = first as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menus = fourth as KeyValueMap
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(second as Context, menu as CompatMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrapper, wrappedMenu)
    }

    override fun visitArray(name: SimpleName?): AnnotationArrayArgumentVisitor? {
        return (first as DelegatingArgumentVisitor).visitArray(name)
    }

    suspend fun refreshOnce() {
        val signal = second as CompletionSignal
        // A cheap state check lets the method return without locking once second is complete.
        if (JobStateAccess.STATE.get(signal) !is IncompleteState) {
            return
        }
        val lock = first as SuspendLock
        lock.lock()
        try {
            // The check is repeated under the lock because another caller may have finished the
            // refresh while this one waited. Second is completed only after refresh returns, so a
            // refresh that throws leaves it incomplete and a later call retries.
            if (JobStateAccess.STATE.get(second as CompletionSignal) is IncompleteState) {
                refresh()
                (second as CompletionSignal).complete(Unit)
            }
        } finally {
            // The lock is released in finally, so a refresh that fails or is cancelled does not
            // leave it held.
            lock.unlock(null)
        }
    }

    override fun visitEnum(name: SimpleName?, enumClass: ClassIdentifier, entryName: SimpleName) {
        (first as DelegatingArgumentVisitor).visitEnum(name, enumClass, entryName)
    }

    // Replaces the bit range reserved for the enum's field inside the packed int.
    fun writeEnum(holder: FlagHolder, property: PropertyRef, value: Enum<*>) {
        val store = first as IntStore
        // The BitField is chosen by the enum's ordinal, so fourth must list one field per
        // constant, in declaration order.
        val field = (fourth as ArrayList<*>)[value.ordinal] as BitField
        val intValue = (store.get(holder) as Number).toInt()
        val mask = (1 shl field.width) - 1
        val shift = field.shift
        // Example: width 2 and shift 3 give mask 3, and the range 0b11000 is cleared. With bits 2,
        // the field becomes 0b10000 and all other bits are kept. The + acts as OR because the
        // range was cleared first, as long as bits fits in width.
        store.set(holder, (intValue and (mask shl shift).inv()) + (field.bits shl shift))
    }

    override fun visitAnnotation(classId: ClassIdentifier, name: SimpleName?): AnnotationArgumentVisitor? {
        return (first as DelegatingArgumentVisitor).visitAnnotation(classId, name)
    }

    /**
     * Loads lazily. While third is null, it parses the array stored under the key, where each
     * entry has n for the name, t for the type and v for the value as a string. Bad entries are
     * logged and skipped. If nothing is stored or the array fails to parse, the empty default from
     * second is used. It returns a new Bundle, so changes to the result do not reach the cache.
     */
    fun getBundleFromPrefs(): Bundle {
        val store = fourth as PersistedStore
        if (third as Bundle? == null) {
            val key = first as String
            val preferences: SharedPreferences = store.getPreferences()
            val runtime = store.runtime as ServiceRuntime
            val string = preferences.getString(key, null)
            if (string != null) {
                try {
                    val bundle = Bundle()
                    val jsonArray = JSONArray(string)
                    var i = 0
                    while (i < jsonArray.length()) {
                        try {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val name = jsonObject.getString("n")
                            val type = jsonObject.getString("t")
                            when (type) {
                                "d" -> bundle.putDouble(name, jsonObject.getString("v").toDouble())

                                "l" -> bundle.putLong(name, jsonObject.getString("v").toLong())

                                "s" -> bundle.putString(name, jsonObject.getString("v"))

                                "ia" -> {
                                    // Array types are read only when the ARRAY_VALUES flag is on;
                                    // otherwise such entries are dropped without a log.
                                    FlagRegistry.initialize()
                                    if (runtime.config.isEnabled(null, FeatureFlags.ARRAY_VALUES)) {
                                        val values = JSONArray(jsonObject.getString("v"))
                                        val length = values.length()
                                        val ints = IntArray(length)
                                        for (j in 0 until length) {
                                            // optInt yields 0 for an element that is not numeric
                                            // instead of throwing.
                                            ints[j] = values.optInt(j)
                                        }
                                        bundle.putIntArray(name, ints)
                                    }
                                }

                                "la" -> {
                                    FlagRegistry.initialize()
                                    if (runtime.config.isEnabled(null, FeatureFlags.ARRAY_VALUES)) {
                                        val values = JSONArray(jsonObject.getString("v"))
                                        val length = values.length()
                                        val longs = LongArray(length)
                                        for (j in 0 until length) {
                                            longs[j] = values.optLong(j)
                                        }
                                        bundle.putLongArray(name, longs)
                                    }
                                }

                                else -> {
                                    val logger = runtime.logger
                                    ServiceRuntime.checkInitialized(logger)
                                    logger.warning.logValue("Unrecognized persisted bundle type. Type", type)
                                }
                            }
                        } catch (e2: JSONException) {
                            val logger = runtime.logger
                            ServiceRuntime.checkInitialized(logger)
                            logger.warning.log("Error reading value from SharedPreferences. Value dropped")
                        } catch (e3: NumberFormatException) {
                            val logger = runtime.logger
                            ServiceRuntime.checkInitialized(logger)
                            logger.warning.log("Error reading value from SharedPreferences. Value dropped")
                        }
                        i++
                    }
                    // The bundle is cached only when the stored string parsed as an array, even if
                    // some of its entries were skipped.
                    third = bundle
                } catch (e4: JSONException) {
                    val logger = runtime.logger
                    ServiceRuntime.checkInitialized(logger)
                    logger.warning.log("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            // On later calls third is non-null, so loading and parsing are skipped.
            if (third as Bundle? == null) {
                third = second as Bundle?
            }
        }
        val bundle = third as Bundle?
        Checks.checkNotNull(bundle)
        return Bundle(bundle!!)
    }

    /**
     * Writes a copy of the bundle in the JSON format that getBundleFromPrefs reads, and caches
     * that copy in third. A null or empty bundle removes the key instead. apply commits the edit
     * asynchronously.
     */
    fun saveBundleToPrefs(bundle: Bundle?) {
        val store = fourth as PersistedStore
        val copy = if (bundle == null) Bundle() else Bundle(bundle)
        val preferences: SharedPreferences = store.getPreferences()
        val runtime = store.runtime as ServiceRuntime
        val editor = preferences.edit()
        val size = copy.size()
        val key = first as String
        if (size == 0) {
            editor.remove(key)
        } else {
            val jsonArray = JSONArray()
            // Null values and unsupported types are skipped; for example, Boolean and Int values
            // are not written.
            for (str in copy.keySet()) {
                val obj = copy.get(str)
                if (obj != null) {
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("n", str)
                        FlagRegistry.initialize()
                        if (runtime.config.isEnabled(null, FeatureFlags.ARRAY_VALUES)) {
                            if (obj is String) {
                                jsonObject.put("v", obj.toString())
                                jsonObject.put("t", "s")
                            } else if (obj is Long) {
                                jsonObject.put("v", obj.toString())
                                jsonObject.put("t", "l")
                            } else if (obj is IntArray) {
                                // Arrays.toString produces text such as [1, 2, 3], which JSONArray
                                // parses back on load.
                                jsonObject.put("v", Arrays.toString(obj))
                                jsonObject.put("t", "ia")
                            } else if (obj is LongArray) {
                                jsonObject.put("v", Arrays.toString(obj))
                                jsonObject.put("t", "la")
                            } else {
                                if (obj !is Double) {
                                    val logger = runtime.logger
                                    ServiceRuntime.checkInitialized(logger)
                                    logger.warning.logValue(
                                        "Cannot serialize bundle value to SharedPreferences. Type",
                                        obj.javaClass
                                    )
                                    continue
                                }
                                jsonObject.put("v", obj.toString())
                                jsonObject.put("t", "d")
                            }
                        } else {
                            // With the flag off, arrays reach the unsupported branch and are
                            // logged and dropped.
                            jsonObject.put("v", obj.toString())
                            if (obj is String) {
                                jsonObject.put("t", "s")
                            } else if (obj is Long) {
                                jsonObject.put("t", "l")
                            } else {
                                if (obj !is Double) {
                                    val logger = runtime.logger
                                    ServiceRuntime.checkInitialized(logger)
                                    logger.warning.logValue(
                                        "Cannot serialize bundle value to SharedPreferences. Type",
                                        obj.javaClass
                                    )
                                    continue
                                }
                                jsonObject.put("t", "d")
                            }
                        }
                        jsonArray.put(jsonObject)
                    } catch (e: JSONException) {
                        val logger = runtime.logger
                        ServiceRuntime.checkInitialized(logger)
                        logger.warning.logValue("Cannot serialize bundle value to SharedPreferences", e)
                    }
                }
            }
            // Even when every value was skipped, an empty array string is stored rather than the
            // key being removed.
            editor.putString(key, jsonArray.toString())
        }
        editor.apply()
        // The cache keeps the full copy, including values left out of the JSON, so reads in this
        // process still see them until the cache is loaded again.
        third = copy
    }
}
