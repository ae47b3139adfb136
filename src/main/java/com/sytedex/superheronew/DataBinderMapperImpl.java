/*
 * Maps data-binding layout ids to their generated binding classes. A static table translates each
 * known R.layout id to a local constant. getDataBinder looks that constant up, checks the root
 * view's tag and constructs the matching binding, throwing when the tag is missing or names
 * another layout. Unknown layouts yield null, and collectDependencies adds the base adapters
 * library's mapper as a dependency.
 */
package com.sytedex.superheronew;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sytedex.superheronew.databinding.ActivityMainBindingImpl;
import com.sytedex.superheronew.databinding.AppBarMainBindingImpl;
import com.sytedex.superheronew.databinding.ContentMainBindingImpl;
import com.sytedex.superheronew.databinding.UpgradeToolbarBindingImpl;
import com.superhero.wallpaper.live.marvel.pubg.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, which the
     * lookups treat as unknown.
     */
    private static final int LAYOUT_ACTIVITYADFREE = 1;

    private static final int LAYOUT_ACTIVITYMAIN = 2;

    private static final int LAYOUT_APPBARMAIN = 3;

    private static final int LAYOUT_CONTENTMAIN = 4;

    /**
     * Capacity 4 matches the four layouts registered below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.activity_ad_free, LAYOUT_ACTIVITYADFREE);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
        layoutIds.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: an id not in the table gives 0, which skips the switch and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A null tag is rejected before any layout-specific check.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYADFREE: {
                    // The tag must be the layout name followed by _0. activity_ad_free is bound
                    // with UpgradeToolbarBindingImpl, whose class name differs from the layout's.
                    if ("layout/activity_ad_free_0".equals(tag)) {
                        return new UpgradeToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ad_free is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_APPBARMAIN: {
                    if ("layout/app_bar_main_0".equals(tag)) {
                        return new AppBarMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTMAIN: {
                    if ("layout/content_main_0".equals(tag)) {
                        return new ContentMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout only the first view's tag is checked. This overload returns null in
        // every case, since it constructs no binding for any registered layout.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Holds the single dependency mapper, so the list is sized 1.
        ArrayList<DataBinderMapper> listResult = new ArrayList<DataBinderMapper>(1);
        listResult.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return listResult;
    }
}
