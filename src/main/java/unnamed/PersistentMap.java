/*
 * Exposes a java.util.Map whose content is an immutable persistent map held in an AtomicReference.
 * Reads take the current snapshot and delegate to it. Each write computes a new snapshot from the
 * current one and installs it with compareAndSet. When another thread has replaced the snapshot in
 * between, the write retries from the fresh value.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

public final class PersistentMap implements Map, MutableMapMarker {
   public final AtomicReference state;

   /**
    * The pairs are copied and put into a builder seeded with the empty TrieMap, and the built map
    * becomes the first snapshot.
    */
   public PersistentMap(Pair... pairs) {
      Pair[] pairsCopy = Arrays.copyOf(pairs, pairs.length);
      TrieMap.Companion.getClass();
      TrieMap empty = TrieMap.EMPTY;
      empty.getClass();
      TrieMapBuilder builder = new TrieMapBuilder(empty);
      MapUtils.putPairs(builder, pairsCopy);
      TrieMap initial = builder.build();
      AtomicReference reference = new AtomicReference();
      reference.set(initial);
      this.state = reference;
   }

   @Override
   public final void clear() {
      AtomicReference state = this.state;
      state.getClass();

      // An already-empty map is kept as is, so clearing an empty map writes nothing.
      while(true) {
         Object current = state.get();
         PersistentMapValue map = (PersistentMapValue)current;
         map.getClass();
         Map next;
         if (!map.isEmpty()) {
            next = PersistentMaps.empty();
         } else {
            next = map;
         }

         if (current == next) {
            return;
         }

         // compareAndSet is retried only while the reference still holds the snapshot this step
         // was computed from; once another thread changes it, the outer loop recomputes from the
         // new value.
         do {
            if (state.compareAndSet(current, next)) {
               return;
            }
         } while(state.get() == current);
      }
   }

   @Override
   public final boolean containsKey(Object key) {
      return ((PersistentMapValue)this.state.get()).containsKey(key);
   }

   @Override
   public final boolean containsValue(Object value) {
      return ((PersistentMapValue)this.state.get()).containsValue(value);
   }

   @Override
   public final Set entrySet() {
      // The view is built over the snapshot read at this call, not over the reference.
      return MapUtils.asView((Map)this.state.get()).entrySet();
   }

   @Override
   public final Object get(Object key) {
      return ((PersistentMapValue)this.state.get()).get(key);
   }

   @Override
   public final boolean isEmpty() {
      return ((PersistentMapValue)this.state.get()).isEmpty();
   }

   @Override
   public final Set keySet() {
      return MapUtils.asView((Map)this.state.get()).keySet();
   }

   @Override
   public final Object put(Object key, Object value) {
      AtomicReference state = this.state;

      while(true) {
         Object current = state.get();
         PersistentMapValue map = (PersistentMapValue)current;
         // previous comes from the same snapshot that the new map is derived from, so the returned
         // old value matches the swap that succeeds.
         Object previous = map.get(key);
         PersistentMapValue next = map.withEntry(key, value);
         if (current == next) {
            return previous;
         }

         do {
            if (state.compareAndSet(current, next)) {
               return previous;
            }
         } while(state.get() == current);
      }
   }

   @Override
   public final void putAll(Map entries) {
      // A null argument throws NullPointerException; an empty one returns without touching the
      // state.
      entries.getClass();
      if (!entries.isEmpty()) {
         AtomicReference state = this.state;
         state.getClass();

         while(true) {
            Object current = state.get();
            PersistentMapValue map = (PersistentMapValue)current;
            map.getClass();
            PersistentMapValue next = map.withEntries(entries);
            if (current == next) {
               return;
            }

            do {
               if (state.compareAndSet(current, next)) {
                  return;
               }
            } while(state.get() == current);
         }
      }
   }

   @Override
   public final Object remove(Object key) {
      AtomicReference state = this.state;

      while(true) {
         Object current = state.get();
         PersistentMapValue map = (PersistentMapValue)current;
         Object previous = map.get(key);
         // A null previous value can mean an absent key or a key mapped to null. withoutKey is
         // therefore still tried, and the swap happens only if it produced a different map.
         if (previous == null) {
            PersistentMapValue withoutKey = map.withoutKey(key);
            if (withoutKey != map) {
               do {
                  if (state.compareAndSet(current, withoutKey)) {
                     return null;
                  }
               } while(state.get() == current);
               // A failed swap restarts from a fresh snapshot, because the key may have been added
               // in the meantime.
               continue;
            }

            return null;
         }

         PersistentMapValue updated = map.withoutKey(key);
         do {
            if (state.compareAndSet(current, updated)) {
               return previous;
            }
         } while(state.get() == current);
      }
   }

   @Override
   public final int size() {
      return ((PersistentMapValue)this.state.get()).size();
   }

   @Override
   public final Collection values() {
      return MapUtils.asView((Map)this.state.get()).values();
   }
}
