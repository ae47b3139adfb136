// Stand-in for the data binding runtime: the base class of the generated layout bindings.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    private final View root;
    private ViewDataBinding containingBinding;
    private boolean pendingRebind;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /** The component and the count of observed fields are not used here. */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    /** Sets a layout variable; false when the layout declares none with that id. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Reports a change in observed field localFieldId; true when the binding must rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** A contained binding rebinds with its container; otherwise one rebind is posted on the root. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        root.post(rebindRunnable);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.containingBinding = this;
        }
    }

    protected void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Collects the views of a layout into slots: the root in slot 0, views with ids in their slots,
     * and included layouts bound to their own bindings.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, true, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapView(DataBindingComponent bindingComponent, View view, boolean isRoot, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (isRoot) {
            if (tag instanceof String && ((String) tag).startsWith("layout/")) {
                bindings[0] = view;
            }
        } else if (includes != null && tag instanceof String) {
            for (int i = 0; i < includes.layouts.length; i++) {
                if (tag.equals("layout/" + includes.layouts[i] + "_0")) {
                    bindings[includes.indexes[i]] = DataBindingUtil.bind(bindingComponent, view, includes.layoutIds[i]);
                    return;
                }
            }
        }
        if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(bindingComponent, group.getChildAt(i), false, bindings, includes, viewsWithIds);
            }
        }
    }

    /** The layouts included in a binding's layout, with their slots and layout ids. */
    public static class IncludedLayouts {

        String[] layouts;
        int[] indexes;
        int[] layoutIds;

        /** The size (the binding's slot count) is not used here. */
        public IncludedLayouts(int size) {
        }

        public void setIncludes(String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts = layouts;
            this.indexes = indexes;
            this.layoutIds = layoutIds;
        }
    }
}
