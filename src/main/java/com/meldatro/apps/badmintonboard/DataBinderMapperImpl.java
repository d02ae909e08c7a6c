/*
 * Maps each of the app's data-bound layouts to its generated binding class so the data-binding
 * runtime can bind them. Three tables work in step: LAYOUT_NAMES and LAYOUT_IDS share indexes, and
 * the switch in getDataBinder picks the binding by that same index. getDataBinder checks the root
 * view's tag against the layout name before building a binding. getLayoutId does the reverse
 * lookup from tag to id, and convertBrIdToString names binding variables by their BR index.
 */
package com.meldatro.apps.badmintonboard;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The app's data-binding mapper: layout id -> binding class, checked against the root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Entry i here, entry i in LAYOUT_IDS and case i in getDataBinder must name the same layout,
     * so adding or reordering one entry means changing all three.
     */
    private static final String[] LAYOUT_NAMES = {
        "activity_main", "part_main_content", "color_palette_view", "fragment_board_list",
        "activity_setting", "activity_language_settings", "activity_theme_color_setting",
        "activity_remove_ads", "activity_webview", "view_board_save_input", "view_player_info_input",
        "view_scroll_arrow", "viewholder_board", "viewholder_empty", "viewholder_language",
        "viewholder_theme_color", "viewholder_more",
    };

    private static final int[] LAYOUT_IDS = {
        R.layout.activity_main, R.layout.part_main_content, R.layout.color_palette_view, R.layout.fragment_board_list,
        R.layout.activity_setting, R.layout.activity_language_settings, R.layout.activity_theme_color_setting,
        R.layout.activity_remove_ads, R.layout.activity_webview, R.layout.view_board_save_input, R.layout.view_player_info_input,
        R.layout.view_scroll_arrow, R.layout.viewholder_board, R.layout.viewholder_empty, R.layout.viewholder_language,
        R.layout.viewholder_theme_color, R.layout.viewholder_more,
    };

    /**
     * Binding variable names indexed by BR id, so id 3 reads "item" and id 0 "_all".
     */
    private static final String[] BR_NAMES = {"_all", "activity", "fragment", "item", "view", "holder", "viewModel"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id not in LAYOUT_IDS gives -1, and null is returned so the caller treats the
        // layout as not handled here.
        int index = indexOf(layoutId);
        if (index < 0) return null;
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        // The root tag must be "layout/<name>_0"; for viewholder_board that is
        // "layout/viewholder_board_0", which passes and reaches case 12, BoardBinding.
        if (!("layout/" + LAYOUT_NAMES[index] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[index] + " is invalid. Received: " + tag);
        }
        switch (index) {
            case 0: return new app.databinding.MainBinding(component, view);
            case 1: return new app.databinding.MainContentBinding(component, view);
            case 2: return new palette.ColorPaletteBinding(component, view);
            case 3: return new databinding.FragmentBoardListBinding(component, view);
            case 4: return new app.databinding.ActivitySettingBinding(component, view);
            case 5: return new app.databinding.LanguageSettingsBinding(component, view);
            case 6: return new app.databinding.ThemeColorSettingBinding(component, view);
            case 7: return new databinding.ActivityRemoveAdsBinding(component, view);
            case 8: return new app.databinding.WebViewBinding(component, view);
            case 9: return new app.databinding.NameBinding(component, view);
            case 10: return new app.databinding.FieldsBinding(component, view);
            case 11: return new app.databinding.ViewScrollArrowBinding(component, view);
            case 12: return new app.databinding.BoardBinding(component, view);
            case 13: return new app.databinding.ScoreBinding(component, view);
            case 14: return new app.databinding.LanguageItemBinding(component, view);
            case 15: return new app.databinding.ThemeColorItemBinding(component, view);
            // Only index 16, viewholder_more, reaches here, since indexOf returns -1 to 16 and -1
            // has already returned.
            default: return new app.databinding.MoreItemBaseBinding(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with more than one root view get no binding from this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag matching no layout both give 0.
        if (tag == null) return 0;
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) return LAYOUT_IDS[i];
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }

    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUT_IDS.length; i++) {
            if (LAYOUT_IDS[i] == layoutId) return i;
        }
        return -1;
    }
}
