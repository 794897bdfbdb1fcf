/*
 * Creates one Column per column of a TraceReader for a given table and returns them as an
 * immutable list. All the columns share one new ColumnBuilder, the factory's config and its
 * nullability.
 */
package unnamed;

import java.util.Arrays;

public final class ColumnBuilderFactory implements ColumnFactory {

  public final ColumnInfo2 columnInfo;
  public final ColumnConfig config;
  public final boolean nullable;
  public final int[] indices;

  public ColumnBuilderFactory(
      ColumnInfo2 columnInfo, ColumnConfig config, boolean nullable, int[] indices) {
    this.columnInfo = columnInfo;
    this.config = config;
    this.nullable = nullable;
    this.indices = indices;
  }

  @Override
  public ImmutableArrayList createColumns(int tableIndex, TraceReader traceReader, int[] offsets) {
    final ColumnBuilder columnBuilder = new ColumnBuilder(columnInfo);
    // indices maps a table index to that table's allocation start, so tableIndex must lie within
    // its bounds.
    int tableAllocationStart = indices[tableIndex];
    ImmutableListIterator emptyIterator = ImmutableLists.EMPTY_ITERATOR;
    ArgumentChecks.checkNonNegative(4, "initialCapacity");
    Object[] columns = new Object[4];
    int size = 0;
    // offsets needs at least traceReader.length entries, one for each column.
    final int columnsInTable = traceReader.length;
    for (int i = 0; i < columnsInTable; i++) {
      Column column = new Column(tableIndex, traceReader, i, config, offsets[i], nullable, columnBuilder,
          tableAllocationStart);
      if (columns.length < size + 1) {
        // grow the backing array before appending
        columns = Arrays.copyOf(columns, CollectionBuilder.expandedCapacity(columns.length, size + 1));
      }
      columns[size++] = column;
    }
    // Only the first size slots form the list, so a reader with zero columns gives an empty list.
    return ImmutableLists.asList(size, columns);
  }
}
