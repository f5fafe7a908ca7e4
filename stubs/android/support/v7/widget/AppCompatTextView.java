package android.support.v7.widget;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the support library's AppCompatTextView, which is served only as Android archives
 * whose dependencies are not served. It hands everything on to the framework's TextView.
 */
public class AppCompatTextView extends TextView {

    public AppCompatTextView(Context context) {
        super(context);
    }
}
