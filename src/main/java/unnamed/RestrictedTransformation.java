package unnamed;

/**
 * A shared singleton that rejects all input: isInputAllowed always returns false, and
 * transformText always throws IllegalStateException with an empty message.
 */
public final class RestrictedTransformation extends RoomHelper {
    public static final RestrictedTransformation INSTANCE = new RestrictedTransformation();

    @Override
    public final Object transformText(EditableText text) {
        throw new IllegalStateException("");
    }

    @Override
    public final boolean isInputAllowed(EditableText text) {
        return false;
    }
}
