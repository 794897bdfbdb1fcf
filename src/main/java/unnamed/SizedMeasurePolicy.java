/*
 * Layout policy for a single child that reports an animated size. Intrinsic queries go straight to
 * the child. measure measures the child with the given constraints and asks stateFactory for an
 * animated value tied to the owner. It lays out at the child's measured size in the lookahead pass
 * and at the animated size otherwise, placing the child through PlacementLambda.
 */
package unnamed;

public final class SizedMeasurePolicy implements LayoutPolicy {
    public final SizeAnimationOwner owner;
    public final DeferredAnimator stateFactory;
    public final ObservableState state;

    public SizedMeasurePolicy(final SizeAnimationOwner owner, final DeferredAnimator stateFactory, final ObservableState state) {
        this.owner = owner;
        this.stateFactory = stateFactory;
        this.state = state;
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicScope scope, final MeasurableItem measurable, final int n) {
        return measurable.minIntrinsicWidth(n);
    }

    @Override
    public final int maxIntrinsicHeight(final IntrinsicScope scope, final MeasurableItem measurable, final int n) {
        return measurable.maxIntrinsicHeight(n);
    }

    @Override
    public final MeasureOutcome measure(final MeasureContext context, final MeasurableItem measurable, final long n) {
        final PlacedItem placed = measurable.measure(n);
        final SizeAnimationOwner owner = this.owner;
        final PolicyLambda policyLambda = new PolicyLambda(8, owner, this);
        final OwnerCallback ownerCallback = new OwnerCallback(owner, 6);
        // The animation is requested on every measure, the lookahead pass included.
        final AnimatedValue animated = this.stateFactory.animate(policyLambda, ownerCallback);
        long size;
        // the lookahead pass uses the measured size, otherwise the animated one
        if (context.isLookingAhead()) {
            size = IntSizes.pack(placed.width, placed.height);
        } else {
            size = ((PackedSize) animated.getValue()).packed;
        }
        // The size holds the width in its high 32 bits and the height in its low 32; for example,
        // 0x0000006400000032 unpacks to width 100 and height 50.
        final int width = (int) (size >> 32);
        final int height = (int) (size & 0xFFFFFFFFL);
        final PlacementLambda placement = new PlacementLambda(owner, placed, size);
        return context.layout(width, height, EmptyCollections.emptyMap, placement);
    }

    @Override
    public final int minIntrinsicHeight(final IntrinsicScope scope, final MeasurableItem measurable, final int n) {
        return measurable.minIntrinsicHeight(n);
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicScope scope, final MeasurableItem measurable, final int n) {
        return measurable.maxIntrinsicWidth(n);
    }
}
