package app.camera;

import androidx.fragment.app.Fragment;

/** The common base of the app's screens: a plain fragment. */
public class BaseFragment extends Fragment {
}
