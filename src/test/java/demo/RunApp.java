/*
 * Each item of -Dcalls is resolved by reflection among JSBridge's public methods, matched by name
 * and argument count. After each item the main looper is idled, so posted work has run before the
 * screen, toast, started intent, vibrator, permission request and finishing state are printed on
 * one line. Logs go to standard output, so script lines and analytics lines show up between the
 * printed lines.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: launches the app's launcher activity, then plays the game script's part, one JSBridge
 * call per ';'-separated item of -Dcalls ("name" or "name:arg1,arg2"; "tap" clicks the front-most
 * shown clickable view), printing what the screen and device show after each.
 * mvn -q test -Dtest=RunApp -Dcalls="acceptRule;showBanner;tap;showToast:hello"
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        // This echoes every log line, including the ConchJNI script lines, to the console.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        // The launcher activity is read from the manifest. When there is none, launch is null and
        // the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        System.out.println("started " + app.getClass().getName() + " / " + activity.getClass().getName());
        // When -Dcalls is unset, split yields one empty item, which is skipped, so the app only
        // starts.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isEmpty()) {
                continue;
            }
            if (call.equals("tap")) {
                List<View> clickable = new ArrayList<>();
                collectClickable(activity.getWindow().getDecorView(), clickable);
                if (!clickable.isEmpty()) {
                    // Views are collected depth-first in child order, so the last one is the
                    // latest-added, front-most clickable view. With none, the tap does nothing.
                    clickable.get(clickable.size() - 1).performClick();
                }
            } else {
                String[] parts = call.split(":", 2);
                // Arguments are always strings, split on every comma. "tdevent:nick,uuid-1" calls
                // tdevent("nick", "uuid-1"), an argument cannot contain a comma, and "name:"
                // passes one empty string.
                Object[] args = parts.length > 1 ? parts[1].split(",") : new Object[0];
                for (Method method : JSBridge.class.getMethods()) {
                    // A name with no match does nothing. An overload matching the count is
                    // invoked; invoke with null needs a static method.
                    if (method.getName().equals(parts[0]) && method.getParameterCount() == args.length) {
                        method.invoke(null, args);
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            List<String> views = new ArrayList<>();
            describe(activity.findViewById(android.R.id.content), views);
            // peek does not consume the intent, so it keeps appearing on the lines that follow.
            Intent started = shadowOf(activity).peekNextStartedActivity();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // This stays null until some call asks for permissions.
            String[] asked = request == null ? null : request.requestedPermissions;
            System.out.println("> " + call + " | screen " + views + " | toast " + ShadowToast.getTextOfLatestToast()
                    + " | intent " + started + " | vibrating "
                    + shadowOf(app.getSystemService(Vibrator.class)).isVibrating()
                    + " | permissions asked " + Arrays.toString(asked) + " | finishing " + activity.isFinishing());
        }
    }

    private static void collectClickable(View view, List<View> clickable) {
        // An invisible view and its whole subtree are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners()) {
            clickable.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectClickable(((ViewGroup) view).getChildAt(i), clickable);
            }
        }
    }

    private static void describe(View view, List<String> views) {
        // Groups are descended whatever their visibility, so a visible leaf inside a GONE group is
        // still listed.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), views);
            }
        } else if (view.getVisibility() == View.VISIBLE) {
            // Any TextView subclass, a Button for instance, is printed with its text.
            views.add(view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        }
    }
}
