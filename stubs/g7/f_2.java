package g7;

/** Stands for the Tasks API's SuccessContinuation: i(result) turns a success into the next task. */
public interface f_2 {
    g_2 i(Object result);
}
