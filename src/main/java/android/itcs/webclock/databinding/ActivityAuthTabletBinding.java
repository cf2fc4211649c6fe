/*
 * Abstract data binding for the activity_auth_tablet layout, holding final references to its login
 * button, second button and detail text. The public inflate and bind overloads supply
 * DataBindingUtil's default component and delegate to deprecated overloads. Those pass the tablet
 * layout id to ViewDataBinding's inflateInternal or bind. The library then builds the concrete
 * binding, such as ActivityAuthTabletBindingImpl, which hands its views to the protected
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handles to the id-carrying views in R.layout.activity_auth_tablet.
 * btnSignup is the Settings button.
 */
public abstract class ActivityAuthTabletBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final TextView tvDetail;

  /**
   * Arguments are assigned by position. The Impl class must pass them in this order.
   */
  protected ActivityAuthTabletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, Button btnSignup, TextView tvDetail) {
    // _localFieldCount sets how many observable fields the parent tracks;
    // ActivityAuthTabletBindingImpl passes 0, since it reacts to no field changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.tvDetail = tvDetail;
  }

  @NonNull
  public static ActivityAuthTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false the tree is inflated detached; the caller attaches
    // binding.getRoot() itself, for instance through setContentView.
    return ViewDataBinding.<ActivityAuthTabletBinding>inflateInternal(inflater, R.layout.activity_auth_tablet, null, false, component);
  }

  @NonNull
  public static ActivityAuthTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthTabletBinding>inflateInternal(inflater, R.layout.activity_auth_tablet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthTabletBinding bind(@NonNull View view) {
    // The view must be the root of activity_auth_tablet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthTabletBinding bind(@NonNull View view, @Nullable Object component) {
    // The tablet layout id chooses the binding class for the given root, and the result is cast to
    // this abstract type.
    return (ActivityAuthTabletBinding)bind(component, view, R.layout.activity_auth_tablet);
  }
}
