/*
 * Reads a whole stream as UTF-8 text and gives the app's version code, 0 if unknown.
 */
package ezy.boost.update;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the ezy.boost.update UpdateUtil: reads a reply as UTF-8 text and gives the
 * installed version code.
 */
public class UpdateUtil {

    public static String readString(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = input.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        input.close();
        return out.toString("UTF-8");
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
