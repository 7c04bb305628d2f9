/*
 * Fluent setter contract for building a contract row model inside an Epoxy build scope.
 * ContractViewModel_ implements each method and returns itself, so calls can be chained. The chain
 * sets the row's id, its lifecycle and visibility listeners, the required ContractItem, the click
 * handler and the span-size override.
 */
package mm.com.merkurworld.soldator.ui.contracts;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated interface for EpoxyModelBuilder type.
 */
@EpoxyBuildScope
public interface ContractViewModelBuilder {
  /**
   * Each id overload sets the model's stable identity, which Epoxy uses to match rows between
   * builds.
   */
  ContractViewModelBuilder id(long id);

  ContractViewModelBuilder id(long id1, long id2);

  ContractViewModelBuilder id(CharSequence id);

  ContractViewModelBuilder id(CharSequence id, long id2);

  ContractViewModelBuilder id(CharSequence id, CharSequence... otherIds);

  ContractViewModelBuilder id(Number... ids);

  /**
   * @param onModelBound
   */
  ContractViewModelBuilder onBind(
      OnModelBoundListener<ContractViewModel_, ContractView> onModelBound);

  /**
   * @param onModelUnbound
   */
  ContractViewModelBuilder onUnbind(
      OnModelUnboundListener<ContractViewModel_, ContractView> onModelUnbound);

  /**
   * @param onModelVisibilityStateChanged
   */
  ContractViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContractViewModel_, ContractView> onModelVisibilityStateChanged);

  /**
   * @param onModelVisibilityChanged
   */
  ContractViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ContractViewModel_, ContractView> onModelVisibilityChanged);

  /**
   * @param itemModel Model representing the data in the item.
   */
  ContractViewModelBuilder itemModel(ContractItem itemModel);

  /**
   * Takes a click listener that receives the model and view; the implementation wraps it into a
   * plain View.OnClickListener.
   */
  ContractViewModelBuilder onItemClicked(
      OnModelClickListener<ContractViewModel_, ContractView> onItemClicked);

  /**
   * Takes a plain click listener, stored as is; passing null clears the handler.
   */
  ContractViewModelBuilder onItemClicked(View.OnClickListener onItemClicked);

  /**
   * Per-model span override for grid layouts.
   */
  ContractViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
