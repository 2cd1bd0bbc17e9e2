/*
 * Robolectric tests of HasebaActivity, opened with the Intent from HomeActivity's calculator tile.
 * calculate types an amount, clicks button1 and advances the main looper 100 ms. The tests then
 * read the fields, the latest Toast, the saved preference and the PNG written under external
 * storage. Storage is granted or left ungranted per test, to check both routes to creating
 * DCIM/dolar.
 */
package com.S.idlib.dolar.ahmad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HasebaActivityTest {
	
	private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	
	/** Opens the calculator with the Intent that Home's calculator tile starts. */
	private static HasebaActivity open(boolean storageGranted) {
		// When not granted, permissions stay as Robolectric starts them, ungranted, so the screen
		// has to ask for them.
		if (storageGranted) {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		}
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.linear114).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(HasebaActivity.class, started).setup().get();
	}
	
	private static HasebaActivity calculate(String amount) {
		HasebaActivity haseba = open(true);
		((EditText) haseba.findViewById(R.id.edittext2)).setText(amount);
		haseba.findViewById(R.id.button1).performClick();
		// idleFor moves the main looper's clock 100 ms forward, so steps posted with a short delay
		// after the click also run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return haseba;
	}
	
	private static String text(HasebaActivity haseba, int id) {
		return ((TextView) haseba.findViewById(id)).getText().toString();
	}
	
	@Test
	public void anAmountIsKeptCutToWholeAndMultipliedByTheShownRate() {
		HasebaActivity haseba = calculate("12.7");
		// 12.7 is cut to 12 in the field, and the result is 12 times the rate shown in syria.
		// textview18 keeps the typed text, and the typed text is stored under "dolar" in the
		// preferences file "ps".
		assertEquals("12", text(haseba, R.id.edittext2));
		assertEquals(String.valueOf(12 * Double.parseDouble(text(haseba, R.id.syria))), text(haseba, R.id.lare));
		assertEquals("12.7", text(haseba, R.id.textview18));
		assertTrue(haseba.findViewById(R.id.laxsmobte).isShown() && haseba.findViewById(R.id.button2).isShown());
		assertEquals("12.7", haseba.getSharedPreferences("ps", 0).getString("dolar", ""));
	}
	
	@Test
	public void anEmptyTooLargeOrNonNumericAmountIsRefusedWithItsMessage() {
		HasebaActivity haseba = calculate("");
		assertEquals("يرجى كتابة الكمية", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, haseba.findViewById(R.id.laxsmobte).getVisibility());
		// "1e18" stands for a too-large amount and "." for a non-numeric one. Both get the same
		// message and keep the result panel and save button hidden.
		for (String amount : new String[] {"1e18", "."}) {
			haseba = calculate(amount);
			// The amount is the assertion message, so a failure names the input that got through.
			assertEquals(amount, "يرجى كتابة العدد", ShadowToast.getTextOfLatestToast());
			assertEquals(View.GONE, haseba.findViewById(R.id.laxsmobte).getVisibility());
			assertEquals(View.GONE, haseba.findViewById(R.id.button2).getVisibility());
		}
	}
	
	@Test
	public void saveWritesTheResultPanelAsAPngNamedAfterTheAmount() throws Exception {
		HasebaActivity haseba = calculate("12.7");
		haseba.findViewById(R.id.button2).performClick();
		// The file is named after the typed amount, not the cut one, with no extension. Its first
		// four bytes must be the PNG signature.
		byte[] png = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "DCIM/dolar/12.7").toPath());
		assertTrue(png.length > 100);
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
		assertEquals("Imagem Salvada em /DCIM/", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void backIconOpensHome() {
		HasebaActivity haseba = open(true);
		haseba.findViewById(R.id.imageview2).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(haseba).getNextStartedActivity().getComponent().getClassName());
	}
	
	@Test
	public void theImageFolderIsMadeWithStorageGranted() {
		open(true);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/dolar").isDirectory());
	}
	
	@Test
	public void theImageFolderIsMadeAfterStorageIsRefused() {
		HasebaActivity haseba = open(false);
		File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/dolar");
		// With storage refused, the folder is not made at start. It is made only once the
		// permission result arrives, even though both entries are denied.
		assertArrayEquals(STORAGE, shadowOf(haseba).getLastRequestedPermission().requestedPermissions);
		assertFalse(folder.exists());
		haseba.onRequestPermissionsResult(1000, STORAGE, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
		assertTrue(folder.isDirectory());
	}
}
