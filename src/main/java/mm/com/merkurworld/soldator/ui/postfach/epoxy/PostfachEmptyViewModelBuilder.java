/*
 * Declares the chainable setters for a model of an empty postfach view, with each call returning
 * the builder so calls can be strung together. They cover the id overloads, bind and unbind
 * listeners, the two kinds of visibility listener, and span size. PostfachEmptyViewModel_ and
 * PostfachEmptyView appear here only as listener type arguments.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface PostfachEmptyViewModelBuilder {
  /**
   * The id overloads offer several ways to build the stable id Epoxy uses to match models across
   * updates, from numbers, string keys or mixes of the two.
   */
  PostfachEmptyViewModelBuilder id(long id);

  PostfachEmptyViewModelBuilder id(long id1, long id2);

  PostfachEmptyViewModelBuilder id(CharSequence key);

  PostfachEmptyViewModelBuilder id(Number... ids);

  PostfachEmptyViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PostfachEmptyViewModelBuilder id(CharSequence key, long id);

  PostfachEmptyViewModelBuilder onBind(
      OnModelBoundListener<PostfachEmptyViewModel_, PostfachEmptyView> listener);

  PostfachEmptyViewModelBuilder onUnbind(
      OnModelUnboundListener<PostfachEmptyViewModel_, PostfachEmptyView> listener);

  PostfachEmptyViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PostfachEmptyViewModel_, PostfachEmptyView> listener);

  PostfachEmptyViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PostfachEmptyViewModel_, PostfachEmptyView> listener);

  /**
   * Lets the model pick its own span count in a grid.
   */
  PostfachEmptyViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
