/*
 * Reads the text extra from its starting intent and puts it into one TextView of its layout.
 */
package com.language.translate.all.voice.translator.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.toolspadapps.alllanguage.translator.pro.R;

/** Shows the text of its "text" extra in large type. */
public class ZoomActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);
        // A missing extra yields null, which TextView.setText shows as empty text.
        CharSequence text = getIntent().getCharSequenceExtra("text");
        ((TextView) findViewById(R.id.zoom_text_id)).setText(text);
    }
}
