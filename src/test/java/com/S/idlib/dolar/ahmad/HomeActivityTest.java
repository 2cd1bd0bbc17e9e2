/*
 * Robolectric tests of HomeActivity. Each test clears the log and opens Home afresh, then clicks
 * tiles, drawer items and links. It reads back the Intent started, the dialogs shown and the lines
 * logged under the tag Ads. click idles the main looper before taking the next started Intent, so
 * work posted by the click is included; clickInDrawer reads the Intent at once.
 */
package com.S.idlib.dolar.ahmad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	
	/**
	 * Expected target of both the text link and the drawer item; the tests compare parsed Uris.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.S.idlib.dolar.ahmad&hl=ar";
	private HomeActivity home;
	
	@Before
	public void openHome() {
		// Clearing first keeps Ads lines from earlier tests out of adLog.
		ShadowLog.clear();
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
	}
	
	private Intent click(int id) {
		home.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(home).getNextStartedActivity();
	}
	
	private Intent clickInDrawer(int id) {
		// The id is looked up inside the navigation view, so only the drawer's own view with that
		// id is clicked.
		home.findViewById(R.id._nav_view).findViewById(id).performClick();
		return shadowOf(home).getNextStartedActivity();
	}
	
	private boolean adLog(String message) {
		// True when any Ads line equals the message exactly, not just contains it.
		return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals(message));
	}
	
	@Test
	public void launcherIntentOpensHomeWithBannersAndTileCards() {
		Context context = RuntimeEnvironment.getApplication();
		// The launch Intent comes from the package manager, so this also checks that the manifest
		// makes HomeActivity the launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		ShadowLog.clear();
		home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		// The log line carries the banner view's id name, so each banner is checked separately.
		assertTrue(adLog("banner adview1 requested"));
		assertTrue(adLog("banner adview2 requested"));
		assertFalse(home.getSupportActionBar().isShowing());
		for (int tile : new int[] {R.id.linear22, R.id.linear26, R.id.linear30, R.id.linear51, R.id.linear38, R.id.linear109, R.id.linear114}) {
			// Each of the seven tiles must carry a GradientDrawable background.
			assertTrue(home.findViewById(tile).getBackground() instanceof GradientDrawable);
		}
	}
	
	/** Taps the view, then runs the drawer's slide to its end as the frames drawn on a device would. */
	private void tap(DrawerLayout drawer, View view) {
		view.performClick();
		// 60 frames of 16 ms, about one second, let the slide finish. computeScroll is called each
		// frame, as drawing would call it, to advance the drawer.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			drawer.computeScroll();
		}
	}
	
	@Test
	public void menuIconTogglesTheDrawerAndItsCloseIconClosesIt() {
		DrawerLayout drawer = home.findViewById(R.id._drawer);
		View menu = home.findViewById(R.id.imageview30);
		// The menu icon opens a closed drawer and closes an open one. isDrawerVisible is used
		// after closing, so a drawer left partly open also fails.
		tap(drawer, menu);
		assertTrue(drawer.isDrawerOpen(Gravity.START));
		tap(drawer, menu);
		assertFalse(drawer.isDrawerVisible(Gravity.START));
		tap(drawer, menu);
		tap(drawer, home.findViewById(R.id._nav_view).findViewById(R.id.imageview1));
		assertFalse(drawer.isDrawerVisible(Gravity.START));
	}
	
	@Test
	public void tilesAndDrawerItemsOpenTheirScreens() {
		assertEquals(DolarActivity.class.getName(), click(R.id.linear22).getComponent().getClassName());
		assertEquals(TorekActivity.class.getName(), click(R.id.linear26).getComponent().getClassName());
		assertEquals(ZabActivity.class.getName(), click(R.id.linear30).getComponent().getClassName());
		assertEquals(OmlatActivity.class.getName(), click(R.id.linear51).getComponent().getClassName());
		assertEquals(HasebaActivity.class.getName(), click(R.id.linear114).getComponent().getClassName());
		assertEquals(ModzActivity.class.getName(), click(R.id.linear109).getComponent().getClassName());
		// Drawer items are checked before linear38 because that tile also finishes Home, as the
		// last assert shows.
		assertEquals(HasebaActivity.class.getName(), clickInDrawer(R.id.linear13).getComponent().getClassName());
		assertEquals(AdsenesActivity.class.getName(), clickInDrawer(R.id.linear12).getComponent().getClassName());
		assertFalse(home.isFinishing());
		assertEquals(MosherActivity.class.getName(), click(R.id.linear38).getComponent().getClassName());
		assertTrue(home.isFinishing());
	}
	
	@Test
	public void linksViewTheirAddresses() {
		Intent store = click(R.id.textview42);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse(STORE), store.getData());
		assertEquals(Uri.parse(STORE), clickInDrawer(R.id.linear14).getData());
		assertEquals(Uri.parse("https://t.me/example_channel"), clickInDrawer(R.id.imageview3).getData());
		assertEquals(Uri.parse("https://www.facebook.com/groups/example_group/?ref=share"), clickInDrawer(R.id.imageview4).getData());
	}
	
	@Test
	public void aLinkAfterATileViewsTheLinkNotTheTilesScreen() {
		click(R.id.linear22);
		Intent store = click(R.id.textview42);
		// A null component shows the store Intent is an implicit view Intent, not the tile's
		// screen started again.
		assertNull(store.getComponent());
		assertEquals(Uri.parse(STORE), store.getData());
	}
	
	@Test
	public void reportSheetMailsTheTypedTextUnderTheFixedSubject() {
		clickInDrawer(R.id.ibaak);
		BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		LinearLayout field = sheet.findViewById(R.id.b2);
		((EditText) field.getChildAt(0)).setText("الأسعار لا تظهر & 100%");
		sheet.findViewById(R.id.b1).performClick();
		assertFalse(sheet.isShowing());
		Intent mail = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		Uri uri = mail.getData();
		assertEquals("mailto", uri.getScheme());
		// The scheme-specific part is split once at "?" into address and query. Each pair is then
		// split on "=", and Uri.decode restores the typed text.
		String[] query = uri.getEncodedSchemeSpecificPart().split("\\?", 2);
		assertEquals("reports@mail.example", query[0]);
		HashMap<String, String> fields = new HashMap<>();
		for (String pair : query[1].split("&")) {
			if (!pair.isEmpty()) {
				fields.put(pair.split("=")[0], Uri.decode(pair.split("=")[1]));
			}
		}
		assertEquals("هناك مشكلة في تطبيق اسعار صرف العملات يرجا حلها في الاصدار القادم", fields.get("subject"));
		assertEquals("الأسعار لا تظهر & 100%", fields.get("body"));
	}
	
	@Test
	public void backAsksFirstAndOnlyExitLeaves() {
		// The first back press only shows a confirm dialog. The negative button leaves Home open;
		// only the positive one finishes it.
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("هل تريد فعلا الخروج من التطبيق؟", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}
	
	@Test
	public void aLoadedInterstitialIsShown() {
		// The second tile shows the loaded interstitial; the log line names the ad unit id set on
		// it.
		click(R.id.linear26);
		assertTrue(adLog("interstitial ca-app-pub-0000000000000000/0000000000 shown"));
	}
}
