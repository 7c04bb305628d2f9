/*
 * Turns expandState and a header click listener into a DocumentListHeader row for Epoxy. Setters
 * call onMutation and store values, and addTo registers the model. buildView creates the view in
 * code, and the full or diffing bind copies the values onto it. handlePostBind then fires the
 * bound hook, re-validates, and calls the view's own bind(), and unbind drops the click listener.
 * equals and hashCode, which drive Epoxy's rebinding, compare expandState by value and all
 * listeners only by presence.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_list;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Model for the DocumentListHeader view above a claim's document list, built in code rather than
 * inflated from a layout. It carries expandState and the header click listener, plus the four
 * optional lifecycle hooks.
 */
public class DocumentListHeaderModel_ extends EpoxyModel<DocumentListHeader> implements GeneratedModel<DocumentListHeader>, DocumentListHeaderModelBuilder {
  /**
   * Each lifecycle hook is optional and null when unset; handlePostBind, unbind and the visibility
   * callbacks fire it only if it is set.
   */
  private OnModelBoundListener<DocumentListHeaderModel_, DocumentListHeader> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DocumentListHeaderModel_, DocumentListHeader> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DocumentListHeaderModel_, DocumentListHeader> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DocumentListHeaderModel_, DocumentListHeader> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Stays false until expandState(true) is called, and reset returns it to false.
   */
  private boolean expandState = false;
  /**
   * Holds either a plain View.OnClickListener or a WrappedEpoxyModelClickListener built by
   * onHeaderExpanded; both fit this one field.
   */
  private View.OnClickListener onHeaderExpandedListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Nothing here is required, so unlike PortfolioPhoneItemModel_ there is no attribute check
    // after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public DocumentListHeader buildView(ViewGroup parent) {
    // Created from the parent's context; full width and content height make the header span the
    // list.
    DocumentListHeader v = new DocumentListHeader(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DocumentListHeader object,
      final int position) {
    // A property change after the model is added to the controller fails this check before any
    // binding starts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DocumentListHeader object) {
    super.bind(object);
    // The full bind always sets both the listener and expandState, so a fresh view never keeps
    // values from a model bound earlier.
    object.onHeaderExpanded(onHeaderExpandedListener);
    // expandState is applied after the listener, so the view already holds the current listener
    // when its state is set.
    object.expandState(expandState);
  }

  @Override
  public void bind(DocumentListHeader object, EpoxyModel previousModel) {
    // A previous model of a different class offers nothing to diff against, so every property is
    // bound in full.
    if (!(previousModel instanceof DocumentListHeaderModel_)) {
      bind(object);
      return;
    }
    DocumentListHeaderModel_ that = (DocumentListHeaderModel_) previousModel;
    // super.bind runs before the diffed fields, as it does in the full bind.
    super.bind(object);
    // Only a switch between null and non-null counts here, so one non-null listener replaced by
    // another is not re-applied to the view. This matches equals, which also compares listeners
    // only by whether they are null.
    if ((onHeaderExpandedListener == null) != (that.onHeaderExpandedListener == null)) {
      object.onHeaderExpanded(onHeaderExpandedListener);
    }
    // expandState is pushed to the view only when it differs from the previous model's value. A
    // recycled view therefore keeps its old state only when that state already matches.
    if (expandState != that.expandState) {
      object.expandState(expandState);
    }
  }

  @Override
  public void handlePostBind(final DocumentListHeader object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound hook gets this model, the view and its adapter position.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs again after the bound hook, because that hook gets this model and could
    // mutate it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // object.bind() runs last, after expandState and the listener have been set on the view and
    // the bound hook has fired.
    object.bind();
  }

  @Override
  public DocumentListHeaderModel_ onBind(
      OnModelBoundListener<DocumentListHeaderModel_, DocumentListHeader> listener) {
    // Each setter calls onMutation first, so a change made after the model is added to a
    // controller is caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    // Returns this so that setters chain, as every setter here does.
    return this;
  }

  @Override
  public void unbind(DocumentListHeader object) {
    // The superclass unbind runs first, then the user hook, while the listener is still on the
    // view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The click listener is cleared on unbind, so a recycled view does not keep the listener from
    // this model.
    object.onHeaderExpanded(null);
  }

  @Override
  public DocumentListHeaderModel_ onUnbind(
      OnModelUnboundListener<DocumentListHeaderModel_, DocumentListHeader> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DocumentListHeader object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The user hook runs before the superclass handler, and the same order is used in
    // onVisibilityChanged.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DocumentListHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DocumentListHeaderModel_, DocumentListHeader> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DocumentListHeader object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The hook gets this model and view along with the visible fraction and the pixel size in
      // each direction.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DocumentListHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DocumentListHeaderModel_, DocumentListHeader> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DocumentListHeaderModel_ expandState(boolean expandState) {
    onMutation();
    // The new value reaches the view at the next bind. equals sees the change, so Epoxy treats the
    // model as different.
    this.expandState = expandState;
    return this;
  }

  public boolean expandState() {
    return expandState;
  }

  @Override
  public DocumentListHeaderModel_ onHeaderExpanded(
      OnModelClickListener<DocumentListHeaderModel_, DocumentListHeader> listener) {
    // onMutation runs even when the listener is null, so clearing the listener after add is caught
    // too.
    onMutation();
    // A null listener is stored as null rather than wrapped, so the null checks in bind, equals
    // and hashCode still see "no listener".
    if (listener == null) {
      this.onHeaderExpandedListener = null;
    } else {
      // Wrapping turns the model-aware listener into a View.OnClickListener, so it fits the same
      // field as the plain overload.
      this.onHeaderExpandedListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public DocumentListHeaderModel_ onHeaderExpanded(View.OnClickListener listener) {
    onMutation();
    // A plain listener, or null, is stored as given with no wrapping.
    this.onHeaderExpandedListener = listener;
    return this;
  }

  public View.OnClickListener onHeaderExpanded() {
    // Returns whatever was stored, which may be the wrapper rather than the listener passed in.
    return onHeaderExpandedListener;
  }

  @Override
  public DocumentListHeaderModel_ id(long id) {
    // The id overloads defer to EpoxyModel and return this typed as DocumentListHeaderModel_, so
    // chained calls keep this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public DocumentListHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DocumentListHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DocumentListHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DocumentListHeaderModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DocumentListHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DocumentListHeaderModel_ layout(int layoutRes) {
    // Views are built in buildView, so any layout resource is refused with an exception.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DocumentListHeaderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Stored by EpoxyModel, and this is returned as this class for chaining.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DocumentListHeaderModel_ show() {
    // show, show(boolean) and hide delegate to EpoxyModel and only narrow the return type.
    super.show();
    return this;
  }

  @Override
  public DocumentListHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DocumentListHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource for the same reason, so getDefaultLayout also throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DocumentListHeaderModel_ reset() {
    // Every field goes back to its declared default before super.reset() runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    expandState = false;
    onHeaderExpandedListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // A model of another class is never equal, even with the same id.
    if (!(o instanceof DocumentListHeaderModel_)) return false;
    // super.equals compares the base model state first, so two headers that differ there are
    // unequal before any field here is checked.
    if (!super.equals(o)) return false;
    DocumentListHeaderModel_ that = (DocumentListHeaderModel_) o;
    // The four hooks, like the click listener, count only as set or unset.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // expandState is the only field compared by value. Headers that differ just in it are unequal,
    // so Epoxy rebinds and the diffing bind pushes the new state.
    if (expandState != that.expandState) return false;
    // Listeners take part in equality only through their presence. Two models with different
    // non-null click listeners are equal, so swapping one listener for another does not trigger a
    // rebind.
    if ((onHeaderExpandedListener == null) != (that.onHeaderExpandedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 to the hash when set and 0 when unset, which keeps the hash consistent
    // with equals. For example, with super.hashCode() = h and only expandState true, the result is
    // 31^6·h + 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (expandState ? 1 : 0);
    result = 31 * result + (onHeaderExpandedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is printed through its own toString, and the four hooks are not printed.
    return "DocumentListHeaderModel_{" +
        "expandState_Boolean=" + expandState +
        ", onHeaderExpanded_OnClickListener=" + onHeaderExpandedListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The header always fills the full width of a grid. With totalSpanCount 3, it takes all 3
    // spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 leaves the view type to the base class handling. Nothing in this class gives a
    // distinct value.
    return 0;
  }
}
