package com.canhub.cropper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.CallbackAdapter;

/**
 * Stand-in for the image cropper library's activity: it asks the system picker for an image,
 * shows it in H, and on OK returns the whole image (F) as its result, uncropped. Back, or a
 * cancelled pick, finishes it without a result.
 */
public class CropImageActivity extends AppCompatActivity {
    /** The picked image. */
    public Uri F;
    public CropImageView H;

    @SuppressWarnings("unchecked")
    private final ActivityResultLauncher<String> picker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new CallbackAdapter(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (F != null) {
                // The image goes back as the result's data. The library instead puts a crop result
                // in an extra that its contract reads.
                setResult(RESULT_OK, new Intent().setData(F).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                finish();
            }
        });
        H = new CropImageView(this);
        layout.addView(ok);
        layout.addView(H);
        setContentView(layout);
        if (savedInstanceState == null) {
            picker.launch("image/*");
        }
    }

    @Override
    public void onBackPressed() {
        B();
    }

    /** Cancels: finishes without a result. */
    public void B() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
