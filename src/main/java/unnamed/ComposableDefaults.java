/*
 * Holds one shared composable block, built once when the class loads.
 */
package unnamed;

public abstract class ComposableDefaults {
    public static final ComposableBlock defaultContent;

    static {
        SharedLambdas lambdas = SharedLambdas.contentLambda;
        defaultContent = new ComposableBlock(818736383, lambdas, false);
    }
}
