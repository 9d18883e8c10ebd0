package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for the screen-adaptation library's AutoSizeCompat, which no registry here serves: only
 * the member the program calls. It sets the density of the given Resources so that the screen is
 * designWidthInDp density-independent pixels wide.
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityBaseOnWidth(Resources resources, float designWidthInDp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (designWidthInDp <= 0) return;
        float density = metrics.widthPixels / designWidthInDp;
        float fontRatio = metrics.density == 0 ? 1f : metrics.scaledDensity / metrics.density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontRatio;
    }
}
