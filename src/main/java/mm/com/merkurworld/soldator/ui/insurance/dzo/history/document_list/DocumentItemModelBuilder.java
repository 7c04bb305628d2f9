/*
 * Declares the chained setup calls for one list row that shows a claim's documents, and
 * DocumentItemModel_ implements it. Each call returns the builder so calls can be chained;
 * documentsList, shouldShow and onDocumentClickedListener carry the row's data, the id overloads
 * give the row a stable identity, and the four listener calls hook into the row's bind, unbind and
 * visibility events.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_list;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Epoxy Model Builder based on {@link DocumentItem}
 */
@EpoxyBuildScope
public interface DocumentItemModelBuilder {

  /**
   * Lets a callback choose the row's span in place of getSpanSize, which DocumentItemModel_ makes
   * full width.
   */
  DocumentItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * DocumentItemModel_ rejects null here, and addTo fails unless this was called after the last
   * reset.
   */
  DocumentItemModelBuilder documentsList(List<ClaimDocumentData> documentsList);

  DocumentItemModelBuilder shouldShow(boolean shouldShow);

  /**
   * @param onDocumentClickedListener The callback function to be called for every clicked item view.
   */
  DocumentItemModelBuilder onDocumentClickedListener(
      Function1<? super ClaimDocumentData, Unit> onDocumentClickedListener);

  /**
   * All id overloads set the model's stable id, which the list uses to match rows between updates.
   */
  DocumentItemModelBuilder id(long id);

  DocumentItemModelBuilder id(long id1, long id2);

  DocumentItemModelBuilder id(CharSequence key);

  DocumentItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DocumentItemModelBuilder id(CharSequence key, long id);

  DocumentItemModelBuilder id(Number... ids);

  DocumentItemModelBuilder onBind(OnModelBoundListener<DocumentItemModel_, DocumentItem> listener);

  DocumentItemModelBuilder onUnbind(OnModelUnboundListener<DocumentItemModel_, DocumentItem> listener);

  DocumentItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DocumentItemModel_, DocumentItem> listener);

  DocumentItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DocumentItemModel_, DocumentItem> listener);
}
