package com.canhub.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Stand-in for the image cropper library's contract: opens CropImageActivity and reads its answer
 * as a crop result, whose error is set when no image came back.
 */
public class CropImageContract extends ActivityResultContract<Void, CropImageView.a_2> {
    @Override
    public Intent createIntent(Context context, Void input) {
        return new Intent(context, CropImageActivity.class);
    }

    @Override
    public CropImageView.a_2 parseResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            return new CropImageView.a_2(intent.getData(), null);
        }
        return new CropImageView.a_2(null, new Exception("cropping has been cancelled by the user"));
    }
}
