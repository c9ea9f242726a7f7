/*
 * Opens app store pages through intents with custom URI schemes. Four of the six open methods are
 * pinned to one store package with setPackage. Each open method returns true when startActivity
 * succeeds. On any exception, typically when no activity matches the intent, it shows a long toast
 * and returns false. The two availability checks perform no lookup.
 */
package ir.draneza.rainbowkeyboard.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class StoreLinks {
    public static final String TAG = StoreLinks.class.getName();

    public static boolean openBazaarApp(Activity a, String appName) {
        boolean bazaarExist = true;
        try {
            String bazaarAddress = "bazaar://details?id=" + appName;
            // Uses ACTION_EDIT instead of ACTION_VIEW, so the intent resolves only to an activity
            // in the set package that accepts that action for this URI.
            Intent i = new Intent(Intent.ACTION_EDIT);
            i.setPackage("com.farsitel.bazaar");
            i.setData(Uri.parse(bazaarAddress));
            a.startActivity(i);
        } catch (Exception exp) {
            Toast.makeText(a, "اپلیکیشن بازار روی گوشی یافت نشد!", Toast.LENGTH_LONG)
                    .show();
            bazaarExist = false;
        }
        return bazaarExist;

    }

    public static boolean openBazaarCollection(Activity a, String collectionUserName) {
        boolean bazaarExist = true;
        try {
            // The author id is appended without encoding, so it must already be valid inside a URI
            // query.
            String url = "bazaar://collection?slug=by_author&aid="+collectionUserName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setPackage("com.farsitel.bazaar");
            a.startActivity(intent);
        } catch (Exception exp) {
            Toast.makeText(a, "اپلیکیشن بازار روی گوشی یافت نشد!", Toast.LENGTH_LONG)
                    .show();
            bazaarExist = false;
        }
        return bazaarExist;

    }

    public static boolean isBazaarAvailable(Activity a, String appName) {
        // Always reports the store as available
        return true;
    }

    public static boolean openIranAppsComment(Activity a, String appName) {
        boolean iranAppsExist = true;
        try {
            String url = "iranapps://app/" + appName + "?a=comment&r=5";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("ir.tgbs.android.iranapp");
            intent.setData(Uri.parse(url));
            a.startActivity(intent);
        } catch (Exception exp) {
            Toast.makeText(a, "اپلیکیشن ایران اپس روی گوشی یافت نشد!", Toast.LENGTH_LONG)
                    .show();
            iranAppsExist = false;
        }
        return iranAppsExist;

    }

    public static boolean openIranAppsUser(Activity a, String userName) {
        boolean iranAppsExist = true;
        try {
            // userName becomes a path segment, so it must contain no slash or query characters.
            String url = "iranapps://user/" + userName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("ir.tgbs.android.iranapp");
            intent.setData(Uri.parse(url));
            a.startActivity(intent);
        } catch (Exception exp) {
            Toast.makeText(a, "اپلیکیشن ایران اپس روی گوشی یافت نشد!", Toast.LENGTH_LONG)
                    .show();
            iranAppsExist = false;
        }
        return iranAppsExist;

    }

    public static boolean isIranAppsAvailable(Activity a, String userName) {
        // Always reports the store as available
        return true;
    }

    public static boolean openMyketComment(Activity a, String appName) {
        boolean myketExist = true;
        try {
            String url="myket://comment?id="+appName;
            // No package is set, so any app that handles this scheme can take the intent; the
            // catch path runs only when none does.
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            a.startActivity(i);
        } catch (Exception exp) {
            Toast.makeText(a, "اپلیکیشن مایکت روی گوشی یافت نشد!", Toast.LENGTH_LONG)
                    .show();
            myketExist = false;
        }
        return myketExist;
    }

    public static boolean openMyketDeveloper(Activity a, String packageName) {
        boolean myketExist = true;
        try {
            // An http URL with no package set, so a browser can also handle it, and the catch path
            // runs only when nothing can view http links.
            String developerUrl="http://myket.ir/DeveloperApps.aspx?Packagename="+packageName;
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse(developerUrl));
            a.startActivity(i);
        } catch (Exception exp) {
            Toast.makeText(a, "اپلیکیشن مایکت روی گوشی یافت نشد!", Toast.LENGTH_LONG)
                    .show();
            myketExist = false;
        }
        return myketExist;
    }

}
