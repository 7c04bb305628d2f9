/*
 * Declares the chainable setters for InsuredObjectItemModel_, each returning the builder so id,
 * listener and span settings can be set in one chain.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model Builder Interface for InsuredObjectItemModel_
 */
@EpoxyBuildScope
public interface InsuredObjectItemModelBuilder {

    InsuredObjectItemModelBuilder id(long id);

    InsuredObjectItemModelBuilder id(long id1, long id2);

    InsuredObjectItemModelBuilder id(CharSequence key);

    /**
     * Combines a text key with a number into one id.
     */
    InsuredObjectItemModelBuilder id(CharSequence key, long id);

    /**
     * Builds a single id from one or more text keys.
     */
    InsuredObjectItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    InsuredObjectItemModelBuilder id(Number... ids);

    /**
     * Listeners are typed with the model and view, so callbacks receive both.
     */
    InsuredObjectItemModelBuilder onBind(OnModelBoundListener<InsuredObjectItemModel_, InsuredObjectItem> listener);

    InsuredObjectItemModelBuilder onUnbind(OnModelUnboundListener<InsuredObjectItemModel_, InsuredObjectItem> listener);

    InsuredObjectItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<InsuredObjectItemModel_, InsuredObjectItem> listener);

    InsuredObjectItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InsuredObjectItemModel_, InsuredObjectItem> listener);

    /**
     * Lets a callback choose the span size instead of the model's default.
     */
    InsuredObjectItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
