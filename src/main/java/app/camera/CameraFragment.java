/*
 * Picks and crops an image through the cropper's activity contract, then runs text recognition on
 * the bitmap and forwards any text found to MainActivity as the "text" extra. Recognition reports
 * back asynchronously, so both outcomes check that the fragment is still attached before using its
 * activity.
 */
package app.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.canhub.cropper.CropImageContract;
import com.language.translate.all.voice.translator.MainActivity;
import com.toolspadapps.alllanguage.translator.pro.R;

import app.callbacks.CallbackAdapter;
import ocr.TextRecognizer;

/**
 * Camera screen: the user picks a photo and crops it; the text recognized in the crop opens the
 * translation screen. The crop result reaches recognizeText through CallbackAdapter.
 */
public class CameraFragment extends Fragment {

    /**
     * Registered while the fragment is being constructed, since AndroidX accepts result
     * registration only before the fragment is created; registering from the click handler would
     * throw.
     */
    @SuppressWarnings("unchecked")
    public ActivityResultLauncher<Void> cropImage =
            registerForActivityResult(new CropImageContract(), new CallbackAdapter(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera, container, false);
        // The contract's input type is Void, so null is the only argument there is to pass.
        view.findViewById(R.id.crop_image_id).setOnClickListener(v -> cropImage.launch(null));
        return view;
    }

    /**
     * Recognizes the text in the cropped image. Text found opens the translation screen with it; no
     * text, or an image that could not be decoded (null), shows a toast. The bitmap is read before
     * this returns, since the caller recycles it then.
     */
    public void recognizeText(Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(requireActivity(), R.string.camera_no_text, Toast.LENGTH_SHORT).show();
            return;
        }
        new TextRecognizer().process(bitmap, new TextRecognizer.Listener() {
            @Override
            public void onTextRecognized(String text) {
                // The result can arrive after the user has left the screen; requireActivity would
                // then throw, so a detached fragment drops the result.
                if (!isAdded()) {
                    return;
                }
                // A successful pass that finds no text still lands here and shares the no-text
                // toast with a null bitmap.
                if (text.isEmpty()) {
                    Toast.makeText(requireActivity(), R.string.camera_no_text, Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(requireActivity(), MainActivity.class).putExtra("text", text));
                }
            }

            @Override
            public void onRecognitionFailed(Exception e) {
                if (isAdded()) {
                    Toast.makeText(requireActivity(), R.string.camera_recognition_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
