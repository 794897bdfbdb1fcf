/*
 * Builds and remembers transition animation state inside a composition. Each function reads the
 * composer's remembered slots in a fixed order, first the state object and then an effect
 * callback. A slot's value is recreated only when its key changed or the slot is still empty. The
 * callback is then registered through Effects.disposableEffect, keyed on the remembered object.
 * While a transition is seeking, the remembered animation is also given fresh initial and target
 * values on every call.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public abstract class AnimationKt {
    public static final Lazy defaultLazy = LazyFactory.lazy(LazyMode.NONE, AnimationInitializers.defaultInitializer);

    public static final DeferredAnimation createDeferredAnimation(final FlowArgs transitionState, final ValueConverter typeConverter, String label, ComposerScope composerVar, int n, int n2) {
        // n2 is a bitmask of defaulted arguments: when bit 2 is set, label was not supplied and
        // becomes "DeferredAnimation". For example n2 = 2 gives that label, and n2 = 0 keeps the
        // caller's label.
        if ((n2 & 2) != 0) {
            label = "DeferredAnimation";
        }

        boolean changed = ((ComposerHandle) composerVar).changed(transitionState);
        ComposerHandle composer = (ComposerHandle) composerVar;
        Object remembered = composer.rememberedValue();
        ComposerScope.Companion.getClass();
        EmptyValue empty = ComposerConstants.EMPTY;
        // A new DeferredAnimation replaces the remembered one whenever transitionState differs
        // from the last call, so one object always follows one transition.
        if (changed || remembered == empty) {
            remembered = new DeferredAnimation(transitionState, typeConverter, label);
            composer.updateRememberedValue(remembered);
        }
        DeferredAnimation deferredAnimation = (DeferredAnimation) remembered;
        // The effect slot is read after the animation slot, and the two reads return different
        // values, so swapping their order would hand each slot the other's object. The callback
        // (kind 11) is rebuilt when either the transition or the animation instance changed.
        boolean effectChanged = composer.changed(transitionState) | composer.changedInstance(deferredAnimation);
        Object effect = composer.rememberedValue();
        if (effectChanged || effect == empty) {
            effect = new DisposeCallback(11, transitionState, deferredAnimation);
            composer.updateRememberedValue(effect);
        }
        Effects.disposableEffect(deferredAnimation, (Function1) effect, composer);
        // This runs only while seeking. If data holds a value, the segment's target and initial
        // states are mapped through targetValueByState and passed, with the spec that
        // transitionSpec picks for the segment, to updateAnimation. A null data value skips the
        // update.
        if (transitionState.isSeeking()) {
            DeferredAnimationData borderService = (DeferredAnimationData) ((ValueSource) deferredAnimation.data).getValue();
            if (borderService != null) {
                FlowArgs transition = deferredAnimation.transition;
                borderService.animation.updateAnimation(borderService.targetValueByState.invoke(transition.segment().targetState()), borderService.targetValueByState.invoke(transition.segment().initialState()), (AnimationSpecification) borderService.transitionSpec.invoke(transition.segment()));
            }
        }

        return deferredAnimation;
    }

    public static final TransitionAnimationState animateTo(final FlowArgs transitionState, final Object obj, final Object obj2, final AnimationSpecification animationSpec, final ValueConverter typeConverter, ComposerScope composerVar, int n) {
        boolean changed = ((ComposerHandle) composerVar).changed(transitionState);
        ComposerHandle composer = (ComposerHandle) composerVar;
        Object remembered = composer.rememberedValue();
        ComposerScope.Companion.getClass();
        EmptyValue empty = ComposerConstants.EMPTY;
        // The holder is rebuilt when transitionState changed or the slot is empty: obj2 is turned
        // into a vector by the converter, reset, and stored together with obj.
        if (changed || remembered == empty) {
            VectorValue animatable = (VectorValue) typeConverter.toVector.invoke(obj2);
            animatable.reset();

            remembered = new TransitionAnimationState(transitionState, obj, animatable, typeConverter);
            composer.updateRememberedValue(remembered);
        }
        TransitionAnimationState unanimatedAnimationHolder = (TransitionAnimationState) remembered;
        // When seeking, both obj and obj2 are applied as initial and target values; otherwise only
        // obj2 is applied, as the new target, with the given spec.
        if (transitionState.isSeeking()) {
            unanimatedAnimationHolder.updateInitialAndTargetValue(obj, obj2, animationSpec);
        } else {
            unanimatedAnimationHolder.updateTargetValue(obj2, animationSpec);
        }

        // Both branches below register the effect in the same way. The callback (kind 12) is only
        // rebuilt when the transition or the holder changed.
        boolean effectChanged = composer.changed(transitionState) | composer.changed(unanimatedAnimationHolder);
        Object effect = composer.rememberedValue();
        if (!effectChanged && (effect != empty)) {
            Effects.disposableEffect(unanimatedAnimationHolder, (Function1) effect, composer);

            return unanimatedAnimationHolder;
        }
        effect = new DisposeCallback(12, transitionState, unanimatedAnimationHolder);
        composer.updateRememberedValue(effect);
        Effects.disposableEffect(unanimatedAnimationHolder, (Function1) effect, composer);
        return unanimatedAnimationHolder;
    }

    public static final FlowArgs rememberAnimatable(final Object state, String label, ComposerScope composerVar, int n, int n2) {
        // Bit 2 of n2 leaves label null.
        if ((n2 & 2) != 0) {
            label = null;
        }
        ComposerHandle composer = (ComposerHandle) composerVar;
        Object remembered = composer.rememberedValue();
        ComposerScope.Companion.getClass();
        EmptyValue empty = ComposerConstants.EMPTY;
        // Unlike the slots in the other two functions, this slot has no change key. The FlowArgs
        // built on the first call, wrapping state in a StateHolder, is therefore kept for as long
        // as the slot lives.
        if (remembered == empty) {
            remembered = new FlowArgs(new StateHolder(state), null, label);
            composer.updateRememberedValue(remembered);
        }
        FlowArgs animatable = (FlowArgs) remembered;
        // Every call forwards the new state. The flags keep the bits of n within 0xe and always
        // add 0x30; for example n = 7 gives 6 | 0x30 = 0x36.
        animatable.updateTarget(state, composer, n & 8 | 0x30 | n & 0xe);

        Object effect = composer.rememberedValue();
        // The TransitionCallback slot is also keyless, so it is built once around the remembered
        // animatable.
        if (effect == empty) {
            effect = new TransitionCallback(animatable, 1);
            composer.updateRememberedValue(effect);
        }
        Effects.disposableEffect(animatable, (Function1) effect, composer);
        return animatable;
    }
}
