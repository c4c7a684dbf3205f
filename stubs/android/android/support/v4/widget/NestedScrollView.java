// Stand-in for the Android Support Library's NestedScrollView (not served by Maven Central), which the served
// SmartRefreshLayout kernel 2.1.0 still names: the AndroidX class under the old name.
package android.support.v4.widget;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(android.content.Context context) {
        super(context);
    }
}
