/*
 * Runnable whose action is fixed by a task id given at construction, with each id mapped to one
 * static call. Case 2 walks ComposeHostView.activeViews while holding that list's monitor. On API
 * 30 and above it refreshes every view's root node. Below that, it copies the current
 * layout-bounds setting from HostViewSettings into each view and refreshes only the views whose
 * flag changed. Case 14 returns at once, and ids outside 0 to 18 go to the default call.
 */
package unnamed;

import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.inmobi.media.K3;
import com.inmobi.media.Pl;
import com.inmobi.media.Q5;
import com.inmobi.media.Ul;
import com.inmobi.sdk.InMobiSdk;
import com.my.target.common.MyTargetManager;

public final class TaskRunnable implements Runnable {
    /**
     * Fixed for the life of the runnable; each run() performs the same action again.
     */
    public final int taskId;

    public TaskRunnable(int taskId) {
        this.taskId = taskId;
    }

    private final void doNothing() {
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 1:
                StartupHook.invoke();
                return;
            case 2:
                ObjectArrayList hostViews = ComposeHostView.activeViews;
                // Both the items array and the size are read while this list's monitor is held.
                synchronized(hostViews) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        Object[] views = hostViews.items;
                        int count = hostViews.size;
                        for (int index = 0; index < count; index++) {
                            ComposeHostView.refreshLayoutNode(((ComposeHostView) views[index]).getRoot());
                        }
                    } else {
                        Object[] views = hostViews.items;
                        int count = hostViews.size;
                        for (int index = 0; index < count; index++) {
                            ComposeHostView view = (ComposeHostView) views[index];
                            // The old value is kept so that only views whose flag actually changes
                            // are refreshed.
                            boolean showLayoutBounds = view.getShowLayoutBounds();
                            ComposeHostView.Companion.getClass();
                            view.setShowLayoutBounds(HostViewSettings.isLayoutBoundsEnabled());
                            if (showLayoutBounds != view.getShowLayoutBounds()) {
                                ComposeHostView.refreshLayoutNode(view.getRoot());
                            }
                        }
                    }
                }
                return;
            case 3:
                InMobiSdk.b();
                return;
            case 4:
                K3.a();
                return;
            case 5:
                MyTargetManager.e();
                return;
            case 6:
                Pl.b();
                return;
            case 7:
                Q5.w();
                return;
            case 8:
                Q5.G();
                return;
            case 9:
                Q5.y();
                return;
            case 10:
                Q5.E();
                return;
            case 11:
                Q5.C();
                return;
            case 12:
                Q5.A();
                return;
            case 13:
                Ul.d();
                return;
            case 14:
                return;
            case 15:
                com.applovin.impl.n7.c();
                return;
            case 16:
                com.my.target.q7.f();
                return;
            case 17:
                io.appmetrica.analytics.impl.s0.e();
                return;
            case 18:
                yads.vf0.m();
                return;
            default:
                com.inmobi.media.wi.b();
                return;
        }
    }
}
