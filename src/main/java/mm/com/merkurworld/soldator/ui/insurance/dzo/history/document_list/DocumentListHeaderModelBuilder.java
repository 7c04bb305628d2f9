package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_list;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Epoxy Model Builder based on {@link DocumentListHeader}
 */
@EpoxyBuildScope
public interface DocumentListHeaderModelBuilder {

  DocumentListHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Passed to the header view to tell whether the list is shown open or closed.
   */
  DocumentListHeaderModelBuilder expandState(boolean expandState);

  /**
   * @param onHeaderExpanded the callback function to invoke for the onClick listener if the model is bound to a view
   */
  DocumentListHeaderModelBuilder onHeaderExpanded(OnModelClickListener<DocumentListHeaderModel_, DocumentListHeader> onHeaderExpanded);

  /**
   * @param onHeaderExpanded the callback function to invoke for the onClick listener if the model is bound to a view
   */
  DocumentListHeaderModelBuilder onHeaderExpanded(View.OnClickListener onHeaderExpanded);

  /**
   * Header and item models in one controller need distinct ids.
   */
  DocumentListHeaderModelBuilder id(long id);

  DocumentListHeaderModelBuilder id(long id1, long id2);

  DocumentListHeaderModelBuilder id(CharSequence key);

  DocumentListHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DocumentListHeaderModelBuilder id(CharSequence key, long id);

  DocumentListHeaderModelBuilder id(Number... ids);

  DocumentListHeaderModelBuilder onBind(OnModelBoundListener<DocumentListHeaderModel_, DocumentListHeader> listener);

  DocumentListHeaderModelBuilder onUnbind(OnModelUnboundListener<DocumentListHeaderModel_, DocumentListHeader> listener);

  DocumentListHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DocumentListHeaderModel_, DocumentListHeader> listener);

  DocumentListHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DocumentListHeaderModel_, DocumentListHeader> listener);
}
