package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the image cropper library's crop view: it shows the picked image whole, with no
 * crop window. a_2 stands for the library's crop result.
 */
public class CropImageView extends ImageView {

    /** A crop result: r is the cropped image's Uri, s the error when cropping failed or was cancelled. */
    public static class a_2 {
        public final Uri r;
        public final Exception s;

        public a_2(Uri r, Exception s) {
            this.r = r;
            this.s = s;
        }
    }

    public CropImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }

    /** Decodes the image off the main thread and shows it; an unreadable image leaves the view empty. */
    public void setImageUriAsync(Uri uri) {
        // Decodes the whole image at full size. The library samples it down and reports completion
        // to a listener.
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                // left empty
            }
            Bitmap shown = bitmap;
            post(() -> setImageBitmap(shown));
        }).start();
    }
}
