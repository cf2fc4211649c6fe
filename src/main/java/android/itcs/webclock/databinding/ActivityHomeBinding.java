/*
 * Gives typed handles to five views of the home layout, plus the static ways to get such a
 * binding. Each inflate overload ends in ViewDataBinding.inflateInternal, which inflates
 * R.layout.activity_home through DataBindingUtil and asks the merged mapper for the binding of the
 * new root. The bind overloads skip inflation and ask the mapper directly. A subclass sets the
 * final fields once, in the constructor.
 */
package android.itcs.webclock.databinding;

import android.itcs.webclock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Typed handles to the id-carrying views in R.layout.activity_home. The drawer is an include of
 * drawer_layout without an id, so it gets no field; its buttons are found with findViewById.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTrackEnd;

  @NonNull
  public final Button btnTrackTime;

  @NonNull
  public final DrawerLayout drawerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLastProduct;

  /**
   * Arguments are assigned by position. ActivityHomeBindingImpl passes them in this order, not in
   * slot order.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTrackEnd, Button btnTrackTime, DrawerLayout drawerView, Toolbar toolbar,
      TextView tvLastProduct) {
    // The base constructor keeps only the root; it drops the local field count and the component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrackEnd = btnTrackEnd;
    this.btnTrackTime = btnTrackTime;
    this.drawerView = drawerView;
    this.toolbar = toolbar;
    this.tvLastProduct = tvLastProduct;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is always null, so this is the same as passing null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, DataBindingUtil binds the layout's own root, which is
    // left unattached.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given and attachToRoot is true, the binding is for the first child added to root,
    // not root itself.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view) {
    // The view must be the root of activity_home.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // When no mapper knows the layout, the null answer passes through the cast as null.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
