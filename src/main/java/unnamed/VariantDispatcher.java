/*
 * One object implements many single-method callback interfaces, from bundle factories and settings
 * readers to inset and purchase listeners, so it can be handed to any of them. The variant fixed
 * at construction selects the branch in the methods that switch on it. Every other method ignores
 * it and always delegates the same way. The static helpers build a message from their arguments
 * and throw.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.maticoo.sdk.video.guava.Z0;

import java.io.IOException;
import java.util.List;

public final class VariantDispatcher implements Z0, com.maticoo.sdk.video.exo.k, yads.yp0, com.my.target.b3,
        yads.ik1, yads.mq, InsetsCallback, ValueCallback, com.maticoo.sdk.video.exo.upstream.cache.l,
        com.applovin.impl.sdk.l.d, com.yandex.mobile.ads.mediation.bigoads.s,
        yads.lr, PurchasesUpdatedListener
{
    /**
     * Read only by a_5, both a overloads that switch, and a(); each unlisted value takes that
     * method's default branch.
     */
    public final int variant;

    public VariantDispatcher(int variant) { this.variant = variant; }

    /**
     * Routed through sneakyThrow so the m1 exception leaves without a throws clause, whatever its
     * type.
     */
    public static void throwUnsupported() { throw sneakyThrow(new com.fyber.inneractive.sdk.protobuf.m1()); }
    public static void throwIllegalArgument(int v, String s) { throw new IllegalArgumentException(s + v); }
    /**
     * The index is appended to the caller's builder, so the builder's contents change before the
     * exception is thrown.
     */
    public static void throwIndexOutOfBoundsWithIndex(int i, StringBuilder sb) { throw new IndexOutOfBoundsException(sb.append(i).toString()); }
    public static void throwIndexOutOfBounds(String msg) { throw new IndexOutOfBoundsException(msg); }
    public static void throwIOException(String s, Object o, Throwable cause) throws IOException { throw new IOException(s + o, cause); }
    /**
     * Appends the three values to the caller's builder, which stays modified even though this
     * never returns.
     */
    public static void throwIllegalStateFromBuilder(StringBuilder sb, Object a, Object b, Object c) { sb.append(a); sb.append(b); sb.append(c); throw new IllegalStateException(sb.toString()); }
    public static void throwDefault() { throw new ChartboostNotInitializedException(); }
    public static void throwIllegalStateWithIndex(int i, String s) { throw new IllegalStateException(s + i); }
    public static void throwRuntime(String msg) { throw new RuntimeException(msg); }
    public static void throwIllegalStateMessage(String msg) { throw new IllegalStateException(msg); }

    @Override
    public com.maticoo.sdk.video.exo.l a_5(Bundle bundle) {
        switch (variant) {
            // Variants 1, 5 and 8 each pick their own factory; every other variant uses j0.a.
            case 1: return com.maticoo.sdk.video.exo.g0.a(bundle);
            case 5: return com.maticoo.sdk.video.exo.h0.a(bundle);
            case 8: return com.maticoo.sdk.video.exo.trackselection.i.a(bundle);
            default: return com.maticoo.sdk.video.exo.j0.a(bundle);
        }
    }

    /**
     * The object must be an Integer; anything else throws ClassCastException before delegation.
     */
    @Override public void accept(Object o) { com.my.target.i3.b((Integer) o); }
    @Override public Object apply(Object o) { return com.applovin.impl.k3.h((com.applovin.impl.h5) o); }
    @Override public String b(com.maticoo.sdk.video.exo.upstream.q spec) { return com.maticoo.sdk.video.exo.upstream.cache.l.a(spec); }
    @Override public Object get() { return com.maticoo.sdk.video.exo.analytics.g.a(); }
    @Override public void onPurchasesUpdated(BillingResult br, List p) { com.my.tracker.obfuscated.m0.e(br, p); }
    @Override public ViewInsets applyInsets(View v, ViewInsets i) { return yads.kb.a(v, i); }

    @Override
    public View a(Context context) {
        switch (variant) {
            // Variant 24 uses l0.a; every other variant uses l0.b.
            case 24: return com.yandex.mobile.ads.mediation.bigoads.l0.a(context);
            default: return com.yandex.mobile.ads.mediation.bigoads.l0.b(context);
        }
    }

    @Override
    public String a(ContentResolver cr, String name) {
        // Variant 21 reads the System table, 22 reads the Secure table, and any other variant
        // reads the Global table; each returns null when the name is not set.
        switch (variant) {
            case 21: return Settings.System.getString(cr, name);
            case 22: return Settings.Secure.getString(cr, name);
            default: return Settings.Global.getString(cr, name);
        }
    }

    @Override
    public yads.nq a(Bundle bundle) {
        // Ignores the variant and always parses through jw0.a.
        return yads.jw0.a(bundle);
    }

    @Override
    public yads.tp0[] a() {
        switch (variant) {
            // Variant 2 uses gl2.a; every other variant uses jd.a.
            case 2: return yads.gl2.a();
            default: return yads.jd.a();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
