/*
 * Wraps an untyped target with an int kind, and each instance method casts the target to the one
 * type it needs, a settings view or the main activity, so a mismatched target fails with
 * ClassCastException. The goods callback loads the chosen image and records its brush name. The
 * banner path shades the screen and disables the content tree through the static recursive helper.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.view.settings.MainSettingsView;
import com.fenritro.utils.monetization.ads.placements.BannerPlacement;
public final class MultiTypeWrapper implements DialogCallback {
    public final Object target;
    public final int kind;
    public MultiTypeWrapper(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void onGoodsSelected(final String url) {
        final MainSettingsView view = (MainSettingsView)this.target;
        ImageLoader.load(view.getContext(), view.brushView, url, -1, -1);
        // Saved with the form as the brush's goods name (the profile's brush: entry).
        view.brush = url.substring(url.indexOf("://") + 3);
    }
    /**
     * The shade is shown and the content tree disabled even when showBanner is false or no banner placement
     * exists. Only the banner itself depends on them.
     */
    public void showBannerAd(final boolean showBanner) {
        final Activity krActivity = (KrActivity)this.target;
        krActivity.findViewById(R.id.kr_activity_shade_bg).setVisibility(View.VISIBLE);
        final ViewGroup viewGroup = (ViewGroup)krActivity.findViewById(R.id.kr_banner_ad_frame);
        setViewGroupEnabled((ViewGroup)krActivity.findViewById(R.id.kr_activity_content), false);
        if (showBanner) {
            // The placement can be null, and then the screen stays shaded and disabled with no
            // banner.
            final BannerPlacement placement = InterstitialAdGroup.INSTANCE.interstitialAd.bannerPlacement;
            if (placement != null) {
                placement.show(viewGroup);
            }
        }
    }
    
    /**
     * Each group is toggled itself and then recursed into; buttons only have clickability toggled
     * and keep their enabled state, while other leaf views are enabled or disabled.
     */
    public static void setViewGroupEnabled(final ViewGroup viewGroup, final boolean enabled) {
        viewGroup.setEnabled(enabled);
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            final View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                setViewGroupEnabled((ViewGroup)child, enabled);
            }
            else if (child instanceof Button) {
                child.setClickable(enabled);
            }
            else {
                child.setEnabled(enabled);
            }
        }
    }
}
