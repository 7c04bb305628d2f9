/*
 * Declares the chainable setters a controller uses to configure an inbox group row: its documents,
 * a show flag, the two row callbacks, the id and the lifecycle hooks. The callbacks are Kotlin
 * function types taking a String, so a Kotlin lambda of (String) -> Unit can be passed directly.
 * The listener setters receive the concrete model and view types. Unlike the placeholder models,
 * the interface offers no show, hide or layout methods.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mm.com.merkurworld.soldator.ui.postfach.models.PostfachDocumentData;

/**
 * Fluent builder for PosteingangItemModel_; each call returns the builder so calls can be chained
 * in a controller block.
 */
@EpoxyBuildScope
public interface PosteingangItemModelBuilder {
  /**
   * The ids let Epoxy match a row between builds, so each group row needs an id that stays stable
   * and unique.
   */
  PosteingangItemModelBuilder id(long id);

  PosteingangItemModelBuilder id(long id1, long id2);

  PosteingangItemModelBuilder id(CharSequence key);

  PosteingangItemModelBuilder id(CharSequence key, long id);

  PosteingangItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PosteingangItemModelBuilder id(Number... ids);

  /**
   * Each listener setter replaces any listener set earlier rather than adding to it.
   */
  PosteingangItemModelBuilder onBind(
      OnModelBoundListener<PosteingangItemModel_, PosteingangItem> listener);

  PosteingangItemModelBuilder onUnbind(
      OnModelUnboundListener<PosteingangItemModel_, PosteingangItem> listener);

  PosteingangItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PosteingangItemModel_, PosteingangItem> listener);

  PosteingangItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PosteingangItemModel_, PosteingangItem> listener);

  /**
   * The documents of one group, one row each; required.
   */
  PosteingangItemModelBuilder postfachDocument(List<PostfachDocumentData> postfachDocument);

  PosteingangItemModelBuilder shouldShow(boolean shouldShow);

  /**
   * Both callbacks receive the document id of the tapped row.
   */
  PosteingangItemModelBuilder onArchiveClickedListener(
      Function1<? super String, Unit> onArchiveClickedListener);

  PosteingangItemModelBuilder onDocumentClickedListener(
      Function1<? super String, Unit> onDocumentClickedListener);

  /**
   * The callback lets a grid give this row a span size other than the default.
   */
  PosteingangItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
