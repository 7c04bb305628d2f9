/*
 * Static helpers that each forward their arguments unchanged to one framework constructor, field
 * or method and return its result, if any. The class keeps no state, so calls may come in any
 * order.
 */
package androidx.tracing;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.session.MediaSessionManager;
import android.os.LocaleList;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;
import java.util.Map;

/**
 * Thin wrappers around framework constructors and members that need a newer API level.
 */
public final class ApiModelHelper {
    public static Notification.DecoratedMediaCustomViewStyle createDecoratedMediaCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName,
            int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
    public static LocaleList createLocaleList(Locale[] list) {
        return new LocaleList(list);
    }
    /**
     * The raw Map goes to the constructor unchecked, so its keys and values must already be of the
     * types that constructor expects.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }
    public static void noOp() {
        // no-op.
    }
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        // The caller's array reference is stored as is, so later edits to that array show through
        // the field.
        editorInfo.contentMimeTypes = mimeTypes;
    }
    public static void saveAttributeData(ViewPager2 viewPager2, Context context, int[] ints, AttributeSet attributeSet,
            TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        // All six arguments pass through in the same order.
        viewPager2.saveAttributeDataForStyleable(context, ints, attributeSet,
                typedArray, defStyleAttr, defStyleRes);
    }
}
