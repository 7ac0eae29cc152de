package com.dradatro.app.advancedA62189;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.fragment.IChangeFragment;
import com.dradatro.app.advancedA62189.fragment.MiddleFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program (README): the backend replacement with the sample data (AppTestBase), the
 * launcher activity of the manifest and each activity it starts up to the main shell; prints what
 * the main screen shows. Run alone: mvn -o -q test -Dtest=Start
 */
public class Start extends AppTestBase {
	/** The activities the last follow went through. */
	static List<Class<?>> path = new ArrayList<Class<?>>();

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity main = follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		System.out.println("main screen: " + main.getClass().getSimpleName());
		System.out.println("title: " + ((MiddleFragment) ((FragmentActivity) main).getSupportFragmentManager()
				.findFragmentById(R.id.center_frame)).tv_title.getText());
		System.out.println("module menu: " + texts(main, R.id.left_lv));
		System.out.println("user menu: " + texts(main, R.id.right_lv));
	}

	/** Starts the intent's activity and each one it starts (tapping through the guide) up to a shell with its menus. */
	static Activity follow(Intent intent) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// path is static and cleared on every follow, so it describes the last follow only.
		path.clear();
		Activity activity = open(intent);
		// IChangeFragment marks a shell; every activity before it is followed through.
		while (!(activity instanceof IChangeFragment)) {
			if (activity instanceof HelpActivity) {
				ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
				// One click per guide page, each time on the pager's first child.
				for (int i = 0; i < pager.getAdapter().getCount(); i++) {
					pager.getChildAt(0).performClick();
				}
			}
			// Starts can follow background work, so the next intent is waited for.
			await(() -> shadowOf(app).peekNextStartedActivity() != null);
			activity = open(shadowOf(app).getNextStartedActivity());
		}
		Activity shell = activity;
		// The shell counts as ready once its user menu lists at least one entry.
		await(() -> texts(shell, R.id.right_lv).size() > 0);
		return shell;
	}

	static Activity open(Intent intent) throws Exception {
		System.out.println("start " + intent.getComponent().getShortClassName());
		// The class is recorded before setup, so path includes an activity whose setup fails.
		path.add(Class.forName(intent.getComponent().getClassName()));
		return Robolectric.buildActivity(path.get(path.size() - 1).asSubclass(Activity.class), intent).setup().get();
	}

	/** The item titles a menu list shows. */
	static List<String> texts(Activity activity, int list) {
		List<String> texts = new ArrayList<String>();
		ListView lv = (ListView) activity.findViewById(list);
		// A missing list or adapter gives an empty result instead of failing.
		for (int i = 0; lv != null && lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
			texts.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.title)).getText().toString());
		}
		return texts;
	}
}
