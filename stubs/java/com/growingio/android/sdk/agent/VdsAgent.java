// Stand-in for the GrowingIO analytics SDK's agent (com.growingio.android.sdk.agent.VdsAgent):
// analytics, plain stand-in. The callers show their dialogs and toasts themselves, so the show*
// calls record nothing; isRightClass tells whether the shown class is the target class, since the
// callers cast to it when it is.
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

public class VdsAgent {

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void showToast(Toast toast) {
    }

    public static void showPopupMenu(PopupMenu popupMenu) {
    }

    /**
     * Class names are internal names ("android/app/Dialog").
     */
    public static boolean isRightClass(String className, String methodName, String descriptor, String targetClassName) {
        try {
            ClassLoader loader = VdsAgent.class.getClassLoader();
            Class<?> shown = Class.forName(className.replace('/', '.'), false, loader);
            Class<?> target = Class.forName(targetClassName.replace('/', '.'), false, loader);
            return target.isAssignableFrom(shown);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
