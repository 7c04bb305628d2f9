/*
 * Turns a phone number and an optional tap callback into a full-width PortfolioPhoneItem row for
 * an Epoxy list. Setters record each value and call onMutation, and addTo registers the model and
 * then insists that phoneNumber was given. buildView makes the view in code. bind copies the
 * values onto it, either in full or only where they differ from the previously bound model, and
 * handlePostBind fires the bound hook and finally calls the view's own bind(). equals and hashCode
 * decide whether Epoxy rebinds: phoneNumber counts by value, and every callback counts only by
 * presence.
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

/**
 * Epoxy model that builds a PortfolioPhoneItem in code rather than from a layout: one phone row of
 * ContractPortfolioItem. phoneNumber is required; clickAction defaults to null.
 */
public class PortfolioPhoneItemModel_ extends EpoxyModel<PortfolioPhoneItem> implements GeneratedModel<PortfolioPhoneItem>, PortfolioPhoneItemModelBuilder {
  /**
   * The four lifecycle hooks are null until set and are fired by handlePostBind, unbind and the
   * two visibility methods.
   */
  private OnModelBoundListener<PortfolioPhoneItemModel_, PortfolioPhoneItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PortfolioPhoneItemModel_, PortfolioPhoneItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PortfolioPhoneItemModel_, PortfolioPhoneItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PortfolioPhoneItemModel_, PortfolioPhoneItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that phoneNumber was set; addTo checks it, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Stays null until phoneNumber(String) succeeds, and goes back to null on reset.
   */
  private String phoneNumber;

  /**
   * Null is a valid value, and bind then hands null to the view.
   */
  private Function1<? super String, Unit> clickAction = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been handed to the controller, so a model built without
    // phoneNumber fails here; a model given only id(1) throws.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for phoneNumber");
    }
  }

  @Override
  public PortfolioPhoneItem buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource. MATCH_PARENT width
    // and WRAP_CONTENT height make the row span the list and size to its content.
    PortfolioPhoneItem v = new PortfolioPhoneItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PortfolioPhoneItem object, final int position) {
    // Any setter called after addTo is reported here, before values reach the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PortfolioPhoneItem object) {
    super.bind(object);
    // The full bind always writes both values, so a fresh or recycled view gets the current
    // callback and number.
    object.setClickAction(clickAction);
    // The number goes straight into the view's field, and nothing here renders it;
    // handlePostBind's later object.bind() runs with it in place.
    object.phoneNumber = this.phoneNumber;
  }

  @Override
  public void bind(PortfolioPhoneItem object, EpoxyModel previousModel) {
    // With no earlier model of this class to diff against, every value is written.
    if (!(previousModel instanceof PortfolioPhoneItemModel_)) {
      bind(object);
      return;
    }
    PortfolioPhoneItemModel_ that = (PortfolioPhoneItemModel_) previousModel;
    super.bind(object);
    // Callbacks count only by presence, as in equals.
    if ((clickAction == null) != (that.clickAction == null)) {
      // A non-null callback replaced by another non-null one therefore leaves the earlier callback
      // on the view.
      object.setClickAction(clickAction);
    }
    // The number is compared by value and null-safely. With "555" bound before and "555" now, the
    // view field is left as it is, while "556" replaces it.
    if ((this.phoneNumber != null ? !this.phoneNumber.equals(that.phoneNumber) : that.phoneNumber != null)) {
      object.phoneNumber = this.phoneNumber;
    }
  }

  @Override
  public void handlePostBind(final PortfolioPhoneItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound hook receives this model and fires before the second validation, which catches
      // any change it makes.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The view's own bind() runs last, once every attribute is on the view.
    object.bind();
  }

  @Override
  public PortfolioPhoneItemModel_ onBind(OnModelBoundListener<PortfolioPhoneItemModel_, PortfolioPhoneItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PortfolioPhoneItem object) {
    super.unbind(object);
    // The unbound hook sees the view while its callback is still set; clearing the callback
    // follows it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // A recycled row must not call back into the lambda of a model that is gone.
    object.setClickAction(null);
  }

  @Override
  public PortfolioPhoneItemModel_ onUnbind(OnModelUnboundListener<PortfolioPhoneItemModel_, PortfolioPhoneItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PortfolioPhoneItem object) {
    // The user hook runs before Epoxy's own handling of the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PortfolioPhoneItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PortfolioPhoneItemModel_, PortfolioPhoneItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PortfolioPhoneItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PortfolioPhoneItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PortfolioPhoneItemModel_, PortfolioPhoneItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PortfolioPhoneItemModel_ phoneNumber(String phoneNumber) {
    // A null number is rejected before the required bit is set or the field changes, so a failed
    // call leaves the model as it was.
    if (phoneNumber == null) {
      throw new IllegalArgumentException("phoneNumber cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.phoneNumber = phoneNumber;
    return this;
  }

  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public PortfolioPhoneItemModel_ clickAction(Function1<? super String, Unit> clickAction) {
    // Unlike phoneNumber, null is accepted and no bit is recorded, because the callback is
    // optional.
    onMutation();
    this.clickAction = clickAction;
    return this;
  }

  public Function1<? super String, Unit> clickAction() {
    return clickAction;
  }

  @Override
  public PortfolioPhoneItemModel_ id(long id) {
    // Each id overload defers to EpoxyModel and returns this with the narrower type, so chains
    // keep this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public PortfolioPhoneItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PortfolioPhoneItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PortfolioPhoneItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PortfolioPhoneItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PortfolioPhoneItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PortfolioPhoneItemModel_ layout(int layoutRes) {
    // The view always comes from buildView, so layout resources are refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PortfolioPhoneItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PortfolioPhoneItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PortfolioPhoneItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PortfolioPhoneItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PortfolioPhoneItemModel_ reset() {
    // reset restores every field to its default and clears the required bit, so phoneNumber must
    // be set again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.phoneNumber = null;
    this.clickAction = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PortfolioPhoneItemModel_)) {
      return false;
    }
    // super.equals compares the state kept by EpoxyModel before this class's own fields are
    // checked.
    if (!super.equals(o)) {
      return false;
    }
    PortfolioPhoneItemModel_ that = (PortfolioPhoneItemModel_) o;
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
    if (this.phoneNumber != null ? !this.phoneNumber.equals(that.phoneNumber) : that.phoneNumber != null) {
      return false;
    }
    // Two rows with the same id and number but different non-null callbacks are equal, so Epoxy
    // sees no change between them.
    if ((clickAction == null) != (that.clickAction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals field by field. With no hooks set, h as super.hashCode() and p as
    // phoneNumber.hashCode(), a row with a callback hashes to 31^6·h + 31·p + 1, wrapping on int
    // overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
    result = 31 * result + (clickAction != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only phoneNumber is printed; the callback and the hooks are left out.
    return "PortfolioPhoneItemModel_{"
        + "phoneNumber_String=" + phoneNumber
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes every span, so in a 3-column grid this returns 3 and the row fills the width.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
