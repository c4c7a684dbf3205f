// Stand-in for the Android Support Library's RecyclerView (not served by Maven Central), which the served
// SmartRefreshLayout kernel 2.1.0 still names: the AndroidX class under the old name.
package android.support.v7.widget;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(android.content.Context context) {
        super(context);
    }
}
