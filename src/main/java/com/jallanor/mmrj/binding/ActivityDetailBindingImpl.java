/*
 * Concrete binding for the product detail layout: it maps the inflated view tree into typed
 * fields, routes seven click listeners to a ProductDetailShareBase handler, and pushes
 * ShopDetailResult values from the view model's LiveData into the price, coupon, bonus, sales and
 * date views. Setters record what changed as bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and updates only the views whose inputs are
 * marked. The included sell-info layout is a child binding that receives the same view model,
 * lifecycle owner and invalidation, and it is executed at the end of each pass. Observer slot 0 is
 * the child binding and slot 1 is the shop detail LiveData.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.base.BaseViewModel;
import com.jallanor.mmrj.bean.ShopDetailResult;
import com.jallanor.mmrj.click.BindingClickListener;
import com.jallanor.mmrj.ui.product.product_detail.BannerImageAdapter;
import com.jallanor.mmrj.ui.product.product_detail.ProductDetailShareBase;
import com.jallanor.mmrj.ui.product.product_detail.ProductDetailViewModel;
import com.jallanor.mmrj.ui.product.product_detail.ProductImageAdapter;
import com.coorchice.library.SuperTextView;
import com.youth.banner.Banner;

public class ActivityDetailBindingImpl extends ActivityDetailBinding implements BindingClickListener.ClickHandler {
  /**
   * Sized 43 to match the mapped view array; slot 1 (rootLayout) hosts the view_sell_info include,
   * whose binding lands in slot 18.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = new IncludedLayouts(43);
  static {
    sIncludes.setIncludes(1, new String[] {"view_sell_info"}, new int[] {18}, new int[] {R.layout.view_sell_info});
  }
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollview, 19);
    sViewsWithIds.put(R.id.llGood, 20);
    sViewsWithIds.put(R.id.rl_top, 21);
    sViewsWithIds.put(R.id.rl_video_view, 22);
    sViewsWithIds.put(R.id.view_pager_with_video, 23);
    sViewsWithIds.put(R.id.ll_normal_goodprice, 24);
    sViewsWithIds.put(R.id.tv_price_type, 25);
    sViewsWithIds.put(R.id.tv_yearfan, 26);
    sViewsWithIds.put(R.id.tv_zqsm, 27);
    sViewsWithIds.put(R.id.txt_goods_price_tag, 28);
    sViewsWithIds.put(R.id.txt_goods_title, 29);
    sViewsWithIds.put(R.id.txt_goods_youhuiqian_tag, 30);
    sViewsWithIds.put(R.id.llGoodDetail, 31);
    sViewsWithIds.put(R.id.view_bottom, 32);
    sViewsWithIds.put(R.id.ll_bijia, 33);
    sViewsWithIds.put(R.id.tv_bj, 34);
    sViewsWithIds.put(R.id.tv_howtusolve_bj, 35);
    sViewsWithIds.put(R.id.img_close_bj, 36);
    sViewsWithIds.put(R.id.relative, 37);
    sViewsWithIds.put(R.id.rl_head_nav, 38);
    sViewsWithIds.put(R.id.tv_good, 39);
    sViewsWithIds.put(R.id.tv_detail, 40);
    sViewsWithIds.put(R.id.tv_recomand, 41);
    sViewsWithIds.put(R.id.viewCursor, 42);
  }
  // views
  @NonNull
  private final FrameLayout rootFrame;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView tvCouponStart;
  @NonNull
  private final TextView tvCouponEnd;
  /**
   * Bits: 0x1 child binding, 0x2 LiveData, 0x8 click handler, 0x10 adapter, 0x20 layout manager,
   * 0x40 view model, 0x80 full rebind. Starting at -1 sets every bit; invalidateAll in the
   * constructor then narrows the value to 0x80.
   */
  private long mDirtyFlags = -1L;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListener7;
  @Nullable
  private final android.view.View.OnClickListener clickListener2;
  @Nullable
  private final android.view.View.OnClickListener clickListener5;
  @Nullable
  private final android.view.View.OnClickListener clickListener1;
  @Nullable
  private final android.view.View.OnClickListener clickListener4;
  @Nullable
  private final android.view.View.OnClickListener clickListener6;
  @Nullable
  private final android.view.View.OnClickListener clickListener3;

  public ActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots because the highest index used in the two tables above is 42.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }
  private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observable slots: 0 for the sellInfo child binding and 1 for the shop detail LiveData.
    super(bindingComponent, root, 2
            , (ImageView) bindings[16]
            , (ImageView) bindings[36]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[24]
            , (RelativeLayout) bindings[37]
            , (RelativeLayout) bindings[38]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[22]
            , (NestedScrollView) bindings[19]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[34]
            , (TextView) bindings[40]
            , (SuperTextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[39]
            , (SuperTextView) bindings[35]
            , (TextView) bindings[25]
            , (TextView) bindings[41]
            , (TextView) bindings[26]
            , (SuperTextView) bindings[27]
            , (SuperTextView) bindings[15]
            , (SuperTextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[7]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[32]
            , (View) bindings[42]
            , (Banner) bindings[23]
            , (SellInfoBinding) bindings[18]
            );
    // Clears the tags left on bound views from inflation; views found only by id keep their ids
    // and need no clearing.
    this.imageStart.setTag(null);
    this.imageEnd.setTag(null);
    this.couponLayout.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.rootLayout = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.tvCouponStart = (TextView) bindings[8];
    this.tvCouponStart.setTag(null);
    this.tvCouponEnd = (TextView) bindings[9];
    this.tvCouponEnd.setTag(null);
    this.recyclerView.setTag(null);
    this.tvCart.setTag(null);
    this.tvCollection.setTag(null);
    this.stvShare.setTag(null);
    this.tvBonus.setTag(null);
    this.stvCouponBuy.setTag(null);
    this.stvGetCoupon.setTag(null);
    this.tvSales.setTag(null);
    this.tvMarketPrice.setTag(null);
    this.tvPrice.setTag(null);
    this.tvCoupon.setTag(null);
    // Links the included binding to this one so its changes can reach this binding.
    setContainedBinding(this.sellInfo);
    setRootTag(root);
    // listeners
    clickListener7 = new BindingClickListener(this, 7);
    clickListener2 = new BindingClickListener(this, 2);
    clickListener5 = new BindingClickListener(this, 5);
    clickListener1 = new BindingClickListener(this, 1);
    clickListener4 = new BindingClickListener(this, 4);
    clickListener6 = new BindingClickListener(this, 6);
    clickListener3 = new BindingClickListener(this, 3);
    // Runs last so every field and listener is assigned before the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: the full-rebind bit alone already enters every branch of
        // executeBindings.
        mDirtyFlags = 0x80L;
    }
    // The child is invalidated as well so that its views are also fully rebound.
    sellInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work exists if this binding or its included child has unprocessed bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (sellInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (7 == variableId) {
        setPresenter((BannerImageAdapter) variable);
      }
      else if (4 == variableId) {
        setClickHandler((ProductDetailShareBase) variable);
      }
      else if (5 == variableId) {
        setAdapter((ProductImageAdapter) variable);
      }
      else if (3 == variableId) {
        setLayoutManager((RecyclerView.LayoutManager) variable);
      }
      else if (8 == variableId) {
        setViewModel((ProductDetailViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable BannerImageAdapter Presenter) {
    this.presenter = Presenter;
  }
  @Override
  public void setViewModel(@Nullable ProductDetailViewModel ViewModel) {
    // Bit 0x40 causes the next pass to re-fetch and re-register the LiveData, refresh the shop
    // detail views and hand the view model to the child.
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner so its LiveData observations follow the same lifecycle as this
    // binding's.
    sellInfo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the observer slot the object was registered in; returning true tells the
    // base class that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onSellInfoChanged((SellInfoBinding) object, fieldId);
      case 1 :
        return onDataChanged((MutableLiveData<ShopDetailResult>) object, fieldId);
    }
    return false;
  }
  private boolean onSellInfoChanged(SellInfoBinding Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }
  private boolean onDataChanged(MutableLiveData<ShopDetailResult> Data, int fieldId) {
    // Only field id 0 marks the LiveData bit 0x2, which re-reads its current value in the next
    // pass.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits under the lock means a setter that runs during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ProductImageAdapter adapter = this.adapter;
    RecyclerView.LayoutManager layoutManager = this.layoutManager;
    ProductDetailViewModel viewModel = this.viewModel;
    java.lang.String salesText = null;
    java.lang.Long dataMarketPrice = null;
    int couponVisibility = 0;
    java.lang.String dataGetTotalSales = null;
    java.lang.Long dataPrice = null;
    java.lang.Long dataCoupon = null;
    java.lang.Long dataCouponEndTime = null;
    java.lang.Long dataBonus = null;
    java.lang.Long dataCouponStartTime = null;
    LiveData<ShopDetailResult> dataLiveData = null;
    ShopDetailResult data = null;

    // product detail data or view model changed
    if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                dataLiveData = viewModel.getShopDetailLiveData();
            }
        // Registering null when there is no view model drops the earlier registration, so the old
        // LiveData no longer triggers rebinds; a new view model's LiveData replaces it in slot 1.
        updateLiveDataRegistration(1, dataLiveData);

            if (dataLiveData != null) {
                data = dataLiveData.getValue();
            }

            // With no data every value stays null and the setters below receive null.
            if (data != null) {
                dataMarketPrice = data.getMarket_price();
                dataPrice = data.getPrice();
                dataCoupon = data.getCoupon();
                dataGetTotalSales = data.getTotal_sales();
                dataCouponStartTime = data.getCoupon_start_time();
                dataBonus = data.getBonus();
                dataCouponEndTime = data.getCoupon_end_time();
            }

            // safeUnbox turns a null coupon into 0. Example: coupon null gives 0, so the block is
            // GONE; coupon 5 gives true, so it is VISIBLE.
            long couponValue = ViewDataBinding.safeUnbox(dataCoupon);
            // The sales label is the total sales string appended to a fixed prefix.
            salesText = "\u5df2\u552e:" + dataGetTotalSales;
            boolean hasCoupon = (couponValue) > (0);
        if ((dirtyFlags & 0xc2L) != 0) {
            if (hasCoupon) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

            // the coupon block is only shown for a positive coupon
            couponVisibility = ((hasCoupon) ? (View.VISIBLE) : (View.GONE));
    }

    // The listeners are final and never replaced, so they are attached only on a full rebind; the
    // handler they call is read when the click happens.
    if ((dirtyFlags & 0x80L) != 0) {
            BaseViewModel.setDoubleClick(this.imageStart, clickListener6);
            BaseViewModel.setDoubleClick(this.imageEnd, clickListener7);
            BaseViewModel.setDoubleClick(this.tvCart, clickListener2);
            BaseViewModel.setDoubleClick(this.tvCollection, clickListener3);
            BaseViewModel.setDoubleClick(this.stvShare, clickListener4);
            BaseViewModel.setDoubleClick(this.stvCouponBuy, clickListener5);
            BaseViewModel.setDoubleClick(this.stvGetCoupon, clickListener1);
    }
    // These views depend only on the view model and its LiveData, so they share the 0xc2 condition
    // used above.
    if ((dirtyFlags & 0xc2L) != 0) {
            this.couponLayout.setVisibility(couponVisibility);
            BaseViewModel.setTextDate(this.tvCouponStart, dataCouponStartTime);
            BaseViewModel.setTextDate(this.tvCouponEnd, dataCouponEndTime);
            BaseViewModel.setTextMoney(this.tvBonus, dataBonus);
        TextViewBindingAdapter.setText(this.tvSales, salesText);
            BaseViewModel.setTextMoneyStyle2(this.tvMarketPrice, dataMarketPrice);
            BaseViewModel.setTextMoneyStyle(this.tvPrice, dataPrice);
            BaseViewModel.setTextMoney(this.tvCoupon, dataCoupon);
    }
    // 0x90 is full rebind or a new adapter.
    if ((dirtyFlags & 0x90L) != 0) {
            this.recyclerView.setAdapter(adapter);
    }
    // 0xa0 is full rebind or a new layout manager.
    if ((dirtyFlags & 0xa0L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
    }
    // 0xc0 is full rebind or a new view model.
    if ((dirtyFlags & 0xc0L) != 0) {
            this.sellInfo.setViewModel(viewModel);
    }
        // Runs the child's bindings in the same pass, after it has received the current view
        // model.
        ViewDataBinding.executeBindingsOn(this.sellInfo);
    }

    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 1 stvGetCoupon, 2 tvCart, 3 tvCollection, 4 stvShare, 5 stvCouponBuy, 6
        // imageStart, 7 imageEnd. Each case reads clickHandler at click time, and the click is
        // ignored while it is null.
        switch(sourceId) {
            case 1: {
                ProductDetailShareBase clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onCouponClick();
                }
                break;
            }
            case 2: {
                ProductDetailShareBase clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onHomeClick();
                }
                break;
            }
            case 3: {
                ProductDetailShareBase clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onCollectClick();
                }
                break;
            }
            case 4: {
                ProductDetailShareBase clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onImageEndClick();
                }
                break;
            }
            case 5: {
                ProductDetailShareBase clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onCouponClick();
                }
                break;
            }
            case 6: {
                ProductDetailShareBase clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onImageStartClick();
                }
                break;
            }
            case 7: {
                ProductDetailShareBase clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onImageEndClick();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setClickHandler(@Nullable ProductDetailShareBase ClickHandler) {
        // A new handler takes effect at the next click because onClick reads the field at that
        // moment.
        this.clickHandler = ClickHandler;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ProductImageAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
