/*
 * Listener for a ViewPropertyAnimator that moves one list item's view. On cancel it clears the
 * translation on each axis that was animated. On end it detaches itself, tells ListItemAnimator
 * the holder is done and drops it from runningAnimations.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final ListItemAnimator animator;
    public final androidx.recyclerview.widget.r holder;
    /**
     * A nonzero hasDx or hasDy marks that X or Y translation was animated and must be reset on
     * cancel.
     */
    public final int hasDx;
    public final View itemView;
    public final int hasDy;
    public final ViewPropertyAnimator viewAnimator;

    public RemoveAnimatorListener(ListItemAnimator animator, androidx.recyclerview.widget.r holder, int hasDx, View itemView, int hasDy, ViewPropertyAnimator viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.hasDx = hasDx;
        this.itemView = itemView;
        this.hasDy = hasDy;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        if (this.hasDx != 0) {
            this.itemView.setTranslationX(0.0F);
        }

        if (this.hasDy != 0) {
            this.itemView.setTranslationY(0.0F);
        }

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Clearing the listener stops this object from receiving callbacks from later animations
        // run on the same animator.
        this.viewAnimator.setListener(null);
        this.animator.dispatchFinished(this.holder);
        this.animator.runningAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.animator.getClass();
    }
}
