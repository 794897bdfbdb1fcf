/*
 * Read-only Map base. All of its mutators throw UnsupportedOperationException, and its entry, key
 * and value views are built on first use and cached in transient fields. The view, size and
 * toString code casts this to RegularImmutableMap and reads its alternatingKeysAndValues array and
 * size, so these methods work only on that subclass. copyOf returns an existing unsorted instance
 * as it is and otherwise builds a new map through ConfigState.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.SortedMap;

public abstract class ImmutableMap implements Map, Serializable {

  public transient EntrySet entrySetCache;
  public transient MapKeySet keySetCache;
  public transient ArrayView valuesCache;

  public static ImmutableMap copyOf(Map map) {

    // An ImmutableMap that is also a SortedMap is copied, not returned as it is.
    if ((map instanceof ImmutableMap)
            && !(map instanceof SortedMap)) {
      ImmutableMap kvMap = (ImmutableMap) map;
      return kvMap;
    }
    Collection entries = (Collection) map.entrySet();
    int size = entries instanceof Collection ? ((Collection) entries).size() : 4;
    // The builder is sized by the entry count before all entries are added and build is called.
    ConfigState cs = new ConfigState(size);
    cs.putAll(entries);
    return cs.build();
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean containsKey(Object key) {
    // Relies on get returning null for an absent key, so any key whose lookup yields null counts
    // as absent.
    return get(key) != null;
  }

  @Override
  public final boolean containsValue(Object value) {
    return values().contains(value);
  }

  @Override
  public final Set2 entrySet() {
    EntrySet result = entrySetCache;
    if (result == null) {
      RegularImmutableMap map = ((RegularImmutableMap) this);
      return entrySetCache = new EntrySet(map, map.alternatingKeysAndValues, map.size);
    }
    return result;
  }

  @Override
  public final boolean equals(Object object) {
    return lv5.z(this, object);
  }

  @Override
  public final Set2 keySet() {
    MapKeySet result = keySetCache;
    if (result == null) {
      RegularImmutableMap map = ((RegularImmutableMap) this);
      int size = map.size;
      Object[] obj = map.alternatingKeysAndValues;
      // Keys and values are views over the same interleaved array, with keys starting at offset 0
      // and values at offset 1.
      ArrayView keys = new ArrayView(obj, 0, size);
      return keySetCache = new MapKeySet(map, keys);
    } else {
      return result;
    }

  }

  @Override
  public final Object getOrDefault(Object key, Object defaultValue) {
    Object result = get(key);
    return (result != null) ? result : defaultValue;
  }

  @Override
  public final Collection2 values() {
    ArrayView result = valuesCache;
    if (result == null) {
      RegularImmutableMap map = ((RegularImmutableMap) this);
      int size = map.size;
      Object[] obj = map.alternatingKeysAndValues;
      return valuesCache = new ArrayView(obj, 1, size);
    } else {
      return result;
    }
  }

  @Override
  public final int hashCode() {
    return kv5.F(entrySet());
  }

  @Override public final boolean isEmpty() {
    return ((RegularImmutableMap) this).size() == 0;
  }

  @Override
  public final Object put(Object key, Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void putAll(Map map) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object remove(Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final String toString() {
    int size = ((RegularImmutableMap) this).size;
    as2.m(size, "size");
    StringBuilder builder =
            new StringBuilder((int) Math.min(size * 8L, 1 << 30));
    builder.append('{');
    boolean first = true;
    Iterator2 i = ((EntrySet) entrySet()).entryIterator();
    EntryIterator i2 = (EntryIterator) i;
    while (i2.hasNext()) {
      final Map.Entry entry = (Map.Entry) i2.next();
      // A separator is written before every entry except the first.
      if (!first) {
        builder.append(", ");
      }
      first = false;
      builder.append(entry.getKey()).append('=').append(entry.getValue());
    }
    return builder.append('}').toString();
  }

  @Override public abstract Object get(Object key);
}
