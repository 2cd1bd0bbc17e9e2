package com.S.idlib.dolar.ahmad;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * File helpers the screens call with plain path strings.
 */
public class FileUtil {
	
	public static boolean isExistFile(String _path) {
		return new File(_path).exists();
	}
	
	public static void makeDir(String _path) {
		new File(_path).mkdirs();
	}
	
	/**
	 * Writes the text as UTF-8 in place of the file's content.
	 */
	public static void writeFile(String _path, String _str) {
		try (FileOutputStream out = new FileOutputStream(_path)) {
			out.write(_str.getBytes(StandardCharsets.UTF_8));
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static String getExternalStorageDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	/**
	 * The app's own data folder on external storage.
	 */
	public static String getPackageDataDir(Context _context) {
		return _context.getExternalFilesDir(null).getAbsolutePath();
	}
}
