/*
 * Abstract binding for the upgrade screen toolbar: the back icon, toolbar row, title, upgrade
 * button and info block, each a final field set once in the constructor; no local field slots are
 * used.
 */
package com.sytedex.superheronew.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class UpgradeToolbarBinding extends ViewDataBinding {

    protected UpgradeToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root_, android.widget.ImageView ivBack, android.widget.LinearLayout llToolbar, android.widget.TextView tvToolbarTitle, android.widget.Button upgradeBtn, android.widget.LinearLayout upgradeInfo) {
        super(bindingComponent, root_, 0);
        this.ivBack = ivBack;
        this.llToolbar = llToolbar;
        this.tvToolbarTitle = tvToolbarTitle;
        this.upgradeBtn = upgradeBtn;
        this.upgradeInfo = upgradeInfo;
    }
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout llToolbar;
    public final android.widget.TextView tvToolbarTitle;
    public final android.widget.Button upgradeBtn;
    public final android.widget.LinearLayout upgradeInfo;
}
