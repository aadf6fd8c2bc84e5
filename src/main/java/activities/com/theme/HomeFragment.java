/*
 * Acts as the home screen. It adjusts the activity window's status-bar flags, sets the title, and
 * wires three buttons that each swap a new ApplyFragment, IconsFragment or WallpaperFragment into
 * R.id.frame. Each click builds its transaction in the MainActivity field ft, in the order
 * beginTransaction, replace, addToBackStack, commit, so Back returns to this screen. After the
 * commit, the activity's interstitial ad is shown only if it has already loaded. The host activity
 * must be a MainActivity, because every click casts getActivity() to it.
 */
package activities.com.theme;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class HomeFragment extends Fragment {

    /**
     * Holds the fragment created by the most recent click; each click overwrites it.
     */
    Fragment fragment = null;

    /**
     * The host activity's window, so flag changes made through it outlast this fragment after it
     * is replaced.
     */
    Window window;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment_btn, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Flags are applied each time the view is created; setting or clearing a flag that is
        // already in that state has no further effect.
        window = getActivity().getWindow();
        // Let the window extend beyond the screen limits
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Draw system bar backgrounds
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Without this flag the window does not draw the system bar backgrounds, so a
                // status bar colour set on the window would not show.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Clear translucent status bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // A translucent status flag overrides any status bar colour, so it is cleared
                // along with the flag set above.
                window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Set after the window changes, so the action bar reads "Home" each time this screen's
        // view is rebuilt, including on return via Back.
        getActivity().setTitle("Home");

        //Icon apply button
        view.findViewById(R.id.apply_icons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment = new ApplyFragment();
                // Transactions go through the shared ft field. Commit schedules the replacement
                // rather than running it at once, so the ad check runs right after.
                if (fragment != null) {
                    ((MainActivity)getActivity()).ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ((MainActivity)getActivity()).ft.replace(R.id.frame, fragment);
                    ((MainActivity)getActivity()).ft.addToBackStack(null);
                    ((MainActivity)getActivity()).ft.commit();
                    // isLoaded() is checked first, so a click made before the ad finishes loading
                    // just navigates, without showing an ad or asking for one to load.
                    if (((MainActivity)getActivity()).mInterstitialAd.isLoaded()) {
                        ((MainActivity)getActivity()).mInterstitialAd.show();
                    }
                }
              }
        });

        //Icon all Icons apply button
        view.findViewById(R.id.icons_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment = new IconsFragment();
                if (fragment != null) {
                    ((MainActivity)getActivity()).ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ((MainActivity)getActivity()).ft.replace(R.id.frame, fragment);
                    ((MainActivity)getActivity()).ft.addToBackStack(null);
                    ((MainActivity)getActivity()).ft.commit();
                    // Same ad rule as the apply button: the ad is shown only when it is already
                    // loaded.
                    if (((MainActivity)getActivity()).mInterstitialAd.isLoaded()) {
                        ((MainActivity)getActivity()).mInterstitialAd.show();
                    }
                }
            }
        });

        // Opens WallpaperFragment with the same transaction and back-stack steps as the other two
        // buttons.
        view.findViewById(R.id.cloud_wallpapers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment = new WallpaperFragment();
                if (fragment != null) {
                    ((MainActivity)getActivity()).ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ((MainActivity)getActivity()).ft.replace(R.id.frame, fragment);
                    ((MainActivity)getActivity()).ft.addToBackStack(null);
                    ((MainActivity)getActivity()).ft.commit();
                    if (((MainActivity)getActivity()).mInterstitialAd.isLoaded()) {
                        ((MainActivity)getActivity()).mInterstitialAd.show();
                    }
                }
            }
        });

    }

}
