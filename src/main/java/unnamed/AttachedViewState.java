/*
 * Holds the state of one view attached through a PopupHost. Size, start time, gravity and anchor
 * are fixed; dismissal, transition, job and deadline fields are mutable. The activity and the view
 * are kept only through weak references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.Job;

public final class AttachedViewState {
   public final PopupHost host;
   public final int widthPx;
   public final int heightPx;
   public final long startTime;
   public final int gravity;
   public boolean dismissed;
   public TransitionStage transitionState;
   public Job pendingJob;
   public Long deadlineMillis;
   public final WeakReference activityRef;
   public WeakReference viewRef;
   public final StateLambda dismissAction;
   public final Rect bounds;
   public final View anchorView;

   public AttachedViewState(Context ctx, PopupHost host, View anchor, int widthPx, int heightPx, long startTime, int gravity) {
      this.host = host;
      this.anchorView = anchor;
      this.widthPx = widthPx;
      this.heightPx = heightPx;
      this.startTime = startTime;
      this.gravity = gravity;
      Activity activity;
      // Only an Activity context is kept; any other context leaves activityRef holding null.
      if (ctx instanceof Activity) {
         activity = (Activity) ctx;
      } else {
         activity = null;
      }

      this.activityRef = new WeakReference<>(activity);
      // Starts empty; viewRef is not final, so it can be pointed at a view later.
      this.viewRef = new WeakReference<>(null);
      this.dismissAction = new StateLambda(this, 4);
      this.bounds = new Rect();
   }
}
