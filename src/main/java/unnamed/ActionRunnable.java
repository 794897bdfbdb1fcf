/*
 * Holds a target and an integer id, and when run passes the target to one static method of the
 * target's class, chosen by the id. One Runnable type can thus stand for seven different deferred
 * calls.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int id;
    public final com.applovin.impl.a2 target;

    public ActionRunnable(com.applovin.impl.a2 target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void run() {
        int id = this.id;
        com.applovin.impl.a2 target = this.target;
        switch (id) {
            case 0:
                com.applovin.impl.a2.F(target);
                return;
            case 1:
                com.applovin.impl.a2.L(target);
                return;
            case 2:
                com.applovin.impl.a2.G(target);
                return;
            case 3:
                com.applovin.impl.a2.I(target);
                return;
            case 4:
                com.applovin.impl.a2.E(target);
                return;
            case 5:
                com.applovin.impl.a2.C(target);
                return;
            // Any id outside 0 to 5, including negative values, falls through to J.
            default:
                com.applovin.impl.a2.J(target);
                return;
        }
    }
}
