/*
 * Delivers a bundle of extras to an in-app broadcast receiver class, and checks network state and
 * declared manifest components. sendToReceiver builds an explicit intent with the package name as
 * a category and sends it guarded by a permission formatted from the package name. If that throws
 * SecurityException, sendToReceivers resolves matching receivers through getReceiverNames and
 * sends a cloned, action-less intent to each one. isNetworkConnected classifies the active
 * network, and areComponentsRegistered checks each class against the receivers or providers
 * declared for this package.
 */
package cn.zensaro.util;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.internal.log.Logger2;

import java.util.ArrayList;
import java.util.List;

public final class BroadcastUtils {
  /**
   * Log tag at index 0, plus message fragments, extra keys, a permission format and a system
   * service name used by the methods below.
   */
  private static final String[] STRINGS = {
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode("")
  };

  // Strings are stored XOR-masked with a repeating five-value key.
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      // Uses the same position-modulo-5 XOR scheme as BitmapUtils, with its own key values.
      switch (i % 5) {
        case 0:
          key = 65;
          break;
        case 1:
          key = 95;
          break;
        case 2:
          key = 32;
          break;
        case 3:
          key = 83;
          break;
        default:
          key = 35;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  private static List<String> getReceiverNames(Context context, Intent intent) {
    List<String> receiverNames = new ArrayList<String>();
    try {
      // Receivers are resolved through the package manager for the given intent. Any exception
      // yields whatever names were collected so far, possibly none.
      List<ResolveInfo> infos = context.getPackageManager().queryBroadcastReceivers(intent, 0);
      PackageManager pm = context.getPackageManager();

      for (ResolveInfo info : infos) {
        // Entries without activityInfo or with an empty class name are skipped.
        if (info.activityInfo != null) {
          String className = info.activityInfo.name;
          if (!TextUtils.isEmpty(className)) {
            boolean correct = true;
            String permission = null;
            if (!TextUtils.isEmpty(permission) && pm.checkPermission(permission, info.activityInfo.packageName)
                != PackageManager.PERMISSION_GRANTED) {
              correct = false;
            }
            if (correct) {
              receiverNames.add(className);
            }
          }
        }
      }
    } catch (Exception ex) {

    }

    return receiverNames;
  }

  /**
   * Fallback delivery path. category names an extra key, and the value under it is read only for
   * log messages. sendToReceiver passes its appKey argument here, so that value is the
   * intentAction it stored.
   */
  private static void sendToReceivers(final Context context, Intent intent, final String category) {
    // try to send explicit intent
    String appKey = intent.getStringExtra(category);
    final List<String> receiverNames = getReceiverNames(context, intent);
    if (!receiverNames.isEmpty()) {
      for (String receiverName : receiverNames) {
        try {
          // Each receiver gets its own clone, with the action removed and the component set to the
          // receiver name within this app's package, so the broadcast is explicit. A failure for
          // one receiver is logged and the loop continues.
          Intent explicitIntent = (Intent) intent.clone();
          explicitIntent.setAction(null);
          explicitIntent.setComponent(new ComponentName(context.getPackageName(), receiverName));
          Logger2.debug(STRINGS[0], STRINGS[4] + receiverName + STRINGS[5] + intent);
          String permission = null;
          if (TextUtils.isEmpty(permission)) {
            context.sendBroadcast(explicitIntent);
          } else {
            context.sendBroadcast(explicitIntent, permission);
          }
        } catch (Exception ex) {
          Logger2.warn(STRINGS[0], STRINGS[1] + ex.getMessage() + STRINGS[3] + appKey);
        }
      }
    } else {
      // When no receiver matches, nothing is delivered and only a warning is logged.
      Logger2.warn(STRINGS[0], STRINGS[2] + appKey);
    }
  }

  public static void sendToReceiver(final Context context,
                                    final Class receiverClazz,
                                    String appKey,
                                    String intentAction,
                                    final Bundle bundleExtras) {
    // A null bundle stops the call before any intent is built, since extras are written into the
    // bundle below.
    if (bundleExtras == null) {
      Logger2.alert(STRINGS[0], STRINGS[12]);
      return;
    }
    Logger2.debug(STRINGS[0], STRINGS[13] + android.os.Process.myPid()
        + STRINGS[15] + android.os.Process.myUid() + STRINGS[10] + android.os.Process.myTid() +
        STRINGS[9] + Thread.currentThread().toString() + STRINGS[8] + bundleExtras);
    Intent intent = new Intent(context, receiverClazz);

    // The caller's bundle is modified: intentAction is stored under the key appKey, and the app
    // key from JCoreInterface is stored under a fixed key. All extras are then copied into the
    // intent.
    bundleExtras.putString(appKey, intentAction);
    bundleExtras.putString(STRINGS[14], JCoreInterface.getAppKey());
    intent.putExtras(bundleExtras);
    String packageName = context.getPackageName();
    intent.addCategory(packageName);
    try {
      // The permission name is built by formatting a stored pattern with the package name, so only
      // receivers holding that permission get the broadcast. A SecurityException from sending
      // falls back to explicit per-receiver sends without a permission.
      String permission = String.format(STRINGS[16], packageName);
      context.sendBroadcast(intent, permission);
    } catch (SecurityException e) {
      Logger2.alert(STRINGS[0], STRINGS[11]);
      sendToReceivers(context, intent, appKey);
    }
  }

  public static boolean isNetworkConnected(Context context) {
    // A null ConnectivityManager would throw on the next line. A null active network is reported
    // as not connected.
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(STRINGS[24]);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    if(networkInfo != null) {
      if(!networkInfo.isConnected()) {
        return false;
      } else {
        int type = networkInfo.getType();
        int subtype = networkInfo.getSubtype();
        String subtypeName = networkInfo.getSubtypeName();
        Logger2.info(STRINGS[0], STRINGS[20] + type + STRINGS[18] + subtype + STRINGS[23] + subtypeName);
        // Type 1 is ConnectivityManager.TYPE_WIFI and counts as connected. Type 0 is TYPE_MOBILE
        // and is judged by subtype. Any other type returns false.
        if(type == 1) {
          return true;
        } else if(type != 0) {
          return false;
        } else {
          // Listed subtypes map directly to false or true; any other subtype falls through to the
          // name check below.
          switch(subtype) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
              return false;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
              return true;
            default:
              Logger2.info(STRINGS[0], STRINGS[21]);
              // Returns true when subtypeName matches any of three stored names, ignoring case,
              // and false otherwise. A null subtypeName would throw here.
              return !subtypeName.equalsIgnoreCase(STRINGS[19]) && !subtypeName.equalsIgnoreCase(STRINGS[25])?(subtypeName.equalsIgnoreCase(STRINGS[22])?true:false):true;
          }
        }
      }
    } else {
      return false;
    }
  }
  public static boolean areComponentsRegistered(Context context, List<Class> componentClasses) {
    Logger2.debug(STRINGS[0], STRINGS[6]);
    // A null context fails the check. An empty list passes, and a null list throws when iterated.
    if (context == null) {
      return false;
    }
    for (Class componentType : componentClasses) {
      // Stops at the first class that is not declared and logs its canonical name.
      if (!isComponentRegistered(context, componentType)) {
        Logger2.alert(STRINGS[0], STRINGS[7] + componentType.getCanonicalName());
        return false;
      }
    }
    return true;
  }

  private static boolean isComponentRegistered(Context context, Class<?> componentClazz) {
    try {
      int flags = 0;
      // Only receiver and provider subclasses can be checked. Any other class leaves flags at 0
      // and is reported as not registered.
      if (BroadcastReceiver.class.isAssignableFrom(componentClazz)) {
        flags = PackageManager.GET_RECEIVERS;
      } else if (ContentProvider.class.isAssignableFrom(componentClazz)) {
        flags = PackageManager.GET_PROVIDERS;
      }


      if (flags == 0) {
        return false;
      }

      PackageManager pckManager = context.getPackageManager();
      // Only the matching component kind is requested, so only that array is read. A package with
      // none declared gives null, which returns false.
      PackageInfo pckInfo = pckManager.getPackageInfo(
          context.getPackageName(),
          flags
      );

      ComponentInfo[] components = null;

      if (flags == PackageManager.GET_PROVIDERS) {
        components = pckInfo.providers;
      } else {
        components = pckInfo.receivers;
      }

      if (components == null) {
        return false;
      }

      for (ComponentInfo component : components) {
        // The match is an exact string comparison against Class.getName.
        if (component.name.equals(componentClazz.getName())) {
          return true;
        }
      }

    } catch (Throwable ex) {
      // Any throwable, such as the package not being found, is logged and reported as not
      // registered.
      Logger2.error(STRINGS[0], STRINGS[17] + ex);
    }

    return false;
  }
}
