/*
 * Thin static wrappers over platform calls. They fetch this app's own package info with no flags,
 * read a bundle value typed as ParcelableItem, and read an accessibility node's unique id and
 * text-selectable state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class PackageCompat {
   public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
      return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
   }

   public static Object getParcelableCompat(Bundle bundle, String key) {
      // Typed lookup that yields null when the key is missing or the value has another type.
      return bundle.getParcelable(key, ParcelableItem.class);
   }

   public static String getUniqueId(AccessibilityNodeInfo nodeInfo) {
      return nodeInfo.getUniqueId();
   }

   public static boolean isTextSelectable(AccessibilityNodeInfo nodeInfo) {
      return nodeInfo.isTextSelectable();
   }
}
