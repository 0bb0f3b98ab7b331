/*
 * Moves a package's external data and obb folders aside on a worker thread, then, if the data
 * folder moved, opens that package's system app-details screen and records this in the
 * "CLEAR_DATA" preferences. clearAppData checks that the package is installed, shows a progress
 * dialog that cannot be cancelled, and builds a main-looper Handler. It then picks backUpDataUri
 * on Android 11 (R) and later, which renames through DocumentFile tree URIs, or backUpData on
 * older versions, which uses plain File renames. Both workers report through one message whose
 * what is 22 and whose Bundle holds a "backUpDone" flag, and the handler dismisses the dialog
 * either way.
 */
package com.lorririx.progfxtool;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

public class Config {
	/**
	 * Tree URI whose encoded path is Android/data; backUpDataUri appends "%2F", the package name
	 * and "%2F" to reach a single package folder, and builds the OBB URI the same way.
	 */
	public static final String DATA = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata";
	public static final String OBB = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fobb/document/primary%3AAndroid%2Fobb%2F";
	Context context;
	public static final String REWARDED_AD = "ca-app-pub-0000000000000001/0000000001";
	public static final String INTERSTITIAL_AD_UNIT =
			"ca-app-pub-0000000000000002/0000000002";
	public static final String INTERSTITIAL_REMOVE_AD_UNIT =
			"ca-app-pub-0000000000000001/0000000003";
	public Config(Context context) {
		this.context = context;
	}

	public void clearAppData(final String _packageName) {
		try {
			// Built before the worker starts so the handler can launch it later for the same
			// package.
			final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			Uri uri = Uri.fromParts("package", _packageName, null);
			intent.setData(uri);
			// An uninstalled package gets only a toast: no dialog is shown and nothing is renamed.
			if (!isAppInstalled(_packageName, context.getPackageManager())) {
				Toast.makeText(context, "Failed to open setting", Toast.LENGTH_SHORT).show();
			} else {
				// The handler captures this editor and writes keys only after a successful rename.
				final SharedPreferences.Editor clearData =
						context.getSharedPreferences("CLEAR_DATA", Context.MODE_PRIVATE).edit();
				final Dialog adProgress = new Dialog(context);
				View view =
						LayoutInflater.from(context).inflate(R.layout.ad_progress_with_title, null);
				adProgress.setCancelable(false);
				adProgress.setContentView(view);
				adProgress.show();
				// Bound to the main looper so that dismissing the dialog and starting the settings
				// activity run on the UI thread, even though the message comes from a worker
				// thread.
				Handler handler =
						new Handler(Looper.getMainLooper()) {
							@Override
							public void handleMessage(Message message) {
								switch (message.what) {
									// Both backup paths send what = 22. Settings open only when the
									// data folder was renamed aside.
									case 22:
										if (!message.getData().getBoolean("backUpDone")) {
											adProgress.dismiss();
											Toast.makeText(context, "Failed to back up game data", Toast.LENGTH_SHORT).show();
											break;
										}
										// "backUpDone" is saved before settings open;
										// "isGoToSettings" and the package name under "version"
										// are saved after startActivity returns.
										clearData.putBoolean("backUpDone", true);
										clearData.apply();
										clearData.commit();
										adProgress.dismiss();
										context.startActivity(intent);
										clearData.putBoolean("isGoToSettings", true);
										clearData.putString("version", "" + _packageName);
										clearData.apply();
										clearData.commit();
									default:
										break;
								}
							}
						};
				// Android 11 and later take the DocumentFile path; older versions rename through
				// java.io.File.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					backUpDataUri(_packageName, handler);
				} else {
					backUpData(_packageName, handler);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * getPackageInfo throws NameNotFoundException for an absent package, which becomes false;
	 * flags 0 asks for no extra package details.
	 */
	private boolean isAppInstalled(String packageName, PackageManager pm) {
		try {
			pm.getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return false;
	}

	/**
	 * For package "com.x", data/com.x becomes data/com.xBAKUP, and obb/com.x moves to a name under
	 * obb with a fixed prefix and the BAKUP suffix.
	 */
	public void backUpData(final String packageName, Handler handler) {
		final String file =
				Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/Android/data/"
						+ packageName;
		final String dst =
				Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/Android/data/"
						+ packageName
						+ "BAKUP";
		final String obbfile =
				Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/Android/obb/"
						+ packageName;
		final String obbdst =
				Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/Android/obb/e5Fty6paBACKUP"
						+ packageName
						+ "BAKUP";
		Thread thread =
				new Thread(
						new Runnable() {
							@Override
							public void run() {
								// renameTo returns false when the folder is missing or cannot be
								// moved, and in that case the obb folder stays where it is.
								boolean backUpDone = new File(file).renameTo(new File(dst));
								if (backUpDone) new File(obbfile).renameTo(new File(obbdst));
								Bundle bundle = new Bundle();
								// The flag carries only the data rename's result; the obb rename's
								// result is not reported.
								bundle.putBoolean("backUpDone", backUpDone);
								// Message.obtain takes a message from the shared pool rather than
								// allocating a new one.
								Message message = Message.obtain();
								message.what = 22;
								message.setData(bundle);
								handler.sendMessage(message);
							}
						});
		thread.start();
	}

	public void backUpDataUri(final String _packageName, Handler handler) {

		Thread thread =
				new Thread(
						new Runnable() {
							@Override
							public void run() {
								// Renames within the same parent, so for package "com.x" the
								// folder becomes "_com.x". The obb folder follows only when
								// the data folder was renamed.
								boolean backUpDone = DocumentFile
										.fromTreeUri(
												context,
												Uri.parse(
														DATA
																+ "%2F"
																+ _packageName
																+ "%2F"))
										.renameTo("_" + _packageName);
								if (backUpDone) DocumentFile
										.fromTreeUri(
												context,
												Uri.parse(
														OBB
																+ "%2F"
																+ _packageName
																+ "%2F"))
										.renameTo("_" + _packageName);
								Bundle bundle = new Bundle();
								bundle.putBoolean("backUpDone", backUpDone);
								Message message = Message.obtain();
								message.what = 22;
								message.setData(bundle);
								handler.sendMessage(message);
							}
						});
		thread.start();
	}

	/**
	 * Uses the context passed in, not the context field.
	 */
	public void showToast(Context context, String message, int duration) {
		Toast.makeText(context, message, duration).show();
	}
}
