/*
 * Describes one contract row in an Epoxy list. The row view is created in code, and each bind
 * pushes the ContractItem and click listener into it before calling the view's own bind(). Setters
 * call onMutation, and itemModel marks a bit, so addTo can reject a model without an item. The
 * pre- and post-bind checks catch changes made after the model was added. equals and hashCode
 * compare the item by value but listeners only by presence, so models that differ only in listener
 * instances count as equal.
 */
package mm.com.merkurworld.soldator.ui.contracts;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

/**
 * Model representing a item in a list.
 */
public class ContractViewModel_ extends EpoxyModel<ContractView> implements GeneratedModel<ContractView>, ContractViewModelBuilder {
  /**
   * Called in handlePostBind, before the view's own bind() runs.
   */
  private OnModelBoundListener<ContractViewModel_, ContractView> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that itemModel was set; addTo requires it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Row data; null until itemModel(...) is called, and null again after reset.
   */
  @Nullable()
  private ContractItem itemModel_ContractItem;

  /**
   * Handed to the view on every full bind and cleared on unbind, so a recycled view never keeps an
   * old handler.
   */
  @Nullable()
  private View.OnClickListener onItemClicked_OnClickListener = null;

  /**
   * Adds this model to the controller and checks that the required item model was set.
   */
  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller first; addWithDebugValidation then records the model's state
    // so later validation can detect changes.
    super.addTo(controller);

    addWithDebugValidation(controller);
    // A missing item fails when the controller adds the model, not later during binding.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for itemModel");
    }
  }

  @Override
  public ContractView buildView(ViewGroup parent) {
    ContractView view = new ContractView(parent.getContext());
    // Margin layout params let the parent apply margins; the row fills the width and wraps its
    // content in height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContractView object, final int position) {
    // Throws if any setter changed the model after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ContractView object) {
    // Full bind always pushes the listener, even null, and the item; the view's bind() runs later
    // in handlePostBind.
    super.bind(object);
    object.onItemClicked(this.onItemClicked_OnClickListener);
    object.itemModel = itemModel_ContractItem;
  }

  @Override
  public void bind(ContractView object, EpoxyModel previousModel) {
    // If the previous model had another type, nothing can be diffed, so a full bind is done.
    if (!(previousModel instanceof ContractViewModel_)) {
      bind(object);
      return;
    }
    ContractViewModel_ that = (ContractViewModel_) previousModel;
    super.bind(object);
    // The listener is only pushed again when it changes between set and unset, the same rule that
    // equals uses.
    if ((this.onItemClicked_OnClickListener == null) != (that.onItemClicked_OnClickListener == null)) {
      object.onItemClicked(this.onItemClicked_OnClickListener);
    }
    // Null-safe comparison. If both items are null nothing is assigned; if only the new one is
    // null, null is assigned.
    if (this.itemModel_ContractItem != null ? !this.itemModel_ContractItem.equals(that.itemModel_ContractItem) : that.itemModel_ContractItem != null) {
      object.itemModel = this.itemModel_ContractItem;
    }
  }

  @Override
  public void handlePostBind(final ContractView object, int position) {
    // The listener runs before the state check, so a listener that mutates this model makes the
    // check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, after bind has set itemModel and the click listener on the view.
    object.bind();
  }

  /**
   * Register a listener callback to be called when this model is bound to a view.
   * <p>
   * You may clear the listener by calling {@link #reset()}.
   *
   * @param onModelBound The callback to perform when this event occurs.
   */
  @Override
  public ContractViewModel_ onBind(
      OnModelBoundListener<ContractViewModel_, ContractView> onModelBound) {
    // Every setter calls onMutation first so Epoxy can reject changes to a model already added to
    // a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBound;
    return this;
  }

  /**
   * Called from unbind after the base unbind.
   */
  private OnModelUnboundListener<ContractViewModel_, ContractView> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void unbind(@SuppressWarnings("NullableProblems") ContractView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the view's click handler so a reused view does not fire this model's listener.
    object.onItemClicked(null);
  }

  /**
   * Register a listener callback to be called when this model is unbound from a view.
   * <p>
   * You may clear the listener by calling {@link #reset()}.
   *
   * @param onModelUnbound The callback to perform when this event occurs.
   */
  @Override
  public ContractViewModel_ onUnbind(
      OnModelUnboundListener<ContractViewModel_, ContractView> onModelUnbound) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnbound;
    return this;
  }

  /**
   * Receives visibility state changes before the base model handles them.
   */
  private OnModelVisibilityStateChangedListener<ContractViewModel_, ContractView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public void onVisibilityStateChanged(int visibilityState, @SuppressWarnings("NullableProblems") ContractView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener callback to be called when this model's visibility state changes.
   * <p>
   * You may clear the listener by calling {@link #reset()}
   *
   * @param onModelVisibilityStateChanged The callback to perform when this event occurs.
   */
  @Override
  public ContractViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContractViewModel_, ContractView> onModelVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChanged;
    return this;
  }

  /**
   * Receives visible sizes and percentages before the base model handles them.
   */
  private OnModelVisibilityChangedListener<ContractViewModel_, ContractView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth, @SuppressWarnings("NullableProblems") ContractView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener callback to be called when this model's visibility changes.
   * <p>
   * You may clear the listener by calling {@link #reset()}
   *
   * @param onModelVisibilityChanged The callback to perform when this event occurs.
   */
  @Override
  public ContractViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContractViewModel_, ContractView> onModelVisibilityChanged) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChanged;
    return this;
  }

  /**
   * Model representing the data in the item.
   */
  @Override
  public ContractViewModel_ itemModel(@NonNull ContractItem itemModel) {
    // @NonNull is not enforced at runtime, so null is rejected here before the assigned bit is
    // set.
    if (itemModel == null) {
      throw new IllegalArgumentException("itemModel cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.itemModel_ContractItem = itemModel;
    return this;
  }

  @Nullable()
  public ContractItem itemModel() {
    return itemModel_ContractItem;
  }

  /**
   * Click listener used for the contract item view.
   */
  @Override
  public ContractViewModel_ onItemClicked(
      OnModelClickListener<ContractViewModel_, ContractView> onItemClicked) {
    onMutation();
    // Null clears the handler. Otherwise the listener is wrapped into a View.OnClickListener that
    // forwards clicks with this model and its view.
    if (onItemClicked == null) {
      this.onItemClicked_OnClickListener = null;
    } else {
      this.onItemClicked_OnClickListener = new WrappedEpoxyModelClickListener<>(onItemClicked);;
    }
    return this;
  }

  /**
   * Click listener used for the contract item view.
   */
  @Override
  public ContractViewModel_ onItemClicked(
      View.OnClickListener onItemClicked) {
    onMutation();
    // Stored unchanged; null clears the handler.
    this.onItemClicked_OnClickListener = onItemClicked;
    return this;
  }

  @Nullable()
  public View.OnClickListener onItemClicked() {
    return onItemClicked_OnClickListener;
  }

  @Override
  public ContractViewModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public ContractViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContractViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContractViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContractViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ContractViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ContractViewModel_ layout(@LayoutRes int arg) {
    // The view is built in buildView, so every call fails.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ContractViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Delegates to the base model and returns this for chaining.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ContractViewModel_ show() {
    // show and hide delegate to the base model's visibility flag and return this.
    super.show();
    return this;
  }

  @Override
  public ContractViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContractViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout resource exists; buildView supplies the view instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ContractViewModel_ reset() {
    // Clears all listeners, the assigned bit and the item, so itemModel must be set again before
    // the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    itemModel_ContractItem = null;
    onItemClicked_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof ContractViewModel_)) {
      return false;
    }

    // The base check compares the state held by EpoxyModel, such as the id.
    if (!super.equals(o)) {
      return false;
    }

    ContractViewModel_ that = (ContractViewModel_) o;

    // Listeners count only by presence, so two different non-null listeners compare equal.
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
    // Null-safe equality, so two null items are equal.
    if (itemModel_ContractItem != null ? !itemModel_ContractItem.equals(that.itemModel_ContractItem) : that.itemModel_ContractItem != null) {
      return false;
    }
    if ((onItemClicked_OnClickListener == null) != (that.onItemClicked_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not. With base hash h, no lifecycle
    // listeners, item hash k and a click listener, the result is h·31⁶ + 31k + 1, wrapping on int
    // overflow.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (itemModel_ContractItem != null ? itemModel_ContractItem.hashCode() : 0);
    _result = 31 * _result + (onItemClicked_OnClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Includes the item and click listener, then the base model's string.
    return "ContractViewModel_{" +
        "itemModel_ContractItem=" + itemModel_ContractItem +
        ", onItemClicked_OnClickListener=" + onItemClicked_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Each row takes the whole grid width; with 3 columns this returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // No layout resource exists to act as the view type, so 0 is returned.
    return 0;
  }
}
