/*
 * Serves three separate roles. The nine shared instances read measurement config flags through
 * getFlagValue, chosen by kind; kinds 7 and 8 both take the default branch. get builds a
 * single-thread scheduled executor as a TaskExecutor. The static enterSpan reads the current
 * descriptor from ExecutorFactory, builds a root or child trace, installs it as current and
 * returns it. The returned ActiveTrace also records whether a no-op trace was replaced.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvr;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class FlagFactory implements Supplier2, FlagProvider {
   public static final FlagFactory ATTRIBUTION_EVENT_PARAMS = new FlagFactory(0);
   public static final FlagFactory MAX_TRIGGER_URIS = new FlagFactory(1);
   public static final FlagFactory ATTRIBUTION_WINDOW = new FlagFactory(2);
   public static final FlagFactory ATTRIBUTION_ENABLED = new FlagFactory(3);
   public static final FlagFactory REDACTION_ENABLED = new FlagFactory(4);
   public static final FlagFactory TRIGGER_REDACTION_ENABLED = new FlagFactory(5);
   public static final FlagFactory MAX_EVENTS_PER_DAY = new FlagFactory(6);
   public static final FlagFactory DEFAULT_FLAG = new FlagFactory(7);
   public static final FlagFactory UNUSED_FLAG = new FlagFactory(8);
   public final int kind;

   public FlagFactory(int kind) {
      this.kind = kind;
   }

   public static ActiveTrace enterSpan(String name, TraceContext traceContext) {
      BindingChain bindings = EmptyBindings.ROOT;
      // getClass makes a null traceContext fail here with NullPointerException before any
      // descriptor state changes.
      traceContext.getClass();
      DescriptorOptions options = ExecutorFactory.getCurrent();
      Descriptor current = options.current;
      boolean wasNoop;
      // A no-op trace counts as no trace: it is cleared from the options and remembered in wasNoop
      // for the returned ActiveTrace.
      if (current == NoopTrace.NO_TRACE) {
         current = null;
         ExecutorFactory.set(options, null);
         wasNoop = true;
      } else {
         wasNoop = false;
      }

      Descriptor trace;
      // With no current trace, a new root is built from a fresh UUID, and any descriptors left on
      // the stack are first visited by a StackCleaner.
      if (current == null) {
         UUID uuid = UuidProvider.INSTANCE.generate();
         String uuidName = DescriptorBase.toName(uuid);
         zzvr clock = DescriptorDefaults.clock;
         DescriptorStack stack = (DescriptorStack)ExecutorFactory.stack.get();
         if (!stack.isEmpty()) {
            stack.forEach(new StackCleaner(1));
         }

         trace = new RootDescriptor(uuid, uuidName, name, bindings, clock, options);
      } else if (current instanceof ScopedDescriptor) {
         trace = ((ScopedDescriptor)current).createChild(name, bindings, false, options);
      } else {
         trace = current.createChildTrace(name, bindings, options);
      }

      // The new trace becomes current before returning, so later enterSpan calls on the same
      // options nest under it.
      ExecutorFactory.set(options, trace);
      return new ActiveTrace(trace, wasNoop);
   }

   @Override
   public Object get() {
      Object lock = ServiceRegistry.LOCK;
      ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(ThreadFactoryHolder.DEFAULT);
      // An executor that already is a TaskExecutor is returned as is, and any other is wrapped.
      if (service instanceof TaskExecutor) {
         return (TaskExecutor)service;
      }

      return new TaskExecutor(service);
   }

   @Override
   public Object getFlagValue() {
      switch(this.kind) {
      case 0: {
         List flags = FlagRegistry.flags;
         ConfigFlags.INSTANCE.get();
         return (String)FlagProviders.provider.stringFlag(13, "measurement.rb.attribution.event_params", "value|currency").get();
      }
      case 1: {
         List flags = FlagRegistry.flags;
         ConfigFlags.INSTANCE.get();
         // The long flag, default 25, is narrowed to int before boxing.
         return (int)((Long)FlagProviders.provider.longFlag("measurement.rb.attribution.max_trigger_uris_queried_at_once", 25, 0L).get()).longValue();
      }
      case 2: {
         List flags = FlagRegistry.flags;
         ConfigFlags.INSTANCE.get();
         return (Long)FlagProviders.provider.longFlag("45769094", 11, 3600000L).get();
      }
      case 3: {
         List flags = FlagRegistry.flags;
         AttributionFlags attributionFlags = (AttributionFlags)FlagGroupB.INSTANCE.holder.value;
         return (Boolean)AttributionFlags.FLAG.get();
      }
      case 4: {
         List flags = FlagRegistry.flags;
         EnableFlags enableFlags = (EnableFlags)FlagGroupC.INSTANCE.holder.value;
         return (Boolean)EnableFlags.FLAG.get();
      }
      case 5: {
         List flags = FlagRegistry.flags;
         TriggerFlags.INSTANCE.get();
         return (Boolean)BooleanFlagProviders.provider.booleanFlag("measurement.rb.attribution.enable_trigger_redaction", 7, true).get();
      }
      case 6: {
         List flags = FlagRegistry.flags;
         ConfigFlags.INSTANCE.get();
         // Defaults to 100000, narrowed to int like the other count flag.
         return (int)((Long)FlagProviders.provider.longFlag("measurement.upload.max_events_per_day", 71, 100000L).get()).longValue();
      }
      default: {
         DebugFlags debugFlags = (DebugFlags)FlagGroupD.INSTANCE.holder.value;
         boolean enabled = (Boolean)DebugFlags.FLAG.get();
         // Kinds 7 and 8 both land here and box the debug flag into a new Boolean.
         return new Boolean(enabled);
      }
      }
   }
}
