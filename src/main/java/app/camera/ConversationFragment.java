/*
 * Runs a two-sided spoken conversation translator screen. Each side's button starts platform
 * speech recognition in that side's spinner language. The recognized text goes into a
 * TranslateTask, which translates it in doInBackground and then prepends a ChatMessage to
 * chatMessages. ChatAdapter shows that list newest first. A saved chat can be reopened from JSON
 * passed in the fragment arguments. A selection mode, kept in AppConfig flags and the static
 * selectedItems list, lets rows be marked and deleted. Spinner positions are read whenever each
 * step runs, so the language pair in effect at that moment is the one used.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.toolspadapps.alllanguage.translator.pro.R;

import app.translation.TranslateClient;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import databinding.ConversationBinding;
import callbacks.ConversationListener;
import model.ChatMessage;
import model.ChatViewModel;
import app.preferences.PhraseStore;
import crash.CrashReporter;
import app.network.NetworkUtil;
import app.toast.ToastUtils;
import androidx.viewbinding.ViewBindings;
import androidx.activity.result.contract.ActivityResultContracts;
import app.config.AppConfig;
import tasks.AsyncTaskBase;
import tasks.TaskState;
import app.adconfig.AdUnitIds;
import app.ads.InterstitialAdManager;
import app.speech.ChatAdapter;
import app.speech.CountrySpinnerAdapter;
import app.speech.SaveChatListener;
import dialogs.CancelDialogListener;

/**
 * Handles clicks on the two side microphone images itself through onClick. showSaveDialog is the
 * ConversationListener entry point for saving the current chat.
 */
public class ConversationFragment extends Fragment implements View.OnClickListener, ConversationListener
{

    /**
     * Set in onViewCreated only when getActivity returns non-null. Every toast, adapter, dialog
     * and recognition intent in this class uses it as its context.
     */
    public FragmentActivity activity;

    /**
     * Built by onCreateView only after every required child view has been found, so later code can
     * cast its fields without null checks.
     */
    public ConversationBinding binding;
    /**
     * Stays -1 when the fragment has no arguments. With arguments but no "title_id" key,
     * Bundle.getInt returns 0 instead.
     */
    public int titleId = -1;
    public String titleName;
    public RecyclerView recyclerView;
    /**
     * Newest message sits at index 0. A reopened chat replaces this list with the decoded one, and
     * the adapter holds the same list object.
     */
    public ArrayList<ChatMessage> chatMessages;
    public ChatAdapter chatAdapter;
    public LinearLayout emptyStateLayout;
    /**
     * Holds the last recognized phrase. Both result callbacks, TranslateTask and addMessage share
     * it, so a newer recognition overwrites the text that a pending task will store.
     */
    public String spokenText;
    public PhraseStore settings;
    /**
     * Only one translation is tracked. Starting a new one cancels this task if it is still
     * RUNNING.
     */
    public TranslateTask currentTask = null;
    /**
     * Static, so every instance of this fragment and any code reading
     * ConversationFragment.selectedItems sees the same list.
     */
    public static ArrayList<ChatMessage> selectedItems;
    public AlertDialog saveDialog;
    public ChatViewModel viewModel;
    /**
     * Raw JSON of a saved chat from the "list_string_chat" argument. It is decoded only when
     * titleName is also present.
     */
    public String chatListJson;
    public Spinner fromSpinner, toSpinner;

    /**
     * Stops any speech playback in the adapter and redraws every row. Selection actions call this
     * after changing selectedItems or the AppConfig flags. It does nothing before the adapter
     * exists.
     */
    public static void refreshAdapter(ConversationFragment conversationFragment)
    {
        if (conversationFragment.chatAdapter != null)
        {
            conversationFragment.chatAdapter.stopSpeaking();
            conversationFragment.chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_conversation, group, false);
        // i always holds the ID currently being checked, so the exception at the end names the
        // first view that was not found.
        int i = R.id.btn;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btn);
        if (linearLayout != null)
        {
            i = R.id.cancel_all_selected_items;
            android.widget.ImageView imageView = (android.widget.ImageView) ViewBindings.findChildViewById(inflate, R.id.cancel_all_selected_items);
            if (imageView != null)
            {
                i = R.id.delete_btn;
                android.widget.ImageView imageView2 = (android.widget.ImageView) ViewBindings.findChildViewById(inflate, R.id.delete_btn);
                if (imageView2 != null)
                {
                    i = R.id.delete_hide_layout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.delete_hide_layout);
                    if (relativeLayout != null)
                    {
                        i = R.id.delete_layout;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.delete_layout);
                        if (relativeLayout2 != null)
                        {
                            i = R.id.delete_now;
                            android.widget.ImageView imageView3 = (android.widget.ImageView) ViewBindings.findChildViewById(inflate, R.id.delete_now);
                            if (imageView3 != null)
                            {
                                i = R.id.from_side_id;
                                android.widget.ImageView imageView4 = (android.widget.ImageView) ViewBindings.findChildViewById(inflate, R.id.from_side_id);
                                if (imageView4 != null)
                                {
                                    i = R.id.from_spinner_id;
                                    android.widget.Spinner spinner = (android.widget.Spinner) ViewBindings.findChildViewById(inflate, R.id.from_spinner_id);
                                    if (spinner != null)
                                    {
                                        i = R.id.recyclerview;
                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerview);
                                        if (recyclerView2 != null)
                                        {
                                            i = R.id.select_check_all_boxes;
                                            android.widget.ImageView imageView5 = (android.widget.ImageView) ViewBindings.findChildViewById(inflate, R.id.select_check_all_boxes);
                                            if (imageView5 != null)
                                            {
                                                i = R.id.shuffle;
                                                androidx.appcompat.widget.AppCompatImageView appCompatImageView = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.shuffle);
                                                if (appCompatImageView != null)
                                                {
                                                    i = R.id.text;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.text);
                                                    if (linearLayout2 != null)
                                                    {
                                                        i = R.id.to_side_id;
                                                        android.widget.ImageView imageView6 = (android.widget.ImageView) ViewBindings.findChildViewById(inflate, R.id.to_side_id);
                                                        if (imageView6 != null)
                                                        {
                                                            i = R.id.to_spinner_id;
                                                            android.widget.Spinner spinner2 = (android.widget.Spinner) ViewBindings.findChildViewById(inflate, R.id.to_spinner_id);
                                                            if (spinner2 != null)
                                                            {
                                                                // The layout root must be a RelativeLayout; another
                                                                // root type would fail this cast.
                                                                RelativeLayout relativeLayout3 = (RelativeLayout) inflate;
                                                                binding = new ConversationBinding(relativeLayout3, linearLayout, imageView, imageView2, relativeLayout, relativeLayout2, imageView3, imageView4, spinner, recyclerView2, imageView5, appCompatImageView, linearLayout2, imageView6, spinner2);
                                                                return relativeLayout3;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If delete_btn is missing, for example, i was
        // last set to R.id.delete_btn and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // A running translation is cancelled when the fragment is destroyed. A task in any other
        // state is left as it is.
        if (currentTask != null && currentTask.status == TaskState.RUNNING)
        {
            currentTask.cancel(true);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        try
        {
            // Playback is stopped whenever the screen leaves the foreground. Any exception from
            // stopSpeaking is swallowed so pausing never fails.
            if (chatAdapter != null)
            {
                chatAdapter.stopSpeaking();
            }
        } catch (Exception e)
        {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        if (getActivity() != null)
        {
            activity = getActivity();
        }
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            // The three arguments come from whoever opens a saved chat. A fresh conversation
            // usually has none of them.
            titleId = arguments.getInt("title_id");
            titleName = arguments.getString("title_name");
            chatListJson = arguments.getString("list_string_chat");
        }

        recyclerView = view.findViewById(R.id.recyclerview);
        // The provider is scoped to this fragment, so the same ChatViewModel instance is returned
        // while the fragment lives.
        this.viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // selectedItems is static, so every instance shares it. It is replaced with a fresh list
        // each time a view is created. Selection mode, a global flag that a left screen may have
        // kept on, starts off with it.
        selectedItems = new ArrayList<>();
        AppConfig.selectionMode = false;
        this.settings = PhraseStore.getInstance(this.activity);
        android.widget.ImageView imageView = view.findViewById(R.id.from_side_id);

        imageView.setOnClickListener(this);
        emptyStateLayout = view.findViewById(R.id.text);
        android.widget.ImageView imageView2 = view.findViewById(R.id.to_side_id);

        imageView2.setOnClickListener(this);

        fromSpinner = view.findViewById(R.id.from_spinner_id);
        toSpinner = view.findViewById(R.id.to_spinner_id);

        // Both spinners use the same flagIcons and languageNames arrays. A spinner position is
        // therefore an index into languageNames and speechCodes too, and those arrays must stay
        // aligned.
        CountrySpinnerAdapter countrySpinnerAdapter = new CountrySpinnerAdapter(this.activity, AppConfig.flagIcons, AppConfig.languageNames);
        this.fromSpinner.setAdapter(countrySpinnerAdapter);
        // Fails fast with a NullPointerException if getInstance returned null, although the stored
        // positions are read through the static sharedPreferences field.
        Objects.requireNonNull(this.settings);
        // Restores the last from-language position, or 21 when none was stored. Setting the
        // selection before the listener is attached keeps the restore from being reported as a
        // user choice.
        this.fromSpinner.setSelection(PhraseStore.sharedPreferences.getInt("SpinnerValueFromConversation", 21));
        this.fromSpinner.setOnItemSelectedListener(new FromLanguageSelectListener(this));

        this.toSpinner.setAdapter(new CountrySpinnerAdapter(this.activity, AppConfig.flagIcons, AppConfig.languageNames));
        Objects.requireNonNull(this.settings);
        this.toSpinner.setSelection(PhraseStore.sharedPreferences.getInt("SpinnerValueToConversation", 0));
        this.toSpinner.setOnItemSelectedListener(new ToLanguageSelectListener(this));

        // Starts empty, so a fresh conversation shows no rows until addMessage inserts the first
        // one.
        chatMessages = new ArrayList<>();
        if (chatListJson != null && titleName != null)
        {
            // A reopened chat shows the list and the delete control and hides the empty-state
            // text, even when the JSON turns out to hold no messages.
            recyclerView.setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.deleteHideLayout).setVisibility(View.VISIBLE);
            ((ImageView) binding.deleteBtn).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.text).setVisibility(View.GONE);


            Type listType = new TypeToken<List<ChatMessage>>()
            {
            }.getType();

            // An empty string is skipped, leaving chatMessages as the empty list created above.
            if (!chatListJson.isEmpty())
            {
                Gson gson = new Gson();

                // Reads the saved chat list leniently; an empty document yields no list
                Object jsonObject = null;
                if (chatListJson != null)
                {
                    StringReader stringReader = new StringReader(chatListJson);
                    JsonReader jsonReader = new JsonReader(stringReader);
                    jsonReader.setLenient(false);
                    // Lenient mode accepts relaxed JSON such as single-quoted strings or unquoted
                    // names while the list is read.
                    jsonReader.setLenient(true);
                    boolean verify = false;
                    try
                    {
                        // peek separates empty input, which throws EOFException before verify is
                        // set and yields no list, from input cut off mid-value, which becomes a
                        // JsonSyntaxException.
                        jsonReader.peek();
                        verify = true;
                        // The adapter for List<ChatMessage> builds the whole list, reading each
                        // element as a ChatMessage.
                        jsonObject = gson.getAdapter(TypeToken.get(listType)).read(jsonReader);
                    } catch (EOFException e)
                    {
                        if (verify)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    } catch (IllegalStateException e)
                    {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e)
                    {
                        throw new JsonSyntaxException(e);
                    } catch (AssertionError e2)
                    {
                        AssertionError assertionError = new AssertionError("AssertionError (GSON 2.8.9): " + e2.getMessage());
                        assertionError.initCause(e2);
                        throw assertionError;
                    } finally
                    {
                        // Leniency is reset here even when the read throws.
                        jsonReader.setLenient(false);
                    }
                    // After a list was read, anything left in the string except whitespace, such
                    // as a second value, raises a JsonSyntaxException or JsonIOException instead
                    // of being ignored.
                    if (jsonObject != null)
                    {
                        try
                        {
                            if (jsonReader.peek() != JsonToken.END_DOCUMENT)
                            {
                                throw new JsonIOException("JSON document was not fully consumed.");
                            }
                        } catch (MalformedJsonException e3)
                        {
                            throw new JsonSyntaxException(e3);
                        } catch (IOException e4)
                        {
                            throw new JsonIOException(e4);
                        }
                    }
                }

                // Gson builds an ArrayList for a List type, so the cast to ArrayList holds for a
                // decoded list.
                chatMessages = (ArrayList<ChatMessage>) jsonObject;
            }

        }

        // The adapter gets the same list object, so later add and remove calls on chatMessages
        // only need a notify call to appear.
        chatAdapter = new ChatAdapter(activity, chatMessages);
        // The RecyclerView's own size does not depend on its contents, so item changes skip a full
        // relayout.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(chatAdapter);
        ((ImageView) binding.deleteNow).setOnClickListener(new View.OnClickListener()
        {
            // Deletes every selected message and then leaves or resets selection mode depending on
            // whether any rows remain. With nothing selected, it only shows the plz_select toast.
            public void onClick(View view)
            {
                if (!selectedItems.isEmpty())
                {
                    for (ChatMessage chatMessage : selectedItems)
                    {
                        // List.remove(Object) removes the first element that equals the selected
                        // one, using ChatMessage.equals.
                        chatMessages.remove(chatMessage);
                    }
                    if (!chatMessages.isEmpty())
                    {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyStateLayout.setVisibility(View.GONE);
                        // Rows remain, so selection mode stays on and the delete controls stay
                        // visible for another round.
                        AppConfig.selectionMode = true;
                    }
                    else
                    {
                        // The list is now empty, so the empty-state text and no delete controls
                        // are shown, and the global flag is switched off.
                        recyclerView.setVisibility(View.GONE);
                        emptyStateLayout.setVisibility(View.VISIBLE);
                        ((ImageView) binding.deleteNow).setVisibility(View.GONE);
                        ((ImageView) binding.selectCheckAllBoxes).setVisibility(View.GONE);
                        ((ImageView) binding.cancelAllSelectedItems).setVisibility(View.GONE);
                        ((RelativeLayout) binding.deleteHideLayout).setVisibility(View.GONE);
                        AppConfig.selectionMode = false;
                    }
                    // Cleared after the removals so the next round starts with nothing marked.
                    selectedItems.clear();
                    ConversationFragment.refreshAdapter(ConversationFragment.this);

                    Toast.makeText(activity, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(activity, getString(R.string.plz_select), Toast.LENGTH_SHORT).show();
                }
            }
        });
        ((RelativeLayout) binding.deleteLayout).setOnClickListener(new View.OnClickListener()
        {

            // Enters selection mode by showing the confirm, select-all and cancel images in place
            // of the delete button, then redraws the rows.
            public void onClick(View view)
            {
                ((ImageView) binding.deleteNow).setVisibility(View.VISIBLE);
                ((ImageView) binding.selectCheckAllBoxes).setVisibility(View.VISIBLE);
                ((ImageView) binding.cancelAllSelectedItems).setVisibility(View.VISIBLE);
                ((ImageView) binding.deleteBtn).setVisibility(View.GONE);
                AppConfig.selectionMode = true;
                ConversationFragment.refreshAdapter(ConversationFragment.this);
            }
        });
        ((ImageView) binding.selectCheckAllBoxes).setOnClickListener(new View.OnClickListener()
        {
            // Toggles on the count alone. With 3 messages and 1 selected, 1 != 3 selects all 3. A
            // second tap sees 3 == 3 and clears the selection.
            public void onClick(View view)
            {
                if (selectedItems.size() != chatMessages.size())
                {
                    selectedItems.clear();
                    selectedItems.addAll(chatMessages);
                    AppConfig.selectAll = true;
                    ConversationFragment.refreshAdapter(ConversationFragment.this);
                    ((ImageView) binding.selectCheckAllBoxes).setImageResource(R.drawable.selected_check_box);
                }
                else
                {
                    selectedItems.clear();
                    AppConfig.selectAll = false;
                    ConversationFragment.refreshAdapter(ConversationFragment.this);
                    ((ImageView) binding.selectCheckAllBoxes).setImageResource(R.drawable.selection_del);
                }
            }
        });
        ((ImageView) binding.cancelAllSelectedItems).setOnClickListener(new View.OnClickListener()
        {
            // Leaves selection mode by dropping all marks and restoring the plain delete button.
            public void onClick(View view)
            {
                selectedItems.clear();
                ((ImageView) binding.deleteNow).setVisibility(View.GONE);
                ((ImageView) binding.selectCheckAllBoxes).setVisibility(View.GONE);
                ((ImageView) binding.cancelAllSelectedItems).setVisibility(View.GONE);
                ((ImageView) binding.deleteBtn).setVisibility(View.VISIBLE);
                AppConfig.selectionMode = false;
                ConversationFragment.refreshAdapter(ConversationFragment.this);
            }
        });
        ((AppCompatImageView) binding.shuffle).setOnClickListener(new View.OnClickListener()
        {

            // Swaps the two languages. The from position is saved first because fromSpinner is
            // changed before toSpinner reads it back. Each new selection is reported to the
            // item-selected listeners set above.
            public void onClick(View view)
            {
                int selectedItemPosition = fromSpinner.getSelectedItemPosition();
                fromSpinner.setSelection(toSpinner.getSelectedItemPosition(), true);
                toSpinner.setSelection(selectedItemPosition, true);
            }
        });
    }

    /**
     * Receives the result of recognition started from the from-side button. A non-empty phrase
     * cancels any running translation and starts TranslateTask in mode 1.
     */
    class FromSpeechResultCallback implements ActivityResultCallback<ActivityResult>
    {
        FromSpeechResultCallback()
        {
        }

        @Override
        public void onActivityResult(ActivityResult result)
        {
            // A result code other than RESULT_OK, a null intent or an empty result list is ignored without
            // feedback. Only a blank first result shows the tnfft toast.
            if (result.getResultCode() == Activity.RESULT_OK)
            {
                Intent intent = result.getData();
                if (intent != null)
                {
                    // This is the platform recognizer's results extra. The first entry is the best
                    // candidate, and recognition asks for only one.
                    ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (stringArrayListExtra != null && stringArrayListExtra.size() > 0)
                    {
                        spokenText = stringArrayListExtra.get(0);
                        if (!TextUtils.isEmpty(spokenText))
                        {
                            // Cancelling first keeps an older translation from finishing after the
                            // new one has replaced currentTask.
                            if (currentTask != null)
                            {
                                AsyncTaskBase task = currentTask;
                                if (task.status == TaskState.RUNNING)
                                {
                                    task.cancel(true);
                                }
                            }
                            currentTask = new TranslateTask(1);
                            currentTask.execute(new Void[0]);
                            return;
                        }
                        ToastUtils.show(activity, getString(R.string.tnfft));
                    }
                }
            }
        }
    }

    /**
     * registerForActivityResult must run before the fragment is created, and a field initializer
     * meets that.
     */
    public ActivityResultLauncher<Intent> fromSpeechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FromSpeechResultCallback());

    /**
     * Mirrors FromSpeechResultCallback for the to-side button, starting TranslateTask in mode 0
     * instead.
     */
    class ToSpeechResultCallback implements ActivityResultCallback<ActivityResult>
    {
        ToSpeechResultCallback()
        {
        }

        @Override
        public void onActivityResult(ActivityResult result)
        {
            // Non-OK results, a null intent and an empty result list are dropped silently. Only a
            // blank first phrase shows the tnfft toast.
            if (result.getResultCode() == Activity.RESULT_OK)
            {
                Intent intent = result.getData();
                if (intent != null)
                {
                    ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (stringArrayListExtra != null && stringArrayListExtra.size() > 0)
                    {
                        spokenText = stringArrayListExtra.get(0);
                        if (!TextUtils.isEmpty(spokenText))
                        {
                            if (currentTask != null)
                            {
                                AsyncTaskBase task = currentTask;
                                if (task.status == TaskState.RUNNING)
                                {
                                    task.cancel(true);
                                }
                            }
                            // Mode 0 marks text spoken on the to side. Both the translation call
                            // and addMessage use this mode to order the language indices.
                            currentTask = new TranslateTask(0);
                            currentTask.execute(new Void[0]);
                            return;
                        }
                        ToastUtils.show(activity, getString(R.string.tnfft));
                    }
                }
            }
        }
    }

    /**
     * Registered at field initialization, as the from-side launcher is, so it exists before the
     * fragment is created.
     */
    public ActivityResultLauncher<Intent> toSpeechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ToSpeechResultCallback());

    /**
     * Starts speech recognition in the from-spinner's locale. No network shows check_net, and an
     * empty speechCodes entry shows selected_lang. If no activity handles RECOGNIZE_SPEECH,
     * voice_recognition is shown. A spinner with nothing selected returns -1, and the resulting
     * index exception is recorded by the outer catch.
     */
    public final void startFromSpeech()
    {
        if (!NetworkUtil.isConnected(activity))
        {
            Toast.makeText(activity, getString(R.string.check_net), Toast.LENGTH_SHORT).show();
            return;
        }

        try
        {
            int selectedItemPosition = fromSpinner.getSelectedItemPosition();
            // The spinner position indexes speechCodes directly, so that array must be as long as
            // the spinner's list.
            String speechCode = AppConfig.speechCodes[selectedItemPosition];
            if (!speechCode.equals(""))
            {
                // Checks that some installed activity handles the recognition action before
                // launching, so launch is not attempted on a device without a recognizer.
                if (activity.getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).size() != 0)
                {
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE", speechCode);
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.PROMPT", getString(R.string.speak));

                    // Only one candidate is requested, matching the callback, which reads just
                    // index 0.
                    intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                    try
                    {
                        // The result comes back through fromSpeechLauncher to
                        // FromSpeechResultCallback.
                        fromSpeechLauncher.launch(intent, null);
                        return;
                    } catch (Exception e)
                    {
                        CrashReporter.getInstance().recordException(e);
                        return;
                    }
                }
                ToastUtils.show(activity, getString(R.string.voice_recognition));
                return;
            }
            ToastUtils.show(activity, getString(R.string.selected_lang));
        } catch (Exception e2)
        {
            CrashReporter.getInstance().recordException(e2);
        }
    }

    /**
     * Same as startFromSpeech but uses the to-spinner's locale and toSpeechLauncher. The result
     * reaches ToSpeechResultCallback and becomes a mode 0 translation.
     */
    public final void startToSpeech()
    {
        if (!NetworkUtil.isConnected(activity))
        {
            Toast.makeText(activity, getString(R.string.check_net), Toast.LENGTH_SHORT).show();
            return;
        }

        try
        {
            int selectedItemPosition = toSpinner.getSelectedItemPosition();
            String speechCode = AppConfig.speechCodes[selectedItemPosition];
            if (!speechCode.equals(""))
            {
                if (activity.getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).size() != 0)
                {
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE", speechCode);
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.PROMPT", getString(R.string.speak));
                    intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                    try
                    {
                        toSpeechLauncher.launch(intent, null);
                        return;
                    } catch (Exception e)
                    {
                        CrashReporter.getInstance().recordException(e);
                        return;
                    }
                }
                ToastUtils.show(activity, getString(R.string.voice_recognition));
                return;
            }
            ToastUtils.show(activity, getString(R.string.selected_lang));
        } catch (Exception e2)
        {
            CrashReporter.getInstance().recordException(e2);
        }
    }

    /**
     * Translates spokenText for one side of the conversation. doInBackground fills result, and
     * onPostExecute turns it into a chat row or a failure toast.
     */
    @SuppressLint("StaticFieldLeak")
    public class TranslateTask extends AsyncTaskBase
    {
        /**
         * 1 for text spoken on the from side, 0 for the to side. It picks the order of language
         * codes and of the stored indices.
         */
        public final int mode;
        /**
         * Stays null when the translation throws, which is how onPostExecute detects failure.
         */
        public String result;

        public TranslateTask(int mode)
        {
            this.mode = mode;
        }

        /**
         * Looks up both language codes through languageNames at the spinners' current positions.
         * Mode 1 passes the to-language code first and the from-language code second; mode 0
         * passes them the other way round.
         */
        @Override
        @SuppressLint({"WrongThread"})
        public Object doInBackground(Object[] params)
        {
            try
            {
                String[] split;
                String translatedText;
                if (mode == 1)
                {

                    TranslateClient translateClient = new TranslateClient();
                    translatedText = translateClient.translate(spokenText, AppConfig.languageCodes.get(AppConfig.languageNames[toSpinner.getSelectedItemPosition()]), AppConfig.languageCodes.get(AppConfig.languageNames[fromSpinner.getSelectedItemPosition()]));
                }
                else
                {
                    TranslateClient translateClient = new TranslateClient();
                    translatedText = translateClient.translate(spokenText, AppConfig.languageCodes.get(AppConfig.languageNames[fromSpinner.getSelectedItemPosition()]), AppConfig.languageCodes.get(AppConfig.languageNames[toSpinner.getSelectedItemPosition()]));
                }
                // Only the part before the first '+' is kept. "Hola+x" gives "Hola". A string of
                // just "+" splits into no elements because trailing empty strings are dropped, so
                // result becomes "".
                split = translatedText.split("\\+");
                if (split.length > 0)
                {
                    // Html.fromHtml turns tags and entities into plain text, so "&amp;" becomes
                    // "&".
                    result = split[0];
                    // On API 24 and later FROM_HTML_MODE_LEGACY is used; older releases only have
                    // the one-argument form.
                    result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY).toString() : Html.fromHtml(result).toString();
                }
                else
                {
                    result = "";
                }
            } catch (Exception unused)
            {
            }
            // The outcome is passed through the result field, not through the return value.
            return null;
        }

        /**
         * Runs after doInBackground. An exception while adding the message is swallowed, so a
         * failure there shows nothing.
         */
        @Override
        public void onPostExecute(Object unused)
        {
            try
            {
                // The to-spinner position is passed as sourceLangIndex and the from-spinner
                // position as targetLangIndex, and addMessage swaps them back for type 0. With
                // from=21 and to=0, mode 1 stores (0, 21) and mode 0 stores (21, 0). Positions are
                // read again here, after the translation, not when recognition was launched. A
                // failed translation leaves result null and adds no message.
                if (result == null)
                {
                    ToastUtils.show(activity, getString(R.string.result_not));
                    return;
                }
                addMessage(mode, result, toSpinner.getSelectedItemPosition(), fromSpinner.getSelectedItemPosition());
            } catch (Exception ignored)
            {
            }
        }
    }

    /**
     * Both side buttons share one counter for interstitials, and a recognition is started after
     * any ad finishes.
     */
    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        try
        {
            if (id == R.id.to_side_id)
            {
                // Starting at clickCount 1, an ad shows and the count resets to 2. The next four
                // taps raise it to 3, 4, 5 and 6 without ads. At 6 the ad shows again and it
                // resets to 2. When either token is non-empty the count never changes, so speech
                // starts directly every time.
                if (AppConfig.clickCount == 1 || AppConfig.clickCount >= 6)
                {
                    // The ad is shown only when both getPurchaseToken and
                    // getSubscriptionToken return an empty string.
                    if (settings.getPurchaseToken().equals("") && settings.getSubscriptionToken().equals(""))
                    {
                        AppConfig.clickCount = 2;
                        // startToSpeech runs from onFinished, so recognition waits until the ad
                        // flow reports it is done.
                        InterstitialAdManager.getInstance().showInterstitial(AdUnitIds.conversationInterstitialEnable, AdUnitIds.conversationBtnInterstitialPriority, activity, new InterstitialAdManager.Callback()
                        {
                            @Override
                            public void onFinished()
                            {
                                ConversationFragment.this.startToSpeech();
                            }
                        });
                    }
                    else
                    {
                        this.startToSpeech();
                    }
                }
                else
                {
                    // Counts taps between ads. The next tap after the count reaches 6 takes the ad
                    // branch.
                    AppConfig.clickCount += 1;
                    this.startToSpeech();
                }

            }
            else if (id == R.id.from_side_id)
            {
                if (AppConfig.clickCount == 1 || AppConfig.clickCount >= 6)
                {
                    if (settings.getPurchaseToken().equals("") && settings.getSubscriptionToken().equals(""))
                    {
                        AppConfig.clickCount = 2;
                        InterstitialAdManager.getInstance().showInterstitial(AdUnitIds.conversationInterstitialEnable, AdUnitIds.conversationBtnInterstitialPriority, activity, new InterstitialAdManager.Callback()
                        {
                            @Override
                            public void onFinished()
                            {
                                ConversationFragment.this.startFromSpeech();
                            }
                        });
                    }
                    else
                    {
                        this.startFromSpeech();
                    }
                }
                else
                {
                    AppConfig.clickCount += 1;
                    this.startFromSpeech();
                }
            }
        } catch (Exception ignored)
        {
        }
    }

    /**
     * Makes the list visible, keeps the delete button hidden while selection mode is on, and
     * inserts the new message at the top. Type 1 stores the indices as given and type 0 stores
     * them swapped. The original text is always taken from spokenText.
     */
    public void addMessage(int type, String translation, int sourceLangIndex, int targetLangIndex)
    {
        if (translation != null)
        {
            recyclerView.setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.deleteHideLayout).setVisibility(View.VISIBLE);
            if (!AppConfig.selectionMode)
            {
                ((ImageView) binding.deleteBtn).setVisibility(View.VISIBLE);
            }
            emptyStateLayout.setVisibility(View.GONE);
        }
        if (type == 1)
        {
            // Index 0 keeps the newest message first, matching scrollToPosition(0) below.
            chatMessages.add(0, new ChatMessage(type, spokenText, translation, sourceLangIndex, targetLangIndex));

        }
        else if (type == 0)
        {
            chatMessages.add(0, new ChatMessage(type, spokenText, translation, targetLangIndex, sourceLangIndex));
        }
        // Only one row is reported as inserted, so existing rows are not rebound.
        this.chatAdapter.notifyItemRangeInserted(0, 1);
        this.recyclerView.scrollToPosition(0);
    }

    /**
     * Opens the save dialog only when there is at least one message. The back key can cancel it,
     * but a touch outside cannot. ColorDrawable(Color.TRANSPARENT) gives the window a transparent
     * background.
     */
    @Override
    public void showSaveDialog()
    {
        if (chatMessages.size() > 0)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            // Inflated with a null root, because the dialog window becomes the parent once setView
            // is applied.
            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.save_chat_dialog, null);
            EditText editText = inflate.findViewById(R.id.text1);
            TextView textView = inflate.findViewById(R.id.yes);
            TextView textView2 = inflate.findViewById(R.id.no);
            // Both listeners receive this fragment; the save listener also gets the EditText
            // holding the name typed for the chat.
            textView.setOnClickListener(new SaveChatListener(this, editText));
            textView2.setOnClickListener(new CancelDialogListener(this));
            builder.setView(inflate);
            // Kept in a field so code outside this method can reach the open dialog.
            this.saveDialog = builder.create();
            this.saveDialog.setCancelable(true);
            if (this.saveDialog.getWindow() != null)
            {
                this.saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            this.saveDialog.setCanceledOnTouchOutside(false);
            this.saveDialog.show();
        }
        else
        {
            // An empty chat shows the no_chat toast instead of a dialog.
            Toast.makeText(this.activity, getString(R.string.no_chat), Toast.LENGTH_SHORT).show();
        }
    }


}
