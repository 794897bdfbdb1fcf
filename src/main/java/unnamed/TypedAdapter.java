/*
 * Groups static helpers that each build an exception message and throw it, alongside an adapter
 * whose variant selects the behavior of transform and fromBundle. transform applies sRGB encode
 * and decode curves inline or calls parameterized transfer functions. fromBundle rebuilds ad
 * playback state, an ad group or video color info from a Bundle, giving missing entries defaults.
 * The other interface methods forward their argument to outside helpers.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.AdPlaybackState;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.maticoo.sdk.video.exo.A;
import com.maticoo.sdk.video.exo.A0;
import com.yandex.div.internal.Assert;
import com.yandex.div.internal.AssertionErrorHandler;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

import maticoo.okhttp3.Authenticator;
import maticoo.okhttp3.Request;
import maticoo.okhttp3.Response;
import maticoo.okhttp3.Route;

public final class TypedAdapter implements com.maticoo.sdk.video.exo.util.q, BundleCreator, ValueFunction, AssertionErrorHandler, Authenticator, DoubleOperator, ComponentRegistrarProcessor {
   /**
    * The shared instance has variant 0, so transform takes its default curve branch and fromBundle
    * rebuilds color info.
    */
   public static final TypedAdapter INSTANCE = new TypedAdapter(0);
   public final int variant;

   public TypedAdapter(int variant) {
      this.variant = variant;
   }

   /**
    * The int is appended as a char, so 65 with prefix "bad: " gives "bad: A"; values above 65535
    * keep only their low 16 bits.
    */
   public static void id(int character, String prefix) {
      throw new IllegalArgumentException(prefix + (char) character);
   }

   /**
    * The message is the prefix, the three objects and then the char, with no separators between
    * them.
    */
   public static void info(int character, String prefix, Object first, Object second, Object third) {
      String message = prefix
         + first
         + second
         + third
         + (char) character;
      throw new IllegalArgumentException(message);
   }

   /**
    * Appends to the caller's builder, which stays modified, and throws with its whole content.
    */
   public static void text(int value, StringBuilder builder) {
      builder.append(value);
      String message = builder.toString();
      throw new IllegalArgumentException(message.toString());
   }

   /**
    * EOFException is checked, so it is rethrown through sneakyThrow. The message is a literal
    * backslash-n text followed by the limit, the content and an ellipsis.
    */
   public static void token(long limit, Object content) {
      try {
         String message = "\\n not found: limit=" + limit + " content=" + content + "…";
         throw new EOFException(message);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same as text but for a long value.
    */
   public static void total(long value, StringBuilder builder) {
      builder.append(value);
      String message = builder.toString();
      throw new IllegalArgumentException(message.toString());
   }

   /**
    * A null value shows as "null" in the message.
    */
   public static void type(Object value, String prefix) {
      throw new IllegalStateException(prefix + value);
   }

   /**
    * The separator sits between the two ints: prefix "size ", 3, "x", 4 gives "size 3x4".
    */
   public static void width(Object separator, String prefix, int first, int second) {
      String message = prefix + first + separator + second;
      throw new IllegalArgumentException(message);
   }

   public static void stateError(String prefix, long value) {
      String message = prefix + value;
      throw new IllegalStateException(message.toString());
   }

   /**
    * Both objects are appended to the given builder before its content is thrown.
    */
   public static void stateErrorAppend(StringBuilder builder, Object first, Object second) {
      builder.append(first);
      builder.append(second);
      String message = builder.toString().toString();
      throw new IllegalStateException(message);
   }

   public static void with(Throwable cause) {
      // The message becomes the cause's toString, or null for a null cause.
      throw new IllegalArgumentException(cause);
   }

   public static void witdh(Object value, String prefix) {
      String message = (prefix + value).toString();
      throw new IllegalStateException(message);
   }

   public static void rangeError(Object separator, String prefix, int first, int second) {
      // Adds a closing parenthesis: prefix "[", 0, ", ", 5 gives "[0, 5)".
      String message = prefix + first + separator + second + ')';
      throw new IllegalArgumentException(message.toString());
   }

   public static void stateErrorLong(String prefix, long value) {
      String message = prefix + value;
      throw new IllegalStateException(message);
   }

   public static void numberError(Object value, String prefix) {
      String message = prefix + value;
      // NumberFormatException is a subclass of IllegalArgumentException, so catches of either type
      // see it.
      throw new NumberFormatException(message);
   }

   public static void argumentErrorLong(String prefix, long value) {
      String message = prefix + value;
      throw new IllegalArgumentException(message);
   }

   @Override
   public double transform(double value) {
      // Variants 23 and 24 are inline sRGB formulas, 25 and 26 use params, 27 uses curveParams,
      // and any other variant, including 0, applies curveInverse.
      switch (this.variant) {
         default: {
            float[] values = TransferFunctions.values;
            return TransferFunctions.curveInverse(TransferFunctions.curveParams, value);
         }
         case 24: {
            // sRGB: encoded to linear
            double negated = -value;
            // The curve works on the magnitude and copySign restores the sign, which extends it to
            // negative input. Below 0.04045 it is linear; above, it is a 2.4 power, so 0.5 maps to
            // about 0.214 and -0.5 to about -0.214.
            double magnitude = value < 0.0 ? negated : value;
            return Math.copySign(magnitude < 0.04045 ? magnitude * 0.07739938080495357 : Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4), value);
         }
         case 26: {
            float[] values = TransferFunctions.values;
            return TransferFunctions.inverse(TransferFunctions.params, value);
         }
         case 25: {
            float[] values = TransferFunctions.values;
            return TransferFunctions.forward(TransferFunctions.params, value);
         }
         case 27: {
            float[] values = TransferFunctions.values;
            return TransferFunctions.curveForward(TransferFunctions.curveParams, value);
         }
         case 23: {
            // sRGB: linear to encoded
            double negated = -value;
            double magnitude = value < 0.0 ? negated : value;
            // Inverse of case 24: its threshold is 0.04045 times the same slope, so both branches
            // meet there, and the power uses exponent 1/2.4. About 0.214 maps back to about 0.5.
            return Math.copySign(magnitude < 0.0031308049535603718 ? magnitude / 0.07739938080495357 : (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991, value);
         }
      }
   }

   @Override
   public Object apply(Object value) {
      return AppLovinNativeAdImpl.t((com.applovin.impl.h5)value);
   }

   @Override
   public Request authenticate(Route route, Response response) {
      return Authenticator.b(route, response);
   }

   @Override
   public Bundleable fromBundle(Bundle bundle) {
      // Variant 2 rebuilds ad playback state, variant 3 a single ad group, and any other variant
      // video color info.
      switch (this.variant) {
         case 2: {
            ArrayList groupBundles = bundle.getParcelableArrayList(AdPlaybackState.j);
            AdGroupInfo[] groups;
            // Each stored group bundle is decoded through the group creator; a missing list gives
            // zero groups.
            if (groupBundles == null) {
               groups = new AdGroupInfo[0];
            } else {
               groups = new AdGroupInfo[groupBundles.size()];

               for (int index = 0; index < groupBundles.size(); index++) {
                  groups[index] = (AdGroupInfo)AdGroupInfo.CREATOR.fromBundle((Bundle)groupBundles.get(index));
               }
            }

            // A missing resume position or removed count defaults to 0.
            long resumePosition = bundle.getLong(AdPlaybackState.k, 0L);
            long contentDuration = bundle.getLong(AdPlaybackState.l, -9223372036854775807L);
            int removedCount = bundle.getInt(AdPlaybackState.m, 0);
            return new AdPlaybackState(null, groups, resumePosition, contentDuration, removedCount);
         }
         case 3: {
            long time = bundle.getLong(AdGroupInfo.KEY_TIME);
            int count = bundle.getInt(AdGroupInfo.KEY_COUNT);
            int originalCount = bundle.getInt(AdGroupInfo.KEY_ORIGINAL_COUNT);
            ArrayList uriList = bundle.getParcelableArrayList(AdGroupInfo.KEY_URIS);
            int[] stateArray = bundle.getIntArray(AdGroupInfo.KEY_STATES);
            long[] durationArray = bundle.getLongArray(AdGroupInfo.KEY_DURATIONS);
            long contentOffset = bundle.getLong(AdGroupInfo.KEY_CONTENT_OFFSET);
            boolean serverSideInserted = bundle.getBoolean(AdGroupInfo.KEY_SERVER_SIDE_INSERTED);
            int[] states;
            // Missing states, URIs or durations become empty arrays rather than null. Absent
            // scalar keys read as 0 or false.
            if (stateArray == null) {
               states = new int[0];
            } else {
               states = stateArray;
            }

            Uri[] uris;
            if (uriList == null) {
               uris = new Uri[0];
            } else {
               uris = (Uri[])uriList.toArray(new Uri[0]);
            }

            long[] durations;
            if (durationArray == null) {
               durations = new long[0];
            } else {
               durations = durationArray;
            }

            return new AdGroupInfo(time, count, originalCount, states, uris, durations, contentOffset, serverSideInserted);
         }
         default: {
            Object defaultInfo = VideoColorInfo.DEFAULT;
            // Absent integer keys become -1, while a missing HDR blob stays null. The constructor
            // takes the bit depths before hdrInfo, unlike the read order.
            int colorSpace = bundle.getInt(VideoColorInfo.KEY_COLOR_SPACE, -1);
            int colorRange = bundle.getInt(VideoColorInfo.KEY_COLOR_RANGE, -1);
            int colorTransfer = bundle.getInt(VideoColorInfo.KEY_COLOR_TRANSFER, -1);
            byte[] hdrInfo = bundle.getByteArray(VideoColorInfo.KEY_HDR_INFO);
            int lumaBitdepth = bundle.getInt(VideoColorInfo.KEY_LUMA_BITDEPTH, -1);
            int chromaBitdepth = bundle.getInt(VideoColorInfo.KEY_CHROMA_BITDEPTH, -1);
            return new VideoColorInfo(colorSpace, colorRange, colorTransfer, lumaBitdepth, chromaBitdepth, hdrInfo);
         }
      }
   }

   @Override
   public void handleError(AssertionError error) {
      Assert.a(error);
   }

   @Override
   public List processRegistrar(ComponentRegistrar registrar) {
      // Returns the registrar's own component list unchanged.
      return registrar.getComponents();
   }

   @Override
   public void a(Object value) {
      A.a((A0)value);
   }

   // Throws any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
