/*
 * Exposes the drawer layout's three buttons and its RelativeLayout container as final fields, set
 * through the protected constructor that DrawerLayoutBindingImpl calls. Static inflate and bind
 * overloads create or attach a binding for R.layout.drawer_layout through the ViewDataBinding
 * base. They default the component to DataBindingUtil.getDefaultComponent().
 */
package android.itcs.webclock.databinding;

import android.itcs.webclock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DrawerLayoutBinding extends ViewDataBinding {
  /**
   * Field names keep the capitalised form of their view ids, such as R.id.CurrentTimeSheet.
   */
  @NonNull
  public final Button CurrentTimeSheet;

  @NonNull
  public final Button Home;

  @NonNull
  public final Button PreviousTimeSheet;

  /**
   * The Impl fills this from slot 0, so it is the layout's root view.
   */
  @NonNull
  public final RelativeLayout relativeMainDrawer;

  /**
   * The Impl passes slots 2, 1 and 3 for the three buttons, matching this parameter order rather
   * than slot order.
   */
  protected DrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button CurrentTimeSheet, Button Home, Button PreviousTimeSheet,
      RelativeLayout relativeMainDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CurrentTimeSheet = CurrentTimeSheet;
    this.Home = Home;
    this.PreviousTimeSheet = PreviousTimeSheet;
    this.relativeMainDrawer = relativeMainDrawer;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned on its own.
    return ViewDataBinding.<DrawerLayoutBinding>inflateInternal(inflater, R.layout.drawer_layout, null, false, component);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerLayoutBinding>inflateInternal(inflater, R.layout.drawer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this binding type.
    return (DrawerLayoutBinding)bind(component, view, R.layout.drawer_layout);
  }
}
