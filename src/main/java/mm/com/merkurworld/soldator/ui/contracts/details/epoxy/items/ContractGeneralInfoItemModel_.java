/*
 * Describes one full-width row in an Epoxy list that shows a ContractDetails value through a
 * ContractGeneralInfoItem view built in code. Setters call onMutation and then store their value.
 * addTo rejects the model if contractGeneralInfo was never set. Binding copies shouldShow and
 * contractGeneralInfo onto the view, and handlePostBind then runs the bound listener and calls the
 * view's bind(). When a previous model of this type is supplied, only the fields that differ are
 * copied. equals and hashCode cover contractGeneralInfo, shouldShow and whether each listener is
 * set, so the controller can tell changed rows apart.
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
import com.soldator.core.uidata.ContractDetails;

import java.util.BitSet;

public class ContractGeneralInfoItemModel_ extends EpoxyModel<ContractGeneralInfoItem> implements GeneratedModel<ContractGeneralInfoItem>, ContractGeneralInfoItemModelBuilder {
  private OnModelBoundListener<ContractGeneralInfoItemModel_, ContractGeneralInfoItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ContractGeneralInfoItemModel_, ContractGeneralInfoItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ContractGeneralInfoItemModel_, ContractGeneralInfoItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ContractGeneralInfoItemModel_, ContractGeneralInfoItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that contractGeneralInfo was set: the setter sets it, addTo checks it, and reset
   * clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private ContractDetails contractGeneralInfo;

  /**
   * Starts as false, and reset returns it to false, so the view receives shouldShow(false) unless
   * the builder sets it.
   */
  private boolean shouldShow = false;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-value check runs after the model is added, so a model without
    // contractGeneralInfo fails here with IllegalStateException rather than later at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for contractGeneralInfo");
    }
  }

  @Override
  public ContractGeneralInfoItem buildView(ViewGroup parent) {
    ContractGeneralInfoItem v = new ContractGeneralInfoItem(parent.getContext());
    // Fills the parent's width and wraps its content height, which matches getSpanSize taking the
    // full span count.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContractGeneralInfoItem object,
      final int position) {
    // Fails when the model's state no longer matches what was recorded when it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ContractGeneralInfoItem object) {
    super.bind(object);
    // shouldShow goes through the view's method, while contractGeneralInfo is written straight
    // into the view's field; the view's own bind() is called afterwards from handlePostBind.
    object.shouldShow(shouldShow);
    object.contractGeneralInfo = this.contractGeneralInfo;
  }

  @Override
  public void bind(ContractGeneralInfoItem object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare against, so every field is
    // copied.
    if (!(previousModel instanceof ContractGeneralInfoItemModel_)) {
      bind(object);
      return;
    }
    ContractGeneralInfoItemModel_ that = (ContractGeneralInfoItemModel_) previousModel;
    super.bind(object);
    if (this.shouldShow != that.shouldShow) {
      object.shouldShow(shouldShow);
    }
    // Null-safe comparison: a previous null and a new value counts as a change, two nulls do not,
    // and otherwise ContractDetails.equals decides.
    if ((this.contractGeneralInfo != null ? !this.contractGeneralInfo.equals(that.contractGeneralInfo) : that.contractGeneralInfo != null)) {
      object.contractGeneralInfo = this.contractGeneralInfo;
    }
  }

  @Override
  public void handlePostBind(final ContractGeneralInfoItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The view's bind() runs last, after the listener and the state check, so both fields are
    // already copied onto the view when it runs.
    object.bind();
  }

  @Override
  public ContractGeneralInfoItemModel_ onBind(
      OnModelBoundListener<ContractGeneralInfoItemModel_, ContractGeneralInfoItem> listener) {
    // The base model is told of the change before the new listener is stored; each setter below
    // follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ContractGeneralInfoItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ContractGeneralInfoItemModel_ onUnbind(
      OnModelUnboundListener<ContractGeneralInfoItemModel_, ContractGeneralInfoItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ContractGeneralInfoItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The listener is notified before the base class handles the new state.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ContractGeneralInfoItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContractGeneralInfoItemModel_, ContractGeneralInfoItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ContractGeneralInfoItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ContractGeneralInfoItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContractGeneralInfoItemModel_, ContractGeneralInfoItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ContractGeneralInfoItemModel_ contractGeneralInfo(
      ContractDetails contractGeneralInfo) {
    // Null is refused before anything is changed, so bit 0 is set only for a real value and the
    // model stays as it was on failure.
    if (contractGeneralInfo == null) {
      throw new IllegalArgumentException("contractGeneralInfo cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.contractGeneralInfo = contractGeneralInfo;
    return this;
  }

  public ContractDetails contractGeneralInfo() {
    return contractGeneralInfo;
  }

  @Override
  public ContractGeneralInfoItemModel_ shouldShow(boolean shouldShow) {
    onMutation();
    this.shouldShow = shouldShow;
    return this;
  }

  public boolean shouldShow() {
    return shouldShow;
  }

  @Override
  public ContractGeneralInfoItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContractGeneralInfoItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContractGeneralInfoItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ContractGeneralInfoItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContractGeneralInfoItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ContractGeneralInfoItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ContractGeneralInfoItemModel_ layout(int layoutRes) {
    // Views are built in code by buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ContractGeneralInfoItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ContractGeneralInfoItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ContractGeneralInfoItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContractGeneralInfoItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout resource exists for this model, because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ContractGeneralInfoItemModel_ reset() {
    // Clears every listener, the required-value bit and both fields back to their starting values
    // before the base reset, so the model needs contractGeneralInfo again before addTo.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.contractGeneralInfo = null;
    this.shouldShow = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ContractGeneralInfoItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ContractGeneralInfoItemModel_ that = (ContractGeneralInfoItemModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so replacing one
    // listener with another keeps two models equal.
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
    if (this.contractGeneralInfo != null ? !this.contractGeneralInfo.equals(that.contractGeneralInfo) : that.contractGeneralInfo != null) {
      return false;
    }
    if (shouldShow != that.shouldShow) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field by field. With a base hash h, no listeners, a null contractGeneralInfo
    // and shouldShow false, each step multiplies by 31 and adds 0, giving h * 31^6 = h *
    // 887503681, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (contractGeneralInfo != null ? contractGeneralInfo.hashCode() : 0);
    result = 31 * result + (shouldShow ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContractGeneralInfoItemModel_{"
        + "contractGeneralInfo_ContractDetails=" + contractGeneralInfo
        + ", shouldShow_Boolean=" + shouldShow
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so the row fills the full width of a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Replaces the layout-based view type, since getDefaultLayout here throws.
    return 0;
  }
}
