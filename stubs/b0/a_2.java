package b0;

import java.util.concurrent.Executor;

/** Stands for CameraX's CameraXExecutors: a() is directExecutor, running work on the caller. */
public final class a_2 {
    private static final Executor DIRECT = Runnable::run;

    private a_2() {
    }

    public static Executor a() {
        return DIRECT;
    }
}
