/*
 * Resolves a layout resource id to the binding class that wraps its inflated root, which is how
 * data binding turns each listed layout into an app.binding or binding object. getDataBinder does
 * this with a switch for single-root layouts. getLayoutId goes the other way: it reads a root's
 * tag and finds the matching R.layout field by reflection.
 */
package androidx.databinding;

import android.view.View;

import yyyd.ydnv.hali.R;

/**
 * Maps each layout to its hand-written binding, as the data binding compiler would. DataBindingUtil
 * creates this class by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case must yield the type that callers cast to. For example, item_hot_video gives
        // SelectedBannerItemBinding, the type declared by HotVideoAdapter's holders.
        switch (layoutId) {
            case R.layout.activity_home: return new app.binding.ActivityHomeBinding(component, view);
            case R.layout.fragment_cartoon: return new app.binding.FragmentCartoonBinding(component, view);
            case R.layout.activity_more_list: return new app.binding.ListPageAltBinding(component, view);
            case R.layout.activity_hot_video: return new app.binding.ListPageBinding(component, view);
            case R.layout.item_banner: return new app.binding.BannerItemBinding(component, view);
            case R.layout.item_hot_video: return new app.binding.SelectedBannerItemBinding(component, view);
            case R.layout.item_cartoon_one: return new app.binding.ImageTextItemAltBinding(component, view);
            case R.layout.item_cartoon_two: return new app.binding.ImageTextItemBinding(component, view);
            case R.layout.activity_guess_cartoon: return new app.binding.GuessCartoonBinding(component, view);
            case R.layout.dialog_error_hint_style: return new app.binding.ErrorHintBinding(component, view);
            case R.layout.activity_icon_list: return new app.binding.PreviewPageBinding(component, view);
            case R.layout.activity_icon_preview: return new app.binding.ImagePreviewBinding(component, view);
            case R.layout.activity_choose_album: return new app.binding.ChooseAlbumBinding(component, view);
            // This case and two others below build classes from the binding package rather than
            // app.binding.
            case R.layout.activity_background: return new binding.ActivityBackgroundBinding(component, view);
            case R.layout.item_add_background: return new app.binding.AddBackgroundBinding(component, view);
            case R.layout.activity_split_result: return new app.binding.SplitResultBinding(component, view);
            case R.layout.activity_paint: return new app.binding.DrawingPageBinding(component, view);
            case R.layout.item_color: return new app.binding.ColorItemBinding(component, view);
            case R.layout.activity_beautiful_icon: return new binding.ActivityBeautifulIconBinding(component, view);
            case R.layout.activity_edit_pic: return new app.binding.EditPicBinding(component, view);
            case R.layout.activity_sticker: return new binding.CartoonStickerBinding(component, view);
            default:
                // Layouts not listed here get null, so each new data-bound layout needs its own
                // case.
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The overload for layouts with several root views yields no binding for any id.
        return null;
    }

    /** A bound root carries the tag "layout/NAME_0"; the layout id is looked up by NAME. */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) return 0;
        try {
            // For the tag "layout/activity_home_0", substring(7, lastIndexOf('_')) skips the
            // 7-character prefix and drops "_0", leaving "activity_home". The static int field of
            // that name is then read with getInt(null).
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A name with no matching R.layout field, or one that can't be read, gives 0, the same
            // as an untagged view.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR ids are named, so the debug text for any variable id is null.
        return null;
    }
}
