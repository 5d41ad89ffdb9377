package stubs.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.lorsatix.pay.jiaofeitong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start example (README): starts the API server stand-in, points the app at it, launches the app
 * as Android does (the manifest's application, then its launcher) and prints each screen it reaches
 * and what it shows, through a first open, the login of a registered user and the main screen.
 * Run with: mvn -B -ntp test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        ApiServer server = Host.server();
        System.out.println("API server stand-in at " + server.base);
        server.account.register("13800138000", "abc12345");

        Activity screen = show(Host.launch());
        screen = show(Host.next(screen));                      // first open: the guide pages
        screen.findViewById(R.id.start_btn).performClick();
        screen = show(Host.next(screen));                      // log in or register
        screen.findViewById(R.id.login_btn).performClick();
        Host.settle();
        screen = show(Host.next(screen));                      // the login screen
        ((EditText) screen.findViewById(R.id.phone)).setText("13800138000");
        ((EditText) screen.findViewById(R.id.password)).setText("abc12345");
        screen.findViewById(R.id.login).performClick();
        Host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show(Host.next(screen));                               // the main screen
    }

    private static Activity show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + Host.texts(screen));
        return screen;
    }
}
