/*
 * Returns the device's total RAM as the number on the MemTotal line of /proc/meminfo, which the
 * kernel reports in kB. It returns 0 if the line is not among the first nine lines or if any read
 * or parse step throws.
 */
package com.tordario.atm.utils;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class IO {
    public static int getRamTotalSize() {
        int result = 0;
        try {
            FileInputStream fileInputStream = new FileInputStream("/proc/meminfo");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            LineNumberReader lineNumberReader = new LineNumberReader(inputStreamReader);
            for (int i = 1; i < 10; i++) {
                String line = lineNumberReader.readLine();
                if (line == null) break;
                if (line.indexOf("MemTotal") > -1) {
                    String subMemory = line.substring(line.indexOf(":") + 1, line.length()).trim();
                    // Example: "MemTotal:   3867064 kB" becomes "3867064 kB" after the colon and
                    // trim, then 3867064 up to the first space.
                    result = Integer.valueOf(subMemory.substring(0, subMemory.indexOf(" ")).trim());
                    break;
                }
            }
            // Skipped when parsing throws, so the reader is then left to be collected unclosed.
            lineNumberReader.close();
        } catch (Exception e) {

        }
        return result;
    }
}
