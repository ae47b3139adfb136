/*
 * Abstract binding for the app bar layout: its root LinearLayout, the included content binding,
 * the menu icon and the title text.
 */
package com.sytedex.superheronew.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AppBarMainBinding extends ViewDataBinding {

    protected AppBarMainBinding(android.databinding.DataBindingComponent bindingComponent, View root_, android.widget.LinearLayout rootContainer, com.sytedex.superheronew.databinding.ContentMainBinding contentMain, android.widget.ImageView imgMenu, android.widget.TextView tvTitle) {
        // The single local field slot belongs to the contained content binding, which is attached
        // so that its rebind requests go through this binding.
        super(bindingComponent, root_, 1);
        this.rootContainer = rootContainer;
        this.contentMain = contentMain;
        setContainedBinding(this.contentMain);
        this.imgMenu = imgMenu;
        this.tvTitle = tvTitle;
    }
    public final android.widget.LinearLayout rootContainer;
    public final com.sytedex.superheronew.databinding.ContentMainBinding contentMain;
    public final android.widget.ImageView imgMenu;
    public final android.widget.TextView tvTitle;
}
