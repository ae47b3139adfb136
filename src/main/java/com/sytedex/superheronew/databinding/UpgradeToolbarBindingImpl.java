/*
 * Concrete toolbar binding that maps six slots: 0 the root RelativeLayout, 1 llToolbar, 2 ivBack,
 * 3 tvToolbarTitle, 4 upgrade_info and 5 upgradeBtn. With no variables or observed fields, its
 * whole binding state is the one dirty bit in mDirtyFlags.
 */
package com.sytedex.superheronew.databinding;

import android.view.View;

import com.superhero.wallpaper.live.marvel.pubg.R;

public final class UpgradeToolbarBindingImpl extends UpgradeToolbarBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llToolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvToolbarTitle, 3);
        sViewsWithIds.put(R.id.upgrade_info, 4);
        sViewsWithIds.put(R.id.upgradeBtn, 5);
    }

    private final android.widget.RelativeLayout rootLayout;

    /**
     * -1 until the constructor's invalidateAll sets it to 0x1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public UpgradeToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UpgradeToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order, not slot order, so ivBack comes from slot 2 and
        // the button from slot 5.
        super(bindingComponent, root, (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[3], (android.widget.Button) bindings[5], (android.widget.LinearLayout) bindings[4]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings read to find the root.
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
        // Nothing is observed, so there is no field change to handle.
        return false;
    }
}
