/*
 * Declares a typed handle for each id-carrying view of R.layout.activity_login, plus static
 * factories that inflate that layout or wrap a root already inflated from it. All fields are final
 * and are set from the protected constructor, which a subclass calls with the views already found
 * in the layout. The inflate and bind overloads without a component argument look up
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_login and cast the result to this
 * type.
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

/**
 * Typed handles to every id-carrying view in R.layout.activity_login. Each field is set once, in
 * the constructor.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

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

  /**
   * The six Guideline fields are ConstraintLayout positioning helpers and draw nothing themselves.
   */
  @NonNull
  public final Guideline guideEditText;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guidelineB;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are passed by position. The cast order in ActivityLoginBindingImpl must match this
   * parameter list exactly. Swapping two parameters of the same type still compiles but binds the
   * wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, CuboidButton btn0, CuboidButton btn1, CuboidButton btn2,
      CuboidButton btn3, CuboidButton btn4, CuboidButton btn5, CuboidButton btn6, CuboidButton btn7,
      CuboidButton btn8, CuboidButton btn9, AppCompatTextView btnCancel, AppCompatTextView btnClear,
      AppCompatTextView btnLogin, AppCompatEditText edtEnterId, AppCompatEditText edtEnterPIN,
      Guideline guideEditText, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guidelineB, Guideline guidelineH, TextView tvTitle) {
    // The parent receives the root and the number of observed fields; the view fields are assigned
    // only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and defers to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater ignores the layout parameters of
    // the layout's root view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies the layout parameters; attachToRoot decides whether the
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // The view must be the root of activity_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is made for the layout id passed here, which is why the cast to
    // ActivityLoginBinding holds.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
