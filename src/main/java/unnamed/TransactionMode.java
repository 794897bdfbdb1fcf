/*
 * Three transaction modes, DEFERRED, IMMEDIATE and EXCLUSIVE, in that ordinal order.
 */
package unnamed;

public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE;
}
