package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Null-safe equality for the decompiled equals methods; the same as Kotlin's ==. */
public final class zq8 {
    private zq8() {
    }

    public static boolean g(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
