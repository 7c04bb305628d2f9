/*
 * Forwards lifecycle events to EcommunicationTermsViewModel: on ON_RESUME it calls
 * loadUrlForCountry, so the terms URL is requested again on each resume; onAny dispatches and
 * other events are ignored.
 */
package mm.com.merkurworld.soldator.ui.auth.register;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter.
 */
public class EcommunicationTermsViewModel_LifecycleAdapter implements GeneratedAdapter {
  final EcommunicationTermsViewModel mReceiver;

  EcommunicationTermsViewModel_LifecycleAdapter(EcommunicationTermsViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                          MethodCallsLogger logger) {
    final boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // With no logger the call runs directly; otherwise it runs only when approveCall returns
      // true for this method name.
      if (!hasLogger || logger.approveCall("loadUrlForCountry", 1)) {
        mReceiver.loadUrlForCountry();
      }
      return;
    }
  }
}
