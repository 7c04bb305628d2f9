/*
 * Declares the chained setters for one phone-number row model. PortfolioPhoneItemModel_ implements
 * every method and returns itself, so calls can be strung together before the model is added to a
 * controller. Callbacks are typed as Kotlin's Function1, so Kotlin lambdas can be passed directly.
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

/**
 * Chainable builder for a PortfolioPhoneItemModel_; each call returns the builder.
 */
@EpoxyBuildScope
public interface PortfolioPhoneItemModelBuilder {
  /**
   * All six id overloads set the Epoxy model id, which the controller uses to match a row to its
   * model across builds, so each row in one build needs its own id.
   */
  PortfolioPhoneItemModelBuilder id(long id);

  PortfolioPhoneItemModelBuilder id(long id1, long id2);

  PortfolioPhoneItemModelBuilder id(CharSequence key);

  PortfolioPhoneItemModelBuilder id(CharSequence key, long id);

  PortfolioPhoneItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PortfolioPhoneItemModelBuilder id(Number... ids);

  /**
   * Hooks passed here are optional, and the model compares them with other models only by whether
   * they are set.
   */
  PortfolioPhoneItemModelBuilder onBind(
      OnModelBoundListener<PortfolioPhoneItemModel_, PortfolioPhoneItem> listener);

  PortfolioPhoneItemModelBuilder onUnbind(
      OnModelUnboundListener<PortfolioPhoneItemModel_, PortfolioPhoneItem> listener);

  PortfolioPhoneItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PortfolioPhoneItemModel_, PortfolioPhoneItem> listener);

  PortfolioPhoneItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PortfolioPhoneItemModel_, PortfolioPhoneItem> listener);

  /**
   * The number shown in the row and handed to clickAction; required.
   */
  PortfolioPhoneItemModelBuilder phoneNumber(String phoneNumber);

  /**
   * Receives the number when the row is tapped; null leaves taps without effect.
   */
  PortfolioPhoneItemModelBuilder clickAction(Function1<? super String, Unit> clickAction);

  PortfolioPhoneItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
