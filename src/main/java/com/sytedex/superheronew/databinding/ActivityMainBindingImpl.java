/*
 * Concrete binding that finds the main activity views with mapBindings and tracks pending work in
 * mDirtyFlags. Slot 0 is the root DrawerLayout, slot 1 the included app_bar_main binding and slot
 * 2 the navigation view. executeBindings clears the flags and then runs the included binding.
 */
package com.sytedex.superheronew.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.superhero.wallpaper.live.marvel.pubg.R;

public final class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots in total; the app_bar_main include fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(new String[] {"app_bar_main"}, new int[] {1}, new int[] {R.layout.app_bar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (com.sytedex.superheronew.databinding.AppBarMainBinding) bindings[1], (android.support.v4.widget.DrawerLayout) bindings[0], (android.support.design.widget.NavigationView) bindings[2]);
        // Clears the layout tag that mapBindings read to find this view.
        this.drawerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentMain);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; bit 0x1 is left for changes reported by the included
            // binding.
            mDirtyFlags = 0x2;
        }
        contentMain.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported if either this binding or the included one still has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included content binding; its change marks this binding dirty.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
