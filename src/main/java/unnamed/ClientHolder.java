/*
 * Holds one shared wv3 instance, built once from vm4.o when the class first initializes.
 */
package unnamed;

public abstract class ClientHolder {
    public static final wv3 client = new wv3(vm4.o);
}
