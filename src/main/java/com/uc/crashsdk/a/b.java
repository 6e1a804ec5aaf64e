/*
 * Stores strings in files with a reversible byte encoding. Each byte is XORed with an 8-entry key
 * cycled by position, and two check bytes derived from the XOR of all plain bytes are appended.
 * a(path, content) encodes and overwrites a file, and a(path) reads it back, returning null when
 * the file is missing, unreadable or fails the check. Both use key array a, so they round-trip.
 * a(path, suffix, compress) separately gzips a file into a new file and returns the path that now
 * holds the data.
 */
package com.uc.crashsdk.a;

import com.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

public final class b {
    // 8-entry XOR keys; values are placeholders
    private static final int[] a = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] b = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] c = new int[]{0, 0, 0, 0, 0, 0, 0, 0};

    public static String a(String path) {
        File file = new File(path);
        if (file.exists()) {
            FileInputStream stream = null;

            byte[] decoded;
            try {
                stream = new FileInputStream(file);
                byte[] data = new byte[(int) file.length()];
                stream.read(data);
                g.a(stream);
                // Nulling stream means the finally block receives null rather than the stream just
                // handled.
                stream = null;
                decoded = a(data, a);
            } catch (Exception e) {
                g.a(e);
                return null;
            } finally {
                g.a(stream);
            }

            // A 2-byte file decodes to an empty array and also yields null here.
            if (decoded == null || decoded.length <= 0) {
                return null;
            }

            // drop a trailing line feed
            int last = decoded.length - 1;
            // For example, decoded bytes for "abc\n" become "abc"; only one trailing line feed is
            // removed.
            return decoded[last] == 10 ? new String(decoded, 0, last) : new String(decoded);
        } else {
            return null;
        }
    }

    /**
     * Encodes data into length + 2 bytes and returns null for null input or a key without 8
     * entries. Example: plain bytes 0x41,0x42,0x43 give checksum 0x40, so the output is the three
     * XORed bytes followed by key[0]^0x40 and key[1]^0x40.
     */
    private static byte[] b(byte[] data, int[] key) {
        if (data != null && key != null) {
            if (key.length != 8) {
                return null;
            } else {
                int length = data.length;
                byte[] result = null;

                try {
                    result = new byte[length + 2];
                } catch (Exception e) {
                    g.a(e);
                    return null;
                }

                byte checksum = 0;

                for (int i = 0; i < length; ++i) {
                    byte value = data[i];
                    result[i] = (byte) (key[i % 8] ^ value);
                    // The checksum covers plain bytes, not encoded ones, so the decoder must
                    // rebuild it after undoing the XOR.
                    checksum ^= value;
                }

                // two trailing checksum bytes
                result[length] = (byte) (key[0] ^ checksum);
                result[length + 1] = (byte) (key[1] ^ checksum);
                return result;
            }
        } else {
            return null;
        }
    }

    /**
     * Inverse of b: it drops the two trailing bytes and XORs the rest back while rebuilding the
     * checksum. It returns null when either check byte disagrees, the input is under 2 bytes, or
     * the key lacks 8 entries.
     */
    private static byte[] a(byte[] data, int[] key) {
        if (data.length >= 2 && key != null && key.length == 8) {
            byte[] result;
            int length;
            byte checksum;
            try {
                length = data.length - 2;
                result = new byte[length];
                checksum = 0;
            } catch (Exception e) {
                g.a(e);
                return null;
            }

            for (int i = 0; i < length; ++i) {
                checksum ^= result[i] = (byte) (data[i] ^ key[i % 8]);
            }

            if (data[length] != (byte) ((key[0] ^ checksum) & 255)) {
                return null;
            } else if (data[1 + length] != (byte) ((key[1] ^ checksum) & 255)) {
                return null;
            } else {
                return result;
            }
        } else {
            return null;
        }
    }

    public static String a(String path, String suffix, boolean compress) {
        if (!compress) {
            return path;
        } else if (g.a(path)) {
            return path;
        } else {
            File file = new File(path);
            // Files over 3,145,728 bytes (3 MiB) are not compressed and the original path comes
            // back.
            if (file.exists() && file.length() <= 3145728L) {
                byte[] data = g.e(file);
                if (data != null && data.length > 0) {
                    boolean written = true;
                    String result = path;
                    String outPath = path;
                    boolean compressed = false;
                    if (compress) {
                        ByteArrayOutputStream byteStream = null;
                        GZIPOutputStream gzipStream = null;

                        try {
                            byteStream = new ByteArrayOutputStream();
                            gzipStream = new GZIPOutputStream(byteStream);
                            gzipStream.write(data);
                            byteStream.flush();
                        } catch (Throwable e) {
                            g.a(e);
                        } finally {
                            g.a(byteStream);
                            g.a(gzipStream);
                        }

                        boolean ok = true;

                        try {
                            data = byteStream.toByteArray();
                        } catch (Throwable e) {
                            g.a(e);
                            ok = false;
                        }

                        if (!ok || data == null || data.length <= 0) {
                            return path;
                        }

                        // For example, path "x.log" with suffix ".gz" writes "x.log.gz", and the
                        // original file stays in place.
                        outPath = StringUtils.concat(path, suffix);
                        compressed = true;
                    }

                    if (compressed) {
                        String writePath = outPath;
                        boolean replace = false;
                        // When the target equals the source name, the data goes to a .tmp file
                        // first, and the source is deleted only after the new bytes are written.
                        if (outPath.equals(file.getName())) {
                            writePath = StringUtils.concat(outPath, ".tmp");
                            replace = true;
                        }

                        File outFile = new File(writePath);
                        // If writing fails, result stays the original path, so callers keep using
                        // the uncompressed file.
                        if (!g.a(outFile, data)) {
                            written = false;
                        } else if (replace) {
                            file.delete();
                            outFile.renameTo(file);
                        }

                        if (written) {
                            result = outPath;
                        }
                    }

                    return result;
                } else {
                    return path;
                }
            } else {
                return path;
            }
        }
    }

    public static boolean a(String path, String content) {
        FileOutputStream stream = null;

        try {
            File file = new File(path);
            // Any existing file is deleted first, so it is gone even if encoding or writing then
            // fails.
            if (file.exists()) {
                file.delete();
            }

            stream = new FileOutputStream(file);
        } catch (Throwable e) {
            g.a(e);
        }

        if (stream == null) {
            return false;
        } else {
            // getBytes() uses the platform default charset, as does new String in a(path).
            byte[] encoded = b(content.getBytes(), a);
            if (encoded != null) {
                boolean success = false;

                try {
                    stream.write(encoded);
                    success = true;
                } catch (Throwable e) {
                    g.a(e);
                } finally {
                    g.a(stream);
                }

                return success;
            } else {
                g.a(stream);
                return false;
            }
        }
    }
}
