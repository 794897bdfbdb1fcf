/*
 * A single Function1 class whose kind field selects one of eighteen small behaviours, each applied
 * to the stored receiver and the call's argument. These include rendering collection elements,
 * applying scroll deltas with clamping, copying settings onto a graphics layer, cancelling a
 * waiting continuation, reading JSONArray entries and storing app set ID values. Each branch casts
 * receiver and p1 to the types that branch expects, so a kind paired with the wrong receiver fails
 * with ClassCastException when invoked.
 */
package unnamed;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

import com.google.android.gms.appset.AppSetIdInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuation;

import org.json.JSONArray;
import org.json.JSONException;

public final class DispatchingLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final Object receiver;

    /**
     * kind must match the receiver's type, as listed in the branches of invoke; any value outside
     * 0 to 16 falls to the default branch.
     */
    public DispatchingLambda(Object receiver, int kind) {
        super(1);
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * This constructor fixes kind 12, so the function is later called with each step's value and
     * velocity.
     */
    public DispatchingLambda(Function2 function) {
        super(1);
        this.kind = 12;
        ValueConverter reference = ValueConverters.defaultConverter;
        this.receiver = function;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int i = this.kind;
        Object receiver = this.receiver;
        switch (i) {
            case 0:
                // Cases 0, 1 and 3 print "(this)" when an element is the collection itself, which
                // keeps a self-containing collection from recursing forever in its own toString.
                return p1 != ((ObjectListView) receiver) ? String.valueOf(p1) : "(this)";
            case 1:
                return p1 != ((ObjectSetView) receiver) ? String.valueOf(p1) : "(this)";
            case 2: {
                ((EventSink) receiver).accept((SinkEvent) p1);
                return Unit.INSTANCE;
            }
            case 3:
                return p1 != ((ObjectMapTable) receiver) ? String.valueOf(p1) : "(this)";
            case 4: {
                // The integer value moves by whole steps, and the fractional remainder is carried
                // in accumulator. For example, with value 10, accumulator 0.4, max 100 and delta
                // 1.3, the target is 11.7, 2 is applied (value becomes 12), the accumulator
                // becomes -0.3, and 1.3 is returned. With max 12 and delta 5.3 instead, the target
                // of 15.7 clamps to 12, consumed is 2, and the returned value is 2.
                float delta = ((Number) p1).floatValue();
                ScrollPosition position = (ScrollPosition) receiver;
                float target = position.currentValue() + delta + position.accumulator;
                float clamped = RangeUtils.clamp(target, 0.0f, ((MutableIntValue) position.maxValueState).getInt());
                boolean withinBounds = target == clamped;
                float consumed = clamped - position.currentValue();
                int rounded = Math.round(consumed);
                ((MutableIntValue) position.valueState).setInt(position.currentValue() + rounded);
                position.accumulator = consumed - rounded;
                // The full delta is reported only when no clamping happened; otherwise only what
                // was consumed, including the accumulated fraction, is reported.
                return withinBounds ? delta : consumed;
            }
            case 5: {
                NodeHost host = (NodeHost) receiver;
                host.node.coordinates = (LayoutHandle) p1;
                return Unit.INSTANCE;
            }
            case 6: {
                OffsetMapper mapper = (OffsetMapper) receiver;
                // The packed position is mapped from sourceRegion into targetRegion and re-wrapped
                // as a new PackedOffset.
                long mapped = OffsetMapper.map(mapper, mapper.sourceRegion, ((PackedOffset) p1).packed, mapper.targetRegion);
                return new PackedOffset(mapped);
            }
            case 7: {
                PropertyWriter.write((PropertyReceiver) p1, ((PropertyHolder) receiver).property);
                return Unit.INSTANCE;
            }
            case 8: {
                ((List) p1).add((Float) ((FloatProvider) receiver).invoke());
                return true;
            }
            case 9: {
                LayerScope scope = (LayerScope) p1;
                ShadowGraphicsLayerElement element = (ShadowGraphicsLayerElement) receiver;
                float elevation = element.a;
                GraphicsLayerState layer = (GraphicsLayerState) scope;
                // The elevation is scaled by the layer's density; for example, an elevation of 4
                // at density 2.5 becomes 10.
                layer.setShadowElevation(layer.graphicsDensity.density() * elevation);
                layer.setShape(element.b);
                layer.setClip(element.c);
                layer.setAmbientShadowColor(element.d);
                layer.setSpotShadowColor(element.e);
                return Unit.INSTANCE;
            }
            case 10: {
                ((Number) p1).floatValue();
                float pixels = ((PixelDensity) receiver).toPx(56.0f);
                return pixels;
            }
            case 11: {
                LayerScope scope = (LayerScope) p1;
                GraphicsLayerNode node = (GraphicsLayerNode) receiver;
                float scaleX = node.scaleX;
                GraphicsLayerState layer = (GraphicsLayerState) scope;
                layer.setScaleX(scaleX);
                layer.setScaleY(node.scaleY);
                layer.setAlpha(node.alpha);
                layer.setShadowElevation(node.shadowElevation);
                layer.setRotation(node.rotation);
                float cameraDistance = node.cameraDistance;
                // Camera distance and compositing strategy are written directly rather than
                // through setters, so their dirty bits are set by hand, and only when the value
                // actually differs.
                if (layer.cameraDistance != cameraDistance) {
                    layer.dirtyFlags |= 2048;
                    layer.cameraDistance = cameraDistance;
                }
                layer.setTransformOrigin(node.transformOrigin);
                layer.setShape(node.shape);
                layer.setClip(node.clip);
                layer.setAmbientShadowColor(node.ambientShadowColor);
                layer.setSpotShadowColor(node.spotShadowColor);
                int compositingStrategy = node.compositingStrategy;
                if (layer.compositingStrategy != compositingStrategy) {
                    layer.dirtyFlags |= 524288;
                    layer.compositingStrategy = compositingStrategy;
                }

                return Unit.INSTANCE;
            }
            case 12: {
                AnimationStep step = (AnimationStep) p1;
                Function2 function = (Function2) receiver;
                Object value = ((ValueSource) step.currentValue).getValue();
                ValueConverter converter = ValueConverters.defaultConverter;
                // Passes the step's current value and the value of its velocity vector to the
                // wrapped function.
                function.invoke(value, ((VelocityVector) step.velocity).value);
                return Unit.INSTANCE;
            }
            case 13: {
                Throwable th = (Throwable) p1;
                SuspendedWaiter waiter = (SuspendedWaiter) receiver;
                CancellableContinuation cancellableContinuation = waiter.continuation;
                if (cancellableContinuation != null) {
                    // The pending continuation is cancelled with the given throwable and then
                    // cleared, so a second call cancels nothing.
                    cancellableContinuation.cancel(th);
                }
                waiter.continuation = null;
                return Unit.INSTANCE;
            }
            case 14: {
                float[] matrix = ((MatrixHolder) p1).values;
                LayoutHandle handle = (LayoutHandle) receiver;
                // The matrix is applied only while the handle is attached.
                if (handle.isAttached()) {
                    RoomHelper.ownerOf(handle).applyMatrix(handle, matrix);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                float delta = ((Number) p1).floatValue();
                ScrollOffsetState state = (ScrollOffsetState) receiver;
                // The delta is clamped so the offset stays within 0 to max. For example, with
                // offset 30, max 40 and delta 15, the delta becomes 10 and the new offset is 40;
                // with delta -50, the delta becomes -30 and the new offset is 0. The clamped delta
                // is returned.
                float target = state.offset() + delta;
                ObservableState maxState = state.maxOffsetState;
                if (target > ((MutableFloatValue) maxState).getFloat()) {
                    delta = ((MutableFloatValue) maxState).getFloat() - state.offset();
                }
                else if (target < 0.0f) {
                    delta = -state.offset();
                }

                ((MutableFloatValue) state.offsetState).setFloat(state.offset() + delta);
                return delta;
            }
            case 16: {
                try {
                    return ((JSONArray) receiver).get(((Number) p1).intValue());
                } catch (JSONException e) {
                    // JSONException is checked, so it is rethrown through sneakyThrow to keep
                    // invoke's signature.
                    throw sneakyThrow(e);
                }
            }
            default: {
                AppSetIdInfo info = (AppSetIdInfo) p1;
                AppSetIdProvider provider = (AppSetIdProvider) receiver;
                // A null info leaves both stored values unchanged.
                if (info != null) {
                    ((AtomicReference) provider.idReference.getValue()).set(info.getId());
                    ((AtomicInteger) provider.scopeReference.getValue()).set(info.getScope());
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
