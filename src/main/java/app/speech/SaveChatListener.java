/*
 * Turns the chat list into JSON with Gson at the moment of the tap and writes it, with the typed
 * title, through a freshly opened AppDatabase.
 */
package app.speech;

import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.toolspadapps.alllanguage.translator.pro.R;

import app.camera.ConversationFragment;
import app.database.AppDatabase;
import app.toast.ToastUtils;

/** The save dialog's Yes: stores the typed title with the chat list as JSON, then closes the dialog. */
public class SaveChatListener implements View.OnClickListener {
    private final ConversationFragment fragment;
    private final EditText titleInput;

    public SaveChatListener(ConversationFragment fragment, EditText titleInput) {
        this.fragment = fragment;
        this.titleInput = titleInput;
    }

    @Override
    public void onClick(View view) {
        String json = new Gson().toJson(fragment.chatMessages);
        // The title is stored as typed, even when it is empty. The dialog closes and the toast
        // shows only after saveChat returns.
        new AppDatabase(fragment.activity).open().saveChat(titleInput.getText().toString(), json);
        fragment.saveDialog.dismiss();
        ToastUtils.show(fragment.activity, fragment.getString(R.string.chat_saved));
    }
}
