// Stand-in for androidx.viewbinding.ViewBindings (no registry here serves it): the lookup that the
// generated bindings call.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    /** The view with this id below rootView, or null when there is none. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
