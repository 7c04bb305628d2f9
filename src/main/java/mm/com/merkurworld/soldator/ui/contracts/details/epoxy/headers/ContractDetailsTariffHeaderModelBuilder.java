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
 * DataModelBuilder for building {@link ContractDetailsTariffHeaderModel_}.
 *
 * <p>
 * You can use this class in place of the {@link ContractDetailsTariffHeaderModel_} constructor to
 * build a model. This may be convenient since it has a chained API, as well as helping with proper
 * type inference for style attributes. It is recommended that any time you expose a function that
 * returns a model to Kotlin you return your data model builder instead. That way more compile time
 * information is kept, and more info for Kotlin tooling.
 *
 * <p>
 * This interface is implemented by {@link ContractDetailsTariffHeaderModel_}, and you can
 * use that interchangeably with this class. This interface is generated to make it easier to set up
 * static analysis checks to prevent using the DataModel constructors directly.
 *
 * <p>
 * Usage: DataModelBuilder builder = new DataModel_();
 * builder.id(id).someAttribute(true)...;
 *
 */
@EpoxyBuildScope
public interface ContractDetailsTariffHeaderModelBuilder {

  /**
   * Sets the model id from a single long. The implementing model returns itself, so calls can be
   * chained.
   */
  ContractDetailsTariffHeaderModelBuilder id(long id);

  ContractDetailsTariffHeaderModelBuilder id(long id1, long id2);

  ContractDetailsTariffHeaderModelBuilder id(CharSequence key);

  ContractDetailsTariffHeaderModelBuilder id(CharSequence key, long id);

  /**
   * Several string keys can be combined into one id when a single key does not make the model
   * unique.
   */
  ContractDetailsTariffHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ContractDetailsTariffHeaderModelBuilder id(Number... ids);

  ContractDetailsTariffHeaderModelBuilder onBind(
      OnModelBoundListener<ContractDetailsTariffHeaderModel_, ContractDetailsTariffHeader> listener
  );

  ContractDetailsTariffHeaderModelBuilder onUnbind(
      OnModelUnboundListener<ContractDetailsTariffHeaderModel_, ContractDetailsTariffHeader> listener
  );

  ContractDetailsTariffHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ContractDetailsTariffHeaderModel_, ContractDetailsTariffHeader> listener
  );

  ContractDetailsTariffHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContractDetailsTariffHeaderModel_, ContractDetailsTariffHeader> listener
  );

  /**
   * Optional: if it is never set the model binds 0. A change counts in equality and is pushed to
   * the view on rebind.
   */
  ContractDetailsTariffHeaderModelBuilder number(int number);

  /**
   * Required. The implementing model rejects null here and throws when added to a controller if
   * this was never called.
   */
  ContractDetailsTariffHeaderModelBuilder name(String name);

  ContractDetailsTariffHeaderModelBuilder expandState(boolean expandState);

  /**
   * The click listener is wrapped so the callback also receives the model and view. On rebind,
   * only a switch between set and unset counts as a change.
   */
  ContractDetailsTariffHeaderModelBuilder onHeaderExpanded(OnModelClickListener<ContractDetailsTariffHeaderModel_, ContractDetailsTariffHeader> onHeaderExpanded);

  ContractDetailsTariffHeaderModelBuilder onHeaderExpanded(
      View.OnClickListener onHeaderExpanded);

  /**
   * The implementing model's own span size always fills the whole row, so the header gets a full
   * row.
   */
  ContractDetailsTariffHeaderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
