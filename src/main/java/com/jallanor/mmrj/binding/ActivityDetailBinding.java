/*
 * Declares the typed view handles and bindable variables for the product detail layout
 * R.layout.activity_detail, plus the factory methods that inflate or bind it. Every factory path
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, which hands
 * back a concrete subclass whose constructor passes the located views up to the constructor here.
 * The five bindable variables live in protected fields written through the abstract setters, while
 * the getters here only return them. The view fields are final and assigned once, so they point at
 * the same views for the life of the binding.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.product.product_detail.BannerImageAdapter;
import com.jallanor.mmrj.ui.product.product_detail.ProductDetailShareBase;
import com.jallanor.mmrj.ui.product.product_detail.ProductDetailViewModel;
import com.jallanor.mmrj.ui.product.product_detail.ProductImageAdapter;
import com.coorchice.library.SuperTextView;
import com.youth.banner.Banner;

/**
 * Abstract so the concrete subclass supplies the setters, dirty tracking and executeBindings;
 * callers hold this type and receive a subclass instance from inflate or bind.
 */
public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final LinearLayout llBijia;

  @NonNull
  public final LinearLayout goodLayout;

  @NonNull
  public final LinearLayout goodDetailLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout normalPriceLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout headNavLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvBj;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final SuperTextView stvShare;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final SuperTextView stvHowToSolve;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvYearFan;

  @NonNull
  public final SuperTextView stvZqsm;

  @NonNull
  public final SuperTextView stvCouponBuy;

  @NonNull
  public final SuperTextView stvGetCoupon;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvGoodsPriceTag;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGoodsCouponTag;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View viewCursor;

  @NonNull
  public final Banner banner;

  /**
   * Target of the click callbacks; the subclass reads this field at the moment of each click, so
   * it may be null until a handler is set.
   */
  @Bindable
  protected ProductDetailShareBase clickHandler;

  /**
   * Written by setPresenter; the getter returns whatever value was last stored, including null.
   */
  @Bindable
  protected BannerImageAdapter presenter;

  /**
   * Source of the shop detail LiveData and of the view model handed on to the included sell-info
   * layout.
   */
  @Bindable
  protected ProductDetailViewModel viewModel;

  @Bindable
  protected ProductImageAdapter adapter;

  /**
   * Applied to recyclerView during a rebind whenever this value changes.
   */
  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  /**
   * Child binding of the included sell-info layout; it owns its own views, and the subclass
   * forwards invalidation, lifecycle owner and view model into it.
   */
  @NonNull
  public final SellInfoBinding sellInfo;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the views arrive
   * already cast from the mapped view array, in the same order as the fields above.
   */
  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageStart, ImageView imageClose, ImageView imageEnd, LinearLayout llBijia,
      LinearLayout goodLayout, LinearLayout goodDetailLayout, LinearLayout couponLayout,
      LinearLayout normalPriceLayout, RelativeLayout relativeLayout,
      RelativeLayout headNavLayout, RelativeLayout topLayout, RelativeLayout videoLayout,
      NestedScrollView scrollView, RecyclerView recyclerView, TextView tvCart, TextView tvCollection,
      TextView tvBj, TextView tvDetail, SuperTextView stvShare, TextView tvBonus,
      TextView tvGood, SuperTextView stvHowToSolve, TextView tvPriceType, TextView tvRecommend,
      TextView tvYearFan, SuperTextView stvZqsm, SuperTextView stvCouponBuy, SuperTextView stvGetCoupon,
      TextView tvSales, TextView tvMarketPrice, TextView tvPrice, TextView tvGoodsPriceTag,
      TextView tvGoodsTitle, TextView tvCoupon, TextView tvGoodsCouponTag,
      LinearLayout bottomLayout, View viewCursor, Banner banner, SellInfoBinding sellInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageStart = imageStart;
    this.imageClose = imageClose;
    this.imageEnd = imageEnd;
    this.llBijia = llBijia;
    this.goodLayout = goodLayout;
    this.goodDetailLayout = goodDetailLayout;
    this.couponLayout = couponLayout;
    this.normalPriceLayout = normalPriceLayout;
    this.relativeLayout = relativeLayout;
    this.headNavLayout = headNavLayout;
    this.topLayout = topLayout;
    this.videoLayout = videoLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.tvCart = tvCart;
    this.tvCollection = tvCollection;
    this.tvBj = tvBj;
    this.tvDetail = tvDetail;
    this.stvShare = stvShare;
    this.tvBonus = tvBonus;
    this.tvGood = tvGood;
    this.stvHowToSolve = stvHowToSolve;
    this.tvPriceType = tvPriceType;
    this.tvRecommend = tvRecommend;
    this.tvYearFan = tvYearFan;
    this.stvZqsm = stvZqsm;
    this.stvCouponBuy = stvCouponBuy;
    this.stvGetCoupon = stvGetCoupon;
    this.tvSales = tvSales;
    this.tvMarketPrice = tvMarketPrice;
    this.tvPrice = tvPrice;
    this.tvGoodsPriceTag = tvGoodsPriceTag;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvCoupon = tvCoupon;
    this.tvGoodsCouponTag = tvGoodsCouponTag;
    this.bottomLayout = bottomLayout;
    this.viewCursor = viewCursor;
    this.banner = banner;
    this.sellInfo = sellInfo;
  }

  /**
   * Abstract so the implementation can mark a dirty bit and request a rebind in addition to
   * storing the value.
   */
  public abstract void setClickHandler(@Nullable ProductDetailShareBase clickHandler);

  @Nullable
  public ProductDetailShareBase getClickHandler() {
    return clickHandler;
  }

  public abstract void setPresenter(@Nullable BannerImageAdapter presenter);

  @Nullable
  public BannerImageAdapter getPresenter() {
    return presenter;
  }

  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setAdapter(@Nullable ProductImageAdapter adapter);

  @Nullable
  public ProductImageAdapter getAdapter() {
    return adapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  /**
   * Uses the default binding component; the resulting root has no parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params for the inflated root, and attachToRoot true also adds
   * it as a child of root.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but the binding component is passed explicitly instead of taken
   * from DataBindingUtil.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the layout_ attributes of the XML root
    // are not resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  /**
   * Binds a view tree that already exists; the view must be the root of an inflated
   * activity_detail layout.
   */
  public static ActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind is given this layout id and returns the binding
    // class registered for it.
    return (ActivityDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_detail);
  }
}
