/*
 * An SVG group element that also serves as a definition and reports "clipPath" as its element
 * name.
 */
package unnamed;

public final class ClipPathElement extends SvgGroupElement implements SvgDefinition {
    public Boolean enabled;

    @Override
    public final String getElementName() {
        return "clipPath";
    }
}
