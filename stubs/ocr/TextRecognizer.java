package ocr;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the on-device text recognition library, which this build does not have: it hands
 * the image to Debian's tesseract (English) on a worker thread and reports what tesseract reads,
 * trimmed, on the main thread. The bitmap is copied as PNG before process returns, so the caller
 * may recycle it at once.
 */
public final class TextRecognizer {

    public interface Listener {
        void onTextRecognized(String text);

        void onRecognitionFailed(Exception e);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void process(Bitmap bitmap, Listener listener) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        new Thread(() -> {
            try {
                String text = tesseract(png.toByteArray());
                MAIN.post(() -> listener.onTextRecognized(text));
            } catch (IOException e) {
                MAIN.post(() -> listener.onRecognitionFailed(e));
            }
        }).start();
    }

    private static String tesseract(byte[] png) throws IOException {
        Process process = new ProcessBuilder("tesseract", "stdin", "stdout", "-l", "eng")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(png);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream read = process.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = read.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        try {
            if (process.waitFor() != 0) {
                throw new IOException("tesseract exited with " + process.exitValue());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
    }
}
