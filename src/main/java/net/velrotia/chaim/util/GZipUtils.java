/*
 * Decodes Base64 text, inflates the gzip bytes it holds and returns the result as UTF-8 text.
 */
package net.velrotia.chaim.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Reads the gzip-packed texts of the quick-reply server (Base64 of the gzip bytes).
 */
public class GZipUtils {

    /** The text packed in zipped; null if it is not Base64 gzip. */
    public static String unzipString(String zipped) {
        // Base64.decode throws IllegalArgumentException on bad input, and GZIPInputStream throws
        // IOException without a gzip header; both end in null.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(zipped, Base64.DEFAULT)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
