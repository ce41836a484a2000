// Stand-in for androidx.viewbinding, which no registry serves: the type that every generated
// binding in com.quarelia.wificonnectnew.databinding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
