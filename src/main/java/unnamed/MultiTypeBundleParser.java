/*
 * One object serves as a bundle factory, rating parser, value validator, JSON merger, naming
 * strategy and number transform, so it can be passed wherever any of those callbacks is expected.
 * The kind chosen at construction selects the branch inside the methods that switch on it. Methods
 * without a switch behave the same for every kind. The static helpers build a message by appending
 * their arguments to a prefix, then throw the matching exception type.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.components.DependencyException;
import com.maticoo.sdk.video.exo.O;
import com.maticoo.sdk.video.exo.O0;
import com.maticoo.sdk.video.exo.P0;
import com.maticoo.sdk.video.exo.R0;
import com.maticoo.sdk.video.exo.extractor.ts.N;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.OffsetDestinationJsonParser;

import io.appmetrica.analytics.impl.Oo;
import io.appmetrica.analytics.impl.Po;
import io.appmetrica.analytics.impl.Ro;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Locale;

import kotlin.reflect.KProperty1;

import org.json.JSONObject;

public final class MultiTypeBundleParser implements
        com.maticoo.sdk.video.exo.extractor.v,
        com.maticoo.sdk.video.exo.k,
        ValueValidator,
        Ro,
        BundleCreator,
        PropertyNameStrategy,
        DoubleTransform
{
    /**
     * Read only by a_5, fromBundle and the two-object JSON method; any value not named in a case
     * falls to that method's default branch.
     */
    public final int kind;

    public MultiTypeBundleParser(int kind) { this.kind = kind; }

    /**
     * The message shows the content length first, although it is the second parameter. For
     * example, (100, 120L) gives "Content-Length (120) and stream length (100) disagree".
     */
    public static void throwContentLengthMismatch(int streamLength, long contentLength) throws IOException {
        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
    }
    /**
     * The int is appended as a character, not as digits. For example, c = 65 appends 'A' after
     * obj.
     */
    public static void throwIllegalArgumentWithChar(int c, Object obj, String msg) { throw new IllegalArgumentException(new StringBuilder(msg).append(obj).append((char) c).toString()); }
    /**
     * Arguments are appended with no separators. For example, msg "bad: " with v = 3 gives "bad:
     * 3", and the three-value helpers concatenate "bad: " + 1 + 2 + 3 into "bad: 123".
     */
    public static void throwIllegalStateWithInt(int v, String msg) { throw new IllegalStateException(new StringBuilder(msg).append(v).toString().toString()); }
    /**
     * No prefix is used; the three values are simply concatenated, and the cause is kept for the
     * stack trace.
     */
    public static void throwIllegalStateWithCause(Object a, Object b, Object c, Throwable cause) { throw new IllegalStateException("" + a + b + c, cause); }
    public static void throwDependencyException(Object a, Object b, String msg) { throw new DependencyException(new StringBuilder(msg).append(a).append(b).toString()); }
    public static void throwIllegalStateWithObject(Object o, String msg) { throw new IllegalStateException(new StringBuilder(msg).append(o).toString().toString()); }
    /**
     * ProtocolException is checked, so it is passed through sneakyThrow to leave the method
     * without a throws clause. The outer throw is never reached.
     */
    public static void throwProtocolException(String msg) { throw sneakyThrow(new ProtocolException(msg)); }
    public static void throwIllegalStateWithThree(String msg, Object a, Object b, Object c) { throw new IllegalStateException(new StringBuilder(msg).append(a).append(b).append(c).toString().toString()); }
    /**
     * Same concatenation rule, but with four values, and the cause is preserved.
     */
    public static void throwRuntimeWithCause(String msg, Object a, Object b, Object c, Object d, Throwable cause) { throw new RuntimeException(new StringBuilder(msg).append(a).append(b).append(c).append(d).toString(), cause); }
    public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object o) { throw new IllegalArgumentException(sb.append(o).toString().toString()); }
    public static void throwIllegalArgumentFromBuilderTwo(StringBuilder sb, Object a, Object b) { throw new IllegalArgumentException(sb.append(a).append(b).toString().toString()); }
    /**
     * The tag is appended as decimal digits to msg before building the s0 exception.
     */
    public static void throwParseException(int tag, String msg) throws com.maticoo.sdk.video.exo.s0 { throw new com.maticoo.sdk.video.exo.s0(new StringBuilder(msg).append(tag).toString(), null, true, 1); }
    public static void throwIllegalArgumentWithTwo(Object a, Object b, String msg) { throw new IllegalArgumentException(new StringBuilder(msg).append(a).append(b).toString().toString()); }
    public static void throwIllegalArgumentWithObject(Object o, String msg) { throw new IllegalArgumentException(new StringBuilder(msg).append(o).toString().toString()); }
    public static void throwIllegalArgumentWithThree(String msg, Object a, Object b, Object c) { throw new IllegalArgumentException(new StringBuilder(msg).append(a).append(b).append(c).toString().toString()); }
    public static void throwIllegalArgumentWithPair(Object a, Object b, String msg) { throw new IllegalArgumentException(new StringBuilder(msg).append(a).append(b).toString()); }
    public static void throwIllegalStateWithSingle(Object o, String msg) { throw new IllegalStateException(new StringBuilder(msg).append(o).toString()); }
    public static void throwIllegalStateWithTriple(String msg, Object a, Object b, Object c) { throw new IllegalStateException(new StringBuilder(msg).append(a).append(b).append(c).toString()); }

    @Override
    public com.maticoo.sdk.video.exo.l a_5(Bundle bundle) {
        // Kinds 4, 5 and 10 each pick their own factory; every other kind, including those meant
        // for other methods, uses R0.a.
        switch (kind) {
            case 4: return O.b(bundle);
            case 5: return O0.b(bundle);
            case 10: return P0.b(bundle);
            default: return R0.a(bundle);
        }
    }

    @Override
    public String toSnakeCase(KProperty1 prop) {
        String name = prop.getName();
        RegexPattern pattern = NamingPatterns.WORD_BOUNDARY;
        // Each match of WORD_BOUNDARY is replaced by its first and second captured groups joined
        // by an underscore.
        String snake = pattern.pattern.matcher(name).replaceAll("$1_$2");
        // Locale.ROOT keeps lowercasing independent of the device language, so names like "ID" do
        // not turn into locale-specific letters.
        return snake.toLowerCase(Locale.ROOT);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 12:
                // Passes whether the stored type field equals 1 to Maps.k before the value is
                // read.
                Maps.k(bundle.getInt(BundleableBase.ZERO_BASE36, -1) == 1);
                float rating = bundle.getFloat(PercentRating.PERCENT_KEY, -1.0F);
                // -1.0F is the default when the key is missing, which yields the no-argument
                // PercentRating; any stored value, including other negatives, goes to the float
                // constructor.
                return rating == -1.0F ? new PercentRating() : new PercentRating(rating);
            default:
                // A missing type field reads as -1, which matches none of the four branches and
                // reaches the failure call.
                int type = bundle.getInt(BundleableBase.ZERO_BASE36, -1);
                BundleableBase result = null;
                // Each rating type's own CREATOR parses the same bundle, and the result is cast to
                // BundleableBase.
                if (type == 0) result = (BundleableBase) LikeRating.CREATOR.fromBundle(bundle);
                else if (type == 1) result = (BundleableBase) PercentRating.CREATOR.fromBundle(bundle);
                else if (type == 2) result = (BundleableBase) StarsRating.CREATOR.fromBundle(bundle);
                else if (type == 3) result = (BundleableBase) ThumbsRating.CREATOR.fromBundle(bundle);
                else Failures.fail(Messages.withNumber(type, "Unknown RatingType: "));
                return result;
        }
    }

    @Override
    public boolean isValid(Object value) {
        // The value must be a Long; any other type throws ClassCastException before validation.
        return OffsetDestinationJsonParser.a((Long) value);
    }

    @Override
    public JSONObject a(JSONObject base, JSONObject overlay) {
        switch (kind) {
            // Kind 9 merges with Oo.a; every other kind uses Po.a.
            case 9: return Oo.a(base, overlay);
            default: return Po.a(base, overlay);
        }
    }

    @Override public com.maticoo.sdk.video.exo.extractor.q[] a_7() { return N.b(); }
    @Override public double identity(double v) { return v; }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
