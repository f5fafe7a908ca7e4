package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity, which is served only as Android archives
 * whose dependencies are not served. It hands everything on to the framework's Activity.
 */
public class AppCompatActivity extends Activity {
}
