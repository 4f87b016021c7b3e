/*
 * Wraps RSA and GZIP steps around strings exchanged as Base64 text. Outbound, encryptString
 * optionally compresses, passes the bytes to rsa.encryptByPublicKey with pubKey, and
 * Base64-encodes the result. Inbound, the decrypt methods Base64-decode, call rsa.verify with that
 * same pubKey and the sign value, decrypt with a private key taken from a key map or a string, and
 * optionally decompress. pubKey is shared static state, so these methods use whatever initKey
 * stored last. Failures are caught and turned into empty strings or null.
 */
package com.talrelor.encryption;

import android.util.Base64;

import com.talrelor.log;
import com.utils.libs.jnilib;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

public class utils {
	private static String pubKey = "";
	private static String releasePubKeyEnc = "hAQ9PqrsCx3Dpt+z3Z4Z2RnO1+t4GVSFiJeWSEfrXXed+t6hWM/LoXcdVTdvw4bp361d8Zj7ATUW+Jsllk474EcLHBSUHkGr/jEBelvKo3dViPhU9DNl8jtrRGkR+TLa6IkYaKTyGy3kaNtCZXFfMLut/AY/rIP5OGyRhOzxiDwWwvT9B04wpApHXd3nIUL9derN5CHsTkkkt6NQoJGZzAe+AA+czSvH3u5zBBbl8dHCYME430oNEB/0E8EN/bGn3f77Y2zmbQxgz0e6pOvQkga5cgu3ngFaB7NXCxjoCfI=";

	public static void initKey(String envKey) {
		// Null keys or keys shorter than 10 characters select the built-in releasePubKeyEnc;
		// either string is passed through jnilib.getString64 before being stored in pubKey.
		if (envKey != null && envKey.length() >= 10) {
			pubKey = jnilib.getString64(envKey);
		} else {
			pubKey = jnilib.getString64(releasePubKeyEnc);
		}
	}

	/**
	 * 用RSA、和GZIP加密
	 */
	public static String encryptString(String data, boolean compress) {
		try {
			byte[] encodedData;//返回数据
			if (compress) {
				encodedData = gzip.compress(data);//zip数据
			} else {
				encodedData = data.getBytes();
			}
			// This covers gzip.compress returning null for null or empty text, and also empty
			// bytes when compress is false.
			if (encodedData == null || encodedData.length <= 0) {
				return "";
			}
			encodedData = rsa.encryptByPublicKey(encodedData, pubKey);//RSA加密
			if (encodedData == null || encodedData.length <= 0) {
				return "";
			}
			// NO_WRAP keeps the Base64 text on one line with no line breaks.
			encodedData = Base64.encodeToString(encodedData, Base64.NO_WRAP).getBytes();//Base64
			return new String(encodedData);

		} catch (Exception e) {
		}

		return "";
	}

	public static String decryptString(Map<String, Object> keyinfo, String data, String sign, boolean unCompress) {
		try {
			byte[] encodedData = data.getBytes();
			encodedData = Base64.decode(encodedData, Base64.DEFAULT);//Base64
			// The check runs on the still-encrypted bytes before any decryption; a failed check
			// returns "XXX", which callers can tell apart from the "" returned for empty input or
			// errors.
			if(!rsa.verify(encodedData,pubKey,sign)){
				return "XXX";
			}

			if (encodedData == null || encodedData.length <= 0) {
				return "";
			}
			// getPriKey yields "" when rsa.getPrivateKey throws, and that "" is passed on as the
			// key.
			encodedData = rsa.decryptByPrivateKey(encodedData, getPriKey(keyinfo));//RSA解密
			if (encodedData == null || encodedData.length <= 0) {
				return "";
			}
			if (unCompress) {
				return gzip.uncompress(encodedData);//unzip数据
			} else {
				// Without unCompress, the bytes become text in the platform default charset.
				return new String(encodedData);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	public static String unGzipBase64String(String data) {
		try {
			// Unlike the decrypt methods, there is no verify or RSA step here; errors go to log.e,
			// which prints only when log debug mode is on.
			byte[] encodedData = Base64.decode(data.getBytes(), Base64.DEFAULT);//Base64
			return gzip.uncompress(encodedData);
		} catch (Exception e) {
			log.e(e.toString());
		}
		return "";
	}

	/**
	 * Follows the same steps as decryptString but returns a stream over the result; every failure,
	 * including a failed check, returns null, and the caller owns closing the stream.
	 */
	public static InputStream decryptGzStream(Map<String, Object> keyinfo, String data, String sign, boolean unCompress) {
		try {
			byte[] encodedData = data.getBytes();
			encodedData = Base64.decode(encodedData, Base64.DEFAULT);//Base64

			//验证
			if(!rsa.verify(encodedData,pubKey,sign)){
				return null;
			}

			if (encodedData == null || encodedData.length <= 0) {
				return null;
			}
			encodedData = rsa.decryptByPrivateKey(encodedData, getPriKey(keyinfo));//RSA解密
			if (encodedData == null || encodedData.length <= 0) {
				return null;
			}
			if (unCompress) {
				return gzip.uncompressStream(encodedData);//unzip数据
			} else {
				return new ByteArrayInputStream(encodedData);
			}

		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * This overload takes the private key string directly instead of reading it from keyinfo.
	 */
	public static InputStream decryptGzStream(String priKey, String data, String sign, boolean unCompress) {
		try {
			byte[] encodedData = data.getBytes();
			encodedData = Base64.decode(encodedData, Base64.DEFAULT);//Base64

			//验证
			if(!rsa.verify(encodedData,pubKey,sign)){
				return null;
			}

			if (encodedData == null || encodedData.length <= 0) {
				return null;
			}
			encodedData = rsa.decryptByPrivateKey(encodedData, priKey);//RSA解密
			if (encodedData == null || encodedData.length <= 0) {
				return null;
			}
			if (unCompress) {
				return gzip.uncompressStream(encodedData);//unzip数据
			} else {
				return new ByteArrayInputStream(encodedData);
			}

		} catch (Exception e) {
		}

		return null;
	}

	public static String getPriKey(Map<String, Object> keyinfo) {
		try {
			// Exceptions from rsa.getPrivateKey become "", and the three key helpers below do the
			// same with their own calls.
			return rsa.getPrivateKey(keyinfo);
		} catch (Exception e) {
			return "";
		}
	}

	public static String getPubKey(Map<String, Object> keyinfo) {
		try {
			return rsa.getPublicKey(keyinfo);
		} catch (Exception e) {
			return "";
		}
	}
	public static String getPriKeyEnc(Map<String, Object> keyinfo, String key) {
		try {
			// The private key read from keyinfo is handed with key to jnilib.getData2, while
			// getPriKeyDec passes its inputs to jnilib.getString2.
			String pri = rsa.getPrivateKey(keyinfo);
			return jnilib.getData2(pri,key);
		} catch (Exception e) {
			return "";
		}
	}

	public static String getPriKeyDec(String prienc, String key) {
		try {
			return jnilib.getString2(prienc,key);
		} catch (Exception e) {
			return "";
		}
	}
}
