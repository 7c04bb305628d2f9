/*
 * Describes one full-width row for an Epoxy list, building a ContractTariffInfoItem view in code
 * and feeding it a list of insurance details and a show flag. Setters store values and call
 * onMutation, and addTo rejects the model if the list was never set. The bind methods copy the
 * fields into the view and then handlePostBind calls the view's own bind. equals and hashCode
 * cover the data fields and whether each listener is present, so two models with the same data
 * compare equal.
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

import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsInsuranceData;

public class ContractTariffInfoItemModel_ extends EpoxyModel<ContractTariffInfoItem>
     implements GeneratedModel<ContractTariffInfoItem>, ContractTariffInfoItemModelBuilder {

    private OnModelBoundListener<ContractTariffInfoItemModel_, ContractTariffInfoItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ContractTariffInfoItemModel_, ContractTariffInfoItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ContractTariffInfoItemModel_, ContractTariffInfoItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ContractTariffInfoItemModel_, ContractTariffInfoItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that contractDetailsResponse was assigned; addTo checks it and reset clears
     * it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private List<ContractDetailsInsuranceData.ContractDetailsInsuranceDetails> contractDetailsResponse_List;
    /**
     * Defaults to false, the same value reset restores, so an unset flag and an explicit false
     * compare equal.
     */
    private boolean shouldShow_Boolean = false;

    public ContractTariffInfoItemModel_() {
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The required-value check runs after the model has been handed to the controller, so a
        // missing list shows up as an IllegalStateException thrown from addTo.
        addWithDebugValidation(epoxyController);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for contractDetailsResponse");
        }
    }

    @Override
    public ContractTariffInfoItem buildView(ViewGroup parent) {
        ContractTariffInfoItem view = new ContractTariffInfoItem(parent.getContext());
        // The row fills the parent's width and wraps its content's height; MarginLayoutParams
        // leaves room for margins set later.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ContractTariffInfoItem object, final int position) {
        // Throws if the model's state no longer matches what it was when added, for example when a
        // setter was called after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ContractTariffInfoItem object) {
        super.bind(object);
        // The list reference itself is handed to the view; the view's own bind runs later, in
        // handlePostBind, once both values are in place.
        object.contractDetailsResponse = contractDetailsResponse_List;
        object.shouldShow(shouldShow_Boolean);
    }

    @SuppressWarnings(value={"unchecked", "StatementWithEmptyBody"})
    @Override
    public void bind(ContractTariffInfoItem object, EpoxyModel previousModel) {
        // A previous model of another type offers nothing to compare against, so every field is
        // bound in full.
        if (!(previousModel instanceof ContractTariffInfoItemModel_)) {
            bind(object);
            return;
        }
        ContractTariffInfoItemModel_ that = (ContractTariffInfoItemModel_) previousModel;
        super.bind(object);
        // Null-safe comparison: the list is pushed only when it differs by equals, so previous
        // null and current non-null assigns it, while both null skips it.
        if (contractDetailsResponse_List != null ? !contractDetailsResponse_List.equals(that.contractDetailsResponse_List) : that.contractDetailsResponse_List != null) {
            object.contractDetailsResponse = contractDetailsResponse_List;
        }
        // shouldShow is called on the view only when the flag changed, sparing redundant work on
        // rebinds.
        if (shouldShow_Boolean != that.shouldShow_Boolean) {
            object.shouldShow(shouldShow_Boolean);
        }
    }

    @Override
    public void handlePostBind(final ContractTariffInfoItem object, int position) {
        // Order matters: the listener sees the bound view first, the state check follows, and
        // object.bind() runs last so the view builds from the final field values.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bind();
    }

    @Override
    public ContractTariffInfoItemModel_ onBind(OnModelBoundListener<ContractTariffInfoItemModel_, ContractTariffInfoItem> onModelBoundListener) {
        // onMutation comes before the assignment so that changing a model that is already added is
        // caught before anything is stored.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(ContractTariffInfoItem object) {
        super.unbind(object);
        // The listener fires after the base class has finished unbinding.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public ContractTariffInfoItemModel_ onUnbind(OnModelUnboundListener<ContractTariffInfoItemModel_, ContractTariffInfoItem> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ContractTariffInfoItem object) {
        // The listener is told before the base class handles the new visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ContractTariffInfoItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContractTariffInfoItemModel_, ContractTariffInfoItem> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ContractTariffInfoItem object) {
        // Percentages and pixel sizes are passed through unchanged, in the listener's argument
        // order.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ContractTariffInfoItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ContractTariffInfoItemModel_, ContractTariffInfoItem> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public ContractTariffInfoItemModel_ contractDetailsResponse(List<ContractDetailsInsuranceData.ContractDetailsInsuranceDetails> contractDetailsResponse) {
        // Null is refused here, so a set list is never null; an empty list is still accepted.
        if (contractDetailsResponse == null) {
            throw new IllegalArgumentException("contractDetailsResponse cannot be null");
        }
        // The bit is set before onMutation and the assignment, and it is what lets addTo pass.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.contractDetailsResponse_List = contractDetailsResponse;
        return this;
    }

    public List<ContractDetailsInsuranceData.ContractDetailsInsuranceDetails> contractDetailsResponse() {
        return contractDetailsResponse_List;
    }

    @Override
    public ContractTariffInfoItemModel_ shouldShow(boolean shouldShow) {
        // Unlike contractDetailsResponse, this value is optional and sets no bit in the BitSet.
        onMutation();
        this.shouldShow_Boolean = shouldShow;
        return this;
    }

    public boolean shouldShow() {
        return shouldShow_Boolean;
    }

    @Override
    public ContractTariffInfoItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ContractTariffInfoItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ContractTariffInfoItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ContractTariffInfoItemModel_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public ContractTariffInfoItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ContractTariffInfoItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ContractTariffInfoItemModel_ layout(int layoutRes) {
        // Views come only from buildView, so a layout resource cannot be used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ContractTariffInfoItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ContractTariffInfoItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ContractTariffInfoItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ContractTariffInfoItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Same rule as layout(int): no default layout exists, since the view is created in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ContractTariffInfoItemModel_ reset() {
        // Returns every field to its starting state, including the required-value bit, so addTo
        // would fail again until the list is set.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        contractDetailsResponse_List = null;
        shouldShow_Boolean = false;
        super.reset();
        return this;
    }

    @SuppressWarnings(value={"unchecked", "EqualsWhichDoesntCheckParameterClass"})
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContractTariffInfoItemModel_)) return false;
        if (!super.equals(o)) return false;
        ContractTariffInfoItemModel_ that = (ContractTariffInfoItemModel_) o;
        // Listeners are compared by presence only, so models with different listener objects but
        // equal data still compare equal.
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
        // Same null-safe comparison as in bind, using the list's own equals.
        if (contractDetailsResponse_List != null ? !contractDetailsResponse_List.equals(that.contractDetailsResponse_List) : that.contractDetailsResponse_List != null) {
            return false;
        }
        if (shouldShow_Boolean != that.shouldShow_Boolean) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0. With no listeners, an empty list (hash 1) and
        // shouldShow true, base hash h becomes h·31^6 + 31 + 1.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (contractDetailsResponse_List != null ? contractDetailsResponse_List.hashCode() : 0);
        result = 31 * result + (shouldShow_Boolean ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the data fields, followed by the base class's text.
        return "ContractTariffInfoItemModel_{" +
                "contractDetailsResponse_List=" + contractDetailsResponse_List +
                ", shouldShow_Boolean=" + shouldShow_Boolean +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full row; with a grid of 3 columns it returns 3.
        return totalSpanCount;
    }
}
