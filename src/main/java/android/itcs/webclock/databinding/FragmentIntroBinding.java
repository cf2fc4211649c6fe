/*
 * Declares the two text views of R.layout.fragment_intro: tvTitle, a TextView, and tvDetail, an
 * AutofitTextView from the me.grantland.widget library. Static factories create or attach a
 * binding for that layout. Every factory ends in the ViewDataBinding base with that layout id, and
 * those without a component argument use DataBindingUtil.getDefaultComponent().
 */
package android.itcs.webclock.databinding;

import android.itcs.webclock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

public abstract class FragmentIntroBinding extends ViewDataBinding {
  @NonNull
  public final AutofitTextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are stored into the same-named fields in order, with tvDetail first.
   */
  protected FragmentIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutofitTextView tvDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, null, false, component);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (FragmentIntroBinding)bind(component, view, R.layout.fragment_intro);
  }
}
