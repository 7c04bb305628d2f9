package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.headers;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * DataModelBuilder for building {@link ContractDocumentHeaderModel_}.
 *
 * <p>
 * You can use this class in place of the {@link ContractDocumentHeaderModel_} constructor to
 * build a model. This may be convenient since it has a chained API, as well as helping with proper
 * type inference for style attributes. It is recommended that any time you expose a function that
 * returns a model to Kotlin you return your data model builder instead. That way more compile time
 * information is kept, and more info for Kotlin tooling.
 *
 * <p>
 * This interface is implemented by {@link ContractDocumentHeaderModel_}, and you can
 * use that interchangeably with this class. This interface is generated to make it easier to set up
 * static analysis checks to prevent using the DataModel constructors directly.
 *
 * <p>
 * Usage: DataModelBuilder builder = new DataModel_();
 * builder.id(id).someAttribute(true)...;
 *
 */
@EpoxyBuildScope
public interface ContractDocumentHeaderModelBuilder {

  /**
   * Sets the model id from a single long. Every setter returns the builder, so calls can be
   * chained.
   */
  ContractDocumentHeaderModelBuilder id(long id);

  ContractDocumentHeaderModelBuilder id(long id1, long id2);

  ContractDocumentHeaderModelBuilder id(CharSequence key);

  ContractDocumentHeaderModelBuilder id(CharSequence key, long id);

  /**
   * Several string keys can be combined into one id when a single key does not make the model
   * unique.
   */
  ContractDocumentHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ContractDocumentHeaderModelBuilder id(Number... ids);

  /**
   * Only changes between having a listener and having none affect model equality, so replacing one
   * listener with another does not count as a change.
   */
  ContractDocumentHeaderModelBuilder onBind(
      OnModelBoundListener<ContractDocumentHeaderModel_, ContractDocumentHeader> listener
  );

  ContractDocumentHeaderModelBuilder onUnbind(
      OnModelUnboundListener<ContractDocumentHeaderModel_, ContractDocumentHeader> listener
  );

  ContractDocumentHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ContractDocumentHeaderModel_, ContractDocumentHeader> listener
  );

  ContractDocumentHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContractDocumentHeaderModel_, ContractDocumentHeader> listener
  );

  /**
   * This is the only data attribute this builder offers besides the listeners. Unlike the tariff
   * header, it has no number or name.
   */
  ContractDocumentHeaderModelBuilder expandState(boolean expandState);

  /**
   * Passing null clears the listener. A non-null listener is wrapped so it also receives the model
   * and view.
   */
  ContractDocumentHeaderModelBuilder onHeaderExpanded(OnModelClickListener<ContractDocumentHeaderModel_, ContractDocumentHeader> onHeaderExpanded);

  ContractDocumentHeaderModelBuilder onHeaderExpanded(
      View.OnClickListener onHeaderExpanded);

  ContractDocumentHeaderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
