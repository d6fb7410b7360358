/*
 * Finds and shows dialog fragments using their class's simple name as the fragment tag, with one
 * pair of methods for the support-library FragmentManager and one for the framework
 * FragmentManager. showDialog looks up any existing instance under that tag through getDialogByTag
 * and dismisses it, then creates a new one reflectively and shows it under the same tag, so a
 * later lookup finds the new instance.
 */
package com.minoza.axdroid.library.dialogs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class DialogHelper {
    public static <T> T getDialogByTag(FragmentManager fragmentManager, Class<T> cls) {
        Fragment d = fragmentManager.findFragmentByTag(cls.getSimpleName());
        // isInstance is false for null, so both a missing tag and a fragment of another type give
        // null; classes with the same simple name share a tag.
        if (cls.isInstance(d)) {
            return cls.cast(d);
        }
        else {
            return null;
        }
    }

    public static <T extends AbstractSupportDialog> T showDialog(FragmentManager fragmentManager, Class<T> cls) {
        T f = getDialogByTag(fragmentManager, cls);
        if (f != null) {
            f.dismiss();
        }

        T d = null;
        try {
            // Needs an accessible no-argument constructor; if that fails, the error is printed and
            // null is returned without showing anything.
            d = cls.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        if (d != null) {
            // Shown under the simple name so that getDialogByTag can find it later.
            d.show(fragmentManager, cls.getSimpleName());
        }
        return d;
    }

    public static <T> T getDialogByTag(android.app.FragmentManager fragmentManager, Class<T> cls) {
        android.app.Fragment d = fragmentManager.findFragmentByTag(cls.getSimpleName());
        if (cls.isInstance(d)) {
            return cls.cast(d);
        }
        else {
            return null;
        }
    }

    /**
     * Framework-fragment version of the support showDialog, with the same dismiss, create and show
     * steps.
     */
    public static <T extends AbstractDialog> T showDialog(android.app.FragmentManager fragmentManager, Class<T> cls) {
        T f = getDialogByTag(fragmentManager, cls);
        if (f != null) {
            f.dismiss();
        }

        T d = null;
        try {
            d = cls.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        if (d != null) {
            d.show(fragmentManager, cls.getSimpleName());
        }
        return d;
    }
}
