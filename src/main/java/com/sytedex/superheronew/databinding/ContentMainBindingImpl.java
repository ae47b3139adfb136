/*
 * Concrete content binding that maps four slots: 0 the root RelativeLayout, 1 recyclerView, 2
 * tvError and 3 linear_banner. It binds no variables or observables, so executeBindings only
 * clears mDirtyFlags and hasPendingBindings only tests it.
 */
package com.sytedex.superheronew.databinding;

import android.view.View;

import com.superhero.wallpaper.live.marvel.pubg.R;

public final class ContentMainBindingImpl extends ContentMainBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout has no include tags.
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.tvError, 2);
        sViewsWithIds.put(R.id.linear_banner, 3);
    }

    /**
     * The root view is kept privately; only the named child views are public.
     */
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ContentMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContentMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order, not slot order, so the banner comes from slot 3.
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[3], (android.support.v7.widget.RecyclerView) bindings[1], (android.widget.TextView) bindings[2]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll(){
        synchronized (this) {
            // A single dirty bit, since there are no other fields to track.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // No local fields are registered, so there is no change to handle.
        return false;
    }
}
