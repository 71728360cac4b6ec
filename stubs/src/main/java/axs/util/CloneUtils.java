// Stand-in for axs.util.CloneUtils of the maker's library, outside this project.
package axs.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CloneUtils {

	public static Object clone(Object o) {
		if (o == null) return null;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject((Serializable) o);
			out.close();
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
			return in.readObject();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot clone " + o.getClass().getName(), e);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("Cannot clone " + o.getClass().getName(), e);
		}
	}
}
