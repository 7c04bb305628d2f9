/*
 * Forwards lifecycle events to LoginViewModel: on ON_RESUME it calls checkBiometry, and it ignores
 * onAny dispatches and every other event.
 */
package mm.com.merkurworld.soldator.ui.auth.login;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter.
 */
public class LoginViewModel_LifecycleAdapter implements GeneratedAdapter {
  final LoginViewModel mReceiver;

  LoginViewModel_LifecycleAdapter(LoginViewModel receiver) {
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
      if (!hasLogger || logger.approveCall("checkBiometry", 1)) {
        mReceiver.checkBiometry();
      }
      return;
    }
  }
}
