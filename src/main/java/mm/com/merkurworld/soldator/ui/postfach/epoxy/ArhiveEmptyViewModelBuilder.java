/*
 * Declares the chainable setters for an Epoxy model whose listeners are typed to
 * ArhiveEmptyViewModel_ and ArhiveEmptyView. Each method returns the builder, so calls can be
 * strung together. Unlike the archive item builder it has no data setters. It offers only
 * identity, bind and visibility listeners and a span size override.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ArhiveEmptyViewModelBuilder {

  /**
   * Any one of the id overloads sets the key Epoxy uses to tell this row apart from others in the
   * same list.
   */
  ArhiveEmptyViewModelBuilder id(long id);

  ArhiveEmptyViewModelBuilder id(long id1, long id2);

  ArhiveEmptyViewModelBuilder id(CharSequence key);

  ArhiveEmptyViewModelBuilder id(CharSequence key, long id);

  ArhiveEmptyViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ArhiveEmptyViewModelBuilder id(Number... ids);

  ArhiveEmptyViewModelBuilder onBind(
      OnModelBoundListener<ArhiveEmptyViewModel_, ArhiveEmptyView> listener);

  ArhiveEmptyViewModelBuilder onUnbind(
      OnModelUnboundListener<ArhiveEmptyViewModel_, ArhiveEmptyView> listener);

  ArhiveEmptyViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ArhiveEmptyViewModel_, ArhiveEmptyView> listener);

  ArhiveEmptyViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ArhiveEmptyViewModel_, ArhiveEmptyView> listener);

  ArhiveEmptyViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
