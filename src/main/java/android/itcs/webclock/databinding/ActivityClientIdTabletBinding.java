/*
 * Abstract data binding for activity_client_id_tablet, keeping final references to the save button
 * and the client id edit text. Each public inflate or bind overload fills in DataBindingUtil's
 * default component and forwards to a deprecated overload. Those overloads pass the tablet layout
 * id to ViewDataBinding's inflateInternal or bind. The library then creates the concrete binding,
 * such as ActivityClientIdTabletBindingImpl, which supplies both views through the protected
 * constructor.
 */
package android.itcs.webclock.databinding;

import android.itcs.webclock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handles to the id-carrying views in R.layout.activity_client_id_tablet.
 */
public abstract class ActivityClientIdTabletBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatEditText edtClientID;

  /**
   * Arguments are assigned by position. The Impl class must pass them in this order.
   */
  protected ActivityClientIdTabletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, AppCompatEditText edtClientID) {
    // _localFieldCount is how many observable fields the subclass tracks;
    // ActivityClientIdTabletBindingImpl passes 0 because its onFieldChange handles none.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtClientID = edtClientID;
  }

  @NonNull
  public static ActivityClientIdTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClientIdTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tablet layout detached, so the caller
    // must place binding.getRoot() on screen, for example with setContentView.
    return ViewDataBinding.<ActivityClientIdTabletBinding>inflateInternal(inflater, R.layout.activity_client_id_tablet, null, false, component);
  }

  @NonNull
  public static ActivityClientIdTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClientIdTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClientIdTabletBinding>inflateInternal(inflater, R.layout.activity_client_id_tablet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClientIdTabletBinding bind(@NonNull View view) {
    // The view must be the root of activity_client_id_tablet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClientIdTabletBinding bind(@NonNull View view, @Nullable Object component) {
    // The tablet layout id selects which binding class wraps the given root view, and the result
    // is cast to this abstract type.
    return (ActivityClientIdTabletBinding)bind(component, view, R.layout.activity_client_id_tablet);
  }
}
