// Stand-in for axs.field.bridge.tmc.connector.protocol.Protocol of the maker's library, outside this project.
package axs.field.bridge.tmc.connector.protocol;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Protocol {

	public static String getUdpCrypt(String password) {
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest((password == null ? "" : password).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < 8; i++) {
				sb.append(Character.toUpperCase(Character.forDigit((hash[i] >> 4) & 0xF, 16)));
				sb.append(Character.toUpperCase(Character.forDigit(hash[i] & 0xF, 16)));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
