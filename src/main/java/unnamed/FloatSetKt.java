/*
 * Factory helpers around androidx.collection MutableFloatSet. The no-argument getters return one
 * shared empty set. The one-, two- and three-value builders size the set to their argument count,
 * and the varargs builders size it to the array length. Each FloatSet-typed builder hands off to,
 * or matches, a MutableFloatSet builder, so the caller gets a new mutable set. A separate static
 * empty float array is shared the same way.
 */
package unnamed;

import androidx.collection.FloatSet;
import androidx.collection.MutableFloatSet;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nFloatSet.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FloatSet.kt\nandroidx/collection/FloatSetKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,925:1\n1#2:926\n*E\n")
public final class FloatSetKt {
   /**
    * Made with capacity 0 and returned by both a() and b(). It is a single static MutableFloatSet,
    * so anything added to it through a cast shows up in every later result.
    */
   @qkc
   public static final MutableFloatSet a = new MutableFloatSet(0);

   @qkc
   public static final FloatSet a() {
      return a;
   }

   @qkc
   public static final FloatSet b() {
      return a;
   }

   @qkc
   public static final FloatSet c(float value) {
      // Calls j, so the set returned through the read-only FloatSet type is a new MutableFloatSet.
      return j(value);
   }

   @qkc
   public static final FloatSet d(float value1, float value2) {
      return k(value1, value2);
   }

   @qkc
   public static final FloatSet e(float value1, float value2, float value3) {
      return l(value1, value2, value3);
   }

   @qkc
   public static final FloatSet f(@qkc float... elements) {
      // Capacity is the array length. Duplicate values collapse, so the set can end up with fewer
      // elements than the array, for example 2 for {1f, 1f, 2f}.
      MutableFloatSet set = new MutableFloatSet(elements.length);
      set.plusAssign(elements);
      return set;
   }

   // Mixes the float's bits into a hash value
   public static final int h(float value) {
      // floatToIntBits maps every NaN to one bit pattern, so all NaNs hash alike. 0.0f has bits 0
      // and hashes to 0. -0.0f has bits 0x80000000, which times an odd constant stays 0x80000000,
      // and the shift adds nothing, so it hashes to Integer.MIN_VALUE.
      int hash = Float.floatToIntBits(value) * -862048943;
      return hash ^ hash << 16;
   }

   @qkc
   public static final MutableFloatSet j(float value) {
      MutableFloatSet set = new MutableFloatSet(1);
      set.plusAssign(value);
      return set;
   }

   @qkc
   public static final MutableFloatSet k(float value1, float value2) {
      MutableFloatSet set = new MutableFloatSet(2);
      set.plusAssign(value1);
      set.plusAssign(value2);
      return set;
   }

   @qkc
   public static final MutableFloatSet l(float value1, float value2, float value3) {
      MutableFloatSet set = new MutableFloatSet(3);
      set.plusAssign(value1);
      set.plusAssign(value2);
      set.plusAssign(value3);
      return set;
   }

   @qkc
   public static final MutableFloatSet m(@qkc float... elements) {
      MutableFloatSet set = new MutableFloatSet(elements.length);
      set.plusAssign(elements);
      return set;
   }

   @qkc
   public static final MutableFloatSet i() {
      // Uses MutableFloatSet's own default capacity, unlike the sized builders above.
      return new MutableFloatSet();
   }

   /**
    * Returned by g() every time. Because it has no elements, sharing one array cannot expose
    * changes between callers.
    */
   @qkc
   public static final float[] b = new float[0];

   @qkc
   public static final float[] g() {
      return b;
   }
}
