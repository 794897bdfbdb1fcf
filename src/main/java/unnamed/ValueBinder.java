/*
 * Binds typed values to numbered parameters of a closeable statement and clears them. bindDouble
 * takes the value before the index, unlike the other bind methods.
 */
package unnamed;

import java.io.Closeable;

public interface ValueBinder extends Closeable {
   void bindLong(int num, long val);

   void bindNull(int num);

   void bindDouble(double val, int num);

   void bindString(int num, String string);

   void bindBlob(int num, byte[] bytes);

   void clearBindings();
}
