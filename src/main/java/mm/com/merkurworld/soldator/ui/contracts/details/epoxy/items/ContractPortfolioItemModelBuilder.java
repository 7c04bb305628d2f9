/*
 * Declares the chained setters for a ContractPortfolioItemModel_, each returning the builder so
 * calls can follow one another. It covers ids, bind and visibility listeners, the
 * ContractPortfolioData, shouldShow, a click callback taking a String, and a span size callback.
 * @EpoxyBuildScope marks the interface as a Kotlin DSL scope for builder lambdas.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mm.com.merkurworld.soldator.ui.contracts.details.ContractPortfolioData;

/**
 * A Builder interface to generate {@link ContractPortfolioItemModel_} instances.
 */
@EpoxyBuildScope
public interface ContractPortfolioItemModelBuilder {
  ContractPortfolioItemModelBuilder id(long id);

  ContractPortfolioItemModelBuilder id(long id1, long id2);

  ContractPortfolioItemModelBuilder id(CharSequence key);

  ContractPortfolioItemModelBuilder id(CharSequence key, long id);

  /**
   * Combines one required CharSequence key with any number of further keys into a single id.
   */
  ContractPortfolioItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Accepts any count of Number values as the parts of one id.
   */
  ContractPortfolioItemModelBuilder id(Number... ids);

  ContractPortfolioItemModelBuilder onBind(
      OnModelBoundListener<ContractPortfolioItemModel_, ContractPortfolioItem> listener);

  ContractPortfolioItemModelBuilder onUnbind(
      OnModelUnboundListener<ContractPortfolioItemModel_, ContractPortfolioItem> listener);

  ContractPortfolioItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContractPortfolioItemModel_, ContractPortfolioItem> listener);

  ContractPortfolioItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ContractPortfolioItemModel_, ContractPortfolioItem> listener);

  ContractPortfolioItemModelBuilder portfolio(ContractPortfolioData portfolio);

  ContractPortfolioItemModelBuilder shouldShow(boolean shouldShow);

  /**
   * The callback takes a String and returns Unit, so a Kotlin lambda of type (String) -> Unit can
   * be passed.
   */
  ContractPortfolioItemModelBuilder clickAction(
      Function1<? super String, Unit> clickAction);

  /**
   * Lets the caller supply how many spans the row takes in a grid.
   */
  ContractPortfolioItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
