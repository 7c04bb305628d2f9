/*
 * Declares the chainable setters used to configure a list model that shows a ContractDocument
 * view. Each method returns the builder so settings can be chained in one expression, and
 * ContractDocumentModel_ implements them. Through that model a caller sets a required document
 * list, a visibility flag, a per-document click callback, an id and lifecycle or visibility
 * listeners. These values are stored on the model and copied onto the view when it is bound.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsDocumentData;

@EpoxyBuildScope
public interface ContractDocumentModelBuilder {
  ContractDocumentModelBuilder id(long id);

  ContractDocumentModelBuilder id(long id1, long id2);

  ContractDocumentModelBuilder id(CharSequence key);

  ContractDocumentModelBuilder id(CharSequence key1, long id1);

  ContractDocumentModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ContractDocumentModelBuilder id(Number... ids);

  ContractDocumentModelBuilder onBind(
      OnModelBoundListener<ContractDocumentModel_, ContractDocument> listener);

  ContractDocumentModelBuilder onUnbind(
      OnModelUnboundListener<ContractDocumentModel_, ContractDocument> listener);

  ContractDocumentModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContractDocumentModel_, ContractDocument> listener);

  ContractDocumentModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ContractDocumentModel_, ContractDocument> listener);

  /**
   * ContractDocumentModel_ rejects a null list here and throws when added to a controller if this
   * was never called, so every model needs it.
   */
  ContractDocumentModelBuilder documentsList(List<ContractDetailsDocumentData> documentsList);

  ContractDocumentModelBuilder shouldShow(boolean shouldShow);

  /**
   * The callback receives the clicked ContractDetailsDocumentData; its Unit return lets a Kotlin
   * lambda be passed directly.
   */
  ContractDocumentModelBuilder onDocumentClickedListener(
      Function1<? super ContractDetailsDocumentData, Unit> onDocumentClickedListener);

  ContractDocumentModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
