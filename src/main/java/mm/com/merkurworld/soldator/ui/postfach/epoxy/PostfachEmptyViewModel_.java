/*
 * Builds the Epoxy model for the inbox placeholder row, matching the archive placeholder in
 * structure. The view is made in code at full width, so asking for a layout resource always
 * throws. The model holds only four optional listeners, each stored through a setter that calls
 * onMutation first. addTo records the model's state, and the pre-bind and post-bind checks compare
 * against it to catch changes after adding or during binding. Equality and hashing count only
 * whether each listener is set, so Epoxy's diff ignores replacing one lambda with another.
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

/**
 * Model for the PostfachEmptyView placeholder built in code, not from a layout. The view has no
 * props, so the model holds only the four optional lifecycle hooks.
 */
public class PostfachEmptyViewModel_ extends EpoxyModel<PostfachEmptyView> implements GeneratedModel<PostfachEmptyView>, PostfachEmptyViewModelBuilder {
  /**
   * Each listener stays null until its setter stores one, and every call site checks for null
   * before calling it.
   */
  private OnModelBoundListener<PostfachEmptyViewModel_, PostfachEmptyView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PostfachEmptyViewModel_, PostfachEmptyView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PostfachEmptyViewModel_, PostfachEmptyView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PostfachEmptyViewModel_, PostfachEmptyView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The state recorded by addWithDebugValidation is what the validation in the pre-bind and
    // post-bind hooks compares against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public PostfachEmptyView buildView(ViewGroup parent) {
    // Each holder gets a new view built with the parent's context, full width and with wrapped
    // height, so the row's look comes from the view's own code.
    PostfachEmptyView v = new PostfachEmptyView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PostfachEmptyView object, final int position) {
    // Any setter called between adding and binding changes the recorded state and is reported
    // here, before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PostfachEmptyView object) {
    super.bind(object);
  }

  @Override
  public void bind(PostfachEmptyView object, EpoxyModel previousModel) {
    // With no attributes there is nothing to diff; the view is bound the same either way.
    if (!(previousModel instanceof PostfachEmptyViewModel_)) {
      bind(object);
      return;
    }
    super.bind(object);
  }

  @Override
  public void handlePostBind(final PostfachEmptyView object, final int position) {
    // The bound listener gets the model, the view and the adapter position. The check afterwards
    // also catches a change that the listener makes itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PostfachEmptyViewModel_ onBind(OnModelBoundListener<PostfachEmptyViewModel_, PostfachEmptyView> listener) {
    // onMutation comes before the assignment in every setter, so a late change to a model that is
    // already added is reported before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PostfachEmptyView object) {
    // Epoxy's unbind runs first, and the optional unbound listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PostfachEmptyViewModel_ onUnbind(OnModelUnboundListener<PostfachEmptyViewModel_, PostfachEmptyView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PostfachEmptyView object) {
    // The listener hears about the visibility state before Epoxy's base handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PostfachEmptyViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PostfachEmptyViewModel_, PostfachEmptyView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PostfachEmptyView object) {
    // Percentages and pixel sizes are passed to the listener unchanged, then to Epoxy's base
    // handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PostfachEmptyViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PostfachEmptyViewModel_, PostfachEmptyView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * All id overloads pass through to Epoxy and return this for chaining. The id is how Epoxy
   * recognises the same row across builds.
   */
  @Override
  public PostfachEmptyViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PostfachEmptyViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PostfachEmptyViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PostfachEmptyViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PostfachEmptyViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PostfachEmptyViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PostfachEmptyViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PostfachEmptyViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PostfachEmptyViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PostfachEmptyViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PostfachEmptyViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PostfachEmptyViewModel_ reset() {
    // The hooks are cleared before Epoxy's reset, so a reset model carries none of them.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PostfachEmptyViewModel_)) return false;
    if (!super.equals(o)) return false;
    PostfachEmptyViewModel_ that = (PostfachEmptyViewModel_) o;
    // Only whether each listener is set counts, so swapping in a new lambda of the same kind
    // leaves the model equal and the view is not rebound.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 and each missing one adds 0 before the multiply by 31, which keeps
    // the hash consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // With no attributes, only Epoxy's own text follows the empty braces.
    return "PostfachEmptyViewModel_{" +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The total span count makes the placeholder fill the whole row in a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 makes Epoxy tell models apart by their class rather than by a layout id.
    return 0;
  }
}
