// Stand-in for the Android Support Library's CoordinatorLayout (not served by Maven Central), which the served
// SmartRefreshLayout kernel 2.1.0 still names: the AndroidX class under the old name.
package android.support.design.widget;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
