/*
 * An Epoxy model that creates a ContractPortfolioItem view in code and pushes three values into it
 * when bound: the portfolio data, a show flag and a click callback. The controller adds the model
 * through addTo, which throws unless portfolio was set. Every setter calls onMutation, so the
 * checks in handlePreBind and handlePostBind fail if the model changes after being added. When a
 * previous model is given, binding re-applies only the fields that differ. handlePostBind runs the
 * bound listener and then the view's own bind(), which therefore sees every field already set.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mm.com.merkurworld.soldator.ui.contracts.details.ContractPortfolioData;

public class ContractPortfolioItemModel_ extends EpoxyModel<ContractPortfolioItem> implements GeneratedModel<ContractPortfolioItem>, ContractPortfolioItemModelBuilder {
  private OnModelBoundListener<ContractPortfolioItemModel_, ContractPortfolioItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ContractPortfolioItemModel_, ContractPortfolioItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ContractPortfolioItemModel_, ContractPortfolioItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ContractPortfolioItemModel_, ContractPortfolioItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes were set; only bit 0 (portfolio) is ever set or read, and reset
   * clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Stays null until portfolio(...) is called, and that setter rejects null.
   */
  private ContractPortfolioData portfolio;
  private boolean shouldShow = false;
  /**
   * Handed to the view on bind and cleared from it on unbind; equals, hashCode and the diffing
   * bind look only at whether it is null.
   */
  private Function1<? super String, Unit> clickAction = null;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    // Only portfolio is required; shouldShow and clickAction keep their defaults of false and null
    // if never set.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for portfolio");
    }
  }

  @Override
  public ContractPortfolioItem buildView(ViewGroup parent) {
    ContractPortfolioItem v = new ContractPortfolioItem(parent.getContext());
    // The view is as wide as its parent and as tall as its content; getSpanSize also gives it a
    // full row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ContractPortfolioItem eRModelsContractPortfolioItem, final int position) {
    // Fails when a setter ran between addTo and this bind, because each setter calls onMutation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ContractPortfolioItem eRModelsContractPortfolioItem) {
    super.bind(eRModelsContractPortfolioItem);
    // All three fields are pushed before handlePostBind calls the view's own bind().
    eRModelsContractPortfolioItem.setClickAction(clickAction);
    eRModelsContractPortfolioItem.portfolio = portfolio;
    eRModelsContractPortfolioItem.shouldShow(shouldShow);
  }

  @Override
  public void bind(ContractPortfolioItem eRModelsContractPortfolioItem, EpoxyModel previousModel) {
    // A previous model of any other type, or null, gets a full bind with no diffing.
    if (!(previousModel instanceof ContractPortfolioItemModel_)) {
      bind(eRModelsContractPortfolioItem);
      return;
    }
    ContractPortfolioItemModel_ that = (ContractPortfolioItemModel_) previousModel;
    super.bind(eRModelsContractPortfolioItem);
    // Only a change in nullness re-applies the callback, so replacing one non-null lambda with
    // another leaves the old one on a view rebound this way.
    if ((clickAction == null) != (that.clickAction == null)) {
      eRModelsContractPortfolioItem.setClickAction(clickAction);
    }
    // Null-safe equality through ContractPortfolioData.equals; the view's field is reassigned only
    // when the data differs.
    if (portfolio != null ? !portfolio.equals(that.portfolio) : that.portfolio != null) {
      eRModelsContractPortfolioItem.portfolio = portfolio;
    }
    if (shouldShow != that.shouldShow) {
      eRModelsContractPortfolioItem.shouldShow(shouldShow);
    }
  }

  @Override
  public void handlePostBind(final ContractPortfolioItem eRModelsContractPortfolioItem,
      final int position) {
    // The listener runs after the fields are pushed but before the view's bind().
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, eRModelsContractPortfolioItem, position);
    }
    // Catches setters called from inside the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    eRModelsContractPortfolioItem.bind();
  }

  @Override
  public ContractPortfolioItemModel_ onBind(
      OnModelBoundListener<ContractPortfolioItemModel_, ContractPortfolioItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ContractPortfolioItem eRModelsContractPortfolioItem) {
    super.unbind(eRModelsContractPortfolioItem);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, eRModelsContractPortfolioItem);
    }
    // The unbound listener runs first, while the view still holds the callback; clearing it
    // afterwards keeps a recycled view from firing the old callback.
    eRModelsContractPortfolioItem.setClickAction(null);
  }

  @Override
  public ContractPortfolioItemModel_ onUnbind(
      OnModelUnboundListener<ContractPortfolioItemModel_, ContractPortfolioItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ContractPortfolioItem eRModelsContractPortfolioItem) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, eRModelsContractPortfolioItem, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, eRModelsContractPortfolioItem);
  }

  @Override
  public ContractPortfolioItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContractPortfolioItemModel_, ContractPortfolioItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ContractPortfolioItem eRModelsContractPortfolioItem) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, eRModelsContractPortfolioItem, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, eRModelsContractPortfolioItem);
  }

  @Override
  public ContractPortfolioItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContractPortfolioItemModel_, ContractPortfolioItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ContractPortfolioItemModel_ portfolio(ContractPortfolioData portfolio) {
    // Rejecting null means a set bit 0 always goes with a non-null portfolio, which is what addTo
    // relies on.
    if (portfolio == null) {
      throw new IllegalArgumentException("portfolio cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.portfolio = portfolio;
    return this;
  }

  public ContractPortfolioData portfolio() {
    return portfolio;
  }

  @Override
  public ContractPortfolioItemModel_ shouldShow(boolean shouldShow) {
    onMutation();
    this.shouldShow = shouldShow;
    return this;
  }

  public boolean shouldShow() {
    return shouldShow;
  }

  @Override
  public ContractPortfolioItemModel_ clickAction(Function1<? super String, Unit> clickAction) {
    onMutation();
    this.clickAction = clickAction;
    return this;
  }

  public Function1<? super String, Unit> clickAction() {
    return clickAction;
  }

  @Override
  public ContractPortfolioItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContractPortfolioItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContractPortfolioItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContractPortfolioItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContractPortfolioItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ContractPortfolioItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Views come from buildView, so layout resources are rejected here and in getDefaultLayout.
   */
  @Override
  public ContractPortfolioItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ContractPortfolioItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ContractPortfolioItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ContractPortfolioItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContractPortfolioItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Restores every default and clears the assigned bits, so addTo throws again until portfolio is
   * set.
   */
  @Override
  public ContractPortfolioItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    portfolio = null;
    shouldShow = false;
    clickAction = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ContractPortfolioItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ContractPortfolioItemModel_ that = (ContractPortfolioItemModel_) o;
    // The four listeners and clickAction count only by presence, so two models that differ only in
    // which non-null lambda they hold are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (portfolio != null ? !portfolio.equals(that.portfolio) : that.portfolio != null) {
      return false;
    }
    if (shouldShow != that.shouldShow) {
      return false;
    }
    if ((clickAction == null) != (that.clickAction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and clickAction adds 1 if present and 0 if absent, so
    // different non-null lambdas give the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (portfolio != null ? portfolio.hashCode() : 0);
    result = 31 * result + (shouldShow ? 1 : 0);
    result = 31 * result + (clickAction == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and clickAction are left out of the text.
    return "ContractPortfolioItemModel_{" +
        "portfolio_ContractPortfolioData=" + portfolio +
        ", shouldShow_Boolean=" + shouldShow +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount fills a whole row; with a span count of 3 the item takes all 3 columns.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed view type of 0 is shared by every instance of this model.
    return 0;
  }
}
