/*
 * Runs the whole app from a plain main method. JUnitCore runs the nested Robolectric test, which
 * starts the stub server and launches the splash. The test then lets the splash's countdown run
 * out, clicks each bottom tab of the main screen in turn, and prints every visible text of each
 * screen on a single line.
 */
package com.dravomex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravomex.community.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, as the README says: the server stand-in comes up, Robolectric starts
 * the activity of the manifest's launcher intent, the app goes on as a person would see it (the
 * splash with the server's banner and its countdown, then the main screen and its tabs), and each
 * screen's texts are printed.
 */
public class StartApp {

    public static void main(String[] args) {
        // JUnitCore is used because Robolectric's Android classes work only inside its own runner,
        // which the RunWith on Run supplies.
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit code is 0 only when the run passed, so a calling script can check the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {

        @Test
        public void run() {
            System.out.println("server stand-in at " + AppTestSupport.startServer());
            Activity splash = AppTestSupport.launch();
            View skip = splash.findViewById(R.id.tv_welcome);
            // The splash is printed only after tv_welcome turns visible, so its texts are in place
            // first.
            AppTestSupport.waitFor(() -> skip.getVisibility() == View.VISIBLE);
            print(splash);
            // Moving the looper's clock ten seconds ahead lets the countdown run out and the
            // splash start the next screen, which next then builds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Activity main = AppTestSupport.next();
            for (int tab : new int[]{R.id.tab_circle, R.id.tab_question, R.id.tab_shop, R.id.tab_mine}) {
                main.findViewById(tab).performClick();
                // Each tab gets a fixed 1.5 s of real time; because waitFor keeps idling the
                // looper meanwhile, answers from the server are on screen before the texts are
                // printed.
                long settled = System.currentTimeMillis() + 1500;
                AppTestSupport.waitFor(() -> System.currentTimeMillis() > settled);
                print(main);
            }
            // Run has no server rule, so the server is stopped here by hand.
            AppTestSupport.stopServer();
        }

        private static void print(Activity screen) {
            List<String> texts = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), texts);
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        }

        private static void collect(View view, List<String> texts) {
            // isShown is false when the view or any ancestor is hidden, so a hidden subtree is
            // skipped at its root.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                // Newlines are flattened so that each screen prints on one line.
                texts.add(((TextView) view).getText().toString().replace('\n', ' '));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
