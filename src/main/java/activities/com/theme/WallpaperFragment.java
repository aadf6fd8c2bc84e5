/*
 * Shows wallpapers listed at a configured address and sets the tapped one as the system wallpaper.
 * onViewCreated starts a background thread that runs load and downloads every image. The thread
 * then posts show, or an error toast, to the grid's UI thread. Taps go to WallpaperManager with
 * the bitmap at the tapped position.
 */
package activities.com.theme;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class WallpaperFragment extends Fragment {

    /**
     * Kept in a field so the background thread can post its result through the grid's own queue.
     */
    private GridView gridView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wallpaper_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle("Wallpapers");
        gridView = view.findViewById(R.id.wallpaper_grid);
        // The address is read here on the main thread, before the thread starts, because getString
        // needs the fragment attached.
        final String listAddress = getString(R.string.wallpapers_url);
        // The list and its images are fetched off the main thread; the grid is filled, or the
        // failure said, back on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Nothing is shown until every image has downloaded. A single failing line
                    // ends the whole load in the catch below.
                    final List<Bitmap> wallpapers = load(new URL(listAddress));
                    gridView.post(new Runnable() {
                        @Override
                        public void run() {
                            show(wallpapers);
                        }
                    });
                } catch (IOException e) {
                    gridView.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(gridView.getContext(), "Wallpapers could not be loaded", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Reads the list, one image address a line relative to the list's own, and each image on it.
     */
    private static List<Bitmap> load(URL list) throws IOException {
        List<Bitmap> wallpapers = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(list.openStream(), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Blank or whitespace-only lines are skipped instead of being fetched as the
                // list's own address.
                if (line.trim().isEmpty()) {
                    continue;
                }
                try (InputStream image = new URL(list, line.trim()).openStream()) {
                    Bitmap wallpaper = BitmapFactory.decodeStream(image);
                    // decodeStream returns null for data it cannot decode. Throwing here turns
                    // that into the same IOException path as a network failure.
                    if (wallpaper == null) {
                        throw new IOException("Not an image: " + line);
                    }
                    wallpapers.add(wallpaper);
                }
            }
        }
        return wallpapers;
    }

    private void show(final List<Bitmap> wallpapers) {
        // Resource id 0 is never used, because getView is overridden and builds an ImageView
        // instead of inflating a layout.
        gridView.setAdapter(new ArrayAdapter<Bitmap>(gridView.getContext(), 0, wallpapers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                image.setImageBitmap(getItem(position));
                return image;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The adapter position indexes the same list the adapter shows. setBitmap
                    // reports failure as an IOException, which becomes the failure toast.
                    WallpaperManager.getInstance(view.getContext()).setBitmap(wallpapers.get(position));
                    Toast.makeText(view.getContext(), "Wallpaper set", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(view.getContext(), "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
