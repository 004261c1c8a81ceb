package f2;

/**
 * Stands for Kotlin's kotlin.jvm.internal.DefaultConstructorMarker: a type only passed as null
 * to tell a synthetic constructor apart.
 */
public final class a_2 {

    private a_2() {
    }
}
