/*
 * Holds the data for one inbox list row: a document list, a show flag and two callbacks that take
 * a string. It pushes that data onto a PosteingangItem view, which it builds in code to fill the
 * row's full width. Each setter calls onMutation so Epoxy can detect edits made after the model
 * was added, and addTo rejects a model whose document list was never set. On a rebind, only the
 * values that differ from the previous model are copied, and handlePostBind then calls the view's
 * own bind so it draws after all its fields are in place. equals and hashCode compare the list by
 * value but compare listeners only by whether they are set, and that comparison is what Epoxy's
 * diffing acts on.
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

public class PosteingangItemModel_ extends EpoxyModel<PosteingangItem> implements GeneratedModel<PosteingangItem>, PosteingangItemModelBuilder {
  private OnModelBoundListener<PosteingangItemModel_, PosteingangItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PosteingangItemModel_, PosteingangItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PosteingangItemModel_, PosteingangItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PosteingangItemModel_, PosteingangItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that postfachDocument was assigned. It is the only bit this class sets or reads.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private List<PostfachDocumentData> postfachDocument_List;

  private boolean shouldShow_Boolean;

  private Function1<? super String, Unit> onArchiveClickedListener_Function1;

  private Function1<? super String, Unit> onDocumentClickedListener_Function1;


  public PosteingangItemModel_() {
    super();
    // Defaults give a hidden row with no callbacks; only the document list has no usable default.
    this.shouldShow_Boolean = false;
    this.onArchiveClickedListener_Function1 = null;
    this.onDocumentClickedListener_Function1 = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The list is the one required attribute, so a model added without calling postfachDocument
    // fails here, even though the other attributes may stay at their defaults.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for postfachDocument");
    }
  }

  @Override
  public PosteingangItem buildView(ViewGroup parent) {
    final PosteingangItem v = new PosteingangItem(parent.getContext());
    // Width MATCH_PARENT and height WRAP_CONTENT, so the row spans the list and grows with its
    // content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final PosteingangItem object, final int position) {
    // Throws if a setter ran between addTo and this bind, which would mean the diff was computed
    // on stale state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final PosteingangItem object) {
    super.bind(object);
    // Fields are assigned directly, and shouldShow goes through a view method last. The view does
    // not draw from these values until handlePostBind calls object.bind().
    object.postfachDocument = postfachDocument_List;
    object.onArchiveClickedListener = onArchiveClickedListener_Function1;
    object.onDocumentClickedListener = onDocumentClickedListener_Function1;
    object.shouldShow(shouldShow_Boolean);
  }

  @Override
  public void bind(final PosteingangItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PosteingangItemModel_)) {
      bind(object);
      return;
    }
    PosteingangItemModel_ that = (PosteingangItemModel_) previousModel;
    super.bind(object);
    // This is a null-safe content comparison. For example, an old list [a, b] and a new equal list
    // [a, b] skip the assignment, while a change to [a] assigns it.
    if ((postfachDocument_List != null ? !postfachDocument_List.equals(that.postfachDocument_List) : that.postfachDocument_List != null)) {
      object.postfachDocument = postfachDocument_List;
    }
    // Listeners are compared only by whether they are set, so the assignment happens only when one
    // side is null and the other is not.
    if (((onArchiveClickedListener_Function1 == null) != (that.onArchiveClickedListener_Function1 == null))) {
      object.onArchiveClickedListener = onArchiveClickedListener_Function1;
    }
    if (((onDocumentClickedListener_Function1 == null) != (that.onDocumentClickedListener_Function1 == null))) {
      object.onDocumentClickedListener = onDocumentClickedListener_Function1;
    }
    // The view's shouldShow runs only when the flag actually flips, for example false to true.
    if (shouldShow_Boolean != that.shouldShow_Boolean) {
      object.shouldShow(shouldShow_Boolean);
    }
  }

  @Override
  public void handlePostBind(final PosteingangItem object, int position) {
    // The bound listener runs before the state check, so a listener that mutates this model is
    // caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called after every bind path has finished assigning fields, so the view renders one
    // consistent set of values.
    object.bind();
  }

  @Override
  public PosteingangItemModel_ onBind(OnModelBoundListener<PosteingangItemModel_, PosteingangItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PosteingangItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the callbacks so a recycled view keeps no references to them. The document list and
    // the show flag stay on the view.
    object.onArchiveClickedListener = null;
    object.onDocumentClickedListener = null;
  }

  @Override
  public PosteingangItemModel_ onUnbind(OnModelUnboundListener<PosteingangItemModel_, PosteingangItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PosteingangItem object) {
    // The user listener fires before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PosteingangItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PosteingangItemModel_, PosteingangItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PosteingangItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PosteingangItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PosteingangItemModel_, PosteingangItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PosteingangItemModel_ postfachDocument(List<PostfachDocumentData> postfachDocument) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model still marked as
    // missing its list.
    if (postfachDocument == null) {
      throw new IllegalArgumentException("postfachDocument cannot be null");
    }
    // Marking the attribute and calling onMutation both happen before the field is stored.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.postfachDocument_List = postfachDocument;
    return this;
  }

  /**
   * Returns the stored reference, which is null until the setter runs or after reset.
   */
  public List<PostfachDocumentData> postfachDocument() {
    return this.postfachDocument_List;
  }

  @Override
  public PosteingangItemModel_ shouldShow(boolean shouldShow) {
    onMutation();
    this.shouldShow_Boolean = shouldShow;
    return this;
  }

  public boolean shouldShow() {
    return this.shouldShow_Boolean;
  }

  @Override
  public PosteingangItemModel_ onArchiveClickedListener(Function1<? super String, Unit> onArchiveClickedListener) {
    onMutation();
    this.onArchiveClickedListener_Function1 = onArchiveClickedListener;
    return this;
  }

  public Function1<? super String, Unit> onArchiveClickedListener() {
    return this.onArchiveClickedListener_Function1;
  }

  @Override
  public PosteingangItemModel_ onDocumentClickedListener(Function1<? super String, Unit> onDocumentClickedListener) {
    onMutation();
    this.onDocumentClickedListener_Function1 = onDocumentClickedListener;
    return this;
  }

  public Function1<? super String, Unit> onDocumentClickedListener() {
    return this.onDocumentClickedListener_Function1;
  }

  @Override
  public PosteingangItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PosteingangItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PosteingangItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PosteingangItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PosteingangItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PosteingangItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view is created in buildView, so a layout resource has nothing to inflate.
   */
  @Override
  public PosteingangItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PosteingangItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PosteingangItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PosteingangItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PosteingangItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PosteingangItemModel_ reset() {
    // Clears the assigned bit as well, so after reset addTo again demands a document list.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    postfachDocument_List = null;
    this.shouldShow_Boolean = false;
    this.onArchiveClickedListener_Function1 = null;
    this.onDocumentClickedListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PosteingangItemModel_)) return false;
    if (!super.equals(o)) return false;
    PosteingangItemModel_ that = (PosteingangItemModel_) o;
    // Listener fields are compared by presence only, so two models that differ just in the
    // listener instance are equal and do not trigger a rebind.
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
    // The same null-safe content comparison as the one used in bind.
    if ((postfachDocument_List != null ? !postfachDocument_List.equals(that.postfachDocument_List) : that.postfachDocument_List != null)) {
      return false;
    }
    if (shouldShow_Boolean != that.shouldShow_Boolean) {
      return false;
    }
    if (((onArchiveClickedListener_Function1 == null) != (that.onArchiveClickedListener_Function1 == null))) {
      return false;
    }
    if (((onDocumentClickedListener_Function1 == null) != (that.onDocumentClickedListener_Function1 == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener contributes 1 or 0, which mirrors the presence-only checks in equals so that
    // equal models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (postfachDocument_List != null ? postfachDocument_List.hashCode() : 0);
    result = 31 * result + (shouldShow_Boolean ? 1 : 0);
    result = 31 * result + (onArchiveClickedListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onDocumentClickedListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the list and the flag are printed; listeners are left out.
    return "PosteingangItemModel_{" +
        "postfachDocument_List=" + postfachDocument_List +
        ", shouldShow_Boolean=" + shouldShow_Boolean +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the row take a full grid line. For example, with 3
    // spans the answer is 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type of 0, since no layout resource exists to derive one from.
    return 0;
  }
}
