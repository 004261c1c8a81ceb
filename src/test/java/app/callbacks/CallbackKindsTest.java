/*
 * Drives CallbackAdapter through several of its constructors, each taking a different target
 * object, and checks what each adapter leaves in its target or returns. Some targets are futures
 * bridged through CallbackToFutureAdapter, others take tasks, events or a cursor. One failed task
 * is shared by every failure path.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.MatrixCursor;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.lifecycle.d_2;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;

/** Each library kind of CallbackAdapter, driven with stand-in targets. */
@RunWith(RobolectricTestRunner.class)
public class CallbackKindsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Task<Object> failed = Tasks.forException(new IOException("failed"));

    /**
     * Bridges CompletableFuture to ListenableFuture by running each listener on its executor once
     * a value or an error arrives.
     */
    static class Input extends CompletableFuture<Object> implements ListenableFuture<Object> {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            whenComplete((value, error) -> executor.execute(listener));
        }
    }

    @Test
    public void cameraCallbacks() throws Exception {
        v0_2 session = new v0_2();
        session.g = "config";
        // While l keeps its starting value, the call leaves repeatingConfig null. Once l is
        // OPENED, the same call leaves g's value there.
        new CallbackAdapter(session).j(null, 0, false);
        assertNull(session.repeatingConfig);
        session.l = v0_2.c_2.OPENED;
        new CallbackAdapter(session).j(null, 0, false);
        assertEquals("config", session.repeatingConfig);

        List<Runnable> ran = new ArrayList<>();
        // The executor records each task and then runs it inline, so the single recorded entry
        // shows the work went through this executor exactly once.
        x.b_2 control = new x.b_2(task -> {
            ran.add(task);
            task.run();
        });
        control.options.put(CaptureRequest.CONTROL_AE_MODE, 1);
        // getFuture calls attachCompleter before it returns, so options is expected empty and the
        // future done without waiting.
        ListenableFuture<Object> cleared = CallbackToFutureAdapter.getFuture(new CallbackAdapter(control));
        assertEquals(1, ran.size());
        assertTrue(control.options.isEmpty() && cleared.isDone());

        androidx.camera.core.u_2 reader = new androidx.camera.core.u_2();
        AtomicReference<ListenableFuture<Object>> closed = new AtomicReference<>();
        Thread closer = new Thread(() -> closed.set(CallbackToFutureAdapter.getFuture(new CallbackAdapter(reader))));
        // While the test holds reader.a's monitor, the closer thread is expected to still be
        // blocked after 200 ms with reader.k unset.
        synchronized (reader.a) {
            closer.start();
            closer.join(200);
            assertNull(reader.k);
        }
        closer.join();
        reader.k.set("closed");
        assertEquals("closed", closed.get().get());

        DeferrableSurface surface = new DeferrableSurface();
        // The future stays open until surface.d is set and then carries that same value.
        ListenableFuture<Object> terminated = CallbackToFutureAdapter.getFuture(new CallbackAdapter(surface));
        surface.d.set("terminated");
        assertEquals("terminated", terminated.get());

        Input input = new Input();
        ListenableFuture<Object> result = CallbackToFutureAdapter.getFuture(new CallbackAdapter(input));
        assertFalse(result.isDone());
        input.complete("frame");
        assertEquals("frame", result.get());
        Input failing = new Input();
        ListenableFuture<Object> failure = CallbackToFutureAdapter.getFuture(new CallbackAdapter(failing));
        // A failure of the input reaches the bridged future as an ExecutionException whose cause
        // is the IOException.
        failing.completeExceptionally(new IOException());
        try {
            failure.get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IOException);
        }

        y.p_2 cameraX = new y.p_2();
        // apply is expected to return d_2.g itself, with its argument in e and
        // context.getApplicationContext() in f.
        assertSame(d_2.g, new CallbackAdapter(context).apply(cameraX));
        assertSame(cameraX, d_2.g.e);
        assertSame(context.getApplicationContext(), d_2.g.f);
    }

    @Test
    public void crashReportingAndTransportCallbacks() throws Exception {
        File report = new File(context.getFilesDir(), "report");
        assertTrue(report.createNewFile());
        // A failed task gives false and leaves the report file. A successful one carrying that
        // file gives true and deletes it.
        CallbackAdapter send = new CallbackAdapter(new x8.l0_2());
        assertEquals(false, send.then(failed));
        assertTrue(report.exists());
        assertEquals(true, send.then(Tasks.forResult(new x8.a0_2("session", report))));
        assertFalse(report.exists());

        CountDownLatch latch = new CountDownLatch(1);
        // The latch is counted down even though the task failed.
        new CallbackAdapter(latch).then(failed);
        assertEquals(0, latch.getCount());

        Bundle params = new Bundle();
        List<Object> heard = new ArrayList<>();
        // The listener must receive exactly the event name and the same Bundle instance, in that
        // order.
        new CallbackAdapter(new t8.b_2((name, p) -> heard.addAll(Arrays.asList(name, p)))).b("_ae", params);
        assertEquals(Arrays.asList("_ae", params), heard);

        y4.p_2 store = new y4.p_2();
        // Two rows share one source, so counts 3 and 2 are expected to merge: 3 + 2 = 5, under
        // that source, a slash and MAX_RETRIES_REACHED.
        MatrixCursor dropped = new MatrixCursor(new String[] {"count", "source"});
        dropped.addRow(new Object[] {3, "crash"});
        dropped.addRow(new Object[] {2, "crash"});
        CallbackAdapter storeAdapter = new CallbackAdapter(store);
        storeAdapter.apply(dropped);
        assertEquals(Collections.singletonMap("crash/MAX_RETRIES_REACHED", 5L), storeAdapter.h());
    }

    @Test
    public void remoteConfigCallbacks() throws Exception {
        z9.a_2 config = new z9.a_2(context);
        // A cached result and a file named by config.d.b.b are prepared so the test can see a
        // successful activation clear both.
        config.d.c = Tasks.forResult("cached");
        File fetched = new File(context.getFilesDir(), config.d.b.b);
        assertTrue(fetched.createNewFile());
        CallbackAdapter activate = new CallbackAdapter(config);
        // The failed task returns false and touches neither. The successful one returns true,
        // deletes the file, empties the cached result and stores the experiment with variant v2.
        assertEquals(false, activate.then(failed));
        assertTrue(fetched.exists());
        JSONArray experiments = new JSONArray("[{\"experimentId\":\"e1\",\"variantId\":\"v2\"}]");
        assertEquals(true, activate.then(Tasks.forResult(new aa.e_2(experiments))));
        assertFalse(fetched.exists());
        assertNull(config.d.c.getResult());
        assertEquals("v2", config.b.getExperiments().get(0).get("variantId"));
        JSONArray refused = new JSONArray("[{\"experimentId\":\"e3\"}]");
        // An experiment without variantId still returns true, but the stored list keeps e1 first.
        assertEquals(true, activate.then(Tasks.forResult(new aa.e_2(refused))));
        assertEquals("e1", config.b.getExperiments().get(0).get("experimentId"));

        com.google.firebase.remoteconfig.internal.a_2.a_3 response = new com.google.firebase.remoteconfig.internal.a_2.a_3();
        // With this target, then is expected to return a task whose result is the target itself,
        // whatever the argument.
        assertSame(response, new CallbackAdapter(response).then((Object) null).getResult());
    }
}
