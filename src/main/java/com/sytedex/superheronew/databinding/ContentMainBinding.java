/*
 * Abstract binding for the content area, holding the banner container, the wallpaper list and the
 * error text; it has no included layouts.
 */
package com.sytedex.superheronew.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ContentMainBinding extends ViewDataBinding {

    protected ContentMainBinding(android.databinding.DataBindingComponent bindingComponent, View root_, android.widget.LinearLayout linearBanner, android.support.v7.widget.RecyclerView recyclerView, android.widget.TextView tvError) {
        // Zero local field slots, because nothing in this layout is observed.
        super(bindingComponent, root_, 0);
        this.linearBanner = linearBanner;
        this.recyclerView = recyclerView;
        this.tvError = tvError;
    }
    public final android.widget.LinearLayout linearBanner;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvError;
}
