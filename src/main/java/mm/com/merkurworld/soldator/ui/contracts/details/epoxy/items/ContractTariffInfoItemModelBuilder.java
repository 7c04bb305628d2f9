/*
 * Fluent builder interface for ContractTariffInfoItemModel_: every method returns the builder, so
 * id, span, shouldShow, the insurance details list and the four lifecycle listeners can be
 * chained. The EpoxyBuildScope annotation marks it as a build scope for Kotlin DSL lambdas.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsInsuranceData;

@EpoxyBuildScope
public interface ContractTariffInfoItemModelBuilder {

  ContractTariffInfoItemModelBuilder id(long id);

  ContractTariffInfoItemModelBuilder id(long id1, long id2);

  ContractTariffInfoItemModelBuilder id(CharSequence key);

  /**
   * Combines one required key with any number of further keys into a single id.
   */
  ContractTariffInfoItemModelBuilder id(CharSequence key1, CharSequence... key2);

  ContractTariffInfoItemModelBuilder id(Number... ids);

  ContractTariffInfoItemModelBuilder id(CharSequence key, long id);

  ContractTariffInfoItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ContractTariffInfoItemModelBuilder shouldShow(boolean shouldShow);

  /**
   * Takes a list of nested ContractDetailsInsuranceDetails entries.
   */
  ContractTariffInfoItemModelBuilder contractDetailsResponse(List<ContractDetailsInsuranceData.ContractDetailsInsuranceDetails> contractDetailsResponse);

  /**
   * The listener types are bound to the concrete model and view classes, so callbacks receive
   * those types without casts.
   */
  ContractTariffInfoItemModelBuilder onBind(
      OnModelBoundListener<ContractTariffInfoItemModel_, ContractTariffInfoItem> listener);

  ContractTariffInfoItemModelBuilder onUnbind(
      OnModelUnboundListener<ContractTariffInfoItemModel_, ContractTariffInfoItem> listener);

  ContractTariffInfoItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContractTariffInfoItemModel_, ContractTariffInfoItem> listener);

  ContractTariffInfoItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ContractTariffInfoItemModel_, ContractTariffInfoItem> listener);
}
