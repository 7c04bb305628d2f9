/*
 * Describes one full-width archive row for an Epoxy list and copies its settings onto an
 * ArchivItem view built in code. Setters record each value and call onMutation, and addTo then
 * requires that the document list was set. When Epoxy binds, either every property is pushed to
 * the view or, given the previous model, only those that differ. After that the bound listener
 * runs, state is validated and the view's own bind is called. unbind clears the click handlers,
 * and equals and hashCode use the same field tests as the partial bind.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy;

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

import mm.com.merkurworld.soldator.ui.postfach.models.PostfachDocumentData;

public class ArchivItemModel_ extends EpoxyModel<ArchivItem> implements GeneratedModel<ArchivItem>, ArchivItemModelBuilder {
  private OnModelBoundListener<ArchivItemModel_, ArchivItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ArchivItemModel_, ArchivItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ArchivItemModel_, ArchivItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ArchivItemModel_, ArchivItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set once postfachDocument has been given a value; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  /**
   * Stays null until the setter runs, and the setter refuses null, so a model that passed addTo
   * holds a non-null list.
   */
  private List<PostfachDocumentData> postfachDocument_List;

  /**
   * These defaults match the values reset restores.
   */
  private boolean shouldShow_Boolean = false;

  private Function1<? super String, Unit> onRestoreClickedListener_Function1 = null;

  private Function1<? super String, Unit> onDeleteClickedListener_Function1 = null;

  private Function1<? super String, Unit> onDocumentArchivedClicked_Function1 = null;

  public ArchivItemModel_() {
  }

  /**
   * The required-value check runs only after the model has been handed to the controller, so a
   * missing postfachDocument ends in IllegalStateException at that point.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for postfachDocument");
    }
  }

  /**
   * Builds the row in code with the parent's context; width fills the parent and height wraps the
   * content.
   */
  @Override
  public ArchivItem buildView(ViewGroup parent) {
    ArchivItem view = new ArchivItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @SuppressWarnings({
      "unchecked",
      "MixedOperatorsInspection"
  })
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ArchivItem object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind, used when there is no comparable previous model: every property is written, with
   * shouldShow going through the view's method and the rest assigned as fields.
   */
  @Override
  public void bind(ArchivItem object) {
    super.bind(object);
    object.postfachDocument = postfachDocument_List;
    object.onDocumentArchivedClicked = onDocumentArchivedClicked_Function1;
    object.onDeleteClickedListener = onDeleteClickedListener_Function1;
    object.shouldShow(shouldShow_Boolean);
    object.onRestoreClickedListener = onRestoreClickedListener_Function1;
  }

  /**
   * Partial rebind. A previous model of another type falls back to the full bind. Otherwise the
   * list is written only if it differs by equals, and shouldShow only if the flag changed. Each
   * handler is written only when exactly one of the two models has it null, the same test equals
   * uses.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void bind(ArchivItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ArchivItemModel_)) {
      bind(object);
      return;
    }
    ArchivItemModel_ that = (ArchivItemModel_) previousModel;
    super.bind(object);
    // For example, a previous list [a] and a new equal list [a] skip the write, while null against
    // an empty list counts as a change in either direction.
    if ((postfachDocument_List != null ? !postfachDocument_List.equals(that.postfachDocument_List) : that.postfachDocument_List != null)) {
      object.postfachDocument = postfachDocument_List;
    }
    if ((onDocumentArchivedClicked_Function1 == null) != (that.onDocumentArchivedClicked_Function1 == null)) {
      object.onDocumentArchivedClicked = onDocumentArchivedClicked_Function1;
    }
    if ((onDeleteClickedListener_Function1 == null) != (that.onDeleteClickedListener_Function1 == null)) {
      object.onDeleteClickedListener = onDeleteClickedListener_Function1;
    }
    if (shouldShow_Boolean != that.shouldShow_Boolean) {
      object.shouldShow(shouldShow_Boolean);
    }
    if ((onRestoreClickedListener_Function1 == null) != (that.onRestoreClickedListener_Function1 == null)) {
      object.onRestoreClickedListener = onRestoreClickedListener_Function1;
    }
  }

  /**
   * Order matters: the bound listener sees the view after the property writes. The validation then
   * catches any setter that listener called on this model. Only then does the view's own bind run
   * on the final values.
   */
  @Override
  public void handlePostBind(final ArchivItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.bind();
  }

  @Override
  public ArchivItemModel_ onBind(
      OnModelBoundListener<ArchivItemModel_, ArchivItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Only the three click handlers are cleared, so the view keeps no handler from this model once
   * unbound. The document list and shouldShow value stay on the view until the next bind
   * overwrites them.
   */
  @Override
  public void unbind(ArchivItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onRestoreClickedListener = null;
    object.onDeleteClickedListener = null;
    object.onDocumentArchivedClicked = null;
  }

  @Override
  public ArchivItemModel_ onUnbind(
      OnModelUnboundListener<ArchivItemModel_, ArchivItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told of the new state before the superclass handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ArchivItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ArchivItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ArchivItemModel_, ArchivItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ArchivItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ArchivItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ArchivItemModel_, ArchivItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is rejected before any state changes; a valid call marks bit 0 so the addTo check passes.
   */
  public ArchivItemModel_ postfachDocument(List<PostfachDocumentData> postfachDocument) {
    if (postfachDocument == null) {
      throw new IllegalArgumentException("postfachDocument cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.postfachDocument_List = postfachDocument;
    return this;
  }

  public List<PostfachDocumentData> postfachDocument() {
    return this.postfachDocument_List;
  }

  public ArchivItemModel_ shouldShow(boolean shouldShow) {
    onMutation();
    this.shouldShow_Boolean = shouldShow;
    return this;
  }

  public boolean shouldShow() {
    return this.shouldShow_Boolean;
  }

  public ArchivItemModel_ onRestoreClickedListener(
      Function1<? super String, Unit> onRestoreClickedListener) {
    onMutation();
    this.onRestoreClickedListener_Function1 = onRestoreClickedListener;
    return this;
  }

  public Function1<? super String, Unit> onRestoreClickedListener() {
    return this.onRestoreClickedListener_Function1;
  }

  public ArchivItemModel_ onDeleteClickedListener(
      Function1<? super String, Unit> onDeleteClickedListener) {
    onMutation();
    this.onDeleteClickedListener_Function1 = onDeleteClickedListener;
    return this;
  }

  public Function1<? super String, Unit> onDeleteClickedListener() {
    return this.onDeleteClickedListener_Function1;
  }

  public ArchivItemModel_ onDocumentArchivedClicked(
      Function1<? super String, Unit> onDocumentArchivedClicked) {
    onMutation();
    this.onDocumentArchivedClicked_Function1 = onDocumentArchivedClicked;
    return this;
  }

  public Function1<? super String, Unit> onDocumentArchivedClicked() {
    return this.onDocumentArchivedClicked_Function1;
  }

  /**
   * Always fills the whole row: with a span count of 3, this model takes all 3 spans at any
   * position.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public ArchivItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ArchivItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ArchivItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ArchivItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ArchivItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ArchivItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Views come from buildView, so a layout resource can't be set and this always throws.
   */
  @Override
  public ArchivItemModel_ layout(int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ArchivItemModel_ spanSizeOverride(SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public ArchivItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ArchivItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ArchivItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Throws for the same reason as layout(int).
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Returns every field to its declared default, including the bit for postfachDocument, so the
   * list must be set again before the model can be added. super.reset then runs last.
   */
  @Override
  public ArchivItemModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.postfachDocument_List = null;
    this.shouldShow_Boolean = false;
    this.onRestoreClickedListener_Function1 = null;
    this.onDeleteClickedListener_Function1 = null;
    this.onDocumentArchivedClicked_Function1 = null;
    super.reset();
    return this;
  }

  /**
   * Epoxy compares models to decide whether a row needs rebinding. Listeners count only as present
   * or absent, so two models that differ only in which delete handler they carry are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ArchivItemModel_)) return false;
    if (!super.equals(o)) return false;
    ArchivItemModel_ that = (ArchivItemModel_) o;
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
    if ((postfachDocument_List != null ? !postfachDocument_List.equals(that.postfachDocument_List) : that.postfachDocument_List != null)) {
      return false;
    }
    if (shouldShow_Boolean != that.shouldShow_Boolean) {
      return false;
    }
    if ((onRestoreClickedListener_Function1 == null) != (that.onRestoreClickedListener_Function1 == null)) {
      return false;
    }
    if ((onDeleteClickedListener_Function1 == null) != (that.onDeleteClickedListener_Function1 == null)) {
      return false;
    }
    if ((onDocumentArchivedClicked_Function1 == null) != (that.onDocumentArchivedClicked_Function1 == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0 at its step and the list adds its own hash. For
   * example, with only the flag set and every other field null, the terms after the superclass
   * hash are 0, 0, 0, 0, 0, 1, 0, 0, 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (postfachDocument_List != null ? postfachDocument_List.hashCode() : 0);
    result = 31 * result + (shouldShow_Boolean ? 1 : 0);
    result = 31 * result + (onRestoreClickedListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onDeleteClickedListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onDocumentArchivedClicked_Function1 != null ? 1 : 0);
    return result;
  }

  /**
   * Shows only the list and the flag, followed by the superclass text; the handlers are left out.
   */
  @Override
  public String toString() {
    return "ArchivItemModel_{" +
        "postfachDocument_List=" + postfachDocument_List +
        ", shouldShow_Boolean=" + shouldShow_Boolean +
        "}" + super.toString();
  }
}
