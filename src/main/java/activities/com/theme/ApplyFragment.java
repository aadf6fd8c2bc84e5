/*
 * Shows a three-column grid of 21 launchers. The view is inflated from apply_fragment, and 400 ms
 * later a Runnable posted on down_view attaches a GridLayoutManager and a RecyclerAdapter built
 * from the activity and five parallel arrays. The arrays share one index, so entry i of the names,
 * package names, both icon arrays and the colour array must describe the same launcher, and all
 * five must keep the same length. Until the Runnable runs, the RecyclerView has no layout manager
 * and no adapter, so it shows nothing.
 */
package activities.com.theme;

import activities.com.theme.Adaptar.RecyclerAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class ApplyFragment extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerAdapter adapter;

    Animation t;

    /**
     * Display names, in the order every other array follows; index 0 is "Arrow" and index 20 is
     * "Zero".
     */
    String[] LaunchersName = {
            "Arrow", "Nova", "Evie", "Adw", "Holo", "Smart", "Go", "Aviate",
            "Action", "Apex", "Next", "ABC", "Atom", "Lucid", "M Launcher","Mini Launcher",
            "N Launcher", "Solo", "V Launcher","ZenUI", "Zero"};

    /**
     * Package names paired by index with LaunchersName, so index 1 pairs "Nova" with
     * "com.teslacoilsw.launcher". Adding a launcher means adding an entry at the same position in
     * all five arrays.
     */
    String[] LaunchersPkgName = {
            "com.microsoft.launcher", "com.teslacoilsw.launcher",
            "is.shortcut", "org.adw.launcher", "com.mobint.hololauncher",
            "ginlemon.flowerfree","com.gau.go.launcherex", "com.tul.aviate",
            "com.actionlauncher.playstore","com.anddoes.launcher", "com.gtp.nextlauncher.trial",
            "com.abclauncher.launcher", "com.dlto.atom.launcher", "com.powerpoint45.launcher",
            "com.uprui.launcher.marshmallow","com.jiubang.go.mini.launcher", "me.craftsapp.nlauncher",
            "home.solo.launcher.free", "com.vivid.launcher","com.asus.launcher","com.zeroteam.zerolauncher"};

    /**
     * Drawables passed to the adapter as its fourth argument, one per launcher in the same order.
     */
    int[] installLauncherIcon = {
            R.drawable.ic_arrow, R.drawable.ic_nova, R.drawable.ic_evie, R.drawable.ic_adw,
            R.drawable.ic_holo, R.drawable.ic_smart, R.drawable.ic_go, R.drawable.ic_aviate,
            R.drawable.ic_action, R.drawable.ic_apex,R.drawable.ic_next, R.drawable.ic_abc,
            R.drawable.ic_atom, R.drawable.ic_lucid, R.drawable.ic_m,R.drawable.ic_mini,
            R.drawable.ic_nougat, R.drawable.ic_solo, R.drawable.ic_v,R.drawable.ic_zenui,
            R.drawable.ic_zero
    };

    /**
     * Second drawable set, passed fifth; each entry is the _1 variant of the icon at the same
     * index in installLauncherIcon.
     */
    int[] unInstallLauncherIcon = {
            R.drawable.ic_arrow_1, R.drawable.ic_nova_1, R.drawable.ic_evie_1, R.drawable.ic_adw_1,
            R.drawable.ic_holo_1, R.drawable.ic_smart_1, R.drawable.ic_go_1, R.drawable.ic_aviate_1,
            R.drawable.ic_action_1, R.drawable.ic_apex_1, R.drawable.ic_next_1,R.drawable.ic_abc_1,
            R.drawable.ic_atom_1, R.drawable.ic_lucid_1, R.drawable.ic_m_1,R.drawable.ic_mini_1,
            R.drawable.ic_nougat_1, R.drawable.ic_solo_1, R.drawable.ic_v_1,R.drawable.ic_zenui_1,
            R.drawable.ic_zero_1
    };
    /**
     * Colour resource ids, one per launcher by index, passed last to the adapter.
     */
    int[] colorBG={
            R.color.arraow,R.color.nova,R.color.evie,R.color.adw,R.color.hola,R.color.samrt,R.color.go
            ,R.color.aviate,R.color.action,R.color.apex,R.color.nxt,R.color.abc,R.color.atom,R.color.lucid
            ,R.color.m,R.color.mini,R.color.nougat,R.color.solo,R.color.v,R.color.zenui,R.color.zero};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.apply_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title is set here, so it changes whenever this fragment's view is created, including
        // when it comes back from the back stack.
        getActivity().setTitle("Apply");
        // The RecyclerView is looked up now but is configured only inside the delayed Runnable
        // below, which reads this field on the UI thread 400 ms later.
        recyclerView = view.findViewById(R.id.recycler);
        (view.findViewById(R.id.down_view)).postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // setHasFixedSize(true) lets RecyclerView skip
                                                                // re-measuring its own size when the items change.
                                                                recyclerView.setHasFixedSize(true);
                                                                // With 3 columns the 21 launchers fill 7 rows.
                                                                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                                                // The adapter receives all five arrays as they are;
                                                                // a length mismatch between them is not checked
                                                                // here.
                                                                adapter = new RecyclerAdapter(getActivity(), LaunchersName, LaunchersPkgName,
                                                                        installLauncherIcon, unInstallLauncherIcon,colorBG);
                                                                recyclerView.setAdapter(adapter);
                                                            }
                                                        }, 400);

    }

}
