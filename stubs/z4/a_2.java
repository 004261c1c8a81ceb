package z4;

/** Stands for Google transport's SynchronizationGuard; a_3 is its CriticalSection. */
public interface a_2 {
    interface a_3 {
        Object h();
    }
}
