// A small replacement of the data-binding runtime (androidx.databinding:databinding-runtime),
// written for this app because that runtime is not served by the registry.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated binding classes. It finds the views of an inflated layout by id, keeps the
 * root, and runs a binding's pending work synchronously when asked to rebind.
 */
public abstract class ViewDataBinding {

    private final View mRoot;

    /**
     * localFieldCount is the number of observable fields the layout watches, and bindingComponent
     * holds instance binding adapters. This app's layouts use neither, so neither is kept.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs the pending bindings now, on the calling thread. */
    protected void requestRebind() {
        executeBindings();
    }

    /** Tags the layout's root with this binding, replacing its "layout/..." tag. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Walks the inflated tree and returns an array of numBindings slots: the root in slot 0 and
     * every view whose id is a key of viewsWithIds in the slot it maps to. All ViewGroups are
     * searched, so views of included layouts are found too. If two views share an id, the first
     * one met (depth first, in child order) keeps the slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null && root instanceof ViewGroup) {
            mapChildren((ViewGroup) root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(ViewGroup parent, Object[] bindings,
            SparseIntArray viewsWithIds) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int id = child.getId();
            if (id != View.NO_ID) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = child;
                }
            }
            if (child instanceof ViewGroup) {
                mapChildren((ViewGroup) child, bindings, viewsWithIds);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Describes the layouts included with an id. The app's includes have none, so the generated
     * classes always pass null and this class has no members.
     */
    public static class IncludedLayouts {
    }
}
