/*
 * Lists the calls a controller chains to configure an InsuredPersonItemModel_, which implements
 * every method and returns itself from each. The id overloads set the item's identity, the four
 * hooks attach optional lifecycle callbacks, and details supplies the data the model checks for
 * when it is added.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsInsuranceData;

/**
 * Chainable builder for an InsuredPersonItemModel_; each call returns the builder.
 */
@EpoxyBuildScope
public interface InsuredPersonItemModelBuilder {
  /**
   * Six id overloads accept numbers, keys or a mix; each returns the builder, so the calls may
   * come in any order.
   */
  InsuredPersonItemModelBuilder id(long id);

  InsuredPersonItemModelBuilder id(long id1, long id2);

  InsuredPersonItemModelBuilder id(CharSequence key);

  InsuredPersonItemModelBuilder id(CharSequence key, long id);

  InsuredPersonItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  InsuredPersonItemModelBuilder id(Number... ids);

  /**
   * Passing null to a hook setter removes that hook on the model.
   */
  InsuredPersonItemModelBuilder onBind(
      OnModelBoundListener<InsuredPersonItemModel_, InsuredPersonItem> listener);

  InsuredPersonItemModelBuilder onUnbind(
      OnModelUnboundListener<InsuredPersonItemModel_, InsuredPersonItem> listener);

  InsuredPersonItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InsuredPersonItemModel_, InsuredPersonItem> listener);

  InsuredPersonItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InsuredPersonItemModel_, InsuredPersonItem> listener);

  /**
   * The tariff whose title and coverage rows the item shows; required.
   */
  InsuredPersonItemModelBuilder details(
      ContractDetailsInsuranceData.ContractDetailsInsuranceDetails details);

  InsuredPersonItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
