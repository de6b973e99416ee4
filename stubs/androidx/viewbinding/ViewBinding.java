// Stand-in for androidx.viewbinding.ViewBinding (no registry here serves it): the type that the
// generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
