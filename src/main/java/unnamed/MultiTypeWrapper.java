/*
 * Holds one Object item plus an int variant and implements many unrelated callback, connection and
 * database interfaces, each method casting item to the type it expects. The constructors choose
 * the item: the int constructor creates a default container by variant, and the others wrap a long
 * list, a logger binding, an open helper, a thread pool or a view controller. A method whose cast
 * does not match the stored item throws ClassCastException, so an instance only works through the
 * methods that fit how it was built. putEntry and onUserEarnedReward branch again on variant.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Region;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MultiTypeWrapper implements ConnectionFinder, EnabledState, OnUserEarnedRewardListener, InstallResultCallback, DiagnosticCallback, CancelListener, TaskHandle, DatabaseDriver, BoundQuery {

   /**
    * Fixed at construction; it decides the starting item here and the branch taken in putEntry and
    * onUserEarnedReward.
    */
   public final int variant;
   /**
    * Shared payload cast by each instance method; it is not final, and after the int constructor
    * with variant 29 it stays null.
    */
   public Object item;

   public MultiTypeWrapper(int variant) {
      this.variant = variant;
      // Variants 11, 12, 22 and 28 get specific starting objects, 29 leaves item null, and every
      // other value, including 0, starts with an empty LinkedHashSet.
      switch(this.variant) {
         case 11:
            this.item = androidx.compose.runtime.d.i(Boolean.valueOf(false));
            break;
         case 12:
            this.item = new Region();
            break;
         case 22:
            this.item = new CallbackHolder(15);
            break;
         case 28:
            this.item = new SparseArray();
            break;
         case 29:
            break;
         default:
            this.item = new LinkedHashSet();
      }
   }

   // Appends a copy of the given values to a new list.
   public MultiTypeWrapper(long[] initial) {
      // Uses variant 15 with a LongList item. A null array gives an empty list with capacity 16;
      // otherwise the list is created with the array's length as capacity and then filled.
      this.variant = 15;
      LongList list;
      if (initial != null) {
         long[] copy = Arrays.copyOf(initial, initial.length);
         list = new LongList(copy.length);
         int insertAt = list.size;
         if (insertAt < 0) {
            VariantDispatcher.throwIndexOutOfBounds("");
            throw null;
         } else {
            if (copy.length != 0) {
               // Growth takes the larger of the needed size and 1.5 times the current capacity;
               // for example, capacity 4 needing 7 grows to max(7, 6) = 7.
               int required = copy.length + insertAt;
               long[] content = list.content;
               if (content.length < required) {
                  list.content = Arrays.copyOf(content, Math.max(required, content.length * 3 / 2));
               }

               long[] grown = list.content;
               int size = list.size;
               // When inserting before existing elements, the tail is first shifted right by the
               // inserted count so that the copy cannot overwrite it.
               if (insertAt != size) {
                  ArrayUtils.copyInto(grown, grown, copy.length + insertAt, insertAt, size);
               }

               ArrayUtils.copyInto(copy, grown, insertAt, 0, copy.length);
               // The size grows only after both copies have finished.
               list.size += copy.length;
            }
         }
      } else {
         list = new LongList(16);
      }

      this.item = list;
   }

   public MultiTypeWrapper(Object item, int variant) {
      this.variant = variant;
      this.item = item;
   }

   public MultiTypeWrapper(Logger logger) {
      // Variant 19 pairs the logger with the shared default options.
      this.variant = 19;
      this.item = new LoggerBinding(DefaultOptions.INSTANCE, logger);
   }

   public MultiTypeWrapper(DatabaseOpenHelper helper) {
      // Variant 23; getClass makes a null helper throw NullPointerException before it is stored
      // for open to use.
      this.variant = 23;
      helper.getClass();
      this.item = helper;
   }

   public MultiTypeWrapper(NamedThreadFactory threadFactory) {
      // Variant 25: no core threads, no practical thread limit, and idle threads end after 60
      // seconds. The SynchronousQueue holds no tasks, so each task goes straight to a free thread
      // or a new one.
      this.variant = 25;
      SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
      TimeUnit unit = TimeUnit.SECONDS;
      this.item = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
   }

   public MultiTypeWrapper(View view) {
      // Variant 17. On API 30 and above the item is a ViewController; below that it is a nested
      // wrapper with variant 16 whose item is the view itself, as requestFocusIfNeeded and
      // hideKeyboard expect.
      this.variant = 17;
      if (Build.VERSION.SDK_INT >= 30) {
         ViewController controller = new ViewController(view, 16);
         controller.view = view;
         this.item = controller;
      } else {
         this.item = new MultiTypeWrapper(view, 16);
      }
   }

   @Override
   public void onResultReceived(int code, Object data) {
      // Maps an install result code to its name. Codes 6, 7 and 8 log at error level with data
      // cast to Throwable, others at debug level, and code 9 or an unknown code logs an empty
      // message. The code is then stored on the receiver held in item.
      String message;
      switch (code) {
         case 1:
            message = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            message = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            message = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            message = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            message = "RESULT_PARSE_EXCEPTION";
            break;
         case 10:
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
         default:
            message = "";
            break;
      }

      if (code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable)data);
      }

      ((ProfileInstallReceiver)this.item).setResultCode(code);
   }

   @Override
   public RoutePlanner getDelegate() {
      return (RoutePlanner)this.item;
   }

   // Tries connection plans until one is ready or the call is canceled.
   @Override
   public RealConnection fetchNext() {
      try {
         // The first IOException is kept and each later one is attached to it as suppressed, so
         // the final error carries every failed attempt.
         IOException firstFailure = null;

         while (!this.getDelegate().call.canceled) {
            try {
               ConnectionPlan plan = this.getDelegate().plan();
               // A plan that is not ready runs the TCP connect first, then the TLS and remaining
               // steps only if TCP produced neither a follow-up plan nor an error.
               if (!plan.isReady()) {
                  ConnectResult result = plan.connectTcp();
                  if (result.nextPlan == null && result.throwable == null) {
                     result = plan.connectTlsEtc();
                  }

                  ConnectionPlan nextPlan = result.nextPlan;
                  Throwable failure = result.throwable;
                  // Rethrowing lets the catch below record an IOException; any other Throwable
                  // skips that catch and leaves the method at once.
                  if (failure != null) {
                     throw failure;
                  }

                  if (nextPlan != null) {
                     // The follow-up plan goes ahead of earlier deferred plans, and the loop
                     // retries without returning.
                     this.getDelegate().deferredPlans.addFirst(nextPlan);
                     continue;
                  }
               }

               return plan.handleSuccess();
            } catch (IOException failure) {
               if (firstFailure == null) {
                  firstFailure = failure;
               } else {
                  ErrorUtils.addSuppressed(firstFailure, failure);
               }

               // Once the planner reports nothing further, the accumulated first failure is
               // thrown.
               if (!this.getDelegate().hasNext(null)) {
                  throw firstFailure;
               }
            }
         }

         // Reached only after the call's canceled flag is set.
         IoErrors.ioFailure("Canceled");
         return null;
      } catch (Throwable thrown) {
         // sneakyThrow lets checked exceptions such as IOException leave without a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   public void requestFocusIfNeeded() {
      // A null item does nothing. A text editor, or a view in edit mode, takes focus itself;
      // otherwise the window's current focus is used, falling back to the content root. The
      // runnable is posted only if that view has window focus.
      View root = (View)this.item;
      if (root != null) {
         View focused;
         if (!root.isInEditMode() && !root.onCheckIsTextEditor()) {
            focused = root.getRootView().findFocus();
         } else {
            root.requestFocus();
            focused = root;
         }

         if (focused == null) {
            focused = root.getRootView().findViewById(android.R.id.content);
         }

         if (focused != null && focused.hasWindowFocus()) {
            focused.post(new ViewRunnable(focused, 26));
         }
      }
   }

   public SnapshotHandle lookupEntry() {
      CacheEditor editor = (CacheEditor)this.item;
      LruDiskCache cache = (LruDiskCache)editor.cache;
      CacheSnapshot snapshot;
      // Completing the editor and reading the snapshot happen under the cache's lock, so no other
      // synchronized cache call runs between them. A missing entry yields null.
      synchronized (cache) {
         editor.complete(true);
         snapshot = cache.get(((CacheEntry)editor.entry).key);
      }

      if (snapshot != null) {
         return new SnapshotHandle(snapshot);
      }
      return null;
   }

   @Override
   public void onCancel() {
      ((androidx.fragment.app.z)this.item).a();
   }

   public String getStringPref(String key) {
      // A null key throws NullPointerException through getClass. An absent key returns null, so a
      // caller can tell it apart from a stored value.
      key.getClass();
      SharedPreferences preferences = (SharedPreferences)this.item;
      return preferences.contains(key) ? preferences.getString(key, "") : null;
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   public void hideKeyboard() {
      // Hides the soft keyboard for the view's window token with no flags; a null item is ignored.
      View view = (View)this.item;
      if (view != null) {
         ((InputMethodManager)view.getContext().getSystemService("input_method"))
            .hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
   }

   public void putEntry() {
      // Every branch stores registration.value in the registry's entries under the key's id.
      // Variants 5 and 7 cast the value to a primary entry, while 6 and all other variants cast it
      // to a secondary one, so a mismatched value throws ClassCastException.
      switch(this.variant) {
         case 5:
            PendingRegistration registration = (PendingRegistration)this.item;
            ((AdRegistry)registration.registry).entries.put(((AdKey)registration.key).id, (PrimaryAdEntry)registration.value);
            break;
         case 6:
            registration = (PendingRegistration)this.item;
            ((AdRegistry)registration.registry).entries.put(((AdKey)registration.key).id, (SecondaryAdEntry)registration.value);
            break;
         case 7:
            registration = (PendingRegistration)this.item;
            ((AdRegistry)registration.registry).entries.put(((AdKey)registration.key).id, (PrimaryAdEntry)registration.value);
            break;
         default:
            registration = (PendingRegistration)this.item;
            ((AdRegistry)registration.registry).entries.put(((AdKey)registration.key).id, (SecondaryAdEntry)registration.value);
      }
   }

   @Override
   public void logCompressedDiagnostic() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   public void noop() {
   }

   public void putStringPref(String key, String value) {
      // Both arguments are checked for null with getClass. apply writes asynchronously, so the
      // change shows in memory at once but may not be on disk yet.
      key.getClass();
      value.getClass();
      ((SharedPreferences)this.item).edit().putString(key, value).apply();
   }

   public void removePref(String key) {
      // A null key throws before any edit is opened.
      key.getClass();
      ((SharedPreferences)this.item).edit().remove(key).apply();
   }

   @Override
   public String getLabel() {
      return ((SqlQuery)this.item).sql;
   }

   @Override
   public void writeEntries(ProtoWriter writer) {
      SqlQuery query = (SqlQuery)this.item;
      int length = query.bindingTypes.length;

      // Writes each binding from index 1 upward by its recorded type: 1 long, 2 double, 3 string,
      // 4 blob, and 5 calls writeTag with only the index. Other type codes and slot 0 are skipped,
      // and a null string or blob throws through getClass. writeDouble takes the value before the
      // index, unlike the other writers.
      for (int index = 1; index < length; index++) {
         int bindingType = query.bindingTypes[index];
         if (bindingType != 1) {
            if (bindingType != 2) {
               if (bindingType != 3) {
                  if (bindingType != 4) {
                     if (bindingType == 5) {
                        writer.writeTag(index);
                     }
                  } else {
                     byte[] blob = query.blobBindings[index];
                     blob.getClass();
                     writer.writeBytes(index, blob);
                  }
               } else {
                  String text = query.stringBindings[index];
                  text.getClass();
                  writer.writeString(index, text);
               }
            } else {
               writer.writeDouble(query.doubleBindings[index], index);
            }
         } else {
            writer.writeInt64(index, query.longBindings[index]);
         }
      }
   }

   // Names are compared by their last path segment.
   @Override
   public DatabaseConnection open(String fileName) {
      fileName.getClass();
      DatabaseOpenHelper helper = (DatabaseOpenHelper)this.item;
      String databaseName = helper.getDatabaseName();
      // A helper without a name is in-memory, so only ":memory:" is accepted; any other name
      // reports an illegal argument.
      if (databaseName == null) {
         if (!fileName.equals(":memory:")) {
            ArgumentErrors.illegalArgument(StringHelper.concat("This driver is configured to open an in-memory database but a file-based named '", fileName, "' was requested."));
            return null;
         }
      } else if (!databaseName.equals(fileName)
         && !TextExtensions.afterLast('/', databaseName, databaseName).equals(TextExtensions.afterLast('/', fileName, fileName))) {
         String message = "This driver is configured to open a database named '" + helper.getDatabaseName() + "' but '" + fileName
            + "' was requested.";
         throw new IllegalArgumentException(message.toString());
      }

      // Each successful call wraps a new connection around the helper's writable database.
      return new OpenHelperConnection(helper.getWritableDatabase());
   }

   @Override
   public void onUserEarnedReward(RewardItem reward) {
      // Variant 9 forwards to the rewarded wrapper's listener and any other variant to the
      // interstitial wrapper's listener. The reward item is not passed on.
      switch(this.variant) {
         case 9:
            ((RewardedAdWrapper)this.item).listener.onUserEarnedReward();
            break;
         default:
            ((RewardedInterstitialWrapper)this.item).listener.onUserEarnedReward();
      }
   }

   public List splitToList(CharSequence input) {
      // item holds the pattern wrapper. The pieces are collected eagerly into an unmodifiable
      // list, so callers cannot change the result.
      input.getClass();
      MultiTypeWrapper pattern = (MultiTypeWrapper)this.item;
      SplitIterator iterator = new SplitIterator(pattern, this, input);
      ArrayList parts = new ArrayList();

      while (iterator.hasNext()) {
         parts.add((String)iterator.next());
      }

      return Collections.unmodifiableList(parts);
   }

   public void updateSelection(LayoutResult layout, long offset, boolean isStartHandle, SelectionAdjustment adjustment) {
      // Recomputes the selection for the dragged handle, then sets the handle state to Cursor if
      // the range is collapsed and to Selection otherwise.
      SelectionManager manager = (SelectionManager)this.item;
      manager.setHandleState(TextRangeUtils.isCollapsed(SelectionManager.computeSelection(manager, layout, offset, isStartHandle, false, adjustment, false)) ? HandleState.Cursor : HandleState.Selection);
   }

   // Throws any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generics are erased, so the cast checks nothing and the throwable leaves unchanged; the
      // declared return value is never produced.
      throw (T) thrown;
   }
}
