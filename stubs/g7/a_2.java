package g7;

/** Stands for the Tasks API's Continuation: e(task) makes the next result from a finished task. */
public interface a_2 {
    Object e(g_2 task);
}
