/*
 * Builds the binding for the tablet login layout by mapping 28 view ids to slots 1 through 28.
 * mapBindings collects those views plus the root into a 29-slot array, and each slot, cast to its
 * view type, is passed to the ActivityLoginTabletBinding constructor. Rebinding state is one long
 * of dirty bits guarded by this object's lock. invalidateAll sets it to 0x1 and asks the base for
 * a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings resets it to
 * zero with nothing else to apply.
 */
package android.itcs.webclock.databinding;

import android.itcs.webclock.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginTabletBindingImpl extends ActivityLoginTabletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 21 match the phone login binding's table; slots 22 to 28 hold bottom_guide and
     * six guidelines.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.edtEnterId, 2);
        sViewsWithIds.put(R.id.edtEnterPIN, 3);
        sViewsWithIds.put(R.id.guide_edit_text, 4);
        sViewsWithIds.put(R.id.btn1, 5);
        sViewsWithIds.put(R.id.btn2, 6);
        sViewsWithIds.put(R.id.btn3, 7);
        sViewsWithIds.put(R.id.btn4, 8);
        sViewsWithIds.put(R.id.btn5, 9);
        sViewsWithIds.put(R.id.btn6, 10);
        sViewsWithIds.put(R.id.btn7, 11);
        sViewsWithIds.put(R.id.btn8, 12);
        sViewsWithIds.put(R.id.btn9, 13);
        sViewsWithIds.put(R.id.btnCancel, 14);
        sViewsWithIds.put(R.id.btn0, 15);
        sViewsWithIds.put(R.id.btnClear, 16);
        sViewsWithIds.put(R.id.guideline_1, 17);
        sViewsWithIds.put(R.id.guideline_2, 18);
        sViewsWithIds.put(R.id.guideline_3, 19);
        sViewsWithIds.put(R.id.bottom_layout, 20);
        sViewsWithIds.put(R.id.btnLogin, 21);
        sViewsWithIds.put(R.id.bottom_guide, 22);
        sViewsWithIds.put(R.id.guideline_t, 23);
        sViewsWithIds.put(R.id.guideline_h, 24);
        sViewsWithIds.put(R.id.guideline_b, 25);
        sViewsWithIds.put(R.id.guideline_v1, 26);
        sViewsWithIds.put(R.id.guideline_v2, 27);
        sViewsWithIds.put(R.id.guideline_h2, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginTabletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: 28 mapped ids plus the root ConstraintLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityLoginTabletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order. For example,
        // guidelineH2 receives bindings[28] while guidelineT receives bindings[23], and
        // bottomGuide, the first view argument, comes from slot 22. A local field count of 0 means
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.itcs.webclock.commons.CuboidButton) bindings[15]
            , (android.itcs.webclock.commons.CuboidButton) bindings[5]
            , (android.itcs.webclock.commons.CuboidButton) bindings[6]
            , (android.itcs.webclock.commons.CuboidButton) bindings[7]
            , (android.itcs.webclock.commons.CuboidButton) bindings[8]
            , (android.itcs.webclock.commons.CuboidButton) bindings[9]
            , (android.itcs.webclock.commons.CuboidButton) bindings[10]
            , (android.itcs.webclock.commons.CuboidButton) bindings[11]
            , (android.itcs.webclock.commons.CuboidButton) bindings[12]
            , (android.itcs.webclock.commons.CuboidButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has put the root in slot 0; setRootTag
        // then ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        // The base class schedules the rebind; the only work that rebind does here is clear the
        // flag in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once, since the flag starts
            // nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This class has no variable fields to set, so every call returns true and the value is
        // dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
