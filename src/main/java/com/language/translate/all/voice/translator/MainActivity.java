package com.language.translate.all.voice.translator;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.toolspadapps.alllanguage.translator.pro.R;

import java.util.List;

import app.callbacks.FragmentCallback;
import app.database.AppDatabase;
import callbacks.ConversationListener;
import fb.HistoryActions;

/**
 * Shows the translation screen, handing an incoming "text" extra on to it, and opens every other
 * screen from its options menu. Screens are made by the fragment factory from their class names.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TRANSLATION = "app.camera.TranslationFragment";
    private static final String CONVERSATION = "app.camera.ConversationFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("text", getIntent().getStringExtra("text"));
            show(TRANSLATION, arguments, false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (id == R.id.menu_conversation) {
            show(CONVERSATION, null, true);
        } else if (id == R.id.menu_daily_uses) {
            show("app.camera.DailyUsesPhrasesFragment", null, true);
        } else if (id == R.id.menu_dictionary) {
            show("app.camera.DictionaryFragment", null, true);
        } else if (id == R.id.menu_file_translator) {
            show("app.camera.FileTranslatorFragment", null, true);
        } else if (id == R.id.menu_camera) {
            show("app.camera.CameraFragment", null, true);
        } else if (id == R.id.menu_history) {
            startActivity(new Intent().setClassName(this, "com.language.translate.all.voice.translator.activities.HistoryActivity"));
        } else if (id == R.id.menu_saved_chats) {
            showSavedChats();
        } else if (id == R.id.menu_reset && shown instanceof FragmentCallback) {
            ((FragmentCallback) shown).resetFields();
        } else if (id == R.id.menu_clear && shown instanceof HistoryActions) {
            ((HistoryActions) shown).showClearDialog();
        } else if (id == R.id.menu_save && shown instanceof ConversationListener) {
            ((ConversationListener) shown).showSaveDialog();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void show(String fragmentClass, Bundle arguments, boolean addToBackStack) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
        fragment.setArguments(arguments);
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /** Lists the saved chats' titles; the chosen one reopens in the conversation screen. */
    private void showSavedChats() {
        final List<String[]> chats = new AppDatabase(this).open().getSavedChats();
        String[] titles = new String[chats.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = chats.get(i)[1];
        }
        new AlertDialog.Builder(this).setTitle(R.string.saved_chats).setItems(titles, (dialog, which) -> {
            Bundle arguments = new Bundle();
            arguments.putInt("title_id", Integer.parseInt(chats.get(which)[0]));
            arguments.putString("title_name", chats.get(which)[1]);
            arguments.putString("list_string_chat", chats.get(which)[2]);
            show(CONVERSATION, arguments, true);
        }).show();
    }
}
