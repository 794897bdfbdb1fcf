/*
 * Declares a five-argument invoke over untyped Objects on top of yr1.
 */
package unnamed;

public interface FiveArgFunction extends yr1 {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth);
}
