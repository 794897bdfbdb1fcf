/*
 * Adapts one stored target object to many callback interfaces at once: each interface method casts
 * target to the type that method expects and forwards its arguments to a call on or with it.
 * Methods shared by several target types switch on kind, which is fixed at construction, to pick
 * the branch; methods without a switch ignore kind. The adapter keeps no state of its own beyond
 * these two fields. The one shared mutable state it touches is the static transform list, which it
 * replaces only while holding SharedTransformState.lock.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.view.Display;
import android.view.View;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.maticoo.sdk.video.exo.audio.V;
import com.maticoo.sdk.video.exo.extractor.B;
import com.my.target.core.ui.views.nativeslider.CardRecyclerLayoutManager;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.nativeads.views.PromoCardRecyclerView;
import com.unity3d.services.core.webview.WebView;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.Y5;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

public final class CallbackAdapter implements com.my.target.p.b, DivPagerView.OnItemsUpdatedCallback, CardRecyclerLayoutManager.a, ValueConsumer, OnCompleteListener, GuardedOperation, EventListener.Factory, com.maticoo.sdk.video.exo.audio.q, VideoTransformListener, ValueMapper, ActivationBarrierCallback, com.my.target.d2.a, com.maticoo.sdk.video.exo.extractor.d, InsetsListener, com.my.target.g.a, com.applovin.impl.s4.b, yads.nr, com.applovin.impl.sdk.c.b {
    /**
     * Selects the branch in the methods that switch on it; a value not listed in a given switch
     * falls to that switch's default branch, so one kind number can mean different targets in
     * different methods.
     */
    public final int kind;
    /**
     * Cast to a different type in each method, so a target that does not match the method being
     * called only fails, with a ClassCastException, when that callback fires.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(com.my.target.x ad, com.my.target.s settings) {
        int kind = this.kind;
        Object delegate = target;
        // Kinds 0 and 2 both cast ad to com.my.target.bd but forward it to different ad classes,
        // kind 1 casts to com.my.target.md, kind 25 to com.my.target.d6, and every other kind goes
        // to the default branch.
        switch (kind) {
            case 0:
                ((NativeAd) delegate).a((com.my.target.bd) ad, settings);
                return;
            case 1:
                ((NativeAppwallAd) delegate).a((com.my.target.md) ad, settings);
                return;
            case 2:
                ((NativeBannerAd) delegate).a((com.my.target.bd) ad, settings);
                return;
            case 25:
                com.my.target.ce.a((com.my.target.ce) delegate, (com.my.target.d6) ad, settings);
                return;
            default:
                com.my.target.ch.a((com.my.target.ch) delegate, (com.my.target.fh) ad, settings);
                return;
        }
    }

    @Override
    public void accept(Object value) {
        ((AdResultHandler) target).handle((AdResult) value);
    }

    @Override
    public Object apply(Object value) {
        return com.applovin.impl.sdk.ad.b.a((AdRequestFactory) target, (com.applovin.impl.h5) value);
    }

    @Override
    public void b() {
        com.my.target.b4.b((com.my.target.b4) target);
    }

    public void addCollectionTransform() {
        Function2 transform = (Function2) target;
        // The lock makes the read of the current list, the transform and the write back one step,
        // so two concurrent calls cannot both read the old list and lose one another's transform.
        synchronized (SharedTransformState.lock) {
            SharedTransformState.transforms = ListUtils.applyTransforms((Iterable) SharedTransformState.transforms, transform);
        }
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) target, call);
    }

    public void updateFrameDuration(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) target;
        // getClass() throws NullPointerException here if target is null, before any field is
        // written.
        helper.getClass();
        if (display != null) {
            // Frame duration is one second in nanoseconds divided by the refresh rate, and the
            // adjusted value is 80 percent of it: at 60 Hz, 1E09 / 60 truncates to 16666666 ns,
            // and 16666666 * 80 / 100 gives 13333332 ns.
            helper.adjustedFrameDurationNs = (helper.frameDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
            return;
        }
        LazyFactory.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both durations get the same fixed value instead of one derived from a
        // refresh rate.
        helper.frameDurationNs = -9223372036854775807L;
        helper.adjustedFrameDurationNs = -9223372036854775807L;
    }

    @Override
    public Object execute() {
        int kind = this.kind;
        Object delegate = target;
        switch (kind) {
            case 9:
                {
                    LogDatabaseHelper helper = ((LogStorageHolder) delegate).dbHelper;
                    SQLiteDatabase database = helper.getWritableDatabase();
                    // Both statements run in one transaction; if either throws, endTransaction
                    // runs without setTransactionSuccessful, so neither the delete nor the update
                    // is kept.
                    database.beginTransaction();
                    try {
                        database.compileStatement("DELETE FROM log_event_dropped").execute();
                        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + helper.stateStorage.getLastUploadMs()).execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
            default:
                {
                    EventDispatcher dispatcher = (EventDispatcher) delegate;
                    // Every row returned for StoreQuery(1) is sent to the sink one at a time with
                    // the same arguments; an empty result sends nothing and still returns null.
                    for (TransportContext event : (Iterable<TransportContext>) ((LogDatabaseHelper) dispatcher.storage).query(new StoreQuery(1))) {
                        ((EventSink) dispatcher.sink).send(event, 1, false);
                    }
                    return null;
                }
        }
    }

    @Override
    public void onComplete(Task task) {
        TasksKt.b((CompletableDeferred) target, task);
    }

    @Override
    public void onItemsUpdated() {
        PagerIndicatorView.a((PagerIndicatorView) target);
    }

    @Override
    public void onVideoTransformed(float x, float y) {
        VideoTransformHandler.applyTransform((VideoTransformHandler) target, x, y);
    }

    @Override
    public void onWaitFinished() {
        Y5.a((Y5) target);
    }

    @Override
    public ViewInsets onApplyInsets(View view, ViewInsets insets) {
        return WebView.a((WebView) target, view, insets);
    }

    @Override
    public void a() {
        int kind = this.kind;
        Object delegate = target;
        // Kind 5 goes to PromoCardRecyclerView and every other kind to the nativeslider class.
        switch (kind) {
            case 5:
                PromoCardRecyclerView.p((PromoCardRecyclerView) delegate);
                return;
            default:
                com.my.target.core.ui.views.nativeslider.b.p((com.my.target.core.ui.views.nativeslider.b) delegate);
                return;
        }
    }

    @Override
    public void a(long current, long total, long step) {
        ((yads.ck2) target).a(current, total, step);
    }

    @Override
    public void a(com.applovin.impl.sdk.c.a event) {
        com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) target, event);
    }

    @Override
    public void a(com.maticoo.sdk.video.exo.audio.l value) {
        ((V) target).a(value);
    }

    @Override
    public void a(com.my.target.e2 error) {
        int kind = this.kind;
        Object delegate = target;
        // Kind 18 forwards the error to com.my.target.af, every other kind to com.my.target.d9.
        switch (kind) {
            case 18:
                com.my.target.af.a((com.my.target.af) delegate, error);
                break;
            default:
                com.my.target.d9.a((com.my.target.d9) delegate, error);
                break;
        }
    }

    @Override
    public long a(long position) {
        return ((B) target).a(position);
    }

    @Override
    public void a(boolean success, Object request, Object error) {
        // The untyped request and error are cast here, so an error value that is not an Exception
        // throws ClassCastException.
        com.applovin.impl.c6.f((com.applovin.impl.c6) target, success, (com.applovin.impl.p2) request, (Exception) error);
    }
}
