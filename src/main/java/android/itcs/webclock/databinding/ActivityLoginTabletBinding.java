/*
 * Declares the view fields of the tablet login layout and the static factories that create or
 * attach a binding for R.layout.activity_login_tablet. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the base bind call, each
 * passing that layout id. The overloads without a component fill it in with
 * DataBindingUtil.getDefaultComponent(). The fields are set once by the protected constructor,
 * which ActivityLoginTabletBindingImpl calls with views cast from its slot array.
 */
package android.itcs.webclock.databinding;

import android.itcs.webclock.R;
import android.itcs.webclock.commons.CuboidButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginTabletBinding extends ViewDataBinding {
  /**
   * Typed as a plain View rather than a widget class; the Impl fills it from slot 22, the
   * bottom_guide id.
   */
  @NonNull
  public final View bottomGuide;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * btn0 is filled from slot 15, after btnCancel in slot 14, while btn1 to btn9 take slots 5 to 13
   * in order.
   */
  @NonNull
  public final CuboidButton btn0;

  @NonNull
  public final CuboidButton btn1;

  @NonNull
  public final CuboidButton btn2;

  @NonNull
  public final CuboidButton btn3;

  @NonNull
  public final CuboidButton btn4;

  @NonNull
  public final CuboidButton btn5;

  @NonNull
  public final CuboidButton btn6;

  @NonNull
  public final CuboidButton btn7;

  @NonNull
  public final CuboidButton btn8;

  @NonNull
  public final CuboidButton btn9;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnClear;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatEditText edtEnterId;

  @NonNull
  public final AppCompatEditText edtEnterPIN;

  @NonNull
  public final Guideline guideEditText;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  /**
   * guidelineB and guidelineH come from slots 25 and 24, the reverse of their field order, so the
   * Impl's casts for them run 25 then 24.
   */
  @NonNull
  public final Guideline guidelineB;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineT;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are positional, and each is stored into the field of the same name. The Impl's cast
   * list must match this order exactly: swapping two same-typed arguments, such as two Guidelines,
   * would still compile but bind the wrong view.
   */
  protected ActivityLoginTabletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomGuide, ConstraintLayout bottomLayout, CuboidButton btn0, CuboidButton btn1,
      CuboidButton btn2, CuboidButton btn3, CuboidButton btn4, CuboidButton btn5,
      CuboidButton btn6, CuboidButton btn7, CuboidButton btn8, CuboidButton btn9,
      AppCompatTextView btnCancel, AppCompatTextView btnClear, AppCompatTextView btnLogin,
      AppCompatEditText edtEnterId, AppCompatEditText edtEnterPIN, Guideline guideEditText,
      Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guidelineB,
      Guideline guidelineH, Guideline guidelineH2, Guideline guidelineT, Guideline guidelineV1,
      Guideline guidelineV2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuide = bottomGuide;
    this.bottomLayout = bottomLayout;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnLogin = btnLogin;
    this.edtEnterId = edtEnterId;
    this.edtEnterPIN = edtEnterPIN;
    this.guideEditText = guideEditText;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guidelineB = guidelineB;
    this.guidelineH = guidelineH;
    this.guidelineH2 = guidelineH2;
    this.guidelineT = guidelineT;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLoginTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attachToRoot, so the new root view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // component is typed Object here and forwarded unchanged to inflateInternal.
    return ViewDataBinding.<ActivityLoginTabletBinding>inflateInternal(inflater, R.layout.activity_login_tablet, null, false, component);
  }

  @NonNull
  public static ActivityLoginTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginTabletBinding>inflateInternal(inflater, R.layout.activity_login_tablet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginTabletBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginTabletBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a ViewDataBinding, which is narrowed here by a cast.
    return (ActivityLoginTabletBinding)bind(component, view, R.layout.activity_login_tablet);
  }
}
