/*
 * Holds the views of the tablet splash layout, R.layout.activity_splash_tablet: two guidelines, an
 * image, a progress bar and a plain view. They are stored once by the protected constructor, which
 * a concrete subclass fills. The inflate and bind factories all pass that layout id to the
 * ViewDataBinding base, and those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package android.itcs.webclock.databinding;

import android.itcs.webclock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashTabletBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View view;

  /**
   * Arguments are stored positionally into same-named fields. guidelineH and guidelineH1 share a
   * type, so swapping them at a call site would still compile.
   */
  protected ActivitySplashTabletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineH, Guideline guidelineH1, ImageView imageView, ProgressBar progressBar,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineH = guidelineH;
    this.guidelineH1 = guidelineH1;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.view = view;
  }

  @NonNull
  public static ActivitySplashTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashTabletBinding>inflateInternal(inflater, R.layout.activity_splash_tablet, null, false, component);
  }

  @NonNull
  public static ActivitySplashTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashTabletBinding>inflateInternal(inflater, R.layout.activity_splash_tablet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashTabletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashTabletBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (ActivitySplashTabletBinding)bind(component, view, R.layout.activity_splash_tablet);
  }
}
