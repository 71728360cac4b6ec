// Stand-in for axs.util.PropertyObfuscator of the maker's library, outside this project: reversible obfuscation of configuration values ("OBF:" + Base64 of the value XOR-ed with a fixed key).
package axs.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class PropertyObfuscator {

	private static final String PREFIX = "OBF:";
	private static final byte[] KEY = "axs-configuration".getBytes(StandardCharsets.US_ASCII);

	public static Map<String, String> toPlain(Map<String, String> obfuscated) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		if (obfuscated != null) {
			for (Map.Entry<String, String> e : obfuscated.entrySet()) {
				result.put(e.getKey(), plain(e.getValue()));
			}
		}
		return result;
	}

	public static Map<String, String> toObfuscated(Map<String, String> plain) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		for (Map.Entry<String, String> e : plain.entrySet()) {
			result.put(e.getKey(), obfuscate(e.getValue()));
		}
		return result;
	}

	private static String plain(String value) {
		if (value == null || !value.startsWith(PREFIX)) return value;
		return new String(xor(Base64.getDecoder().decode(value.substring(PREFIX.length()))), StandardCharsets.UTF_8);
	}

	private static String obfuscate(String value) {
		if (value == null) return null;
		return PREFIX + Base64.getEncoder().encodeToString(xor(value.getBytes(StandardCharsets.UTF_8)));
	}

	private static byte[] xor(byte[] data) {
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			result[i] = (byte) (data[i] ^ KEY[i % KEY.length]);
		}
		return result;
	}
}
