/*
 * Builds a fixed list of phrase entries from string resources and shows them in a RecyclerView,
 * then passes refresh and stop requests on to the list's adapter. onCreateView inflates the layout
 * and keeps the root and the recycler in a Pair. onViewCreated then reads that Pair, so it must
 * run after onCreateView. It fills phraseItems with ten groups of entries, each tagged with a
 * group number from 1 to 10 and a running id, and calls SeparatorInserter.insert once per group.
 * Finally it hands the list and a new PhraseStore to a PhraseAdapter attached to the recycler. The
 * adapter field is shared state: refreshPhrases, onPause and onDestroy act on it only after
 * onViewCreated has created it.
 */
package app.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.toolspadapps.alllanguage.translator.pro.R;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;
import app.preferences.PhraseStore;
import fb.PhraseCallbacks;
import gb.PhraseItem;
import kotlin.jvm.internal.Intrinsics;
import app.speech.PhraseAdapter;

/**
 * Implements PhraseCallbacks, so code that holds this fragment as that callback can ask it to
 * redraw its rows through refreshPhrases.
 */
public final class DailyUsesPhrasesFragment extends BaseFragment implements PhraseCallbacks {
    /**
     * Holds the inflated root RelativeLayout as first and the RecyclerView as second. It is set in
     * onCreateView and read in onViewCreated through casts, so both slots must keep these types in
     * this order.
     */
    public Pair binding;
    /**
     * Replaced by a fresh empty list on every onViewCreated, so a recreated view does not add a
     * second copy of the entries. The adapter receives this same list object rather than a copy.
     */
    public ArrayList<PhraseItem> phraseItems;
    /**
     * Null until onViewCreated builds it. refreshPhrases, onPause and onDestroy each check for
     * null first, so calls that arrive before the view exists do nothing.
     */
    public PhraseAdapter phraseAdapter;
    /**
     * Created in onViewCreated from hostActivity and passed into the adapter; this fragment never
     * reads from it directly.
     */
    public PhraseStore phraseStore;
    /**
     * Cached host activity, used as the context for the store, the layout manager and the adapter.
     * It is overwritten only when getActivity returns non-null, so it can keep an earlier value or
     * stay null.
     */
    public androidx.fragment.app.FragmentActivity hostActivity;


    /**
     * Returns the root of the inflated layout as the fragment's view and records the binding pair
     * that onViewCreated later depends on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws NullPointerException at once if the framework passes a null inflater, before
        // anything is inflated.
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself; attaching it here as well would give the view two parents.
        View inflate = inflater.inflate(R.layout.fragment_daily_uses_phrases, container, false);
        int recyclerId = R.id.daily_uses_recycler;
        // findChildViewById searches the inflated hierarchy for the recycler id and returns null
        // when no view has that id, which sends control to the throwing branch below.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, recyclerId);
        if (recyclerView != null) {
            // The cast assumes the layout's root element is a RelativeLayout; any other root type
            // fails here with a ClassCastException.
            Pair newBinding = new Pair((RelativeLayout) inflate, recyclerView);
            this.binding = newBinding;
            Intrinsics.checkNotNull(newBinding);
            // Returning first, the root, gives the fragment its whole inflated hierarchy, with the
            // recycler inside it.
            RelativeLayout root = (RelativeLayout) newBinding.first;
            return root;
        } else {
            // Fails at once and names the missing view by its resource name from getResourceName,
            // instead of returning a view that has no list.
            throw new NullPointerException(("Missing required view with ID: ").concat(
                    inflate.getResources().getResourceName(recyclerId)));
        }
    }

    /**
     * Asks the adapter to stop again when the fragment is destroyed. Because a resumed fragment is
     * paused before it is destroyed, stop can be reached twice for one adapter.
     */
    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Skipped when onViewCreated never ran, since that is the only place the adapter is
        // created.
        if (this.phraseAdapter != null) {
            PhraseAdapter phraseAdapter = this.phraseAdapter;
            Intrinsics.checkNotNull(phraseAdapter);

            phraseAdapter.stop();
        }
    }

    /**
     * Callback entry point that makes the adapter redraw its rows from the current contents of
     * phraseItems.
     */
    @Override // fb.PhraseCallbacks
    public void refreshPhrases() {
        // Before the view is created the adapter is null, so a callback that arrives early is
        // dropped rather than throwing.
        if (this.phraseAdapter != null) {
            PhraseAdapter phraseAdapter = this.phraseAdapter;
            Intrinsics.checkNotNull(phraseAdapter);
            // notifyDataSetChanged rebinds every visible row, so a change to any entry appears
            // without telling the adapter which row changed.
            phraseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks the adapter to stop each time the fragment is paused; this is the earlier of the two
     * stop calls, the later one being in onDestroy.
     */
    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        if (this.phraseAdapter != null) {
            PhraseAdapter phraseAdapter = this.phraseAdapter;
            Intrinsics.checkNotNull(phraseAdapter);
            phraseAdapter.stop();
        }
    }

    /**
     * Runs after onCreateView has returned the root, so binding is already set. It fills
     * phraseItems and then attaches the adapter; the store must exist before the adapter, because
     * the adapter receives it.
     */
    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // getActivity returns null when the fragment is not attached. In that case hostActivity
        // keeps its earlier value, and the store and adapter receive that value.
        if (getActivity() != null) {
            this.hostActivity = getActivity();
        }
        // A new store for each view creation; the store and adapter from an earlier view are
        // simply replaced.
        this.phraseStore = new PhraseStore(this.hostActivity);
        this.phraseItems = new ArrayList<>();

        Intrinsics.checkNotNull(this.phraseItems);
        // The first entry of group 1 uses the three-argument constructor (text, id, group) with no
        // second string. Each of the ten groups opens this way, at ids 0, 12, 24 and so on up to
        // 108.
        String text = getString(R.string.apologize);
        this.phraseItems.add(new PhraseItem(text, 0, 1));

        ArrayList<PhraseItem> items1 = this.phraseItems;
        Intrinsics.checkNotNull(items1);
        String text2 = getString(R.string.apologize);
        String text3 = getString(R.string.b2);
        // Every later entry passes the group's heading string, then a phrase string, a running id
        // and the group number, which is 1 here.
        items1.add(new PhraseItem(text2, text3, 1, 1));

        ArrayList<PhraseItem> items2 = this.phraseItems;
        Intrinsics.checkNotNull(items2);
        String text4 = getString(R.string.apologize);
        String text5 = getString(R.string.b3);
        items2.add(new PhraseItem(text4, text5, 2, 1));

        // Called once per group, right after the group's third entry, with the list and that
        // group's number. The next id, 3 here, is never given to an entry, so the following entry
        // uses 4.
        SeparatorInserter.insert(this.phraseItems, "@@@", 1);

        ArrayList<PhraseItem> items3 = this.phraseItems;
        Intrinsics.checkNotNull(items3);
        String text6 = getString(R.string.apologize);
        String text7 = getString(R.string.b4);
        // Ids resume at 4 after the skipped 3, so group 1 spans ids 0 to 11 and adds eleven
        // entries.
        items3.add(new PhraseItem(text6, text7, 4, 1));

        ArrayList<PhraseItem> items4 = this.phraseItems;
        Intrinsics.checkNotNull(items4);
        String text8 = getString(R.string.apologize);
        String text9 = getString(R.string.b5);
        items4.add(new PhraseItem(text8, text9, 5, 1));

        ArrayList<PhraseItem> items5 = this.phraseItems;
        Intrinsics.checkNotNull(items5);
        String text10 = getString(R.string.apologize);
        String text11 = getString(R.string.b7);
        items5.add(new PhraseItem(text10, text11, 6, 1));

        ArrayList<PhraseItem> items6 = this.phraseItems;
        Intrinsics.checkNotNull(items6);
        String text12 = getString(R.string.apologize);
        String text13 = getString(R.string.b8);
        items6.add(new PhraseItem(text12, text13, 7, 1));

        ArrayList<PhraseItem> items7 = this.phraseItems;
        Intrinsics.checkNotNull(items7);
        String text14 = getString(R.string.apologize);
        String text15 = getString(R.string.b9);
        items7.add(new PhraseItem(text14, text15, 8, 1));

        ArrayList<PhraseItem> items8 = this.phraseItems;
        Intrinsics.checkNotNull(items8);
        String text16 = getString(R.string.apologize);
        String text17 = getString(R.string.b10);
        items8.add(new PhraseItem(text16, text17, 9, 1));

        ArrayList<PhraseItem> items9 = this.phraseItems;
        Intrinsics.checkNotNull(items9);
        String text18 = getString(R.string.apologize);
        String text19 = getString(R.string.b11);
        items9.add(new PhraseItem(text18, text19, 10, 1));

        ArrayList<PhraseItem> items10 = this.phraseItems;
        Intrinsics.checkNotNull(items10);
        String text20 = getString(R.string.apologize);
        String text21 = getString(R.string.b12);
        items10.add(new PhraseItem(text20, text21, 11, 1));

        ArrayList<PhraseItem> items11 = this.phraseItems;
        Intrinsics.checkNotNull(items11);
        // Group 2 opens at id 12 = 12 × (2 − 1). Each group spans twelve id values, so group g
        // opens at 12(g − 1) and ends at 12g − 1.
        String text22 = getString(R.string.appointment);
        items11.add(new PhraseItem(text22, 12, 2));

        ArrayList<PhraseItem> items12 = this.phraseItems;
        Intrinsics.checkNotNull(items12);
        String text23 = getString(R.string.appointment);
        String text24 = getString(R.string.z2);
        items12.add(new PhraseItem(text23, text24, 13, 2));

        ArrayList<PhraseItem> items13 = this.phraseItems;
        Intrinsics.checkNotNull(items13);
        String text25 = getString(R.string.appointment);
        String text26 = getString(R.string.z3);
        items13.add(new PhraseItem(text25, text26, 14, 2));

        // Group 2's insert call. Here the skipped id is 15, which is the group's opening id 12
        // plus 3, the same offset as in group 1.
        SeparatorInserter.insert(this.phraseItems, "@@@", 2);

        ArrayList<PhraseItem> items14 = this.phraseItems;
        Intrinsics.checkNotNull(items14);
        String text27 = getString(R.string.appointment);
        String text28 = getString(R.string.z4);
        // Eight entries follow, ids 16 to 23, each with the appointment heading and group number
        // 2.
        items14.add(new PhraseItem(text27, text28, 16, 2));

        ArrayList<PhraseItem> items15 = this.phraseItems;
        Intrinsics.checkNotNull(items15);
        String text29 = getString(R.string.appointment);
        String text30 = getString(R.string.z5);
        items15.add(new PhraseItem(text29, text30, 17, 2));

        ArrayList<PhraseItem> items16 = this.phraseItems;
        Intrinsics.checkNotNull(items16);
        String text31 = getString(R.string.appointment);
        String text32 = getString(R.string.z6);
        items16.add(new PhraseItem(text31, text32, 18, 2));

        ArrayList<PhraseItem> items17 = this.phraseItems;
        Intrinsics.checkNotNull(items17);
        String text33 = getString(R.string.appointment);
        String text34 = getString(R.string.z7);
        items17.add(new PhraseItem(text33, text34, 19, 2));

        ArrayList<PhraseItem> items18 = this.phraseItems;
        Intrinsics.checkNotNull(items18);
        String text35 = getString(R.string.appointment);
        String text36 = getString(R.string.z9);
        items18.add(new PhraseItem(text35, text36, 20, 2));

        ArrayList<PhraseItem> items19 = this.phraseItems;
        Intrinsics.checkNotNull(items19);
        String text37 = getString(R.string.appointment);
        String text38 = getString(R.string.z10);
        items19.add(new PhraseItem(text37, text38, 21, 2));

        ArrayList<PhraseItem> items20 = this.phraseItems;
        Intrinsics.checkNotNull(items20);
        String text39 = getString(R.string.appointment);
        String text40 = getString(R.string.z11);
        items20.add(new PhraseItem(text39, text40, 22, 2));

        ArrayList<PhraseItem> items21 = this.phraseItems;
        Intrinsics.checkNotNull(items21);
        String text41 = getString(R.string.appointment);
        String text42 = getString(R.string.z12);
        items21.add(new PhraseItem(text41, text42, 23, 2));

        ArrayList<PhraseItem> items22 = this.phraseItems;
        Intrinsics.checkNotNull(items22);
        String text43 = getString(R.string.ask);
        // Group 3 opens at id 24 with the ask heading; the insert call after its third entry
        // leaves id 27 unused.
        items22.add(new PhraseItem(text43, 24, 3));

        ArrayList<PhraseItem> items23 = this.phraseItems;
        Intrinsics.checkNotNull(items23);
        String text44 = getString(R.string.ask);
        String text45 = getString(R.string.a2);
        items23.add(new PhraseItem(text44, text45, 25, 3));

        ArrayList<PhraseItem> items24 = this.phraseItems;
        Intrinsics.checkNotNull(items24);
        String text46 = getString(R.string.ask);
        String text47 = getString(R.string.a3);
        items24.add(new PhraseItem(text46, text47, 26, 3));

        SeparatorInserter.insert(this.phraseItems, "@@@", 3);

        ArrayList<PhraseItem> items25 = this.phraseItems;
        Intrinsics.checkNotNull(items25);
        String text48 = getString(R.string.ask);
        String text49 = getString(R.string.a4);
        items25.add(new PhraseItem(text48, text49, 28, 3));

        ArrayList<PhraseItem> items26 = this.phraseItems;
        Intrinsics.checkNotNull(items26);
        String text50 = getString(R.string.ask);
        String text51 = getString(R.string.a5);
        items26.add(new PhraseItem(text50, text51, 29, 3));

        ArrayList<PhraseItem> items27 = this.phraseItems;
        Intrinsics.checkNotNull(items27);
        String text52 = getString(R.string.ask);
        String text53 = getString(R.string.a6);
        items27.add(new PhraseItem(text52, text53, 30, 3));

        ArrayList<PhraseItem> items28 = this.phraseItems;
        Intrinsics.checkNotNull(items28);
        String text54 = getString(R.string.ask);
        String text55 = getString(R.string.a7);
        items28.add(new PhraseItem(text54, text55, 31, 3));

        ArrayList<PhraseItem> items29 = this.phraseItems;
        Intrinsics.checkNotNull(items29);
        String text56 = getString(R.string.ask);
        String text57 = getString(R.string.a8);
        items29.add(new PhraseItem(text56, text57, 32, 3));

        ArrayList<PhraseItem> items30 = this.phraseItems;
        Intrinsics.checkNotNull(items30);
        String text58 = getString(R.string.ask);
        String text59 = getString(R.string.a9);
        items30.add(new PhraseItem(text58, text59, 33, 3));

        ArrayList<PhraseItem> items31 = this.phraseItems;
        Intrinsics.checkNotNull(items31);
        String text60 = getString(R.string.ask);
        String text61 = getString(R.string.a10);
        items31.add(new PhraseItem(text60, text61, 34, 3));

        ArrayList<PhraseItem> items32 = this.phraseItems;
        Intrinsics.checkNotNull(items32);
        String text62 = getString(R.string.ask);
        String text63 = getString(R.string.a11);
        items32.add(new PhraseItem(text62, text63, 35, 3));

        ArrayList<PhraseItem> items33 = this.phraseItems;
        Intrinsics.checkNotNull(items33);
        String text64 = getString(R.string.banking);
        // Group 4 opens at id 36 (12 × 3); its insert call leaves id 39 unused, and its entries
        // run to 47.
        items33.add(new PhraseItem(text64, 36, 4));

        ArrayList<PhraseItem> items34 = this.phraseItems;
        Intrinsics.checkNotNull(items34);
        String text65 = getString(R.string.banking);
        String text66 = getString(R.string.m2);
        items34.add(new PhraseItem(text65, text66, 37, 4));

        ArrayList<PhraseItem> items35 = this.phraseItems;
        Intrinsics.checkNotNull(items35);
        String text67 = getString(R.string.banking);
        String text68 = getString(R.string.m3);
        items35.add(new PhraseItem(text67, text68, 38, 4));

        SeparatorInserter.insert(this.phraseItems, "@@@", 4);

        ArrayList<PhraseItem> items36 = this.phraseItems;
        Intrinsics.checkNotNull(items36);
        String text69 = getString(R.string.banking);
        String text70 = getString(R.string.m4);
        items36.add(new PhraseItem(text69, text70, 40, 4));

        ArrayList<PhraseItem> items37 = this.phraseItems;
        Intrinsics.checkNotNull(items37);
        String text71 = getString(R.string.banking);
        String text72 = getString(R.string.m5);
        items37.add(new PhraseItem(text71, text72, 41, 4));

        ArrayList<PhraseItem> items38 = this.phraseItems;
        Intrinsics.checkNotNull(items38);
        String text73 = getString(R.string.banking);
        String text74 = getString(R.string.m6);
        items38.add(new PhraseItem(text73, text74, 42, 4));

        ArrayList<PhraseItem> items39 = this.phraseItems;
        Intrinsics.checkNotNull(items39);
        String text75 = getString(R.string.banking);
        String text76 = getString(R.string.m7);
        items39.add(new PhraseItem(text75, text76, 43, 4));

        ArrayList<PhraseItem> items40 = this.phraseItems;
        Intrinsics.checkNotNull(items40);
        String text77 = getString(R.string.banking);
        String text78 = getString(R.string.m8);
        items40.add(new PhraseItem(text77, text78, 44, 4));

        ArrayList<PhraseItem> items41 = this.phraseItems;
        Intrinsics.checkNotNull(items41);
        String text79 = getString(R.string.banking);
        String text80 = getString(R.string.m9);
        items41.add(new PhraseItem(text79, text80, 45, 4));

        ArrayList<PhraseItem> items42 = this.phraseItems;
        Intrinsics.checkNotNull(items42);
        String text81 = getString(R.string.banking);
        String text82 = getString(R.string.m10);
        items42.add(new PhraseItem(text81, text82, 46, 4));

        ArrayList<PhraseItem> items43 = this.phraseItems;
        Intrinsics.checkNotNull(items43);
        String text83 = getString(R.string.banking);
        String text84 = getString(R.string.m11);
        items43.add(new PhraseItem(text83, text84, 47, 4));

        ArrayList<PhraseItem> items44 = this.phraseItems;
        Intrinsics.checkNotNull(items44);
        String text85 = getString(R.string.business);
        // Group 5 opens at id 48 (12 × 4). Traced through: 49 and 50, then the insert call, 51
        // skipped, then 52 to 59.
        items44.add(new PhraseItem(text85, 48, 5));

        ArrayList<PhraseItem> items45 = this.phraseItems;
        Intrinsics.checkNotNull(items45);
        String text86 = getString(R.string.business);
        String text87 = getString(R.string.s2);
        items45.add(new PhraseItem(text86, text87, 49, 5));

        ArrayList<PhraseItem> items46 = this.phraseItems;
        Intrinsics.checkNotNull(items46);
        String text88 = getString(R.string.business);
        String text89 = getString(R.string.s3);
        items46.add(new PhraseItem(text88, text89, 50, 5));

        SeparatorInserter.insert(this.phraseItems, "@@@", 5);

        ArrayList<PhraseItem> items47 = this.phraseItems;
        Intrinsics.checkNotNull(items47);
        String text90 = getString(R.string.business);
        String text91 = getString(R.string.s4);
        items47.add(new PhraseItem(text90, text91, 52, 5));

        ArrayList<PhraseItem> items48 = this.phraseItems;
        Intrinsics.checkNotNull(items48);
        String text92 = getString(R.string.business);
        String text93 = getString(R.string.s5);
        items48.add(new PhraseItem(text92, text93, 53, 5));

        ArrayList<PhraseItem> items49 = this.phraseItems;
        Intrinsics.checkNotNull(items49);
        String text94 = getString(R.string.business);
        String text95 = getString(R.string.s6);
        items49.add(new PhraseItem(text94, text95, 54, 5));

        ArrayList<PhraseItem> items50 = this.phraseItems;
        Intrinsics.checkNotNull(items50);
        String text96 = getString(R.string.business);
        String text97 = getString(R.string.s7);
        items50.add(new PhraseItem(text96, text97, 55, 5));

        ArrayList<PhraseItem> items51 = this.phraseItems;
        Intrinsics.checkNotNull(items51);
        String text98 = getString(R.string.business);
        String text99 = getString(R.string.s8);
        items51.add(new PhraseItem(text98, text99, 56, 5));

        ArrayList<PhraseItem> items52 = this.phraseItems;
        Intrinsics.checkNotNull(items52);
        String text100 = getString(R.string.business);
        String text101 = getString(R.string.s9);
        items52.add(new PhraseItem(text100, text101, 57, 5));

        ArrayList<PhraseItem> items53 = this.phraseItems;
        Intrinsics.checkNotNull(items53);
        String text102 = getString(R.string.business);
        String text103 = getString(R.string.s10);
        items53.add(new PhraseItem(text102, text103, 58, 5));

        ArrayList<PhraseItem> items54 = this.phraseItems;
        Intrinsics.checkNotNull(items54);
        String text104 = getString(R.string.business);
        String text105 = getString(R.string.s11);
        items54.add(new PhraseItem(text104, text105, 59, 5));

        ArrayList<PhraseItem> items55 = this.phraseItems;
        Intrinsics.checkNotNull(items55);
        String text106 = getString(R.string.customr_service);
        // Group 6 opens at id 60 and uses R.string.customr_service, spelled as in the resources,
        // as the heading for all its entries; id 63 is skipped.
        items55.add(new PhraseItem(text106, 60, 6));

        ArrayList<PhraseItem> items56 = this.phraseItems;
        Intrinsics.checkNotNull(items56);
        String text107 = getString(R.string.customr_service);
        String text108 = getString(R.string.cv2);
        items56.add(new PhraseItem(text107, text108, 61, 6));

        ArrayList<PhraseItem> items57 = this.phraseItems;
        Intrinsics.checkNotNull(items57);
        String text109 = getString(R.string.customr_service);
        String text110 = getString(R.string.cv3);
        items57.add(new PhraseItem(text109, text110, 62, 6));

        SeparatorInserter.insert(this.phraseItems, "@@@", 6);

        ArrayList<PhraseItem> items58 = this.phraseItems;
        Intrinsics.checkNotNull(items58);
        String text111 = getString(R.string.customr_service);
        String text112 = getString(R.string.cv4);
        items58.add(new PhraseItem(text111, text112, 64, 6));

        ArrayList<PhraseItem> items59 = this.phraseItems;
        Intrinsics.checkNotNull(items59);
        String text113 = getString(R.string.customr_service);
        String text114 = getString(R.string.cv5);
        items59.add(new PhraseItem(text113, text114, 65, 6));

        ArrayList<PhraseItem> items60 = this.phraseItems;
        Intrinsics.checkNotNull(items60);
        String text115 = getString(R.string.customr_service);
        String text116 = getString(R.string.cv6);
        items60.add(new PhraseItem(text115, text116, 66, 6));

        ArrayList<PhraseItem> items61 = this.phraseItems;
        Intrinsics.checkNotNull(items61);
        String text117 = getString(R.string.customr_service);
        String text118 = getString(R.string.cv7);
        items61.add(new PhraseItem(text117, text118, 67, 6));

        ArrayList<PhraseItem> items62 = this.phraseItems;
        Intrinsics.checkNotNull(items62);
        String text119 = getString(R.string.customr_service);
        String text120 = getString(R.string.cv8);
        items62.add(new PhraseItem(text119, text120, 68, 6));

        ArrayList<PhraseItem> items63 = this.phraseItems;
        Intrinsics.checkNotNull(items63);
        String text121 = getString(R.string.customr_service);
        String text122 = getString(R.string.cv9);
        items63.add(new PhraseItem(text121, text122, 69, 6));

        ArrayList<PhraseItem> items64 = this.phraseItems;
        Intrinsics.checkNotNull(items64);
        String text123 = getString(R.string.customr_service);
        String text124 = getString(R.string.cv10);
        items64.add(new PhraseItem(text123, text124, 70, 6));

        ArrayList<PhraseItem> items65 = this.phraseItems;
        Intrinsics.checkNotNull(items65);
        String text125 = getString(R.string.customr_service);
        String text126 = getString(R.string.cv11);
        items65.add(new PhraseItem(text125, text126, 71, 6));

        ArrayList<PhraseItem> items66 = this.phraseItems;
        Intrinsics.checkNotNull(items66);
        String text127 = getString(R.string.cv);
        // Group 7 takes its heading from R.string.cv and its phrases from e2 to e11. Every group-7
        // entry passes cv as its first string, with ids 72 to 83 and 75 skipped.
        items66.add(new PhraseItem(text127, 72, 7));

        ArrayList<PhraseItem> items67 = this.phraseItems;
        Intrinsics.checkNotNull(items67);
        String text128 = getString(R.string.cv);
        String text129 = getString(R.string.e2);
        items67.add(new PhraseItem(text128, text129, 73, 7));

        ArrayList<PhraseItem> items68 = this.phraseItems;
        Intrinsics.checkNotNull(items68);
        String text130 = getString(R.string.cv);
        String text131 = getString(R.string.e3);
        items68.add(new PhraseItem(text130, text131, 74, 7));

        SeparatorInserter.insert(this.phraseItems, "@@@", 7);

        ArrayList<PhraseItem> items69 = this.phraseItems;
        Intrinsics.checkNotNull(items69);
        String text132 = getString(R.string.cv);
        String text133 = getString(R.string.e4);
        items69.add(new PhraseItem(text132, text133, 76, 7));

        ArrayList<PhraseItem> items70 = this.phraseItems;
        Intrinsics.checkNotNull(items70);
        String text134 = getString(R.string.cv);
        String text135 = getString(R.string.e5);
        items70.add(new PhraseItem(text134, text135, 77, 7));

        ArrayList<PhraseItem> items71 = this.phraseItems;
        Intrinsics.checkNotNull(items71);
        String text136 = getString(R.string.cv);
        String text137 = getString(R.string.e6);
        items71.add(new PhraseItem(text136, text137, 78, 7));

        ArrayList<PhraseItem> items72 = this.phraseItems;
        Intrinsics.checkNotNull(items72);
        String text138 = getString(R.string.cv);
        String text139 = getString(R.string.e7);
        items72.add(new PhraseItem(text138, text139, 79, 7));

        ArrayList<PhraseItem> items73 = this.phraseItems;
        Intrinsics.checkNotNull(items73);
        String text140 = getString(R.string.cv);
        String text141 = getString(R.string.e8);
        items73.add(new PhraseItem(text140, text141, 80, 7));

        ArrayList<PhraseItem> items74 = this.phraseItems;
        Intrinsics.checkNotNull(items74);
        String text142 = getString(R.string.cv);
        String text143 = getString(R.string.e9);
        items74.add(new PhraseItem(text142, text143, 81, 7));

        ArrayList<PhraseItem> items75 = this.phraseItems;
        Intrinsics.checkNotNull(items75);
        String text144 = getString(R.string.cv);
        String text145 = getString(R.string.e10);
        items75.add(new PhraseItem(text144, text145, 82, 7));

        ArrayList<PhraseItem> items76 = this.phraseItems;
        Intrinsics.checkNotNull(items76);
        String text146 = getString(R.string.cv);
        String text147 = getString(R.string.e11);
        items76.add(new PhraseItem(text146, text147, 83, 7));

        ArrayList<PhraseItem> items77 = this.phraseItems;
        Intrinsics.checkNotNull(items77);
        String text148 = getString(R.string.graphs);
        // Group 8 opens at id 84. Its phrase resources run from p1 to p10 and fill the ten
        // non-heading slots: 85, 86, then 88 to 95 after the skip at 87.
        items77.add(new PhraseItem(text148, 84, 8));

        ArrayList<PhraseItem> items78 = this.phraseItems;
        Intrinsics.checkNotNull(items78);
        String text149 = getString(R.string.graphs);
        String text150 = getString(R.string.p1);
        items78.add(new PhraseItem(text149, text150, 85, 8));

        ArrayList<PhraseItem> items79 = this.phraseItems;
        Intrinsics.checkNotNull(items79);
        String text151 = getString(R.string.graphs);
        String text152 = getString(R.string.p2);
        items79.add(new PhraseItem(text151, text152, 86, 8));

        SeparatorInserter.insert(this.phraseItems, "@@@", 8);

        ArrayList<PhraseItem> items80 = this.phraseItems;
        Intrinsics.checkNotNull(items80);
        String text153 = getString(R.string.graphs);
        String text154 = getString(R.string.p3);
        items80.add(new PhraseItem(text153, text154, 88, 8));

        ArrayList<PhraseItem> items81 = this.phraseItems;
        Intrinsics.checkNotNull(items81);
        String text155 = getString(R.string.graphs);
        String text156 = getString(R.string.p4);
        items81.add(new PhraseItem(text155, text156, 89, 8));

        ArrayList<PhraseItem> items82 = this.phraseItems;
        Intrinsics.checkNotNull(items82);
        String text157 = getString(R.string.graphs);
        String text158 = getString(R.string.p5);
        items82.add(new PhraseItem(text157, text158, 90, 8));

        ArrayList<PhraseItem> items83 = this.phraseItems;
        Intrinsics.checkNotNull(items83);
        String text159 = getString(R.string.graphs);
        String text160 = getString(R.string.p6);
        items83.add(new PhraseItem(text159, text160, 91, 8));

        ArrayList<PhraseItem> items84 = this.phraseItems;
        Intrinsics.checkNotNull(items84);
        String text161 = getString(R.string.graphs);
        String text162 = getString(R.string.p7);
        items84.add(new PhraseItem(text161, text162, 92, 8));

        ArrayList<PhraseItem> items85 = this.phraseItems;
        Intrinsics.checkNotNull(items85);
        String text163 = getString(R.string.graphs);
        String text164 = getString(R.string.p8);
        items85.add(new PhraseItem(text163, text164, 93, 8));

        ArrayList<PhraseItem> items86 = this.phraseItems;
        Intrinsics.checkNotNull(items86);
        String text165 = getString(R.string.graphs);
        String text166 = getString(R.string.p9);
        items86.add(new PhraseItem(text165, text166, 94, 8));

        ArrayList<PhraseItem> items87 = this.phraseItems;
        Intrinsics.checkNotNull(items87);
        String text167 = getString(R.string.graphs);
        String text168 = getString(R.string.p10);
        items87.add(new PhraseItem(text167, text168, 95, 8));

        ArrayList<PhraseItem> items88 = this.phraseItems;
        Intrinsics.checkNotNull(items88);
        String text169 = getString(R.string.reservation);
        // Group 9 opens at id 96 with the reservation heading; id 99 is skipped at its insert
        // call.
        items88.add(new PhraseItem(text169, 96, 9));

        ArrayList<PhraseItem> items89 = this.phraseItems;
        Intrinsics.checkNotNull(items89);
        String text170 = getString(R.string.reservation);
        String text171 = getString(R.string.f2);
        items89.add(new PhraseItem(text170, text171, 97, 9));

        ArrayList<PhraseItem> items90 = this.phraseItems;
        Intrinsics.checkNotNull(items90);
        String text172 = getString(R.string.reservation);
        String text173 = getString(R.string.f3);
        items90.add(new PhraseItem(text172, text173, 98, 9));

        SeparatorInserter.insert(this.phraseItems, "@@@", 9);

        ArrayList<PhraseItem> items91 = this.phraseItems;
        Intrinsics.checkNotNull(items91);
        String text174 = getString(R.string.reservation);
        String text175 = getString(R.string.f4);
        items91.add(new PhraseItem(text174, text175, 100, 9));

        ArrayList<PhraseItem> items92 = this.phraseItems;
        Intrinsics.checkNotNull(items92);
        String text176 = getString(R.string.reservation);
        String text177 = getString(R.string.f5);
        items92.add(new PhraseItem(text176, text177, 101, 9));

        ArrayList<PhraseItem> items93 = this.phraseItems;
        Intrinsics.checkNotNull(items93);
        String text178 = getString(R.string.reservation);
        String text179 = getString(R.string.f6);
        items93.add(new PhraseItem(text178, text179, 102, 9));

        ArrayList<PhraseItem> items94 = this.phraseItems;
        Intrinsics.checkNotNull(items94);
        String text180 = getString(R.string.reservation);
        String text181 = getString(R.string.f7);
        items94.add(new PhraseItem(text180, text181, 103, 9));

        ArrayList<PhraseItem> items95 = this.phraseItems;
        Intrinsics.checkNotNull(items95);
        String text182 = getString(R.string.reservation);
        String text183 = getString(R.string.f8);
        items95.add(new PhraseItem(text182, text183, 104, 9));

        ArrayList<PhraseItem> items96 = this.phraseItems;
        Intrinsics.checkNotNull(items96);
        String text184 = getString(R.string.reservation);
        String text185 = getString(R.string.f9);
        items96.add(new PhraseItem(text184, text185, 105, 9));

        ArrayList<PhraseItem> items97 = this.phraseItems;
        Intrinsics.checkNotNull(items97);
        String text186 = getString(R.string.reservation);
        String text187 = getString(R.string.f10);
        items97.add(new PhraseItem(text186, text187, 106, 9));

        ArrayList<PhraseItem> items98 = this.phraseItems;
        Intrinsics.checkNotNull(items98);
        String text188 = getString(R.string.reservation);
        // The last group-9 entry takes its phrase from cv19, not from the f series. It still
        // carries group 9 and id 107, the last id of this group's range.
        String text189 = getString(R.string.cv19);
        items98.add(new PhraseItem(text188, text189, 107, 9));

        ArrayList<PhraseItem> items99 = this.phraseItems;
        Intrinsics.checkNotNull(items99);
        String text190 = getString(R.string.invitation);
        // Group 10, the last group, opens at id 108; its entries end at 119 = 12 × 10 − 1, with
        // 111 skipped.
        items99.add(new PhraseItem(text190, 108, 10));

        ArrayList<PhraseItem> items100 = this.phraseItems;
        Intrinsics.checkNotNull(items100);
        String text191 = getString(R.string.invitation);
        String text192 = getString(R.string.d2);
        items100.add(new PhraseItem(text191, text192, 109, 10));

        ArrayList<PhraseItem> items101 = this.phraseItems;
        Intrinsics.checkNotNull(items101);
        String text193 = getString(R.string.invitation);
        String text194 = getString(R.string.d3);
        items101.add(new PhraseItem(text193, text194, 110, 10));

        SeparatorInserter.insert(this.phraseItems, "@@@", 10);

        ArrayList<PhraseItem> items102 = this.phraseItems;
        Intrinsics.checkNotNull(items102);
        String text195 = getString(R.string.invitation);
        String text196 = getString(R.string.d4);
        items102.add(new PhraseItem(text195, text196, 112, 10));

        ArrayList<PhraseItem> items103 = this.phraseItems;
        Intrinsics.checkNotNull(items103);
        String text197 = getString(R.string.invitation);
        String text198 = getString(R.string.d5);
        items103.add(new PhraseItem(text197, text198, 113, 10));

        ArrayList<PhraseItem> items104 = this.phraseItems;
        Intrinsics.checkNotNull(items104);
        String text199 = getString(R.string.invitation);
        String text200 = getString(R.string.d6);
        items104.add(new PhraseItem(text199, text200, 114, 10));

        ArrayList<PhraseItem> items105 = this.phraseItems;
        Intrinsics.checkNotNull(items105);
        String text201 = getString(R.string.invitation);
        String text202 = getString(R.string.d7);
        items105.add(new PhraseItem(text201, text202, 115, 10));

        ArrayList<PhraseItem> items106 = this.phraseItems;
        Intrinsics.checkNotNull(items106);
        String text203 = getString(R.string.invitation);
        String text204 = getString(R.string.d8);
        items106.add(new PhraseItem(text203, text204, 116, 10));

        ArrayList<PhraseItem> items107 = this.phraseItems;
        Intrinsics.checkNotNull(items107);
        String text205 = getString(R.string.invitation);
        String text206 = getString(R.string.d9);
        items107.add(new PhraseItem(text205, text206, 117, 10));

        ArrayList<PhraseItem> items108 = this.phraseItems;
        Intrinsics.checkNotNull(items108);
        String text207 = getString(R.string.invitation);
        String text208 = getString(R.string.d10);
        items108.add(new PhraseItem(text207, text208, 118, 10));

        ArrayList<PhraseItem> items109 = this.phraseItems;
        Intrinsics.checkNotNull(items109);
        String text209 = getString(R.string.invitation);
        String text210 = getString(R.string.d11);
        items109.add(new PhraseItem(text209, text210, 119, 10));

        // This code adds 110 entries in all, eleven per group across ten groups. Anything the ten
        // insert calls add to the list comes on top of that.
        ArrayList<PhraseItem> items110 = this.phraseItems;
        if (items110 != null) {
            Intrinsics.checkNotNull(items110);
            // An empty list skips setup entirely, which leaves the recycler with no layout manager
            // and no adapter.
            if (items110.size() > 0) {
                // binding.second is the RecyclerView stored by onCreateView. A LinearLayoutManager
                // built from a context alone lays rows out in one vertical column.
                Pair layoutBinding = this.binding;
                Intrinsics.checkNotNull(layoutBinding);
                ((RecyclerView) layoutBinding.second).setLayoutManager(new LinearLayoutManager(this.hostActivity));
                androidx.fragment.app.FragmentActivity activity = this.hostActivity;
                // Throws NullPointerException if hostActivity never received a value, that is, if
                // getActivity returned null on this call and on every earlier one.
                Intrinsics.checkNotNull(activity);
                ArrayList<PhraseItem> items111 = this.phraseItems;
                Intrinsics.checkNotNull(items111);
                PhraseStore phraseStore = this.phraseStore;
                Intrinsics.checkNotNull(phraseStore);
                // The adapter gets the same ArrayList instance that was filled above, so a later
                // change to phraseItems followed by refreshPhrases shows up in the rows.
                PhraseAdapter phraseAdapter = new PhraseAdapter(activity, items111, phraseStore);
                // Stored in the field before it is set on the recycler, so that refreshPhrases,
                // onPause and onDestroy can reach it from then on.
                this.phraseAdapter = phraseAdapter;
                // The layout manager has already been set above, before the adapter is attached;
                // both go onto the recycler held by the current view's binding.
                Pair adapterBinding = this.binding;
                Intrinsics.checkNotNull(adapterBinding);
                ((RecyclerView) adapterBinding.second).setAdapter(this.phraseAdapter);
            }
        }
    }
}
