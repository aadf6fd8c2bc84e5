/*
 * Fills a RecyclerView with one card per launcher, reading the parallel arrays at the card's
 * position. Binding looks up whether the launcher's package is installed, picks the icon from
 * that, and wires a click. The click either sends an apply intent built by applyIntent or opens
 * the store page for the package.
 */
package activities.com.theme.Adaptar;

import activities.com.theme.R;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One card a launcher. The arrays are read at the same position for each card.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    private final Context context;
    /**
     * getItemCount uses names.length, so packages and every int array must be at least as long as
     * names, or binding throws ArrayIndexOutOfBoundsException.
     */
    private final String[] names, packages;
    /**
     * colors holds color resource ids, not ARGB values; onBindViewHolder resolves them through
     * ContextCompat.
     */
    private final int[] installIcons, unInstallIcons, colors;

    public RecyclerAdapter(Context context, String[] names, String[] packages,
                           int[] installIcons, int[] unInstallIcons, int[] colors) {
        this.context = context;
        this.names = names;
        this.packages = packages;
        this.installIcons = installIcons;
        this.unInstallIcons = unInstallIcons;
        this.colors = colors;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View card) {
            super(card);
            icon = card.findViewById(R.id.launcher_icon);
            name = card.findViewById(R.id.launcher_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.launcher_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String pkg = packages[position];
        // Install state is looked up on every bind. A card picks up an install or uninstall only
        // when it is bound again.
        final boolean installed = isInstalled(pkg);
        holder.name.setText(names[position]);
        holder.icon.setImageResource(installed ? installIcons[position] : unInstallIcons[position]);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, colors[position]));
        // The listener captures pkg and installed as they were at bind time, so a click acts on
        // that state even if it has since changed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(installed ? applyIntent(pkg)
                        : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    /**
     * getPackageInfo with flags 0 throws NameNotFoundException for a package that is not
     * installed, and that exception is the only not-installed signal used here.
     */
    private boolean isInstalled(String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The launcher's own public action for applying an icon pack, naming this app's package; a
     * launcher without one is opened with its launch intent.
     */
    private Intent applyIntent(String pkg) {
        String me = context.getPackageName();
        // Each known launcher gets its own action and extras, with setPackage so that only that
        // launcher can receive the intent. Every case passes this app's package name so the
        // launcher knows which icon pack to apply.
        switch (pkg) {
            case "com.teslacoilsw.launcher":
                return new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME").setPackage(pkg)
                        .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO")
                        .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", me);
            case "org.adw.launcher":
                return new Intent("org.adw.launcher.SET_THEME").setPackage(pkg)
                        .putExtra("org.adw.launcher.theme.NAME", me);
            case "com.anddoes.launcher":
                return new Intent("com.anddoes.launcher.SET_THEME").setPackage(pkg)
                        .putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", me)
                        .putExtra("com.anddoes.launcher.THEME_TYPE", "ICON");
            case "ginlemon.flowerfree":
                return new Intent("ginlemon.smartlauncher.setGSLTHEME").setPackage(pkg)
                        .putExtra("package", me);
            case "com.tul.aviate":
                return new Intent("com.tul.aviate.SET_THEME").setPackage(pkg)
                        .putExtra("THEME_PACKAGE", me);
            case "home.solo.launcher.free":
                return new Intent("home.solo.launcher.free.APPLY_THEME").setPackage(pkg)
                        .putExtra("EXTRA_PACKAGENAME", me);
            case "com.powerpoint45.launcher":
                return new Intent("com.powerpoint45.action.APPLY_THEME").setPackage(pkg)
                        .putExtra("icontheme", me);
            case "com.gau.go.launcherex":
                return new Intent("com.gau.go.launcherex.MyThemes.mythemeaction").setPackage(pkg)
                        .putExtra("type", 1).putExtra("pkgname", me);
            case "com.actionlauncher.playstore":
                // This launcher has no apply action here. It is started normally, with the icon
                // pack named in an extra.
                return context.getPackageManager().getLaunchIntentForPackage(pkg)
                        .putExtra("apply_icon_pack", me);
            default:
                return context.getPackageManager().getLaunchIntentForPackage(pkg);
        }
    }
}
