/*
 * Data-binding class for the fragment_detail_banner layout. The inflate overloads inflate that
 * layout through DataBindingUtil, and bind wraps a view already inflated from it; each returns the
 * concrete binding cast to this type. The overloads that take no DataBindingComponent pass the
 * default one. The only thing a binding exposes is the image field.
 */
package hjt.com.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hjt.com.base.R;

/**
 * Holds the single view of R.layout.fragment_detail_banner, the image that is also its root.
 */
public abstract class FragmentDetailBannerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views; it is the layout's root.
   */
  @NonNull
  public final ImageView img;

  protected FragmentDetailBannerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static FragmentDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout params for the new view, and attachToRoot true also adds the view to
    // root.
    return (FragmentDetailBannerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_detail_banner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return (FragmentDetailBannerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_detail_banner, null, false, component);
  }

  public static FragmentDetailBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDetailBannerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells data binding which binding class to build for this view.
    return (FragmentDetailBannerBinding)bind(component, view, R.layout.fragment_detail_banner);
  }
}
