/*
 * Lets Epoxy show an InsuredObjectItem that takes no data: a controller adds the model, Epoxy
 * compares it with the previous one through equals and hashCode, builds the view in buildView, and
 * calls handlePreBind, bind and handlePostBind, then unbind when the view is released. Since no
 * property reaches the view, binding is the superclass work plus whichever hooks are set. The
 * state checks before and after binding still apply, so hooks belong on the model before addTo.
 * Equality depends only on the superclass and on which hooks are present.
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

/**
 * Model for an InsuredObjectItem built in code, not from a layout. The view has no props, so the
 * model holds only the four optional lifecycle hooks.
 */
public class InsuredObjectItemModel_ extends EpoxyModel<InsuredObjectItem> implements GeneratedModel<InsuredObjectItem>, InsuredObjectItemModelBuilder {
  /**
   * Each hook stays null unless its setter is called, and the matching callback below skips it
   * when null.
   */
  private OnModelBoundListener<InsuredObjectItemModel_, InsuredObjectItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InsuredObjectItemModel_, InsuredObjectItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InsuredObjectItemModel_, InsuredObjectItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InsuredObjectItemModel_, InsuredObjectItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is handed to the controller before addWithDebugValidation runs; with no required
    // attribute, addTo has no check of its own, unlike InsuredPersonItemModel_.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public InsuredObjectItem buildView(ViewGroup parent) {
    // Created in code from the parent's context, as wide as the parent and as tall as its content.
    InsuredObjectItem v = new InsuredObjectItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InsuredObjectItem object, final int position) {
    // Fails when a setter changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(InsuredObjectItem object) {
    // Only the superclass binding runs; there is no property to push to the view.
    super.bind(object);
  }

  @Override
  public void bind(InsuredObjectItem object, EpoxyModel previousModel) {
    // With no attributes there is nothing to diff; the view is bound the same either way.
    if (!(previousModel instanceof InsuredObjectItemModel_)) {
      bind(object);
      return;
    }
    super.bind(object);
  }

  @Override
  public void handlePostBind(final InsuredObjectItem object, final int position) {
    // The bound hook gets the view and adapter position after bind; unlike the other item model
    // here, no view-level bind() call follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the hook, because a setter called from inside the hook would change the
    // model mid-bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InsuredObjectItemModel_ onBind(OnModelBoundListener<InsuredObjectItemModel_, InsuredObjectItem> listener) {
    // Hook setters call onMutation before storing; null removes the hook.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InsuredObjectItem object) {
    // super.unbind runs before the unbind hook, and nothing on the view needs clearing because
    // bind sets nothing.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public InsuredObjectItemModel_ onUnbind(OnModelUnboundListener<InsuredObjectItemModel_, InsuredObjectItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InsuredObjectItem object) {
    // The hook runs before the superclass handling, here and in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InsuredObjectItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InsuredObjectItemModel_, InsuredObjectItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InsuredObjectItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InsuredObjectItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InsuredObjectItemModel_, InsuredObjectItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InsuredObjectItemModel_ id(long id) {
    // The id overloads delegate to super and return this, so a chain keeps the
    // InsuredObjectItemModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public InsuredObjectItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InsuredObjectItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InsuredObjectItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InsuredObjectItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InsuredObjectItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InsuredObjectItemModel_ layout(int layoutRes) {
    // Any layout resource is refused because buildView creates the view; getDefaultLayout throws
    // for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InsuredObjectItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Held by the superclass; when set, it can replace the full-width span that getSpanSize
    // returns.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InsuredObjectItemModel_ show() {
    // Visibility calls change only superclass state and return this.
    super.show();
    return this;
  }

  @Override
  public InsuredObjectItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InsuredObjectItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public InsuredObjectItemModel_ reset() {
    // Clears the four hooks and lets super.reset restore the rest; the model has no other field.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Two distinct models are equal when both are this class, pass super.equals and have the same
    // hooks present, whichever hook objects those are.
    if (o == this) return true;
    if (!(o instanceof InsuredObjectItemModel_)) return false;
    if (!super.equals(o)) return false;
    InsuredObjectItemModel_ that = (InsuredObjectItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 per set hook, in line with equals; with no hooks set the result is 31^4 times
    // super.hashCode(), in wrapping int arithmetic.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only super.toString() adds content, since there is no attribute to print.
    return "InsuredObjectItemModel_{" +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always every span; with totalSpanCount 2 it returns 2.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0, the same value the header model returns.
    return 0;
  }
}
