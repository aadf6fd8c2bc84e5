/*
 * Shows sample icon drawables in five stacked grids. onCreateView inflates icons_fragment, and
 * onViewCreated looks up the five ExpandableHeightGridViews, then posts a Runnable on icon_layout
 * that runs 300 ms later. That Runnable makes icon_layout visible, then for each grid in turn
 * calls setExpanded(true) and attaches a new IconsAdapter over the matching grid_N_icon array.
 * Grid i always takes array i, so adding icons to a section means editing only that array.
 */
package activities.com.theme;

import activities.com.theme.Adaptar.IconsAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IconsFragment extends Fragment {

    /**
     * Filled in onViewCreated and first used by the delayed Runnable, which assumes all five ids
     * exist in the inflated layout.
     */
    private ExpandableHeightGridView gridView_1, gridView_2, gridView_3,
            gridView_4, gridView_5;
    /**
     * Reassigned for each grid, so once the Runnable finishes it refers only to the fifth grid's
     * adapter; each grid keeps its own adapter through setAdapter.
     */
    private IconsAdapter iconsAdapter;

    /**
     * Eight drawables for the first grid. Grids one to four each get eight, and the fifth gets
     * twelve.
     */
    int[] grid_1_icon = {
            R.drawable.ebay_oreo, R.drawable.implus_oreo,
            R.drawable.google_youtube_oreo, R.drawable.flipboard_oreo,
            R.drawable.google_music_oreo, R.drawable.shub,
            R.drawable.browser_oreo, R.drawable.google_maps_oreo
    };

    int[] grid_2_icon = {
            R.drawable.all_apps_15, R.drawable.all_apps_16,
            R.drawable.all_apps_17, R.drawable.all_apps_8,
            R.drawable.all_apps_9, R.drawable.all_apps_10,
            R.drawable.all_apps, R.drawable.all_apps_2
    };

    int[] grid_3_icon = {
            R.drawable.google_plus, R.drawable.google_search,
            R.drawable.chrome, R.drawable.google_goggles,
            R.drawable.google_drive, R.drawable.google_mail,
            R.drawable.google_earth, R.drawable.google_documents
    };

    int[] grid_4_icon = {
            R.drawable.clock, R.drawable.google_browser,
            R.drawable.shealth, R.drawable.spotify,
            R.drawable.camera, R.drawable.contacts,
            R.drawable.calculator, R.drawable.calendar
    };

    /**
     * Twelve drawables, the largest section, shown in gridView_5.
     */
    int[] grid_5_icon = {
            R.drawable.a9gag, R.drawable.after_focus,
            R.drawable.androidpit, R.drawable.avira,
            R.drawable.c_cleaner, R.drawable.citi_mobile,
            R.drawable.cm_browser, R.drawable.duolingo,
            R.drawable.flipkart, R.drawable.workout_trainer,
            R.drawable.myntra, R.drawable.swarm_forsq
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.icons_fragment, container, false);
    }

    /**
     * The view parameter is final because the anonymous Runnable below reads it.
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the title on every view creation, so it is restored when the fragment comes back
        // from the back stack.
        getActivity().setTitle("Icons");
        gridView_1 = view.findViewById(R.id.grid_view_1);
        gridView_2 = view.findViewById(R.id.grid_view_2);
        gridView_3 = view.findViewById(R.id.grid_view_3);
        gridView_4 = view.findViewById(R.id.grid_view_4);
        gridView_5 = view.findViewById(R.id.grid_view_5);

        (view.findViewById(R.id.icon_layout)).postDelayed(new Runnable() {
                                                              // Runs on the UI thread 300 ms after onViewCreated;
                                                              // icon_layout is made visible here, before any grid
                                                              // has an adapter.
                                                              @Override
                                                              public void run() {

                                                                  (view.findViewById(R.id.icon_layout)).setVisibility(View.VISIBLE);


                                                                  // Each section repeats the same three steps: mark
                                                                  // the grid expanded, create an adapter for its
                                                                  // array, and attach it.
                                                                  gridView_1.setExpanded(true);
                                                                  iconsAdapter = new IconsAdapter(getActivity(), grid_1_icon);
                                                                  gridView_1.setAdapter(iconsAdapter);

                                                                  gridView_2.setExpanded(true);
                                                                  iconsAdapter = new IconsAdapter(getActivity(), grid_2_icon);
                                                                  gridView_2.setAdapter(iconsAdapter);

                                                                  gridView_3.setExpanded(true);
                                                                  iconsAdapter = new IconsAdapter(getActivity(), grid_3_icon);
                                                                  gridView_3.setAdapter(iconsAdapter);

                                                                  gridView_4.setExpanded(true);
                                                                  iconsAdapter = new IconsAdapter(getActivity(), grid_4_icon);
                                                                  gridView_4.setAdapter(iconsAdapter);

                                                                  gridView_5.setExpanded(true);
                                                                  // gridView_5 gets twelve icons, so it needs more
                                                                  // rows than the eight-icon grids; how many depends
                                                                  // on the column count set in the layout.
                                                                  iconsAdapter = new IconsAdapter(getActivity(), grid_5_icon);
                                                                  gridView_5.setAdapter(iconsAdapter);

                                                              }
                                                          }, 300);


    }
 }
