/*
 * A Runnable that passes the stored target to one of two static methods of the target's class.
 * Kind 0 selects one method, and every other kind selects the other.
 */
package unnamed;

public final class TargetRunnable implements Runnable {
    public final int kind;
    public final com.my.target.s9 target;

    public TargetRunnable(com.my.target.s9 s9Var, int i) {
        this.kind = i;
        this.target = s9Var;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                com.my.target.s9.c(this.target);
                return;
            default:
                com.my.target.s9.d(this.target);
                return;
        }
    }
}
