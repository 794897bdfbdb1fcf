/*
 * Stores a work database and a task executor, and defines a prefixed log tag; it adds no behavior
 * of its own.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
   public static final String TAG = WorkLogger.tagWithPrefix("WorkProgressUpdater");
   public final TaskExecutor progressStore;
   public final WorkDatabase workDatabase;

   public WorkProgressUpdater(WorkDatabase workDatabase, WorkTaskExecutor executor) {
      this.workDatabase = workDatabase;
      this.progressStore = executor;
   }
}
