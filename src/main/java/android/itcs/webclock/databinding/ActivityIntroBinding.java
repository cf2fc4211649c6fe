/*
 * Abstract data binding for activity_intro, holding final references to the next and skip buttons,
 * a CircleIndicator and a ViewPager. The public inflate and bind overloads add DataBindingUtil's
 * default component and forward to deprecated overloads. Those overloads pass the layout id to
 * ViewDataBinding's inflateInternal or bind. The library builds the concrete binding for the
 * layout, and that subclass supplies the four views through the protected constructor.
 */
package android.itcs.webclock.databinding;

import android.itcs.webclock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Typed handles to the id-carrying views in R.layout.activity_intro.
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are assigned by position. The Impl class must pass them in this order.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button btnSkip, CircleIndicator indicator, ViewPager viewPager) {
    // _localFieldCount tells the parent how many observable fields to track; this class itself
    // only stores the four views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false inflate the tree detached; the caller must attach
    // binding.getRoot() itself, such as through setContentView.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters for the top view.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View view) {
    // The view must be the root of activity_intro.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class wraps the root; the cast narrows the result to
    // this abstract type.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
