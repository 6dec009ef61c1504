// Stand-in for androidx.viewbinding:viewbinding (the type that the generated binding classes implement),
// which no registry here serves.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
