// Stand-in for the support library's ViewCompat, which GraphView 4.2.2 calls and no registry
// serves. It hands the one call on to the platform's View.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
