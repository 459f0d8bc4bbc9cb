/*
 * Checks the app's own signing: it reads the signing certificates of the running package, hashes
 * each with SHA-256, writes the digest as lowercase hex and returns true as soon as one matches
 * the expected string resource, ignoring letter case. Every other outcome, including an empty
 * signer list, yields false.
 */
package integrity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.star.schedule.R;

import java.security.MessageDigest;

/**
 * The app's integrity check: the running package must be signed with the certificate whose SHA-256
 * digest (hex) the publisher puts in R.string.integrity_signing_sha256.
 */
public final class AppIcons {
    private AppIcons() {
    }

    public static boolean check(Context context) {
        String expected = context.getString(R.string.integrity_signing_sha256);
        try {
            PackageManager pm = context.getPackageManager();
            Signature[] signers;
            // API 28 and later read the signers from signingInfo; older releases only offer the
            // signatures field.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                signers = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            } else {
                signers = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            }
            if (signers == null) {
                return false;
            }
            for (Signature signer : signers) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signer.toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    // %02x pads each byte to two digits and prints negative bytes unsigned, so
                    // 0x0A gives "0a" and -1 gives "ff", and a 32-byte digest becomes 64
                    // characters.
                    hex.append(String.format("%02x", b));
                }
                if (hex.toString().equalsIgnoreCase(expected)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a failed package lookup or a missing digest algorithm, makes
            // the check fail instead of throwing.
            return false;
        }
        return false;
    }
}
