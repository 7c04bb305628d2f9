/*
 * Carries one required ContractDetailsInsuranceDetails from a controller to an InsuredPersonItem.
 * The details setter refuses null and marks the value as given in a BitSet, and addTo throws if it
 * never was, so a model cannot join a list without data. When Epoxy rebinds a view from a previous
 * model of this class, details is copied only if the two values differ by equals, and the view's
 * bind() still runs after the bound hook in every case. equals and hashCode use details by value
 * but the four hooks only by presence.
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

import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsInsuranceData;

/**
 * Epoxy model that builds an InsuredPersonItem in code rather than from a layout. The item is one
 * row of the tariff list inside ContractTariffInfoItem; details is its only attribute.
 */
public class InsuredPersonItemModel_ extends EpoxyModel<InsuredPersonItem> implements GeneratedModel<InsuredPersonItem>, InsuredPersonItemModelBuilder {
  /**
   * Optional hooks; each is invoked only when non-null and counts in equals only by whether it is
   * set.
   */
  private OnModelBoundListener<InsuredPersonItemModel_, InsuredPersonItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InsuredPersonItemModel_, InsuredPersonItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InsuredPersonItemModel_, InsuredPersonItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InsuredPersonItemModel_, InsuredPersonItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that details was set; addTo checks it, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Null until details(...) runs and again after reset; the setter never stores null.
   */
  private ContractDetailsInsuranceData.ContractDetailsInsuranceDetails details;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after super.addTo and addWithDebugValidation, so the model has already been
    // handed to the controller when the missing details throws.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for details");
    }
  }

  @Override
  public InsuredPersonItem buildView(ViewGroup parent) {
    // Created in code from the parent's context, full parent width and content height.
    InsuredPersonItem v = new InsuredPersonItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InsuredPersonItem object, final int position) {
    // Fails when a setter changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(InsuredPersonItem object) {
    super.bind(object);
    // details goes straight into the view's field, where it sits before handlePostBind calls the
    // view's own bind().
    object.details = this.details;
  }

  @Override
  public void bind(InsuredPersonItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof InsuredPersonItemModel_)) {
      bind(object);
      return;
    }
    InsuredPersonItemModel_ that = (InsuredPersonItemModel_) previousModel;
    super.bind(object);
    // Copies details only when it differs by equals from the previous model's; two distinct but
    // equal objects leave the view holding the earlier one, which the view then binds.
    if ((this.details != null ? !this.details.equals(that.details) : that.details != null)) {
      object.details = this.details;
    }
  }

  @Override
  public void handlePostBind(final InsuredPersonItem object, int position) {
    // The bound hook sees the view with details already set, before the view's own bind() runs.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A setter called from inside the hook is caught by this second check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The view's own bind() runs last, once every attribute is on the view.
    object.bind();
  }

  @Override
  public InsuredPersonItemModel_ onBind(OnModelBoundListener<InsuredPersonItemModel_, InsuredPersonItem> listener) {
    // Hook setters call onMutation before storing, and null removes the hook.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InsuredPersonItem object) {
    // super.unbind runs first, then the unbind hook; the view's details field is left as it is
    // until the next bind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public InsuredPersonItemModel_ onUnbind(OnModelUnboundListener<InsuredPersonItemModel_, InsuredPersonItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InsuredPersonItem object) {
    // Hook first, then superclass handling; onVisibilityChanged below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InsuredPersonItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InsuredPersonItemModel_, InsuredPersonItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InsuredPersonItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InsuredPersonItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InsuredPersonItemModel_, InsuredPersonItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InsuredPersonItemModel_ details(ContractDetailsInsuranceData.ContractDetailsInsuranceDetails details) {
    // Null is refused before anything changes, so a failed call leaves the bit and the value as
    // they were.
    if (details == null) {
      throw new IllegalArgumentException("details cannot be null");
    }
    // The bit stays set when details is replaced by another value; addTo only asks whether it was
    // set since the last reset.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.details = details;
    return this;
  }

  /**
   * Returns null only before details(...) is called or after reset.
   */
  public ContractDetailsInsuranceData.ContractDetailsInsuranceDetails details() {
    return details;
  }

  @Override
  public InsuredPersonItemModel_ id(long id) {
    // Each id overload delegates to super and returns this, so a chain keeps this model type.
    super.id(id);
    return this;
  }

  @Override
  public InsuredPersonItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InsuredPersonItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InsuredPersonItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InsuredPersonItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InsuredPersonItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InsuredPersonItemModel_ layout(int layoutRes) {
    // A layout resource is refused because buildView makes the view; getDefaultLayout throws
    // likewise.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InsuredPersonItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Held by the superclass; when set, it can change the span that getSpanSize gives.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InsuredPersonItemModel_ show() {
    // show, show(boolean) and hide delegate visibility to the superclass and return this.
    super.show();
    return this;
  }

  @Override
  public InsuredPersonItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InsuredPersonItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public InsuredPersonItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing bit 0 along with details means a reset model must be given details again before
    // addTo accepts it.
    assignedAttributes_epoxyGeneratedModel.clear();
    this.details = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InsuredPersonItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InsuredPersonItemModel_ that = (InsuredPersonItemModel_) o;
    // The four hooks are compared only by presence, as in the other models here.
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
    // details is compared by value, the same test bind(object, previousModel) uses to decide
    // whether to copy it; models holding equal but distinct objects are equal.
    if (this.details != null ? !this.details.equals(that.details) : that.details != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Adds details' own hash, matching equals; with no hooks and hash d, the result is 31^5·h + d
    // for super.hashCode() h, in wrapping int arithmetic.
    result = 31 * result + (details != null ? details.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints details through its own toString, then the superclass string; hooks are left out.
    return "InsuredPersonItemModel_{"
        + "details_ContractDetailsInsuranceDetails=" + details
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row; with totalSpanCount 4 it returns 4.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0, like the other two models here.
    return 0;
  }
}
