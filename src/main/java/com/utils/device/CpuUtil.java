package com.utils.device;

import java.io.BufferedReader;
import java.io.FileReader;
import java.security.MessageDigest;

/**
 * CPU clock limits and the hash used for the device report. Frequencies are in MHz, as the report
 * writes them to cpuMin and cpuMax.
 */
public class CpuUtil {

    private static final String CPUFREQ_DIR = "/sys/devices/system/cpu/cpu0/cpufreq/";

    /**
     * Max or min frequency of cpu0 in MHz, from cpufreq (kHz there). Without cpufreq, the highest
     * or lowest "cpu MHz" line of /proc/cpuinfo is used; 0 when neither gives a number.
     */
    public static double getCpuFrequency(boolean max) {
        String kHz = readFirstLine(CPUFREQ_DIR + (max ? "cpuinfo_max_freq" : "cpuinfo_min_freq"));
        if (kHz != null) {
            try {
                return Long.parseLong(kHz.trim()) / 1000.0;
            } catch (NumberFormatException e) {
            }
        }
        return readCpuInfoMHz(max);
    }

    public static int getCpuFreqMHz(boolean max) {
        return (int) Math.round(getCpuFrequency(max));
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String hash(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static double readCpuInfoMHz(boolean max) {
        double result = 0;
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.startsWith("cpu MHz")) {
                        continue;
                    }
                    double mhz = Double.parseDouble(line.substring(line.indexOf(':') + 1).trim());
                    if (result == 0 || (max ? mhz > result : mhz < result)) {
                        result = mhz;
                    }
                }
            } finally {
                reader.close();
            }
        } catch (Exception e) {
        }
        return result;
    }

    private static String readFirstLine(String path) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            try {
                return reader.readLine();
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
