/*
 * Runs one of many small callbacks through a single Function1, choosing the behaviour by kind and
 * using two captured objects whose types depend on that kind. Effect cases register or add
 * something and return a PairDisposeLambda or SimpleDisposeLambda that holds what they touched.
 * Completion cases take a Throwable and release callbacks, connections or subscriptions. Other
 * cases place layout items, draw, build animation specs, handle key and drag input, set semantics,
 * route navigation or publish rulers. Every case casts arg and its captures, so a kind paired with
 * the wrong captured types fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.SendChannel;

/**
 * invoke returns Unit for most kinds, but returns a disposer, spec, Boolean, String or
 * ConnectionTracker for others.
 */
public final class DispatchLambda extends FunctionBase implements Function1 {
   public final int kind;
   public final Object captureA;
   public final Object captureB;
   /**
    * kind is fixed at construction and chooses the branch in invoke; captureA and captureB must
    * match the types that branch casts to.
    */
   public DispatchLambda(int kind, Object captureA, Object captureB) {
      super(1);
      this.kind = kind;
      this.captureA = captureA;
      this.captureB = captureB;
   }
   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) arg;
            Context context = (Context) this.captureA;
            Context applicationContext = context.getApplicationContext();
            AppComponentCallbacks callbacks = (AppComponentCallbacks) this.captureB;
            // Callbacks are registered on the application context. The returned PairDisposeLambda
            // receives the same context and callbacks, so its disposal step can reach both.
            applicationContext.registerComponentCallbacks(callbacks);
            return new PairDisposeLambda(0, context, callbacks);
         }
         case 1: {
            DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) arg;
            Context context = (Context) this.captureA;
            Context applicationContext = context.getApplicationContext();
            ContextComponentCallbacks callbacks = (ContextComponentCallbacks) this.captureB;
            // Same as kind 0, but with ContextComponentCallbacks and disposer kind 1.
            applicationContext.registerComponentCallbacks(callbacks);
            return new PairDisposeLambda(1, context, callbacks);
         }
         case 2: {
            CoroutineScope $this$produceState = (CoroutineScope) arg;
            ConnectionSource src = (ConnectionSource) this.captureA;
            SessionHandle handle = (SessionHandle) this.captureB;
            // Wraps the session handle in a TaggedLambda and passes it, with the connection
            // source, to a new ConnectionTracker.
            TaggedLambda function = new TaggedLambda(handle, 1);
            return new ConnectionTracker(src, function);
         }
         case 3: {
            Throwable it = (Throwable) arg;
            ConnectionTracker wrapped = (ConnectionTracker) this.captureA;
            Object $lock2 = wrapped.lock;
            // Setting closed and emptying the leases both happen under the tracker's lock, so code
            // that synchronizes on the same lock sees the two changes together.
            synchronized ($lock2) {
               wrapped.closed = true;
               LeaseList leases = wrapped.leases;
               Object[] items = leases.content;
               int size = leases.size;
               for (int i = 0; i < size; i++) {
                  Object weakRef = items[i];
                  LeaseReference weakRef2 = (LeaseReference) weakRef;
                  // Leases are weakly referenced, so a cleared reference yields null and is
                  // skipped. A lease whose connection is already null is also skipped.
                  Lease lease = (Lease) weakRef2.get();
                  if (lease != null) {
                     PooledConnection con = lease.connection;
                     if (con != null) {
                        con.closeConnection();
                        // The connection is closed before the lease drops it, so no lease is left
                        // holding a closed connection.
                        lease.connection = null;
                     }
                  }
               }
               wrapped.leases.clear();
            }
            // The session is reset and its closer closed after the lock is released; the Throwable
            // is not read.
            SessionState session = ((SessionHandle) this.captureB).session;
            session.current.set(null);
            session.closer.close();
            return Unit.INSTANCE;
         }
         case 4: {
            DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) arg;
            PopupLayoutView popupLayout = (PopupLayoutView) this.captureA;
            popupLayout.setPositionProvider((PopupPositioner) this.captureB);
            popupLayout.refreshPosition();
            return new SimpleDisposeLambda(0);
         }
         case 5: {
            Throwable it = (Throwable) arg;
            FrameCallbackRegistry $this$awaitAnimationFrame = (FrameCallbackRegistry) this.captureA;
            FrameCallbackWrapper callback = (FrameCallbackWrapper) this.captureB;
            // Removal from the callback list is done under the registry's lock; the Throwable
            // argument is not read.
            synchronized ($this$awaitAnimationFrame.lock) {
               $this$awaitAnimationFrame.callbacks.remove(callback);
            }
            return Unit.INSTANCE;
         }
         case 6: {
            Throwable it = (Throwable) arg;
            // Removes the captured frame callback from the holder's Choreographer.
            Object tmp0 = ((ChoreographerHolder) this.captureA).choreographer;
            Object obj = this.captureB;
            ((Choreographer) tmp0).removeFrameCallback((FrameCallbackWrapper) obj);
            return Unit.INSTANCE;
         }
         case 7: {
            PlaceScope $this$layout = (PlaceScope) arg;
            PlaceableItem placeable = (PlaceableItem) this.captureA;
            // The z-index is read from the float state at placement time, so each layout pass uses
            // its current value.
            float zIndex = ((FloatState) ((ZIndexHolder) this.captureB).zIndexState).getFloat();
            PlaceScope.beforePlace($this$layout, placeable);
            // The placement offset is zero plus the placeable's offsetCorrection.
            placeable.placeAt(PixelOffset.add(0L, placeable.offsetCorrection), zIndex, null);
            return Unit.INSTANCE;
         }
         case 8: {
            StateTransition builder = (StateTransition) arg;
            KeyedMap sizeMap = ((ContentTransitionScope) this.captureA).targetSizeMap;
            State a = (State) sizeMap.get(builder.initialState());
            long start;
            // A size missing from targetSizeMap falls back to packed 0, for the start and the end
            // alike.
            if (a != null) {
               start = ((PackedSize) a.getValue()).packed;
            } else {
               PackedSize.Companion.getClass();
               start = 0L;
            }
            State s = (State) sizeMap.get(builder.targetState());
            long _end;
            if (s != null) {
               _end = ((PackedSize) s.getValue()).packed;
            } else {
               PackedSize.Companion.getClass();
               _end = 0L;
            }
            SizeTransformSpec hijackTarget = (SizeTransformSpec) ((SizeTransformOwner) this.captureB).sizeTransform.getValue();
            // The size transform's spec is used only when the transform exists and returns
            // non-null; otherwise a default spring spec is returned.
            if (hijackTarget != null) {
               AnimationSpecBase spec = (AnimationSpecBase) hijackTarget.sizeAnimationSpec.invoke(new PackedSize(start), new PackedSize(_end));
               if (spec != null) {
                  return spec;
               }
            }
            return LazyFactory.springSpec(0.0f, null, 7);
         }
         case 9: {
            PlaceScope.placeDefault((PlaceScope) arg, (PlaceableItem) this.captureA, 0, 0, ((ZIndexSource) this.captureB).zIndex, 4);
            return Unit.INSTANCE;
         }
         case 10: {
            NodeDrawScope $this$drawRect = (NodeDrawScope) arg;
            $this$drawRect.drawContent();
            // Content is drawn first, then the captured outline path is filled over it with the
            // brush.
            DrawHelpers.drawShapeDefault($this$drawRect, ((OutlineHolder) this.captureA).path, (FillBrush) this.captureB, 0.0f, null, 60);
            return Unit.INSTANCE;
         }
         case 11: {
            NodeDrawScope $this$drawRect = (NodeDrawScope) arg;
            $this$drawRect.drawContent();
            DrawHelpers.drawShapeDefault($this$drawRect, (PathImpl) this.captureA, (FillBrush) this.captureB, 0.0f, null, 60);
            return Unit.INSTANCE;
         }
         case 12: {
            Throwable it = (Throwable) arg;
            ((ListenerRegistration) this.captureA).registry.unregister((QueuedEvent) this.captureB);
            return Unit.INSTANCE;
         }
         case 13: {
            boolean result = false;
            KeyEvent nativeKeyEvent = ((KeyEventWrapper) arg).nativeKeyEvent;
            // 4 is KEYCODE_BACK
            if (((HandleStateHolder) this.captureA).getState() == HandleState.Selection && nativeKeyEvent.getKeyCode() == 4) {
               // The event is consumed, returning true, only in Selection state with the back key
               // and a type value of 1; in that case the selection is cleared.
               int type = KeyEvents.getType(nativeKeyEvent);
               KeyEventType.Companion.getClass();
               if (type == 1) {
                  ((SelectionController) this.captureB).clearSelection(null);
                  result = true;
               }
            }
            return result;
         }
         case 14: {
            Throwable it = (Throwable) arg;
            CompleterHandle completer = (CompleterHandle) this.captureA;
            // Null means normal completion, and the Deferred's completed value is passed to set. A
            // CancellationException requests a cancel and clears tag, future and hook only if the
            // delegate's cancel(true) returns true. Any other Throwable goes to setException.
            if (it != null) {
               if (it instanceof CancellationException) {
                  completer.cancelRequested = true;
                  FutureWrapper wrapper = completer.future;
                  if (wrapper != null) {
                     if (((FutureDelegate) wrapper.delegate).cancel(true)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationHook = null;
                     }
                  }
               } else {
                  completer.setException(it);
               }
            } else {
               Deferred deferred = (Deferred) this.captureB;
               Object result = deferred.getCompleted();
               completer.set(result);
            }
            return Unit.INSTANCE;
         }
         case 15: {
            PointerChange $this$fling = (PointerChange) arg;
            VelocityTracker2D tracker = (VelocityTracker2D) this.captureA;
            AxisVelocityTracker yVelocityTracker = tracker.yTracker;
            AxisVelocityTracker xVelocityTracker = tracker.xTracker;
            // The pointer change is added first, so the final sample counts in the velocity.
            VelocityTracking.addPointerInputChange(tracker, $this$fling);
            DragGestureNode dragNode = (DragGestureNode) this.captureB;
            float maxVelocity = ((ViewConfig) CompositionLocalAccess.currentValueOf(dragNode, CompositionLocals.localViewConfiguration)).getMaximumFlingVelocity();
            long maximumVelocity = VelocityPacking.pack(maxVelocity, maxVelocity);
            // maxVelocity is packed into both axes, so this rejects a maximum that is not above
            // zero, NaN included, by calling Checks.throwIllegalArgument.
            if (!(VelocityValue.getX(maximumVelocity) > 0.0f) || !(VelocityValue.getY(maximumVelocity) > 0.0f)) {
               Checks.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + VelocityValue.toText(maximumVelocity));
            }
            long velocity = VelocityPacking.pack(xVelocityTracker.calculateVelocity(VelocityValue.getX(maximumVelocity)), yVelocityTracker.calculateVelocity(VelocityValue.getY(maximumVelocity)));
            // After the velocity is computed, both axis trackers and lastMoveTime are reset, so
            // the next gesture starts with no samples.
            ArrayUtils.fillAll((DataPoint[]) xVelocityTracker.samples, null);
            xVelocityTracker.index = 0;
            ArrayUtils.fillAll((DataPoint[]) yVelocityTracker.samples, null);
            yVelocityTracker.index = 0;
            tracker.lastMoveTime = 0L;
            SendChannel sendChannel = dragNode.eventChannel;
            // Nothing is sent when the node has no event channel.
            if (sendChannel != null) {
               DragEvents events = DragEventsHolder.instance;
               // NaN axes become 0 before sending; for example, a velocity of (NaN, 120) is sent
               // as (0, 120).
               long finalVelocity = VelocityPacking.pack(Float.isNaN(VelocityValue.getX(velocity)) ? 0.0f : VelocityValue.getX(velocity),
                     !Float.isNaN(VelocityValue.getY(velocity)) ? VelocityValue.getY(velocity) : 0.0f);
               // trySend does not suspend; its result is boxed and discarded, so a send that fails
               // is not reported.
               ChannelResult.box_impl(sendChannel.trySend_JP2dKIU(new DragStopped(finalVelocity)));
            }
            return Unit.INSTANCE;
         }
         case 16: {
            DragDelta dragDelta = (DragDelta) arg;
            AnchoredDragScope dragScope = (AnchoredDragScope) this.captureA;
            AnchoredDraggableNode node = (AnchoredDraggableNode) this.captureB;
            long delta = OffsetValue.times(1.0f, dragDelta.delta);
            DragOrientation orientation = node.orientation;
            DragEvents events = DragEventsHolder.instance;
            // Only the component along the node's orientation is used: y for Vertical, x
            // otherwise.
            float axisDelta = orientation == DragOrientation.Vertical ? OffsetValue.getY(delta) : OffsetValue.getX(delta);
            AnchoredState state = dragScope.state;
            DragScopeImpl scopeImpl = state.dragScope;
            // The offset from the state's delta rule is written to the owner, and the owner's
            // lastVelocity is set to 0.
            float newOffset = state.newOffsetForDelta(axisDelta);
            AnchoredState owner = scopeImpl.owner;
            ((FloatState) owner.offset).setFloat(newOffset);
            ((FloatState) owner.lastVelocity).setFloat(0.0f);
            return Unit.INSTANCE;
         }
         case 17: {
            View nextView = (View) arg;
            View view = (View) this.captureA;
            int nextId = nextView.getNextFocusForwardId();
            ViewIdMatcher matcher = new ViewIdMatcher(nextId, 1);
            View skipped = null;
            View result = null;
            // Searches the subtree of nextView for a view matching nextFocusForwardId, excluding
            // the child already searched. While nothing is found and the captured view is not yet
            // reached, the search climbs to the parent. Returns true only if the view found is the
            // same object as captureB; reaching a non-View parent leaves the result null.
            while (true) {
               View searched = ViewSearch.findExcluding(nextView, matcher, skipped);
               if (searched == null && nextView != view) {
                  ViewParent parent = nextView.getParent();
                  if (parent instanceof View) {
                     skipped = nextView;
                     nextView = (View) parent;
                     continue;
                  }
               } else {
                  result = searched;
               }
               return result == (View) this.captureB;
            }
         }
         case 18: {
            Throwable it = (Throwable) arg;
            ((SubscriptionRegistry) this.captureA).remove((Subscription) this.captureB);
            return Unit.INSTANCE;
         }
         case 19: {
            MatchResultView matchResult = (MatchResultView) arg;
            ProcessingState state = (ProcessingState) this.captureA;
            // An index of -1 marks that no match start has been recorded, so only the first match
            // sets captureA's index, while captureB's index moves past every match. With matches
            // at 2..4 and 7..9, the first index becomes 2 and the second 10. Each match is
            // replaced by the empty string.
            if (state.index == -1) {
               state.index = ((MatcherHolder) matchResult).range().first;
            }
            ((ProcessingState) this.captureB).index = ((MatcherHolder) matchResult).range().last + 1;
            return "";
         }
         case 20: {
            DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) arg;
            ListenerHost $this$subscribeFrame = (ListenerHost) this.captureA;
            HostListener listener = (HostListener) this.captureB;
            // The listener is added and active is set to true before the disposer holding the host
            // and the listener is returned.
            $this$subscribeFrame.listeners.add(listener);
            MutableValueState active = $this$subscribeFrame.active;
            ((SnapshotMutableValue) active).setValue(Boolean.TRUE);
            return new PairDisposeLambda(3, $this$subscribeFrame, listener);
         }
         case 21: {
            DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) arg;
            EntryOwner receiver = (EntryOwner) this.captureA;
            Collection entries = receiver.entries;
            Object entry = this.captureB;
            // The entry is removed when the effect starts, and the disposer receives the owner and
            // the entry.
            entries.remove(entry);
            return new PairDisposeLambda(4, receiver, entry);
         }
         case 22: {
            LayerScope $this$$receiver = (LayerScope) arg;
            float a = ((IndicatorState) this.captureA).offsetState.floatValue();
            float b = SizeValue.getHeight(((ReusableLayerScope) $this$$receiver).size);
            // NaN values and a zero height skip the update, which also keeps the division by b
            // from running on zero.
            if (!Float.isNaN(a) && !Float.isNaN(b) && b != 0.0f) {
               float scale = ((Number) ((AnimatableValue) this.captureB).currentValue()).floatValue();
               float scaleX = ScaleMath.scaleX(scale, $this$$receiver);
               ReusableLayerScope layer = (ReusableLayerScope) $this$$receiver;
               layer.setScaleX(scaleX);
               layer.setScaleY(ScaleMath.scaleY(scale, $this$$receiver));
               // The origin's y is (a + b) / b of the height; for a = 50 and b = 100 it is 1.5,
               // below the layer's bottom edge.
               layer.setTransformOrigin(TransformOrigins.of(0.5f, (a + b) / b));
            }
            return Unit.INSTANCE;
         }
         case 23: {
            SemanticsConfig $this$semantics = (SemanticsConfig) arg;
            SemanticsKey key = SemanticsKeys.floatValueKey;
            KProperty kProperty = SemanticsProps.properties[10];
            // Sets the float key to 1.0, the text from captureA, and an action whose ActionLambda
            // wraps captureB.
            $this$semantics.set(key, 1.0f);
            SemanticsProps.setText($this$semantics, (String) this.captureA);
            Function0 onAction = (Function0) this.captureB;
            ActionLambda function = new ActionLambda(onAction, 2);
            $this$semantics.set(SemanticsActionKeys.actionKey, new LabeledAction(null, function));
            return Unit.INSTANCE;
         }
         case 24: {
            RouteOptionsBuilder p0 = (RouteOptionsBuilder) arg;
            RouteController controller = (AppContextHolder) this.captureB;
            RouteOptions options = p0.options;
            // Enter and exit animations are set to 0 on every call.
            options.enterAnimation = 0;
            options.exitAnimation = 0;
            Destination destination = (Destination) this.captureA;
            // For a graph destination, walks the destination and its parents; if any of them
            // equals the current destination's parent, the loop ends with no popUpTo. Otherwise it
            // pops up to the last node reached from the graph's start destination by the start
            // selector, not inclusive, and saves state.
            if (destination instanceof DestinationGraph) {
               Destination.Companion.getClass();
               Iterator iterator = Sequences.generate(destination, DestinationSelectors.parentSelector).iterator();
               Destination current;
               Destination currentDestination;
               do {
                  if (!iterator.hasNext()) {
                     GraphCompanion companion = DestinationGraph.Companion;
                     DestinationGraph graph = controller.getGraph();
                     companion.getClass();
                     p0.popUpTo(((Destination) Sequences.lastOf(Sequences.generate(graph.findNode(graph.startDestinationId, true), DestinationSelectors.startSelector))).id);
                     p0.inclusive = false;
                     p0.saveState = true;
                     break;
                  }
                  current = (Destination) iterator.next();
                  currentDestination = controller.getCurrentDestination();
               } while (!CoreFunctions.areEqual(current, currentDestination != null ? currentDestination.parent : null));
            }
            return Unit.INSTANCE;
         }
         case 25: {
            DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) arg;
            AppContextHolder receiver = (AppContextHolder) this.captureA;
            LifecycleProvider newProvider = (LifecycleProvider) this.captureB;
            newProvider.getClass();
            ControllerLifecycleObserver observer = receiver.lifecycleObserver;
            // Observers move only when the provider differs: the observer is removed from the old
            // lifecycle, if there is one, before it is added to the new one. getClass on a null
            // provider throws NullPointerException before this check.
            if (!newProvider.equals(receiver.lifecycleOwner)) {
               LifecycleProvider oldProvider = receiver.lifecycleOwner;
               if (oldProvider != null) {
                  LifecycleRef lifecycle = oldProvider.getLifecycle();
                  if (lifecycle != null) {
                     lifecycle.removeObserver(observer);
                  }
               }
               receiver.lifecycleOwner = newProvider;
               newProvider.getLifecycle().addObserver(observer);
            }
            return new SimpleDisposeLambda(2);
         }
         case 26: {
            DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) arg;
            // Nothing is registered at start; the state and the callback only go to the disposer.
            return new PairDisposeLambda(5, (State) this.captureA, (EffectCallback) this.captureB);
         }
         case 27: {
            NodeDrawScope $this$drawWithContent = (NodeDrawScope) arg;
            long size2 = ((SizeValue) ((SizeSupplier) this.captureA).invoke()).packed;
            float h = SizeValue.getWidth(size2);
            // A width of 0 or less draws the content without clipping.
            if (h > 0.0f) {
               int marker = HintDefaults.initFlag;
               float overshoot = $this$drawWithContent.toPx(4.0f);
               CanvasScope canvasScope = $this$drawWithContent.canvasScope;
               float dragOffset = $this$drawWithContent.toPx(((PaddingSpec) this.captureB).startPadding($this$drawWithContent.getLayoutDirection())) - overshoot;
               // With an overshoot of 4, a start padding of 16 and a width of 100, all in px,
               // dragOffset is 12 and hintWidth is 120, so in left-to-right layout the clip spans
               // 12 to 120.
               float hintWidth = overshoot * 2.0f + (h + dragOffset);
               LayoutDir direction = $this$drawWithContent.getLayoutDirection();
               float highlightLeft;
               switch (direction) {
                  case Rtl:
                     // Right-to-left mirrors the clip: left is the canvas width minus hintWidth,
                     // and right is the canvas width minus dragOffset clamped at 0.
                     highlightLeft = SizeValue.getWidth(canvasScope.getSize()) - hintWidth;
                     break;
                  default:
                     highlightLeft = dragOffset < 0.0f ? 0.0f : dragOffset;
                     break;
               }
               float highlightRight = hintWidth;
               LayoutDir direction2 = $this$drawWithContent.getLayoutDirection();
               switch (direction2) {
                  case Rtl:
                     highlightRight = SizeValue.getWidth(canvasScope.getSize()) - (!(dragOffset < 0.0f) ? dragOffset : 0.0f);
                     break;
                  default:
                     break;
               }
               float height = SizeValue.getHeight(size2);
               // Vertically the clip is centred on y = 0, spanning half the height above and half
               // below.
               float yOffset = -height / 2.0f;
               float vert = height / 2.0f;
               ClipOperation.Companion.getClass();
               DrawContextImpl drawContext = canvasScope.drawContext;
               long savedSize = drawContext.getSize();
               // The canvas is saved before clipping and restored in finally, so the clip does not
               // outlast drawContent even if it throws.
               drawContext.getCanvas().save();
               try {
                  ((DrawContextImpl) ((TransformHolder) drawContext.transformHolder).context).getCanvas().clipRect(highlightLeft, yOffset, highlightRight, vert, 0);
                  $this$drawWithContent.drawContent();
               } finally {
                  DrawRestore.restoreState(drawContext, savedSize);
               }
            } else {
               $this$drawWithContent.drawContent();
            }
            return Unit.INSTANCE;
         }
         case 28: {
            RulerPlacementScope $this$layout = (RulerPlacementScope) arg;
            InsetsRulerNode node = (InsetsRulerNode) this.captureA;
            // Nothing is provided while no insets are active.
            if (((IntState) node.insets.activeCount).getInt() > 0) {
               $this$layout.rulersUsed = true;
               CoordinatorNode nodeCoordinator = $this$layout.coordinator;
               Coordinates layoutScope = nodeCoordinator.getCoordinates();
               long position = $this$layout.cachedPosition;
               PixelOffset.Companion.getClass();
               // 0x7FFFFFFF7FFFFFFF marks a position that has not been computed yet
               if (PixelOffset.same(position, 9223372034707292159L)) {
                  OffsetValue.Companion.getClass();
                  // The position and size are cached only while the position still holds that
                  // marker.
                  $this$layout.cachedPosition = CoreFunctions.roundToIntOffset(layoutScope.localToWindow(0L));
                  $this$layout.cachedSize = layoutScope.getSize();
               }
               nodeCoordinator.getLayoutNode().layoutDelegate.markDirty();
               long targetSize = layoutScope.getSize();
               KeyedMap slotIds = ((InsetsProvider) this.captureB).rulerMap;
               // The packed size keeps the width in the high 32 bits and the height in the low 32;
               // for example, 0x0000006400000032 gives a width of 100 and a height of 50.
               int width = (int) (targetSize >> 32);
               int height = (int) (targetSize & 0xFFFFFFFFL);
               for (RulerSlot slot : androidx.compose.ui.layout.b.b) {
                  InsetsValues pinnedItem = (InsetsValues) slotIds.get(slot);
                  androidx.compose.ui.layout.b.a($this$layout, ((RulerPair) slot).start, pinnedItem.startValue, width, height);
                  // Source start and end values are provided only when the slot's visible state is
                  // true; start and end are always provided.
                  if ((Boolean) ((SnapshotMutableValue) pinnedItem.visible).getValue()) {
                     androidx.compose.ui.layout.b.a($this$layout, pinnedItem.sourceStart, pinnedItem.sourceStartValue, width, height);
                     androidx.compose.ui.layout.b.a($this$layout, pinnedItem.sourceEnd, pinnedItem.sourceEndValue, width, height);
                  }
                  androidx.compose.ui.layout.b.a($this$layout, ((RulerPair) slot).end, pinnedItem.endValue, width, height);
               }
               if (node.insets.boundsStates.isNotEmpty()) {
                  StateList states = node.insets.boundsStates;
                  Object[] elementData = states.content;
                  int count = states.size;
                  // boundsStates and rulerSets are read at the same index, so the two lists must
                  // stay in step.
                  for (int i = 0; i < count; i++) {
                     State boundsState = (MutableValueState) elementData[i];
                     RectRulers element = (RectRulers) node.insets.rulerSets.get(i);
                     Rect bounds = (Rect) boundsState.getValue();
                     $this$layout.provide(element.getLeft(), bounds.left);
                     $this$layout.provide(element.getTop(), bounds.top);
                     $this$layout.provide(element.getRight(), bounds.right);
                     $this$layout.provide(element.getBottom(), bounds.bottom);
                  }
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            DetectorResult it = (DetectorResult) arg;
            DetectorState $state = (DetectorState) this.captureA;
            DetectorResult $detector = (DetectorResult) this.captureB;
            // Every kind not listed above lands here and stores a DetectorChange of the captured
            // detector and the new result.
            DetectorChange change = new DetectorChange($detector, it);
            ((SnapshotMutableValue) $state.current).setValue(change);
            return Unit.INSTANCE;
         }
      }
   }
}
