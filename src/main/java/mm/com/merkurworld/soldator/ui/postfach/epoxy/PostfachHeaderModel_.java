/*
 * An Epoxy model that builds a PostfachHeader view in code and pushes onto it a required header
 * string, an expand flag and an optional click listener. Each setter calls onMutation before
 * storing its value, and the header setter also marks a bit in assignedAttributes, which addTo
 * checks. Binding copies every value, or, when the previous model is of this type, only the values
 * that differ. Then handlePostBind runs the bound listener, checks the model again and calls the
 * view's own bind. equals and hashCode look at listeners only as present or absent.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import java.util.BitSet;

public class PostfachHeaderModel_ extends EpoxyModel<PostfachHeader>
        implements GeneratedModel<PostfachHeader>, PostfachHeaderModelBuilder {
    private OnModelBoundListener<PostfachHeaderModel_, PostfachHeader> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PostfachHeaderModel_, PostfachHeader> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PostfachHeaderModel_, PostfachHeader> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PostfachHeaderModel_, PostfachHeader> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Index 0 records that postFachHeader was given a value. addTo reads it, and reset clears it.
     * No other index is set or read here.
     */
    private final BitSet assignedAttributes = new BitSet(3);

    private String postFachHeader;

    private boolean expandState;
    @Nullable
    private android.view.View.OnClickListener onHeaderExpanded;

    /**
     * The defaults of false and null are the same values that reset restores.
     */
    public PostfachHeaderModel_() {
        this.expandState = false;
        this.onHeaderExpanded = null;
    }

// region epoxy start

    @Override
    public void addTo(EpoxyController controller) {
        // The required-attribute check runs only after super.addTo and the debug validation. So a
        // model without a header string has already been through both calls when the exception is
        // thrown.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for postFachHeader");
        }
    }

    @Override
    public PostfachHeader buildView(ViewGroup parent) {
        PostfachHeader view = new PostfachHeader(parent.getContext());
        // The view is full width with wrapped height, which matches getSpanSize claiming every
        // span.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PostfachHeader object, int position) {
        // Compares the model's current state with the state recorded when it was added, so a
        // setter called in between is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(PostfachHeader view) {
        super.bind(view);
        // The string is written straight to the view's field, not through a setter. The view reads
        // it when its own bind() runs in handlePostBind.
        view.postFachHeader = postFachHeader;
        view.onHeaderExpanded(onHeaderExpanded);
        view.expandState(expandState);
    }

    @Override
    public void bind(PostfachHeader view, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to diff against, so every value
        // is pushed.
        if (!(previousModel instanceof PostfachHeaderModel_)) {
            bind(view);
            return;
        }
        PostfachHeaderModel_ that = (PostfachHeaderModel_) previousModel;
        super.bind(view);
        // Null-safe string comparison. Old "A" and new "A" skips the write, old null and new "B"
        // writes, and both null skips it.
        if ((postFachHeader != null ? !postFachHeader.equals(that.postFachHeader) : that.postFachHeader != null)) {
            view.postFachHeader = this.postFachHeader;
        }
        // Listeners are compared only as null versus non-null. Replacing one non-null listener
        // with another non-null one skips this call.
        if (((onHeaderExpanded == null) != (that.onHeaderExpanded == null))) {
            view.onHeaderExpanded(onHeaderExpanded);
        }
        if (expandState != that.expandState) {
            view.expandState(expandState);
        }
    }



    @Override
    public void handlePostBind(PostfachHeader object, int position) {
        // The bound listener runs before the check below, so any setter it calls on this model is
        // caught by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // The view's bind runs last, after bind has copied the header, listener and expand state
        // onto it.
        object.bind();
    }

    public PostfachHeaderModel_ onBind(
            OnModelBoundListener<PostfachHeaderModel_, PostfachHeader> listener) {
        // onMutation runs before the field changes, so a model that may no longer be modified is
        // rejected before any state is touched.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(PostfachHeader view) {
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
        // Detaching the click listener on unbind keeps a recycled view from firing this model's
        // listener.
        view.onHeaderExpanded(null);
    }

    public PostfachHeaderModel_ onUnbind(
            OnModelUnboundListener<PostfachHeaderModel_, PostfachHeader> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PostfachHeader object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The user listener sees the state change before the base class handles it.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public PostfachHeaderModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PostfachHeaderModel_, PostfachHeader> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PostfachHeader object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // The listener receives the same four measurements as the base method, but with the
            // view as its second argument.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public PostfachHeaderModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<PostfachHeaderModel_, PostfachHeader> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }
// endregion


    // region setters and getters

    public PostfachHeaderModel_ postFachHeader(@NonNull String postFachHeader) {
        // The @NonNull annotation is not enforced at runtime, so null is rejected here and the
        // required bit stays unset.
        if (postFachHeader == null) {
            throw new IllegalArgumentException("postFachHeader cannot be null");
        }
        this.assignedAttributes.set(0);
        onMutation();
        this.postFachHeader = postFachHeader;
        return this;
    }

    @NonNull
    public String postFachHeader() {
        // Returns null until the setter has been called, or after reset.
        return this.postFachHeader;
    }

    public PostfachHeaderModel_ expandState(boolean expandState) {
        onMutation();
        this.expandState = expandState;
        return this;
    }

    public boolean expandState() {
        return this.expandState;
    }

    public PostfachHeaderModel_ onHeaderExpanded(@Nullable OnModelClickListener<PostfachHeaderModel_, PostfachHeader> listener) {
        onMutation();
        // A null listener clears any listener set earlier through either overload.
        if (listener == null) {
            this.onHeaderExpanded = null;
        } else {
            // The model-aware listener is adapted to a plain View.OnClickListener, so both
            // overloads store into the same field.
            this.onHeaderExpanded = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    public PostfachHeaderModel_ onHeaderExpanded(@Nullable android.view.View.OnClickListener onClickListener) {
        onMutation();
        // A later call to either overload replaces the value stored by the other.
        this.onHeaderExpanded = onClickListener;
        return this;
    }

    @Nullable
    public android.view.View.OnClickListener onHeaderExpanded() {
        return this.onHeaderExpanded;
    }
    // endregion

    // region epoxy end

    @Override
    public PostfachHeaderModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PostfachHeaderModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PostfachHeaderModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PostfachHeaderModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PostfachHeaderModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PostfachHeaderModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PostfachHeaderModel_ layout(@LayoutRes int layoutRes) {
        // The view is created in buildView, so a layout resource has nothing to inflate.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }


    @Override
    public PostfachHeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The header always fills the whole row. For example, in a 3-span grid it takes all 3
        // spans at any position.
        return totalSpanCount;
    }

    @Override
    public PostfachHeaderModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PostfachHeaderModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PostfachHeaderModel_ hide() {
        super.hide();
        return this;
    }


    @Override
    protected int getDefaultLayout() {
        // Same restriction as layout(): no layout resource exists for this model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public PostfachHeaderModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // After reset the header string must be set again, or addTo throws.
        this.assignedAttributes.clear();
        this.postFachHeader = null;
        this.expandState = false;
        this.onHeaderExpanded = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // An identical reference skips every field comparison and yields true.
        boolean areAllModelsSame = o == this;
        if (!areAllModelsSame) {
            if (!(o instanceof PostfachHeaderModel_)) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }
            PostfachHeaderModel_ that = (PostfachHeaderModel_) o;
            // Listener fields count only by whether they are set. Two models with different
            // non-null bound listeners are equal if everything else matches.
            if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
                return false;
            }
            if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
                return false;
            }
            if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
                return false;
            }
            if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
                return false;
            }
            if ((postFachHeader != null ? !postFachHeader.equals(that.postFachHeader) : that.postFachHeader != null)) {
                return false;
            }
            if (expandState != that.expandState) {
                return false;
            }
            if (((onHeaderExpanded == null) != (that.onHeaderExpanded == null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Presence adds 1 and absence adds 0, mirroring equals, so equal models hash alike. For
        // example, if only expandState differs, the results differ by 31 at that step.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (postFachHeader != null ? postFachHeader.hashCode() : 0);
        result = 31 * result + (expandState ? 1 : 0);
        result = 31 * result + (onHeaderExpanded != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the three view attributes and the base description are printed, and the listener is
        // shown through its own toString.
        return "PostfachHeaderModel_{" +
                "postFachHeader_String=" + postFachHeader +
                ", expandState_Boolean=" + expandState +
                ", onHeaderExpanded_OnClickListener=" + onHeaderExpanded +
                "}" + super.toString();
    }
// endregion
}
