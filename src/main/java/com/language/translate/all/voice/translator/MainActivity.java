/*
 * Puts one fragment at a time into main_container. The translation screen comes first and gets no
 * back stack entry; the screens opened from the menu are each pushed, so Back returns to the
 * previous screen. The fragment currently in the container decides which of the reset, clear and
 * save items show, by the interfaces it implements, and the same tests guard those actions. Saved
 * chats come from AppDatabase as rows of id, title and JSON, and they reopen as
 * ConversationFragment arguments.
 */
package com.language.translate.all.voice.translator;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.language.translate.all.voice.translator.activities.HistoryActivity;
import com.toolspadapps.alllanguage.translator.pro.R;

import java.util.List;

import app.callbacks.FragmentCallback;
import app.camera.CameraFragment;
import app.camera.ConversationFragment;
import app.camera.DailyUsesPhrasesFragment;
import app.camera.DictionaryFragment;
import app.camera.FileTranslatorFragment;
import app.camera.TranslationFragment;
import app.database.AppDatabase;
import app.toast.ToastUtils;
import callbacks.ConversationListener;
import fb.HistoryActions;

/**
 * Shows the translation screen, handing an incoming "text" extra on to it, and opens every other
 * screen from its options menu, which also offers the shown screen's own reset, clear and save.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This runs only on a first start. After recreation the fragment manager restores the
        // shown screen, and a new fragment here would replace it.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            // A missing extra stores null under "text".
            arguments.putString("text", getIntent().getStringExtra("text"));
            show(new TranslationFragment(), arguments, false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_container);
        // An item shows only when the shown fragment implements the interface that its action
        // needs.
        menu.findItem(R.id.menu_reset).setVisible(shown instanceof FragmentCallback);
        menu.findItem(R.id.menu_clear).setVisible(shown instanceof HistoryActions);
        menu.findItem(R.id.menu_save).setVisible(shown instanceof ConversationListener);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (id == R.id.menu_conversation) {
            show(new ConversationFragment(), null, true);
        } else if (id == R.id.menu_daily_uses) {
            show(new DailyUsesPhrasesFragment(), null, true);
        } else if (id == R.id.menu_dictionary) {
            show(new DictionaryFragment(), null, true);
        } else if (id == R.id.menu_file_translator) {
            show(new FileTranslatorFragment(), null, true);
        } else if (id == R.id.menu_camera) {
            show(new CameraFragment(), null, true);
        } else if (id == R.id.menu_history) {
            startActivity(new Intent(this, HistoryActivity.class));
        } else if (id == R.id.menu_saved_chats) {
            showSavedChats();
        } else if (id == R.id.menu_reset && shown instanceof FragmentCallback) {
            ((FragmentCallback) shown).resetFields();
        } else if (id == R.id.menu_clear && shown instanceof HistoryActions) {
            ((HistoryActions) shown).showClearDialog();
        } else if (id == R.id.menu_save && shown instanceof ConversationListener) {
            ((ConversationListener) shown).showSaveDialog();
        } else {
            // Anything unmatched goes to the default handling, including a reset, clear or save
            // whose screen lacks the interface.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void show(Fragment fragment, Bundle arguments, boolean addToBackStack) {
        fragment.setArguments(arguments);
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit is scheduled, not immediate, so the new screen is not yet in the container when
        // show returns.
        transaction.commit();
    }

    /** Lists the saved chats' titles; the chosen one reopens in the conversation screen. */
    private void showSavedChats() {
        final List<String[]> chats = new AppDatabase(this).open().getSavedChats();
        // An empty result shows a toast instead of an empty dialog.
        if (chats.isEmpty()) {
            ToastUtils.show(this, getString(R.string.no_saved_chats));
            return;
        }
        String[] titles = new String[chats.size()];
        // Titles are filled in list order, so the dialog's which index is also the index into
        // chats.
        for (int i = 0; i < titles.length; i++) {
            titles[i] = chats.get(i)[1];
        }
        new AlertDialog.Builder(this).setTitle(R.string.saved_chats).setItems(titles, (dialog, which) -> {
            Bundle arguments = new Bundle();
            // Column 0 must hold a number, because it is parsed into title_id; column 2 holds the
            // chat JSON.
            arguments.putInt("title_id", Integer.parseInt(chats.get(which)[0]));
            arguments.putString("title_name", chats.get(which)[1]);
            arguments.putString("list_string_chat", chats.get(which)[2]);
            show(new ConversationFragment(), arguments, true);
        }).show();
    }
}
