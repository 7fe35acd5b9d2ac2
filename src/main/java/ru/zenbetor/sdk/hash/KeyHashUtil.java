/*
 * Looks up the signing certificates of one fixed installed package and turns them into a Base64
 * SHA digest string, logging each one, with sentinel strings returned in place of exceptions.
 */
package ru.zenbetor.sdk.hash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ru.zenbetor.baselib.model.utils.LogUtils;

public class KeyHashUtil {

    // Returns the Base64 SHA hash of the package's last signature, or "-1", "-2", "-3" on failure
    public static String getKeyHash(Context context) {
        String keyHash = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.balefulbear.pizzeria", PackageManager.GET_SIGNATURES);
            // Each signature overwrites keyHash, so only the last one survives; an empty array
            // leaves the result null, while a null array throws and ends up in the Throwable
            // branch as "-3".
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                LogUtils.log("KeyHashUtil", "com.balefulbear.pizzeria key hash is " + keyHash);
            }
        } catch (PackageManager.NameNotFoundException e) {
            keyHash = "-1";
        } catch (NoSuchAlgorithmException e) {
            keyHash = "-2";
        } catch (Throwable t) {
            keyHash = "-3";
        }
        return keyHash;
    }
}
