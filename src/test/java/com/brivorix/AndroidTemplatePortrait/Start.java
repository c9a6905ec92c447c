/*
 * Runs either as a JUnit test or, through main, as an interactive host that feeds commands from
 * standard input to a Robolectric MainActivity. frames draws the window into a bitmap and idles
 * the main looper until the text listing stops changing; tap sends a down and then an up event;
 * screen walks the shown views into one line each. GameTest reuses frames, tap and screen, so this
 * listing format is what its regexes match.
 */
package com.brivorix.AndroidTemplatePortrait;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's side of a device, for a person: Robolectric starts MainActivity, this draws its
 * frames and delivers the lines typed on standard input (tap X Y, pause, resume, quit). After the
 * start and each command the screen goes to a PNG and is printed as text, one shown view a line.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Where show writes the PNG; the start.screen system property overrides the default.
	 */
	static String screenFile = System.getProperty("start.screen", "target/screen.png");

	public static void main(String[] args) {
		// An optional first argument gives the PNG path.
		if (args.length > 0) System.setProperty("start.screen", args[0]);
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		boolean ok = true;
		// Runs this class's run test under JUnit; any failure prints its trace and makes the exit
		// code 1.
		for (Failure failure : new JUnitCore().run(Start.class).getFailures()) {
			System.err.println(failure.getTrace());
			ok = false;
		}
		System.exit(ok ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Activity activity = controller.get();
		show(activity);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Reads until the end of input or a line that is quit once trimmed.
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			String[] words = line.trim().split("\\s+");
			// The coordinates must be non-negative numbers, whole or decimal, as in tap 120 340.5.
			if (line.trim().matches("tap\\s+\\d+(\\.\\d+)?\\s+\\d+(\\.\\d+)?")) {
				tap(activity, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			} else if (line.trim().equals("pause")) {
				controller.pause();
			} else if (line.trim().equals("resume")) {
				controller.resume();
			} else {
				System.out.println("unknown command: " + line);
				// An unknown line prints no screen.
				continue;
			}
			show(activity);
		}
		// Takes the activity through the rest of its lifecycle once input ends.
		controller.pause().stop().destroy();
	}

	/** Draws frames, as a screen would, until two in a row show the same views; returns the last. */
	static Bitmap frames(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = null;
		String before = null;
		// At most 10 passes; since before starts as null, at least two draws happen before a pass
		// can match.
		for (int n = 0; n < 10; n++) {
			bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			// Idling runs work posted during the draw, such as callbacks that build the board,
			// before the views are listed.
			shadowOf(Looper.getMainLooper()).idle();
			String now = screen(activity);
			if (now.equals(before)) break;
			before = now;
		}
		return bitmap;
	}

	/** A finger down then up at window pixel x, y. */
	static void tap(Activity activity, float x, float y) {
		// Both events share one time stamp, so the tap has no duration; the idle afterwards runs
		// any work the touch posted.
		long time = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
			activity.dispatchTouchEvent(event);
			event.recycle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void show(Activity activity) throws Exception {
		Bitmap bitmap = frames(activity);
		// Overwrites the file each time; the text listing and a -- separator then follow on
		// standard output.
		try (FileOutputStream out = new FileOutputStream(screenFile)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.print(screen(activity));
		System.out.println("--");
	}

	/** One line a shown view with text or a drawable, in drawing order: LEFT TOP RIGHT BOTTOM NAME. */
	static String screen(Activity activity) {
		StringBuilder text = new StringBuilder();
		list(activity.getWindow().getDecorView(), text);
		return text.toString();
	}

	static void list(View view, StringBuilder text) {
		// A view that is hidden, or has a hidden ancestor, is skipped together with all its
		// children.
		if (!view.isShown()) return;
		int[] at = new int[2];
		view.getLocationInWindow(at);
		String place = at[0] + " " + at[1] + " " + (at[0] + view.getWidth()) + " " + (at[1] + view.getHeight()) + " ";
		// A TextView gives one line with its text in quotes, or no line if the text is empty; its
		// drawables are not listed.
		if (view instanceof TextView) {
			CharSequence shown = ((TextView) view).getText();
			if (shown.length() > 0) text.append(place).append('"').append(shown).append("\"\n");
		} else {
			// Other views give up to two lines: the background first, then an ImageView's image.
			for (Drawable drawable : new Drawable[] {view.getBackground(),
					view instanceof ImageView ? ((ImageView) view).getDrawable() : null}) {
				String name = name(view, drawable);
				if (name != null) text.append(place).append(name).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			// Children are listed in index order, which is the default drawing order.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				list(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	static String name(View view, Drawable drawable) {
		// Colours print as eight hex digits with alpha first; for example, opaque black is
		// #ff000000.
		if (drawable instanceof ColorDrawable) return String.format("#%08x", ((ColorDrawable) drawable).getColor());
		// Null drawables and drawables not built from a resource give no line; others print their
		// resource entry name, such as back.
		if (drawable == null || shadowOf(drawable).getCreatedFromResId() <= 0) return null;
		return view.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
	}
}
