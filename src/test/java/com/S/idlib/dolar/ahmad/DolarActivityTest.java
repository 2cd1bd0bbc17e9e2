/*
 * Robolectric tests of DolarActivity against a local rates server that Start.ratesServer runs on a
 * temporary folder. Before each test the folder is refilled with four JSON files and storage
 * permission is granted, so every test starts from the same rows. The server process is shared by
 * the whole class. Each test opens the screen with the Intent from HomeActivity's dollar tile,
 * polls the main looper until the loads land, and then reads back what the lists and cards draw.
 */
package com.S.idlib.dolar.ahmad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The dollar screen against the stand-in rates server, serving this test's own rows. */
@RunWith(RobolectricTestRunner.class)
public class DolarActivityTest {
	
	/**
	 * Both storage permissions, in the order the screen must request them; assertArrayEquals
	 * compares the requested array element by element, so the order matters.
	 */
	private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * ARGB text colours the tests expect for a change value and for the selected tab's label.
	 */
	private static final int GREEN = 0xFF038401, RED = 0xFFF44336;
	private static Path data;
	private static Process server;
	
	@BeforeClass
	public static void startServer() throws Exception {
		// A fresh temp folder per run keeps these rows private to this class; serveRows writes
		// into it before every test.
		data = Files.createTempDirectory("rates");
		server = Start.ratesServer(data.toString());
	}
	
	@AfterClass
	public static void stopServer() {
		server.destroy();
	}
	
	@Before
	public void serveRows() throws Exception {
		// The third name contains the second, so filtering on the second name keeps two rows.
		// Every buy value starts with 130, which names() relies on. The third colar is "True",
		// which differs from "true" only in case.
		serve("dolarsho", "[{\"id\":\"7\",\"name\":\"دمشق\",\"dolar\":\"13000\",\"dolar1\":\"13100\",\"mash\":\"+50\",\"taim\":\"09:30\",\"img\":\"\",\"colar\":\"true\"},"
				+ "{\"id\":\"8\",\"name\":\"حلب\",\"dolar\":\"13050\",\"dolar1\":\"13150\",\"mash\":\"-25\",\"taim\":\"09:40\",\"img\":\"\",\"colar\":\"false\"},"
				+ "{\"id\":\"9\",\"name\":\"ريف حلب\",\"dolar\":\"13070\",\"dolar1\":\"13170\",\"mash\":\"+5\",\"taim\":\"09:50\",\"img\":\"\",\"colar\":\"True\"}]");
		serve("imlat", "[{\"name\":\"اليورو\",\"eoro\":\"14100\",\"eoro1\":\"14250\",\"mash\":\"+40\",\"taim\":\"09:30\",\"img\":\"\",\"colar\":\"true\"}]");
		serve("zahab", "[{\"name\":\"عيار 21\",\"zab\":\"1050000\",\"zab1\":\"1060000\",\"mash\":\"-3000\",\"taim\":\"09:30\",\"img\":\"\",\"colar\":\"false\"}]");
		// These two rows feed the cards of recyclerview1; openLoaded waits for exactly two card
		// children.
		serve("sharetahmad", "[{\"name\":\"دمشق\",\"dolar\":\"13000\"},{\"name\":\"حلب\",\"dolar\":\"13050\"}]");
		// Granting here lets the screen load without asking; the refusal test denies the same
		// permissions again for itself only.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
	}
	
	/**
	 * Files.write replaces any existing file, so files deleted by the failing-server test come
	 * back in the next test's setup.
	 */
	private static void serve(String name, String rows) throws Exception {
		Files.write(data.resolve(name + ".json"), rows.getBytes(StandardCharsets.UTF_8));
	}
	
	/** Opens the dollar screen with the Intent that Home's dollar tile starts. */
	private static DolarActivity open() {
		// Under Robolectric the click only records the Intent. Taking it from the shadow and
		// building DolarActivity with it keeps whatever the tile puts in it.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.linear22).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(DolarActivity.class, started).setup().get();
	}
	
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls every 20 ms for at most 20 s. Idling the main looper runs the callbacks posted to
		// it meanwhile; without it, results posted to the UI thread would never reach the lists.
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			// Once the deadline passes, the assert fails with "timed out" instead of looping
			// forever.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
	
	private static DolarActivity openLoaded() throws InterruptedException {
		DolarActivity dolar = open();
		// Loaded means every source arrived: 3 dollar rows, 1 currency row, 1 gold row and 2
		// cards, matching serveRows.
		waitFor(() -> count(dolar, R.id.dolarsho) == 3 && count(dolar, R.id.omlat) == 1 && count(dolar, R.id.zabsho) == 1
				&& ((RecyclerView) dolar.findViewById(R.id.recyclerview1)).getChildCount() == 2);
		return dolar;
	}
	
	private static int count(DolarActivity dolar, int list) {
		ListView view = dolar.findViewById(list);
		// The adapter stays null until the list's data arrives, so 0 means either not loaded yet
		// or loaded empty.
		return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
	}
	
	/** Each row as the list draws it: name, buy, sell, change, time, change colour. */
	private static List<String> rows(DolarActivity dolar, int list) {
		ListView view = dolar.findViewById(list);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			// Passing no recycled view inflates each row fresh, so rows that are off screen are
			// read too.
			View row = view.getAdapter().getView(i, null, view);
			TextView masher = row.findViewById(R.id.masher);
			// Any colour other than GREEN or RED prints as "?", so a wrong colour fails the
			// comparison readably.
			rows.add(text(row, R.id.name) + " " + text(row, R.id.dolar) + " " + text(row, R.id.dolar1) + " " + masher.getText()
					+ " " + text(row, R.id.textview5) + " " + (masher.getCurrentTextColor() == GREEN ? "green" : masher.getCurrentTextColor() == RED ? "red" : "?"));
		}
		return rows;
	}
	
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
	
	private static List<String> names(DolarActivity dolar) {
		List<String> names = new ArrayList<>();
		for (String row : rows(dolar, R.id.dolarsho)) {
			// Cuts each row just before its buy value, e.g. a row whose buy is 13050 is cut before
			// " 13050". This only works because every served buy value starts with 130.
			names.add(row.substring(0, row.indexOf(" 130")));
		}
		return names;
	}
	
	@Test
	public void dollarListShowsTheServedRowsWithTheChangeInGreenOnlyForTrue() throws Exception {
		DolarActivity dolar = openLoaded();
		// The third row's colar "True" comes out red, so only the exact lower-case "true" gives
		// green.
		assertEquals(List.of("دمشق 13000 13100 +50 09:30 green", "حلب 13050 13150 -25 09:40 red", "ريف حلب 13070 13170 +5 09:50 red"),
				rows(dolar, R.id.dolarsho));
		assertEquals(View.VISIBLE, dolar.findViewById(R.id.dolarsho).getVisibility());
	}
	
	@Test
	public void currencyAndGoldListsLoadAndEachTabShowsItsOwnList() throws Exception {
		DolarActivity dolar = openLoaded();
		assertEquals(List.of("اليورو 14100 14250 +40 09:30 green"), rows(dolar, R.id.omlat));
		assertEquals(List.of("عيار 21 1050000 1060000 -3000 09:30 red"), rows(dolar, R.id.zabsho));
		int[] lists = {R.id.dolarsho, R.id.omlat, R.id.zabsho};
		int[] tabs = {R.id.dolar, R.id.trke, R.id.zab};
		int[] labels = {R.id.textview2, R.id.textview3, R.id.textview4};
		// Tabs are clicked in the order 1, 2, 0, so each click changes the shown list, including a
		// return to the first tab. After each click only the chosen list is VISIBLE and the others
		// are GONE. Only its label is GREEN; the rest are grey.
		for (int tab : new int[] {1, 2, 0}) {
			dolar.findViewById(tabs[tab]).performClick();
			for (int i = 0; i < 3; i++) {
				assertEquals(i == tab ? View.VISIBLE : View.GONE, dolar.findViewById(lists[i]).getVisibility());
				assertEquals(i == tab ? GREEN : 0xFF9E9E9E, ((TextView) dolar.findViewById(tabs[i]).findViewById(labels[i])).getCurrentTextColor());
			}
		}
	}
	
	@Test
	public void cardsShowTheServedNamesAndRates() throws Exception {
		RecyclerView cards = openLoaded().findViewById(R.id.recyclerview1);
		// Cards follow the served order: child 0 shows the first row, child 1 the second.
		assertEquals("دمشق 13000", text(cards.getChildAt(0), R.id.textview1) + " " + text(cards.getChildAt(0), R.id.textview2));
		assertEquals("حلب 13050", text(cards.getChildAt(1), R.id.textview1) + " " + text(cards.getChildAt(1), R.id.textview2));
	}
	
	@Test
	public void searchKeepsNamesContainingTheTextAndDeletingBringsRowsBack() throws Exception {
		DolarActivity dolar = openLoaded();
		EditText search = dolar.findViewById(R.id.edittext1);
		// Filtering takes effect as the text is set, with no looper idle. Matching is by
		// containment, so the second name keeps both its own row and the third.
		search.setText("حلب");
		assertEquals(List.of("حلب", "ريف حلب"), names(dolar));
		search.setText("ريف");
		assertEquals(List.of("ريف حلب"), names(dolar));
		// An empty search brings every row back in the served order.
		search.setText("");
		assertEquals(List.of("دمشق", "حلب", "ريف حلب"), names(dolar));
	}
	
	@Test
	public void cityChoiceWritesTheCityAndFiltersAndAllClearsIt() throws Exception {
		DolarActivity dolar = openLoaded();
		Spinner cities = dolar.findViewById(R.id.spinner1);
		// 16 city entries. Selecting index 3 writes the second served city name into the search
		// box, and index 0 clears it.
		assertEquals(16, cities.getAdapter().getCount());
		cities.setSelection(3);
		// Idling lets the spinner's selection callback run; setSelection alone does not deliver it
		// here.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("حلب", ((EditText) dolar.findViewById(R.id.edittext1)).getText().toString());
		assertEquals(List.of("حلب", "ريف حلب"), names(dolar));
		cities.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", ((EditText) dolar.findViewById(R.id.edittext1)).getText().toString());
		assertEquals(3, names(dolar).size());
	}
	
	@Test
	public void refreshIconsRebindTheirListsAndShowTheirNoticeForASecond() throws Exception {
		DolarActivity dolar = openLoaded();
		// Entries at the same index belong together. The tab is clicked first, and isShown checks
		// that its icon is visible under it.
		int[] icons = {R.id.imageview2, R.id.imageview5, R.id.imageview6};
		int[] lists = {R.id.dolarsho, R.id.omlat, R.id.zabsho};
		int[] notices = {R.id.toostdoar, R.id.toostomalt, R.id.toostzab};
		int[] tabs = {R.id.dolar, R.id.trke, R.id.zab};
		for (int i = 0; i < 3; i++) {
			dolar.findViewById(tabs[i]).performClick();
			assertTrue(dolar.findViewById(icons[i]).isShown());
			ListView list = dolar.findViewById(lists[i]);
			Object before = list.getAdapter();
			dolar.findViewById(icons[i]).performClick();
			// Refresh must install a new adapter object that has rows, not just notify the old
			// one.
			assertTrue(list.getAdapter() != before && list.getAdapter().getCount() > 0);
			assertEquals(View.VISIBLE, dolar.findViewById(notices[i]).getVisibility());
		}
		// Each notice must hide itself again; waiting until all three are GONE checks that the
		// hide actually runs.
		waitFor(() -> dolar.findViewById(R.id.toostdoar).getVisibility() == View.GONE
				&& dolar.findViewById(R.id.toostomalt).getVisibility() == View.GONE && dolar.findViewById(R.id.toostzab).getVisibility() == View.GONE);
	}
	
	@Test
	public void iconsOpenLaktitAndHome() throws Exception {
		DolarActivity dolar = openLoaded();
		dolar.findViewById(R.id.imageview1).performClick();
		assertEquals(LaktitActivity.class.getName(), shadowOf(dolar).getNextStartedActivity().getComponent().getClassName());
		dolar.findViewById(R.id.imageview3).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(dolar).getNextStartedActivity().getComponent().getClassName());
	}
	
	@Test
	public void startWritesTheListJsonUnderTheAppsDataFolder() throws Exception {
		DolarActivity dolar = open();
		// open() does not wait for any load: the list file under the app's external files folder
		// holds an empty JSON array right after start.
		File file = new File(dolar.getExternalFilesDir(null), "dolarsyr/data");
		assertEquals("[]", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}
	
	@Test
	public void storageIsAskedAndTheListsLoadAfterARefusal() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
		DolarActivity dolar = open();
		// With storage refused, the screen asks for both permissions and installs no adapter. The
		// lists must still load once the result reports both denied under request code 1000.
		assertArrayEquals(STORAGE, shadowOf(dolar).getLastRequestedPermission().requestedPermissions);
		assertNull(((ListView) dolar.findViewById(R.id.dolarsho)).getAdapter());
		dolar.onRequestPermissionsResult(1000, STORAGE, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
		waitFor(() -> count(dolar, R.id.dolarsho) == 3);
	}
	
	@Test
	public void aFailingServerLeavesTheScreenUpWithNoRows() throws Exception {
		// With the files gone every request fails, and the screen must stay open and shown, with
		// no rows and no card adapter.
		for (String name : new String[] {"dolarsho", "imlat", "zahab", "sharetahmad"}) {
			Files.delete(data.resolve(name + ".json"));
		}
		DolarActivity dolar = open();
		// A fixed 1.5 s wait is used because no state change marks the failure; idling then
		// delivers any failure callbacks.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, count(dolar, R.id.dolarsho) + count(dolar, R.id.omlat) + count(dolar, R.id.zabsho));
		assertNull(((RecyclerView) dolar.findViewById(R.id.recyclerview1)).getAdapter());
		assertTrue(!dolar.isFinishing() && dolar.findViewById(R.id.dolarsho).isShown());
	}
}
