/*
 * Concrete app bar binding built from four mapped slots: 0 the root LinearLayout, 1 the included
 * content_main binding, 2 img_menu and 3 tvTitle. mDirtyFlags records pending work.
 * executeBindings clears it and runs the included binding, and hasPendingBindings also asks that
 * binding.
 */
package com.sytedex.superheronew.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.superhero.wallpaper.live.marvel.pubg.R;

public final class AppBarMainBindingImpl extends AppBarMainBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots in total; the content_main include fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(new String[] {"content_main"}, new int[] {1}, new int[] {R.layout.content_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_menu, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
    }

    /**
     * All bits are set until invalidateAll in the constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public AppBarMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppBarMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[0], (com.sytedex.superheronew.databinding.ContentMainBinding) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3]);
        // Clears the layout tag that mapBindings used on the root view.
        this.rootContainer.setTag(null);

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
            // 0x2 means a full rebind; 0x1 is set by onFieldChange when the included binding
            // changes.
            mDirtyFlags = 0x2;
        }
        contentMain.invalidateAll();
        // Both this binding and the included one are marked dirty before the rebind is requested.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
