package unnamed;

@jeh("SMAP\nFloatSet.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FloatSet.kt\nandroidx/collection/FloatSetKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,925:1\n1#2:926\n*E\n")
public final class FloatSetKt {
   /**
    * One shared instance, so a() and b() return the same object to every caller.
    */
   @qkc
   public static final xyb a = new xyb(0);

   @qkc
   public static final ai6 a() {
      return a;
   }

   @qkc
   public static final ai6 b() {
      return a;
   }

   @qkc
   public static final ai6 c(float value) {
      return j(value);
   }

   @qkc
   public static final ai6 d(float value1, float value2) {
      return k(value1, value2);
   }

   @qkc
   public static final ai6 e(float value1, float value2, float value3) {
      return l(value1, value2, value3);
   }

   @qkc
   public static final ai6 f(@qkc float... elements) {
      xyb set = new xyb(elements.length);
      set.W(elements);
      return set;
   }

   // Mixes the float's bits into a hash value
   public static final int h(float value) {
      // Multiplying by the odd constant spreads the bits, and the XOR folds the low bits into the
      // high half. For example, 0.0f gives bits 0 and hash 0. floatToIntBits gives -0.0f and 0.0f
      // different hashes, and maps every NaN to one value.
      int hash = Float.floatToIntBits(value) * -862048943;
      return hash ^ hash << 16;
   }

   @qkc
   public static final xyb j(float value) {
      // The initial capacity is sized to the number of values passed in.
      xyb set = new xyb(1);
      set.U(value);
      return set;
   }

   @qkc
   public static final xyb k(float value1, float value2) {
      xyb set = new xyb(2);
      set.U(value1);
      set.U(value2);
      return set;
   }

   @qkc
   public static final xyb l(float value1, float value2, float value3) {
      xyb set = new xyb(3);
      set.U(value1);
      set.U(value2);
      set.U(value3);
      return set;
   }

   @qkc
   public static final xyb m(@qkc float... elements) {
      xyb set = new xyb(elements.length);
      set.W(elements);
      return set;
   }

   @qkc
   public static final xyb i() {
      // Unlike a() and b(), this builds a new set on every call.
      return new xyb(0, 1, null);
   }

   /**
    * A shared zero-length array, returned as the same instance by g().
    */
   @qkc
   public static final float[] b = new float[0];

   @qkc
   public static final float[] g() {
      return b;
   }
}
