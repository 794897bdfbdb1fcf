/*
 * Cleans up after an animator finishes, handling two kinds of target chosen by an integer. For
 * kind 0, both cancel and end clear the same two fields on an ActionBarOverlayLayout. For any
 * other kind, the target is a transition that is ended when the animation ends, after which the
 * listener detaches itself.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public OverlayAnimationListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 0:
                ActionBarOverlayLayout actionBar = (ActionBarOverlayLayout) target;
                // Clearing here as well as in onAnimationEnd means a cancelled animation leaves
                // the layout in the same state as a completed one.
                actionBar.x = null;
                actionBar.l = false;
                break;
            default:
                // For non-zero kinds, cancel does nothing itself; Animator calls onAnimationEnd
                // after a cancel, and the transition is ended there.
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                ActionBarOverlayLayout actionBar = (ActionBarOverlayLayout) target;
                actionBar.x = null;
                actionBar.l = false;
                break;
            default:
                androidx.transition.d transition = (androidx.transition.d) target;
                transition.end();
                // Removing itself keeps a reused animator from ending the same transition again.
                animation.removeListener(this);
                break;
        }
    }
}
