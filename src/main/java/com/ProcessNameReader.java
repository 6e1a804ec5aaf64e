/*
 * Reads the current process name from /proc/<pid>/cmdline on the first call and keeps it, with the
 * pid, in static fields. A failed read leaves the name null, so the next call tries again.
 */
package com;

import android.os.Process;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nullable;

public class ProcessNameReader {
    @Nullable
    public static String cachedName;
    public static int cachedPid;

    @Nullable
    public static String getProcessName() {
        if (cachedName == null) {
            int pid = cachedPid;
            if (pid == 0) {
                pid = Process.myPid();
                cachedPid = pid;
            }
            BufferedReader reader = null;
            String processName = null;
            // A pid of 0 or less skips the read and leaves the name null.
            if (pid > 0) {
                try {
                    String path = "/proc/" + pid + "/cmdline";
                    // Allow the disk read on this thread, then restore the previous policy
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        reader = new BufferedReader(new FileReader(path));
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    // trim also drops the NUL bytes that cmdline ends with, because it strips
                    // every character up to space. An empty file makes readLine return null, and
                    // that NullPointerException escapes the IOException handler.
                    processName = Objects.requireNonNull(reader.readLine(), "null reference").trim();
                } catch (IOException ignored) {
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
            cachedName = processName;
        }
        return cachedName;
    }
}
