/*
 * Forwards lifecycle events to the NewsViewModel it was built with. The any-event pass and every
 * event other than ON_START do nothing. ON_START calls fetchNews, unless a logger is present and
 * refuses the call.
 */
package mm.com.merkurworld.soldator.ui.news;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class NewsViewModel_LifecycleAdapter implements GeneratedAdapter {

    final NewsViewModel mReceiver;

    NewsViewModel_LifecycleAdapter(NewsViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("fetchNews", 1)) {
                mReceiver.fetchNews();
            }
        }
    }
}
