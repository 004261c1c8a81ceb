package g7;

/** Stands for the Tasks API's OnCompleteListener: g(task) hears a task that has finished. */
public interface c_2 {
    void g(g_2 task);
}
