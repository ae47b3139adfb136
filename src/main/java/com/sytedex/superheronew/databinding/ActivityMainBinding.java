/*
 * Abstract binding for the main activity layout; it exposes the drawer, the navigation view and
 * the included app bar binding as final fields.
 */
package com.sytedex.superheronew.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityMainBinding extends ViewDataBinding {

    protected ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root_, com.sytedex.superheronew.databinding.AppBarMainBinding appBarMain, android.support.v4.widget.DrawerLayout drawerLayout, android.support.design.widget.NavigationView navView) {
        // One local field slot is reserved for the contained binding, which setContainedBinding
        // attaches to this one so that its rebind requests go through the parent.
        super(bindingComponent, root_, 1);
        this.contentMain = appBarMain;
        setContainedBinding(contentMain);
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    public final com.sytedex.superheronew.databinding.AppBarMainBinding contentMain;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.design.widget.NavigationView navView;
}
