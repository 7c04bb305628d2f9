/*
 * Declares the chainable setters for an archive list item model, and ArchivItemModel_ implements
 * all of them. Each method returns the builder, so calls can be strung together in one expression.
 * Identity comes from one of the id overloads, display data from postfachDocument and shouldShow.
 * The three Function1 setters take handlers that receive a String.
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

@EpoxyBuildScope
public interface ArchivItemModelBuilder {

  /**
   * Any one of these overloads sets the key Epoxy uses to tell this row apart from others in the
   * same list.
   */
  ArchivItemModelBuilder id(long id);

  ArchivItemModelBuilder id(long id1, long id2);

  ArchivItemModelBuilder id(CharSequence key);

  ArchivItemModelBuilder id(CharSequence key, long id);

  ArchivItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ArchivItemModelBuilder id(Number... ids);

  ArchivItemModelBuilder onBind(
      OnModelBoundListener<ArchivItemModel_, ArchivItem> listener);

  ArchivItemModelBuilder onUnbind(
      OnModelUnboundListener<ArchivItemModel_, ArchivItem> listener);

  ArchivItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ArchivItemModel_, ArchivItem> listener);

  ArchivItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ArchivItemModel_, ArchivItem> listener);

  ArchivItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The implementation rejects a null list with IllegalArgumentException, and adding the model to
   * a controller before this has been called fails.
   */
  ArchivItemModelBuilder postfachDocument(List<PostfachDocumentData> postfachDocument);

  ArchivItemModelBuilder shouldShow(boolean shouldShow);

  /**
   * A null handler is allowed and is the default in the implementation.
   */
  ArchivItemModelBuilder onRestoreClickedListener(
      Function1<? super String, Unit> onRestoreClickedListener);

  ArchivItemModelBuilder onDeleteClickedListener(
      Function1<? super String, Unit> onDeleteClickedListener);

  ArchivItemModelBuilder onDocumentArchivedClicked(
      Function1<? super String, Unit> onDocumentArchivedClicked);
}
