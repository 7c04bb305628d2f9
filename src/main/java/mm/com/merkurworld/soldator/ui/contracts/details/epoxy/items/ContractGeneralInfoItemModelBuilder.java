/*
 * Declares the chainable setters used to configure a list model for a ContractGeneralInfoItem
 * view. Each method returns the builder so calls can be chained. A caller sets the ContractDetails
 * to show, a visibility flag, an id in several key forms, lifecycle or visibility listeners and a
 * span-size override. The model class that implements this interface stores these values and
 * applies them to the view.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.soldator.core.uidata.ContractDetails;

/**
 * The annotation limits which builder receivers Kotlin lambdas nested inside these builders can
 * call implicitly.
 */
@EpoxyBuildScope
public interface ContractGeneralInfoItemModelBuilder {
  ContractGeneralInfoItemModelBuilder id(long id);

  ContractGeneralInfoItemModelBuilder id(long id1, long id2);

  ContractGeneralInfoItemModelBuilder id(CharSequence key);

  ContractGeneralInfoItemModelBuilder id(CharSequence key1, long id1);

  ContractGeneralInfoItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ContractGeneralInfoItemModelBuilder id(Number... ids);

  ContractGeneralInfoItemModelBuilder onBind(
      OnModelBoundListener<ContractGeneralInfoItemModel_, ContractGeneralInfoItem> listener);

  ContractGeneralInfoItemModelBuilder onUnbind(
      OnModelUnboundListener<ContractGeneralInfoItemModel_, ContractGeneralInfoItem> listener);

  ContractGeneralInfoItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContractGeneralInfoItemModel_, ContractGeneralInfoItem> listener);

  ContractGeneralInfoItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ContractGeneralInfoItemModel_, ContractGeneralInfoItem> listener);

  /**
   * Supplies the contract details that the bound ContractGeneralInfoItem view displays.
   */
  ContractGeneralInfoItemModelBuilder contractGeneralInfo(
      ContractDetails contractGeneralInfo);

  ContractGeneralInfoItemModelBuilder shouldShow(boolean shouldShow);

  /**
   * Lets the caller decide per position how many grid spans this item takes, instead of a fixed
   * span size.
   */
  ContractGeneralInfoItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
