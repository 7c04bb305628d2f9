package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.headers;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for ContractGeneralHeader models. Every setter returns the builder, so calls
 * can be chained.
 */
@EpoxyBuildScope
public interface ContractGeneralHeaderModelBuilder {
  ContractGeneralHeaderModelBuilder id(long id);

  ContractGeneralHeaderModelBuilder id(long id1, long id2);

  ContractGeneralHeaderModelBuilder id(CharSequence key);

  ContractGeneralHeaderModelBuilder id(CharSequence key1, CharSequence... keys);

  ContractGeneralHeaderModelBuilder id(CharSequence key, long id);

  /**
   * The ids passed here are combined into the model's single id, and the other id overloads do the
   * same.
   */
  ContractGeneralHeaderModelBuilder id(Number... ids);

  /**
   * Sets whether the header is shown expanded. The value is a plain boolean, so there is no null
   * case.
   */
  ContractGeneralHeaderModelBuilder expandState(boolean expandState);

  /**
   * The plain click listener is passed to the header view as it is given. Passing null clears the
   * listener.
   */
  ContractGeneralHeaderModelBuilder onHeaderExpanded(View.OnClickListener onHeaderExpanded);

  /**
   * This model-aware variant receives the clicked model and view. It replaces any listener set
   * through the View.OnClickListener overload.
   */
  ContractGeneralHeaderModelBuilder onHeaderExpanded(
      OnModelClickListener<ContractGeneralHeaderModel_, ContractGeneralHeader> onHeaderExpanded);

  /**
   * Set a hook that will be called when this model is bound to a view.
   */
  ContractGeneralHeaderModelBuilder onBind(
      OnModelBoundListener<ContractGeneralHeaderModel_, ContractGeneralHeader> onModelBoundListener);

  /**
   * Set a hook that will be called when this model is unbound from a view.
   */
  ContractGeneralHeaderModelBuilder onUnbind(
      OnModelUnboundListener<ContractGeneralHeaderModel_, ContractGeneralHeader> onModelUnboundListener);

  /**
   * Set a hook that will be called when this model's visibility state changes.
   */
  ContractGeneralHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContractGeneralHeaderModel_, ContractGeneralHeader> onModelVisibilityStateChanged);

  /**
   * Set a hook that will be called when this model's visibility changes.
   */
  ContractGeneralHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ContractGeneralHeaderModel_, ContractGeneralHeader> onModelVisibilityChanged);

  /**
   * Sets the span size, in the case of the model's view being in a grid RecyclerView.
   */
  ContractGeneralHeaderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
