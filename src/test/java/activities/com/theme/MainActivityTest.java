/*
 * Robolectric tests drive MainActivity through its home buttons and check each screen that opens:
 * the launcher list by install state, the five icon grids, the expanded grid height, and the
 * wallpaper grid. The wallpaper grid is tested both when served by a local HTTP server and when no
 * server answers. open clicks a button, then settles the fragment manager and main looper before
 * returning the fragment in R.id.frame. waitFor pumps the looper while WallpaperFragment's
 * background thread works.
 */
package activities.com.theme;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import activities.com.theme.Adaptar.IconsAdapter;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new test instance per test, so each test gets a freshly created activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private Fragment open(int button) {
        activity.findViewById(button).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Running the looper 400 ms ahead lets delayed posts from the new screen finish before
        // anything is asserted.
        ShadowLooper.idleMainLooper(400, MILLISECONDS);
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void homeOpensEachScreenOnTheBackStackAndShowsTheLoadedAd() {
        assertEquals("Home", activity.getTitle());
        assertEquals("Apply", ((Button) activity.findViewById(R.id.apply_icons)).getText());
        assertEquals("Icons", ((Button) activity.findViewById(R.id.icons_list)).getText());
        assertEquals("Wallpapers", ((Button) activity.findViewById(R.id.cloud_wallpapers)).getText());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        assertTrue(activity.mInterstitialAd.isLoaded());
        assertTrue(open(R.id.apply_icons) instanceof ApplyFragment);
        // Opening Apply is expected to show the interstitial, which the stub puts up as a plain
        // Dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("Home", activity.getTitle());
        assertTrue(open(R.id.icons_list) instanceof IconsFragment);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(open(R.id.cloud_wallpapers) instanceof WallpaperFragment);
    }

    @Test
    public void applyShowsEachLauncherByInstallStateAndAppliesOrOpensTheStore() {
        // Only Nova is installed, so its card must apply while every other card falls back to the
        // store.
        PackageInfo nova = new PackageInfo();
        nova.packageName = "com.teslacoilsw.launcher";
        shadowOf(activity.getPackageManager()).installPackage(nova);
        open(R.id.apply_icons);
        assertEquals("Apply", activity.getTitle());
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // 21 launcher cards laid out 3 to a row.
        assertEquals(21, recycler.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());

        // Position 0 is a launcher whose package is not installed, so it shows its uninstalled
        // icon and its click opens the store page, as checked at the end.
        View arrow = recycler.findViewHolderForAdapterPosition(0).itemView;
        View novaCard = recycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(R.drawable.ic_arrow_1, iconOf(arrow));
        assertEquals(R.drawable.ic_nova, iconOf(novaCard));
        assertEquals(activity.getResources().getColor(R.color.nova),
                ((ColorDrawable) novaCard.getBackground()).getColor());

        novaCard.performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
        // The extra carries the app's own package name, taken from context.getPackageName().
        assertEquals("activities.com.theme",
                apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
        arrow.performClick();
        assertEquals("market://details?id=com.microsoft.launcher",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * The drawable shadow remembers the resource id the drawable was created from, so the icon
     * chosen by the adapter can be compared by id.
     */
    private static int iconOf(View card) {
        return shadowOf(((ImageView) card.findViewById(R.id.launcher_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void iconsShowsTheFiveGridsInOrder() {
        IconsFragment icons = (IconsFragment) open(R.id.icons_list);
        assertEquals("Icons", activity.getTitle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.icon_layout).getVisibility());
        // The fragment's icon arrays are read directly, and each grid's items must match them in
        // order.
        int[][] arrays = {icons.grid_1_icon, icons.grid_2_icon, icons.grid_3_icon, icons.grid_4_icon, icons.grid_5_icon};
        int[] grids = {R.id.grid_view_1, R.id.grid_view_2, R.id.grid_view_3, R.id.grid_view_4, R.id.grid_view_5};
        int[] sizes = {8, 8, 8, 8, 12};
        for (int g = 0; g < 5; g++) {
            GridView grid = activity.findViewById(grids[g]);
            assertEquals(sizes[g], grid.getCount());
            for (int i = 0; i < sizes[g]; i++) {
                assertEquals(arrays[g][i], grid.getAdapter().getItem(i));
            }
        }
    }

    @Test
    public void anExpandedGridMeasuresAllItsRows() {
        // The last icon array has 12 ids. In 4 columns that makes 3 rows, so the expanded height
        // should be exactly three times the one row an unexpanded grid reports under UNSPECIFIED.
        ExpandableHeightGridView grid = new ExpandableHeightGridView(activity, null);
        grid.setNumColumns(4);
        grid.setAdapter(new IconsAdapter(activity, new IconsFragment().grid_5_icon));
        int width = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        grid.measure(width, unspecified);
        int oneRow = grid.getMeasuredHeight();
        grid.setExpanded(true);
        grid.measure(width, unspecified);
        assertTrue(oneRow > 0);
        assertEquals(3 * oneRow, grid.getMeasuredHeight());
    }

    /** Runs the main looper until the wallpaper thread's result has been posted, 5 s at most. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This runs at most 500 rounds of 10 ms. On timeout it returns without failing, and the
        // assertions that follow report the problem.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void wallpapersLoadsTheListAndSetsTheTappedOne() throws Exception {
        // The server listens on the port of the app's configured wallpaper URL and serves files
        // from stubs/wallpapers by request path.
        int port = new URL(activity.getString(R.string.wallpapers_url)).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(Paths.get("stubs/wallpapers" + exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            open(R.id.cloud_wallpapers);
            assertEquals("Wallpapers", activity.getTitle());
            GridView grid = activity.findViewById(R.id.wallpaper_grid);
            waitFor(() -> grid.getAdapter() != null);
            // The served list is expected to name three images.
            assertEquals(3, grid.getCount());
            grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
            // The wallpaper shadow keeps the last bitmap set, so a non-null value shows the tap
            // reached setBitmap.
            assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
            assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void wallpapersSaysSoWhenTheListCannotBeLoaded() throws Exception {
        // No server is started here, so the list fetch fails and the fragment must toast and leave
        // the grid without an adapter.
        open(R.id.cloud_wallpapers);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wallpapers could not be loaded", ShadowToast.getTextOfLatestToast());
        assertNull(((GridView) activity.findViewById(R.id.wallpaper_grid)).getAdapter());
    }
}
