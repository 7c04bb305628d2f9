/*
 * Declares the chainable setters a controller uses for a group header row: its title, its expanded
 * flag, a tap handler, the id and the lifecycle hooks. The tap handler comes in two forms, a plain
 * click listener or one that also receives the model and its view. Every setter returns the
 * builder, so a controller configures the header in one chained block.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder for PostfachHeaderModel_; each call returns the builder so calls can be chained
 * in a controller block.
 */
@EpoxyBuildScope
public interface PostfachHeaderModelBuilder {
  /**
   * The id is how Epoxy matches this header between builds, so it must stay stable and unique
   * among the controller's rows.
   */
  PostfachHeaderModelBuilder id(long id);

  PostfachHeaderModelBuilder id(long id1, long id2);

  PostfachHeaderModelBuilder id(CharSequence key);

  PostfachHeaderModelBuilder id(CharSequence key, long id);

  PostfachHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PostfachHeaderModelBuilder id(Number... ids);

  /**
   * The bound and unbound listeners receive the concrete header model and view types.
   */
  PostfachHeaderModelBuilder onBind(
      OnModelBoundListener<PostfachHeaderModel_, PostfachHeader> listener);

  PostfachHeaderModelBuilder onUnbind(
      OnModelUnboundListener<PostfachHeaderModel_, PostfachHeader> listener);

  PostfachHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PostfachHeaderModel_, PostfachHeader> listener);

  PostfachHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PostfachHeaderModel_, PostfachHeader> listener);

  /**
   * The group title shown in the header; required.
   */
  PostfachHeaderModelBuilder postFachHeader(String postFachHeader);

  /**
   * The flag is stored on the model, so the controller sets it again on each build to show the
   * current expanded state.
   */
  PostfachHeaderModelBuilder expandState(boolean expandState);

  /**
   * Both overloads set the same click handler, so the last call wins; the model-aware form also
   * receives the model and its view.
   */
  PostfachHeaderModelBuilder onHeaderExpanded(
      OnModelClickListener<PostfachHeaderModel_, PostfachHeader> listener);

  PostfachHeaderModelBuilder onHeaderExpanded(View.OnClickListener onClickListener);

  /**
   * The callback replaces the default span size when the header is placed in a grid.
   */
  PostfachHeaderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
