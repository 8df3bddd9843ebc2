/*
 * Runs shell scripts through su and wraps package manager and APK file operations. runCommand
 * writes the whole script to the su process's stdin followed by exit, then returns all stderr text
 * followed by all stdout text. A failure is printed, and whatever text was read by then is
 * returned. The pm helpers prepend an LD_LIBRARY_PATH export. handleApk remounts the partition
 * read-write, moves or deletes the APK, its .bak twin and the odex file, then checks the file
 * system to report success.
 */
package velnonix.commonfuncs;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

public final class RootShell {
	private static String readStream(InputStream stream) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		StringBuffer buffer = new StringBuffer();
		try {
			while (true) {

				String line = reader.readLine();
				if (line == null) {
					break;
				}
				// Empty lines are dropped; each kept line gets a trailing newline and is logged.
				if (line.length() > 0) {
					buffer.append(line + "\n");
					Log.w("zsj", "[Shell]" + line);
				}
			}

		} catch (IOException e) {

			e.printStackTrace();
		}

		return buffer.toString();
	}

	/**
	 * One pm uninstall line per name, all sent in a single su session; an empty list runs only the
	 * export.
	 */
	public static void uninstallPackages(ArrayList packageNames) {
		StringBuffer commandBuffer = new StringBuffer();
		for (String pkg : (ArrayList<String>) packageNames) {
			commandBuffer.append("pm uninstall ");
			commandBuffer.append(pkg);
			commandBuffer.append("\n");
		}
		String command = "export LD_LIBRARY_PATH=/vendor/lib:/system/lib:$LD_LIBRARY_PATH\n";
		command += commandBuffer.toString();
		runCommand(command);
	}

	public static boolean removeApp(final String apkPath) {
		return handleApk(apkPath, -1);
	}

	// state -1 deletes the .bak file and the odex, 0 renames the apk to .bak, 1 renames the .bak back to the apk
	private static boolean handleApk(String apkPath, int state) {
		// Example: /system/app/Foo.apk and /system/app/Foo.bak both give base /system/app/Foo, so
		// either form yields the same three file names.
		String basePath = apkPath.replace(".apk", "").replace(".bak", "");
		// Quoted so a path with spaces stays a single shell argument.
		String apkFile = "\"" + basePath + ".apk\"";
		String bakFile = "\"" + basePath + ".bak\"";
		String odexFile = "\"" + basePath + ".odex\"";
		String dalvikCache = "/data/dalvik-cache/*"
				+ new File(basePath).getName().replace("(", "?").replace(")", "?") + "*";
		String remountPath = "";
		if (apkPath.startsWith("/system/app")) {
			remountPath = "/system";
		} else if (apkPath.startsWith("/system/framework")) {
			remountPath = "/system";
		} else {
			// For other paths the mount point is taken as the last space-separated token of the df
			// output.
			String[] arr = runCommand("df " + apkPath).split(" ");
			remountPath = arr[(arr.length - 1)];
		}
		String commands = "";
		commands += String.format("mount -o remount,rw a %s\n", remountPath);
		commands += String.format("mount -o remount,rw %s\n", remountPath);

		if (state == -1) {
			commands += "rm " + bakFile + "\n";
			// The odex check runs in this process before the script, so rm is only added for an
			// existing file.
			if (new File(odexFile.replace("\"", "")).exists()) {
				commands += "rm " + odexFile + "\n";
			}
		}
		if (state == 1) {
			commands += "mv " + bakFile + " " + apkFile + "\n";
		}
		if (state == 0) {
			commands += "mv " + apkFile + " " + bakFile + "\n";
		}

		runCommand(commands);
		boolean rs = true;
		// Success means the source file is gone: the .bak after delete or restore, the .apk after
		// backup; any other state returns true.
		if (state == -1) {
			rs = !new File(bakFile.replace("\"", "")).exists();
		} else if (state == 1) {
			rs = !new File(bakFile.replace("\"", "")).exists();
		} else if (state == 0) {
			rs = !new File(apkFile.replace("\"", "")).exists();
		}

		return rs;
	}

	public static boolean backupApk(String apkPath) {
		return handleApk(apkPath, 0);
	}

	public static boolean restoreApk(final String apkPath) {
		return handleApk(apkPath, 1);
	}

	public static void disablePackage(String packageName) {
		String command = "export LD_LIBRARY_PATH=/vendor/lib:/system/lib:$LD_LIBRARY_PATH\n";
		command += "pm disable " + packageName;
		runCommand(command);
	}

	public static void enablePackage(String packageName) {
		String command = "export LD_LIBRARY_PATH=/vendor/lib:/system/lib:$LD_LIBRARY_PATH\n";
		command += "pm enable " + packageName;
		runCommand(command);
	}

	private static String runCommand(String command) {
		String rel = "";
		try {
			Process process = Runtime.getRuntime().exec("su");
			OutputStream os = process.getOutputStream();
			// Ensures exit starts on its own line, so su runs the script and then ends.
			if (command.endsWith("\n") == false) {

				command += "\n";
			}
			command += "exit\n";
			os.write(command.getBytes());
			os.flush();

			InputStream is = process.getErrorStream();

			rel += readStream(is);

			is = process.getInputStream();
			rel += readStream(is);

			// Output was already drained above, so waiting here only collects the exit.
			process.waitFor();
			process.destroy();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return rel;
	}
}
