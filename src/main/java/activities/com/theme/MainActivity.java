/*
 * Hosts the app's screens in R.id.frame, starting with HomeFragment, and starts loading an
 * interstitial ad when it is created. The ad object and the ft transaction are package-visible
 * fields so that fragments and tests can use them.
 */
package activities.com.theme;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends FragmentActivity {

    /**
     * The transaction most recently begun by a HomeFragment button.
     */
    FragmentTransaction ft;

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ad is requested in onCreate so it is normally loaded by the time a screen wants to
        // show it; the tests check isLoaded right after setup.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // On a restart the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, new HomeFragment()).commit();
        }
    }
}
