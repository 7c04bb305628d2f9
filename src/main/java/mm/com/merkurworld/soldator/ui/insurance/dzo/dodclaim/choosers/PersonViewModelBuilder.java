/*
 * Declares the chainable setters for configuring a PersonViewModel_ that shows a PersonView in an
 * Epoxy list: its identity, the PersonItem it holds, bind, unbind and visibility listeners, and a
 * click handler. Every setter returns the builder, so calls can be chained.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link PersonViewModel_}.
 */
@EpoxyBuildScope
public interface PersonViewModelBuilder {

    /**
     * Epoxy matches models across rebuilds by this id when diffing, so each model in one build
     * needs a distinct id.
     */
    PersonViewModelBuilder id(long id);

    PersonViewModelBuilder id(long id1, long id2);

    /**
     * CharSequence keys are hashed into the same long id space that the numeric overloads use.
     */
    PersonViewModelBuilder id(CharSequence key);

    PersonViewModelBuilder id(CharSequence key, long id);

    PersonViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    PersonViewModelBuilder id(Number... ids);

    PersonViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

    PersonViewModelBuilder itemModel(PersonItem itemModel);

    PersonViewModelBuilder onBind(OnModelBoundListener<PersonViewModel_, PersonView> listener);

    PersonViewModelBuilder onUnbind(OnModelUnboundListener<PersonViewModel_, PersonView> listener);

    PersonViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PersonViewModel_, PersonView> listener);

    PersonViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PersonViewModel_, PersonView> listener);

    PersonViewModelBuilder onItemClicked(View.OnClickListener listener);

    /**
     * Unlike the plain View listener, this one also receives the clicked model, its view and its
     * adapter position.
     */
    PersonViewModelBuilder onItemClicked(OnModelClickListener<PersonViewModel_, PersonView> listener);
}
