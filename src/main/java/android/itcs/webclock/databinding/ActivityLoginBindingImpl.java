/*
 * Binds the views of the login layout. A static table gives each view id a slot, and the public
 * constructor has mapBindings fill a 24-slot array from the inflated root. The private constructor
 * then casts each slot and hands it to ActivityLoginBinding. A single dirty bit tracks pending
 * work: invalidateAll sets it and requests a rebind, and executeBindings only clears it, since
 * there are no variables or observed fields to push into the views.
 */
package android.itcs.webclock.databinding;

import android.itcs.webclock.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource id to slot number for each kept view; slot 0 is absent because it holds the
     * root ConstraintLayout. These numbers must stay in step with the casts in the private
     * constructor: for example, btnLogin is put in slot 21 and read back as bindings[21].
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
        sViewsWithIds.put(R.id.guideline_h, 22);
        sViewsWithIds.put(R.id.guideline_b, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: 23 id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning no observable fields. The casts after it are
        // positional and must follow the superclass constructor's parameter order. Renumbering the
        // id table without changing these indices would hand views to the wrong fields.
        super(bindingComponent, root, 0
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
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has placed the root in slot 0; setRootTag
        // then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value with the single flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so every id and value is accepted without being stored,
        // and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a reported change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; there are no bound expressions to write into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
