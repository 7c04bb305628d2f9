/*
 * Builds a ContractDocument view in code and feeds it a document list, a show flag and a click
 * callback stored on this model. Each setter calls onMutation before writing its field, and
 * setting documentsList also marks bit 0 of a BitSet, which addTo checks so that a model without a
 * list is never added. When a view is bound, handlePreBind checks for changes first, then bind
 * copies values either fully or only where they differ from the previous model, and last
 * handlePostBind runs the bound listener and calls the view's own bind. equals and hashCode
 * compare listeners only by whether they are null, so replacing one non-null lambda with another
 * does not count as a change.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items;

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

import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsDocumentData;

public class ContractDocumentModel_ extends EpoxyModel<ContractDocument> implements GeneratedModel<ContractDocument>, ContractDocumentModelBuilder {
  private OnModelBoundListener<ContractDocumentModel_, ContractDocument> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ContractDocumentModel_, ContractDocument> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ContractDocumentModel_, ContractDocument> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ContractDocumentModel_, ContractDocument> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that documentsList was assigned; addTo requires it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private List<ContractDetailsDocumentData> documentsList;

  private boolean shouldShow = false;

  /**
   * Null means no click callback; unbind also writes null to the view's copy.
   */
  private Function1<? super ContractDetailsDocumentData, Unit> onDocumentClickedListener = null;

  @Override
  public void addTo(
      EpoxyController controller) {
    // The base class runs first, then debug validation, and the required-list check comes last, so
    // a model missing its list throws from addTo.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for documentsList");
    }
  }

  @Override
  public ContractDocument buildView(ViewGroup parent) {
    // The view is created in code from the parent's context with full-width, content-height margin
    // params, which is why the layout methods below refuse resources.
    ContractDocument v = new ContractDocument(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContractDocument object,
      final int position) {
    // Runs before binding and fails if the model's state differs from when it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ContractDocument object) {
    super.bind(object);
    // Writes the three values onto the view but does not render them; the view's own bind() is
    // called afterwards in handlePostBind.
    object.onDocumentClickedListener = onDocumentClickedListener;
    object.shouldShow(shouldShow);
    object.documentsList = documentsList;
  }

  @Override
  public void bind(ContractDocument object, EpoxyModel previousModel) {
    // A null or different-typed previous model gives no values to compare against, so everything
    // is copied.
    if (!(previousModel instanceof ContractDocumentModel_)) {
      bind(object);
      return;
    }
    ContractDocumentModel_ that = (ContractDocumentModel_) previousModel;
    super.bind(object);
    // Only a change between null and non-null is copied here, in line with equals, which ignores
    // which listener instance is held.
    if ((onDocumentClickedListener == null) != (that.onDocumentClickedListener == null)) {
      object.onDocumentClickedListener = onDocumentClickedListener;
    }
    if (shouldShow != that.shouldShow) {
      object.shouldShow(shouldShow);
    }
    // A null-safe equals check, so an equal list held by a different List object is not
    // reassigned.
    if ((documentsList != null ? !documentsList.equals(that.documentsList) : that.documentsList != null)) {
      object.documentsList = documentsList;
    }
  }

  @Override
  public void handlePostBind(ContractDocument object, int position) {
    // The user's bound listener runs before the second change check, so a listener that modifies
    // this model makes that check fail.
    OnModelBoundListener<ContractDocumentModel_, ContractDocument> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after bind or the diff bind above has set every field, so the view renders from
    // a complete set of values.
    object.bind();
  }

  @Override
  public ContractDocumentModel_ onBind(
      OnModelBoundListener<ContractDocumentModel_, ContractDocument> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ContractDocument object) {
    super.unbind(object);
    OnModelUnboundListener<ContractDocumentModel_, ContractDocument> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, object);
    }
    // Drops the click callback from the view after the unbound listener runs, so a recycled view
    // keeps no reference to this model's lambda.
    object.onDocumentClickedListener = null;
  }

  @Override
  public ContractDocumentModel_ onUnbind(
      OnModelUnboundListener<ContractDocumentModel_, ContractDocument> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ContractDocument object) {
    OnModelVisibilityStateChangedListener<ContractDocumentModel_, ContractDocument> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    // The user listener is notified before the base class handles the same visibility event.
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ContractDocumentModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContractDocumentModel_, ContractDocument> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ContractDocument object) {
    OnModelVisibilityChangedListener<ContractDocumentModel_, ContractDocument> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ContractDocumentModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContractDocumentModel_, ContractDocument> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ContractDocumentModel_ documentsList(List<ContractDetailsDocumentData> documentsList) {
    // Null is rejected before bit 0 is set, so a failed call leaves the list still counted as
    // unassigned.
    if (documentsList == null) {
      throw new IllegalArgumentException("documentsList cannot be null");
    }
    // Marks the required list as supplied, then onMutation runs before the field changes, in the
    // same order as the other setters.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.documentsList = documentsList;
    return this;
  }

  public List<ContractDetailsDocumentData> documentsList() {
    return documentsList;
  }

  @Override
  public ContractDocumentModel_ shouldShow(boolean shouldShow) {
    onMutation();
    this.shouldShow = shouldShow;
    return this;
  }

  public boolean shouldShow() {
    return shouldShow;
  }

  @Override
  public ContractDocumentModel_ onDocumentClickedListener(
      Function1<? super ContractDetailsDocumentData, Unit> onDocumentClickedListener) {
    onMutation();
    this.onDocumentClickedListener = onDocumentClickedListener;
    return this;
  }

  public Function1<? super ContractDetailsDocumentData, Unit> onDocumentClickedListener() {
    return onDocumentClickedListener;
  }

  @Override
  public ContractDocumentModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContractDocumentModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContractDocumentModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContractDocumentModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContractDocumentModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ContractDocumentModel_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public ContractDocumentModel_ layout(int layoutRes) {
    // No layout resource can be used because buildView always creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ContractDocumentModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ContractDocumentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ContractDocumentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContractDocumentModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same reason as layout(int): this model has no layout resource to fall back on.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ContractDocumentModel_ reset() {
    // Restores each field to its declared default and clears the assigned bits, so documentsList
    // must be set again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    documentsList = null;
    shouldShow = false;
    onDocumentClickedListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Two models differ if any listener is set on one and not the other, if the lists are unequal,
    // or if shouldShow differs; base-class fields are compared first via super.equals.
    if (o == this) return true;
    if (!(o instanceof ContractDocumentModel_)) return false;
    if (!super.equals(o)) return false;
    ContractDocumentModel_ that = (ContractDocumentModel_) o;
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
    if (documentsList != null ? !documentsList.equals(that.documentsList) : that.documentsList != null) {
      return false;
    }
    if (shouldShow != that.shouldShow) {
      return false;
    }
    if ((onDocumentClickedListener == null) != (that.onDocumentClickedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in with multiplier 31, and listeners add only 1 or 0, matching equals;
    // two models that differ only in which non-null listeners they hold get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (documentsList != null ? documentsList.hashCode() : 0);
    result = 31 * result + (shouldShow ? 1 : 0);
    result = 31 * result + (onDocumentClickedListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the list, the flag and the base class's description are
    // printed.
    return "ContractDocumentModel_{" +
        "documentsList_List=" + documentsList +
        ", shouldShow_Boolean=" + shouldShow +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always fills the whole row; with a span count of 3 this returns 3 whatever the position.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0.
    return 0;
  }
}
