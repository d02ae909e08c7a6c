/*
 * Static helpers that forward Drawable operations to the Drawable method of the same name, a few
 * directly and most through the nested DrawableApi17, DrawableApi21 and DrawableApi23 holders. No
 * platform version is checked anywhere, so each call runs the platform method as is. wrap returns
 * its argument unchanged and unwrap strips one WrappedDrawable layer, so a drawable passed through
 * wrap comes back from unwrap as the same instance unless it already was a WrappedDrawable.
 */
package app.drawable.compat;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.WrappedDrawable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableCompat {

    public static void applyTheme(Drawable drawable, Resources.Theme theme) {
        DrawableApi21.applyTheme(drawable, theme);
    }

    public static boolean canApplyTheme(Drawable drawable) {
        return DrawableApi21.canApplyTheme(drawable);
    }

    /**
     * Calls the platform method directly, without a holder class.
     */
    public static void clearColorFilter(Drawable drawable) {
        drawable.clearColorFilter();
    }

    public static int getAlpha(Drawable drawable) {
        return DrawableApi23.getAlpha(drawable);
    }

    public static ColorFilter getColorFilter(Drawable drawable) {
        return DrawableApi21.getColorFilter(drawable);
    }

    public static int getLayoutDirection(Drawable drawable) {
        return DrawableApi17.getLayoutDirection(drawable);
    }

    /**
     * Parser and I/O exceptions from Drawable.inflate propagate unchanged to the caller.
     */
    public static void inflate(Drawable drawable, Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws XmlPullParserException, IOException {
        DrawableApi21.inflate(drawable, resources, xmlPullParser, attributeSet, theme);
    }

    public static boolean isAutoMirrored(Drawable drawable) {
        return DrawableApi23.isAutoMirrored(drawable);
    }

    /**
     * Deprecated here, but still forwards the call.
     */
    @Deprecated
    public static void jumpToCurrentState(Drawable drawable) {
        drawable.jumpToCurrentState();
    }

    public static void setAutoMirrored(Drawable drawable, boolean mirrored) {
        DrawableApi23.setAutoMirrored(drawable, mirrored);
    }

    /**
     * v and v1 are the hotspot's x and y, passed in that order to Drawable.setHotspot.
     */
    public static void setHotspot(Drawable drawable, float v, float v1) {
        DrawableApi21.setHotspot(drawable, v, v1);
    }

    public static void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
        DrawableApi21.setHotspotBounds(drawable, left, top, right, bottom);
    }

    /**
     * Returns Drawable.setLayoutDirection's result: true when the change needs the drawable to be
     * redrawn.
     */
    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        return DrawableApi17.setLayoutDirection(drawable, layoutDirection);
    }

    public static void setTint(Drawable drawable, int tint) {
        DrawableApi21.setTint(drawable, tint);
    }

    /**
     * The tint list, null included, is handed to the drawable as given.
     */
    public static void setTintList(Drawable drawable, ColorStateList tint) {
        DrawableApi21.setTintList(drawable, tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        DrawableApi21.setTintMode(drawable, tintMode);
    }

    /**
     * Removes at most one WrappedDrawable layer; any other drawable, or null, is returned as is.
     * The cast to T is unchecked, so a mismatched T fails with ClassCastException where the caller
     * uses the result.
     */
    public static <T extends Drawable> T unwrap(Drawable drawable) {
        if (drawable instanceof WrappedDrawable) {
            return (T) ((WrappedDrawable) drawable).getWrappedDrawable();
        }
        return (T) drawable;
    }

    /**
     * Returns the same instance, so tint and mode set through the returned drawable change the
     * original.
     */
    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    /**
     * Holds only the layout-direction forwards.
     */
    public static class DrawableApi17 {

        public static int getLayoutDirection(Drawable drawable) {
            return drawable.getLayoutDirection();
        }

        public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
            return drawable.setLayoutDirection(layoutDirection);
        }
    }

    /**
     * Holds the theme, colour filter, inflation, hotspot and tint forwards.
     */
    public static class DrawableApi21 {
        public static void applyTheme(Drawable drawable, Resources.Theme theme) {
            drawable.applyTheme(theme);
        }

        public static boolean canApplyTheme(Drawable drawable) {
            return drawable.canApplyTheme();
        }

        public static ColorFilter getColorFilter(Drawable drawable) {
            return drawable.getColorFilter();
        }

        public static void inflate(Drawable drawable, Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws XmlPullParserException, IOException {
            drawable.inflate(resources, xmlPullParser, attributeSet, theme);
        }

        public static void setHotspot(Drawable drawable, float v, float v1) {
            drawable.setHotspot(v, v1);
        }

        public static void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
            drawable.setHotspotBounds(left, top, right, bottom);
        }

        public static void setTint(Drawable drawable, int tint) {
            drawable.setTint(tint);
        }

        public static void setTintList(Drawable drawable, ColorStateList tint) {
            drawable.setTintList(tint);
        }

        public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
            drawable.setTintMode(tintMode);
        }
    }

    /**
     * Holds the alpha and auto-mirror forwards used above, plus two child lookups.
     */
    public static class DrawableApi23 {

        public static int getAlpha(Drawable drawable) {
            return drawable.getAlpha();
        }

        /**
         * Returns the state's child drawable at index, as DrawableContainerState.getChild gives
         * it.
         */
        public static Drawable getChild(DrawableContainer.DrawableContainerState state, int index) {
            return state.getChild(index);
        }

        /**
         * Returns the drawable held inside the inset.
         */
        public static Drawable getInsetChild(InsetDrawable drawable) {
            return drawable.getDrawable();
        }

        public static boolean isAutoMirrored(Drawable drawable) {
            return drawable.isAutoMirrored();
        }

        public static void setAutoMirrored(Drawable drawable, boolean mirrored) {
            drawable.setAutoMirrored(mirrored);
        }
    }
}
