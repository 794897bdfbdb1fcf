/*
 * Supplies components chosen by a kind code from one Context, and opens databases with a no-backup
 * helper. get switches on kind: a builder for 0, an option for 1, a context wrapper for 2, a
 * process-wide bandwidth sample for 3, and static calls on another class for 5, 6 and every other
 * kind.
 */
package unnamed;

import android.content.Context;

import com.maticoo.sdk.video.guava.Z0;

import java.util.HashMap;
import java.util.HashSet;

public final class ComponentFactory implements ValueSupplier, OpenHelperFactory, Z0 {
   /**
    * Selects the get branch; 4 and any unlisted value reach the default branch.
    */
   public final int kind;
   public final Context context;

   public ComponentFactory(Context c, int kind) {
      this.kind = kind;
      this.context = c;
   }

   @Override
   public Object get() {
      final Context context = this.context;
      switch (this.kind) {
         case 0: {
            ConfigBuilder builder = new ConfigBuilder();
            builder.b = context;
            builder.c = new ConfigOption(13);
            return builder;
         }
         case 1: {
            Object value = DefaultsHolder.instance;
            new ConfigBuilder(7);
            context.getApplicationContext();
            ConfigOption option = new ConfigOption(14);
            HashMap map = new HashMap<>();
            new HashSet<>();
            HashMap map1 = new HashMap<>();
            map.clear();
            map1.clear();
            return option;
         }
         case 2: {
            return new ContextComponent(context);
         }
         case 3: {
            EstimateTable defaults = BandwidthSample.defaults;
            BandwidthSample value;
            // Locking on the class makes the null check and the creation one step, so concurrent
            // callers share a single BandwidthSample.
            synchronized (BandwidthSample.class) {
               if (BandwidthSample.singleton == null) {
                  // The builder's context, estimates, weight, clock and reset flag are passed
                  // straight to the constructor.
                  BandwidthSampleBuilder build = new BandwidthSampleBuilder(context);
                  Context builderContext = (Context) build.context;
                  HashMap estimates = (HashMap) build.initialEstimates;
                  int weight = build.windowWeight;
                  ClockSource clock = (ClockSource) build.clock;
                  boolean resetOnNetworkChange = build.resetOnNetworkChange;
                  BandwidthSample.singleton = new BandwidthSample(builderContext, estimates, weight, clock, resetOnNetworkChange);
               }
               value = BandwidthSample.singleton;
            }
            return value;
         }
         case 5: {
            return com.maticoo.sdk.video.exo.v.c(context);
         }
         case 6: {
            return com.maticoo.sdk.video.exo.v.a(context);
         }
         default: {
            return com.maticoo.sdk.video.exo.v.b(context);
         }
      }
   }

   @Override
   public OpenHelper openDatabase(HelperConfiguration configuration) {
      HelperConfiguration.Companion.getClass();
      String name = configuration.name;
      HelperCallback callback = configuration.callback;
      // A null or empty name opens no helper. The message goes to Errors.throwInvalidConfig, and
      // null is returned if that call returns.
      if (name != null && name.length() != 0) {
         return new NoBackupOpenHelper(this.context, name, callback, true, true);
      }
      Errors.throwInvalidConfig("Must set a non-null database name to a configuration that uses the no backup directory.");
      return null;
   }
}
