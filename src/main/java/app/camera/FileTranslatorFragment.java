/*
 * Lets the user pick a document with the system document picker and hands the chosen Uri to a
 * FileTranslateTask, whose CallbackAdapter reports back to this fragment. onCreateView binds four
 * required child views into a FileTranslatorLayoutBinding. onViewCreated then uses that binding to
 * wire the pick button and to set ad and offline-row visibility from the stored purchase and
 * subscription tokens. onDestroyView detaches the task's callback and cancels the task if it is
 * still running.
 */
package app.camera;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ab.NativeAdLoader;
import app.network.NetworkUtil;
import androidx.activity.result.contract.ActivityResultContracts;
import c9.FileTranslatorLayoutBinding;
import app.adconfig.AdUnitIds;
import com.toolspadapps.alllanguage.translator.pro.R;
import androidx.viewbinding.ViewBindings;
import app.preferences.PhraseStore;
import app.tasks.FileTranslateTask;
import app.callbacks.CallbackAdapter;
import app.config.AppConfig;
import tasks.TaskState;

/**
 * Screen for picking a document to translate. A native ad is loaded only when no purchase and no
 * subscription are stored.
 */
public class FileTranslatorFragment extends Fragment {

    public FragmentActivity hostActivity;
    public PhraseStore preferences;
public FileTranslatorLayoutBinding binding;
    public NativeAdLoader nativeAdLoader;
    /**
     * Latest file translation; each successful pick replaces it with a new task.
     */
    public FileTranslateTask fileTask = null;
    public static final int DEFAULT_FLAGS = 0;

    /**
     * OpenDocument takes the accepted MIME types as a String[] and delivers null when the user
     * backs out, a case this callback ignores.
     */
    public ActivityResultLauncher<String[]> filePicker =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri uri) {
                    if (uri != null) {
                        // A Uri without a path is reported as file not found instead of being
                        // translated.
                        if (uri.getPath() != null) {
                            fileTask = new FileTranslateTask(hostActivity);
                            fileTask.callback = new CallbackAdapter(FileTranslatorFragment.this);
                            fileTask.execute(new Uri[]{uri});
                        } else {
                            Toast.makeText(hostActivity, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( final LayoutInflater inflater, final ViewGroup container,
                              Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_file_translator, container, false);
        // id tracks which view is being looked up, so a failed lookup names that view in the
        // exception. For example, if off_line_row is missing, id is R.id.off_line_row when the
        // chain stops.
        int id = R.id.click_file_translator_id;
        LinearLayout clickfileTranslator = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.click_file_translator_id);
        if(clickfileTranslator != null) {
            id = R.id.fl_adplaceholder;
            FrameLayout Adplaceholder = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.fl_adplaceholder);
            if(Adplaceholder != null) {
                id = R.id.off_line_row;
                LinearLayout offLineRow = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.off_line_row);
                if(offLineRow != null) {
                    id = R.id.tv_loading;
                    TextView tvLoading = (TextView)ViewBindings.findChildViewById(rootView,R.id.tv_loading);
                    if(tvLoading != null) {
                        // The inflated root must be a LinearLayout for this cast. The binding
                        // keeps the four found views for onViewCreated.
                        binding = new FileTranslatorLayoutBinding((LinearLayout) rootView, clickfileTranslator, Adplaceholder, offLineRow, tvLoading);
                        LinearLayout view = (LinearLayout) this.binding.root;
                        return (View) view;
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null. getResourceName turns the id
        // into its full resource name for the message.
        String resourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the callback before cancelling leaves the task without a reference to this
        // fragment once its view is gone.
        if (fileTask != null) {
            fileTask.callback = null;
        }
        if (fileTask != null && fileTask.status == TaskState.RUNNING) {
            fileTask.cancel(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() !=null) {
            hostActivity = getActivity();
        }
        nativeAdLoader = new NativeAdLoader(hostActivity);
        preferences = new PhraseStore(hostActivity);
        ((LinearLayout) this.binding.clickFileTranslator).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Without a connection the picker is not opened, and a no_conn toast is shown
                // instead.
                if (!NetworkUtil.isConnected(hostActivity)) {
                    AppConfig.showToast(hostActivity, getString(R.string.no_conn));
                    return;
                }
                // AppConfig.fileMimeTypes limits which documents the picker offers.
                filePicker.launch(AppConfig.fileMimeTypes, null);
            }

        });
        // Ads load only when no purchase and no subscription is stored. If either is set, the
        // placeholder is hidden. The offline row follows fileTranslatorNativeEnable.
        if ((preferences.getPurchaseToken().equals(""))&&(preferences.getSubscriptionToken().equals(""))) {

            if ((AdUnitIds.fileTranslatorNativeEnable))
            {
                ((LinearLayout) binding.offlineRow).setVisibility(View.VISIBLE);
            }
            else {
                ((LinearLayout) binding.offlineRow).setVisibility(View.GONE);
            }
            // The native ad is requested whatever value fileTranslatorNativeEnable has; that flag
            // changes only the offline row.
            nativeAdLoader.load(AdUnitIds.fileTranslatorNativePriority, (FrameLayout) binding.adPlaceholder, getString(R.string.file_translate_Native_fb));
        }
        else {
            ((FrameLayout) binding.adPlaceholder).setVisibility(View.GONE);
        }
    }

}
