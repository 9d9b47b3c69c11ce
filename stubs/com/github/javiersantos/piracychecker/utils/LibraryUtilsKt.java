// Stand-in for PiracyChecker's LibraryUtilsKt: b(context) = the apkSignatures extension, the installed app's
// signing-certificate SHA hashes (Base64) read from PackageManager.
package com.github.javiersantos.piracychecker.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public final class LibraryUtilsKt {
    @SuppressWarnings("deprecation")
    public static String[] b(Context context) {
        Signature[] signatures;
        try {
            PackageManager pm = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo.hasMultipleSigners() ? info.signingInfo.getApkContentsSigners()
                        : info.signingInfo.getSigningCertificateHistory();
            } else {
                signatures = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            }
        } catch (Exception e) {
            signatures = new Signature[0];
        }
        List<String> hashes = new ArrayList<>();
        for (Signature signature : signatures) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                String hash = Base64.encodeToString(digest.digest(), Base64.DEFAULT).trim();
                if (!hash.isEmpty()) hashes.add(hash);
            } catch (Exception e) {
            }
        }
        return hashes.toArray(new String[0]);
    }
}
