/*
 * Serializable value pair of a column name and a type, with equality and hashing over both
 * strings.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Column {
   public static final ColumnCompanion Companion = new ColumnCompanion();
   public final String name;
   public final String type;

   @Override
   public String toString() {
      return "Column(name=" + this.name + ", type=" + this.type + ')';
   }

   @Override
   public int hashCode() {
      // Combines the two string hashes as name * 31 + type, which matches the fields compared in
      // equals.
      int result = this.name.hashCode();
      result = result * 31 + this.type.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Column)) return false;
      Column that = (Column) other;
      if (!CoreFunctions.areEqual(this.name, that.name)) return false;
      return CoreFunctions.areEqual(this.type, that.type);
   }

   public Column(int name, String type, String type2) {
      // Bits 0 and 1 of the first argument mark which fields were present. Unless both are set
      // (mask 3), the missing-field helper is called with that mask and the serializer's
      // descriptor.
      if (3 != (name & 3)) {
         PluginExceptionsKt.throwMissingFieldException(name, 3, ColumnSerializer.INSTANCE.getDescriptor());
      }
      this.name = type;
      this.type = type2;
   }
}
