/*
 * Connects a list of claim documents to a DocumentItem view in an Epoxy-driven list. Setters store
 * values and call onMutation, and addTo then checks that documentsList was supplied. Binding
 * copies the values into the view, or after an update copies only the ones that differ from the
 * previous model. handlePostBind then runs the bound listener, checks for changes and calls the
 * view's own bind. equals and hashCode decide when a row counts as changed, and they compare every
 * listener only by whether it is set.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_list;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DocumentItemModel_ extends EpoxyModel<DocumentItem> implements GeneratedModel<DocumentItem>, DocumentItemModelBuilder {
  /**
   * Bit 0 records that documentsList was set; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private OnModelBoundListener<DocumentItemModel_, DocumentItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DocumentItemModel_, DocumentItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DocumentItemModel_, DocumentItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DocumentItemModel_, DocumentItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private List<ClaimDocumentData> documentsList_List;

  /**
   * These defaults match what reset restores, so shouldShow and the click listener are optional.
   */
  private boolean shouldShow_Boolean = false;

  private Function1<? super ClaimDocumentData, Unit> onDocumentClickedListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for documentsList");
    }
  }

  @Override
  public DocumentItem buildView(ViewGroup parent) {
    DocumentItem v = new DocumentItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DocumentItem object,
      final int position) {
    // Compares the model against the state recorded in addTo, so a setter called after adding is
    // reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DocumentItem object) {
    super.bind(object);
    object.onDocumentClickedListener = onDocumentClickedListener_Function1;
    object.shouldShow(shouldShow_Boolean);
    object.documentsList = documentsList_List;
  }

  @Override
  public void bind(DocumentItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof DocumentItemModel_)) {
      bind(object);
      return;
    }
    DocumentItemModel_ that = (DocumentItemModel_) previousModel;
    super.bind(object);
    // The click listener is compared only by whether it is null, the same test equals uses, so
    // swapping one non-null function for another is not pushed here.
    if ((onDocumentClickedListener_Function1 == null) != (that.onDocumentClickedListener_Function1 == null)) {
      object.onDocumentClickedListener = onDocumentClickedListener_Function1;
    }
    if (shouldShow_Boolean != that.shouldShow_Boolean) {
      object.shouldShow(shouldShow_Boolean);
    }
    // Lists are compared with equals, so a new list with the same elements leaves the view's field
    // as it is.
    if ((documentsList_List != null) ? !documentsList_List.equals(that.documentsList_List) : that.documentsList_List != null) {
      object.documentsList = documentsList_List;
    }
  }

  @Override
  public void handlePostBind(final DocumentItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.bind();
  }

  @Override
  public DocumentItemModel_ onBind(
      OnModelBoundListener<DocumentItemModel_, DocumentItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DocumentItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onDocumentClickedListener = null;
  }

  @Override
  public DocumentItemModel_ onUnbind(
      OnModelUnboundListener<DocumentItemModel_, DocumentItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DocumentItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DocumentItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DocumentItemModel_, DocumentItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DocumentItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DocumentItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DocumentItemModel_, DocumentItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DocumentItemModel_ documentsList(List<ClaimDocumentData> documentsList) {
    if (documentsList == null) {
      throw new IllegalArgumentException("documentsList cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.documentsList_List = documentsList;
    return this;
  }

  public List<ClaimDocumentData> documentsList() {
    return this.documentsList_List;
  }

  @Override
  public DocumentItemModel_ shouldShow(boolean shouldShow) {
    onMutation();
    this.shouldShow_Boolean = shouldShow;
    return this;
  }

  public boolean shouldShow() {
    return this.shouldShow_Boolean;
  }

  @Override
  public DocumentItemModel_ onDocumentClickedListener(
      Function1<? super ClaimDocumentData, Unit> onDocumentClickedListener) {
    onMutation();
    this.onDocumentClickedListener_Function1 = onDocumentClickedListener;
    return this;
  }

  public Function1<? super ClaimDocumentData, Unit> onDocumentClickedListener() {
    return onDocumentClickedListener_Function1;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public DocumentItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DocumentItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DocumentItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DocumentItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DocumentItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DocumentItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DocumentItemModel_ layout(int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DocumentItemModel_ spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public DocumentItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DocumentItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DocumentItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DocumentItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    documentsList_List = null;
    shouldShow_Boolean = false;
    onDocumentClickedListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DocumentItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DocumentItemModel_ that = (DocumentItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((documentsList_List != null) ? !documentsList_List.equals(that.documentsList_List) : that.documentsList_List != null) {
      return false;
    }
    if (shouldShow_Boolean != that.shouldShow_Boolean) {
      return false;
    }
    if ((onDocumentClickedListener_Function1 == null) != (that.onDocumentClickedListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (documentsList_List != null ? documentsList_List.hashCode() : 0);
    result = 31 * result + (shouldShow_Boolean ? 1 : 0);
    result = 31 * result + (onDocumentClickedListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DocumentItemModel_{" +
        "documentsList_List=" + documentsList_List +
        ", shouldShow_Boolean=" + shouldShow_Boolean +
        "}" + super.toString();
  }
}
