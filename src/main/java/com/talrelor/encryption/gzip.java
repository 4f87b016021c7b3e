/*
 * Converts between strings and GZIP-compressed byte arrays in memory, with a third method that
 * returns a decompressing stream instead of a string. Strings become bytes with the platform
 * default charset. Null or empty input short-circuits in every method.
 */
package com.talrelor.encryption;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 功能：压缩和解压功能
 */
public class gzip {

	/**
	 * 功能：压缩
	 *
	 * @param data 待压缩数据
	 * @return byte[] 压缩后的数据
	 */
	public static byte[] compress(String data) throws IOException {
		byte[] output = null;
		// Null or empty text returns null, not an empty array.
		if (data == null || data.length() <= 0) {
			return output;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip;
		gzip = new GZIPOutputStream(out);
		gzip.write(data.getBytes());
		// Closing before toByteArray() is needed, because close finishes the deflater and writes
		// the GZIP trailer; without it the output is incomplete.
		gzip.close();
		output = out.toByteArray();
		return (output);
	}

	/**
	 * 功能：解压
	 *
	 * @param data [] 解压数据
	 * @return String 解压后的数据
	 */
	public static String uncompress(byte[] data) throws IOException {
		String s="";
		if (data == null || data.length <= 0) {
			return s;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(data);
		GZIPInputStream gunzip = new GZIPInputStream(in);
		byte[] buffer = new byte[256];
		int n;
		// read returns -1 at end of stream, and each pass copies up to 256 bytes.
		while ((n = gunzip.read(buffer)) >= 0) {
			out.write(buffer, 0, n);
		}
		gunzip.close();
		// toString()使用平台默认编码，也可以显式的指定如toString("GBK")
		return (out.toString());
	}
	/**
	 * 功能：解压
	 *
	 * @param data [] 解压数据
	 * @return GZIPInputStream 解压数据流
	 */
	public static GZIPInputStream uncompressStream(byte[] data) throws IOException {
		if (data == null || data.length <= 0) {
			return null;
		}
		ByteArrayInputStream in = new ByteArrayInputStream(data);
		// The GZIPInputStream constructor reads the header now, so non-GZIP bytes throw here; the
		// caller must close the returned stream.
		return new GZIPInputStream(in);
	}
}
