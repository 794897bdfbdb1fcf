/*
 * An abstract filter that returns a list of options for a query string; Companion holds shared
 * helpers.
 */
package unnamed;

import java.util.List;

public abstract class ListFilter {
    public static final ListFilterCompanion Companion = new ListFilterCompanion();

    public abstract List filter(List options, String query);
}
