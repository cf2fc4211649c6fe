/*
 * Concrete binding for activity_home: the static table gives four id-carrying views slots 1 to 4,
 * mapBindings fills a slot array from the inflated tree, and the private constructor hands the
 * slots to the parent in field order. The root DrawerLayout fills slot 0 without a table entry.
 * Dirty-flag access is guarded by synchronized(this) because requestRebind defers executeBindings.
 */
package android.itcs.webclock.databinding;

import android.itcs.webclock.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the home layout. It has no variables, so rebinding only clears the dirty flag.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvLastProduct, 2);
        sViewsWithIds.put(R.id.btnTrackTime, 3);
        // The private constructor reads these same indices: 1 toolbar, 2 tvLastProduct, 3
        // btnTrackTime, 4 btnTrackEnd.
        sViewsWithIds.put(R.id.btnTrackEnd, 4);
    }

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root in slot 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read as 4, 3, 0, 1, 2 to follow the parent's parameter order btnTrackEnd,
     * btnTrackTime, drawerView, toolbar, tvLastProduct; any mismatch would fail a cast with
     * ClassCastException.
     */
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root DrawerLayout. Because it is also the drawerView field, it needs no
        // separate root field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout's marker tag on the root before setRootTag stores this binding there.
        this.drawerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to views; clearing the flag only lets hasPendingBindings report
            // false until invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
