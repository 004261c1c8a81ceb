package n;

/** Stands for androidx.arch.core.util.Function: a(input) is apply. */
public interface a_2 {
    Object a(Object input);
}
