package com.S.idlib.dolar.ahmad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's start in its host here, Robolectric: with the stand-in rates server of stubs/ running
 * on its sample data, it opens the manifest's launcher activity and prints the texts it shows.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	
	/**
	 * Starts stubs/rates-server/RatesServer.java as its own process on the given data folder and
	 * returns once it listens.
	 */
	public static Process ratesServer(String data) throws IOException {
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/rates-server/RatesServer.java",
				data, "target/tls/server.p12", "changeit").redirectErrorStream(true).start();
		String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		if (!"ready".equals(line)) {
			server.destroy();
			throw new IOException("the rates server did not start: " + line);
		}
		return server;
	}
	
	@Test
	public void start() throws Exception {
		Process server = ratesServer("stubs/rates-server/data");
		try {
			Context context = RuntimeEnvironment.getApplication();
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
			System.out.println(launcher.getSimpleName() + " is open and shows:");
			print(activity.getWindow().getDecorView());
		}
		finally {
			server.destroy();
		}
	}
	
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
