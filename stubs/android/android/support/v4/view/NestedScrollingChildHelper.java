// Stand-in for the Android Support Library's NestedScrollingChildHelper (not served by Maven Central), which the served
// SmartRefreshLayout kernel 2.1.0 still names: the AndroidX class under the old name.
package android.support.v4.view;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(android.view.View view) {
        super(view);
    }
}
