/*
 * Reports memory use as "label : used/total". Total memory is read once, when the class
 * initializes, from the first line of /proc/meminfo and kept in totalMemory in bytes. The
 * available figure comes fresh from ActivityManager on each call.
 */
package velnonix.task;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import zsj.android.uninstall.vip.R;

final class MemoryUtil {
	/**
	 * In bytes; stays 0 if the file cannot be read or is empty.
	 */
	public static long totalMemory;

	static {
		long memory = 0;
		try{
			BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"),8192);
			String firstLine = reader.readLine();
			// Splitting "MemTotal:   2048000 kB" on whitespace gives ["MemTotal:", "2048000",
			// "kB"]; index 1 times 1024 converts kB to bytes, here 2097152000.
			if (firstLine != null) {
				// first line is "MemTotal: <kB> kB"
				memory = 1024L * Integer.valueOf(firstLine.split("\\s+")[1]);
			}

			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Assigned after the try, so an IOException before parsing leaves the total at 0.
		totalMemory = memory;
	}

	static String getMemoryText(Context context) {
		StringBuilder builder = new StringBuilder(context.getResources().getString(R.string.s40)).append(" : ");
		ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		// Used memory is total minus availMem: with 2 GB total and 0.5 GB available it shows about
		// 1.5 GB / 2 GB. Formatter.formatFileSize turns each byte count into readable units.
		return builder.append(Formatter.formatFileSize(context, totalMemory - memoryInfo.availMem)).append("/").append(Formatter.formatFileSize(context, totalMemory)).toString();
	}
}
