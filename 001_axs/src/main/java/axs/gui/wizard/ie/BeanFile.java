package axs.gui.wizard.ie;

import axs.wsm.beans.ExtCoreBean;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.Xpp3Driver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * The file of an export: the beans of a branch, parents first, as XML.
 */
final class BeanFile {

	private BeanFile() {
	}

	private static XStream createXStream() {
		XStream xstream = new XStream(new Xpp3Driver());
		// Only the types permitted here can be read back: XStream's defaults plus any class under
		// the axs packages.
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypesByWildcard(new String[] { "axs.**" });
		return xstream;
	}

	static void write(File file, List<ExtCoreBean> beans) throws IOException {
		OutputStream out = new FileOutputStream(file);
		try {
			Writer writer = new OutputStreamWriter(out, "UTF-8");
			// Copied into an ArrayList so the root element is always the same list type, whatever
			// List was passed.
			createXStream().toXML(new ArrayList<ExtCoreBean>(beans), writer);
			// The writer is never closed, so its buffer must be flushed before out is closed or
			// the XML's tail is lost.
			writer.flush();
		} finally {
			out.close();
		}
	}

	static List<ExtCoreBean> read(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			Reader reader = new InputStreamReader(in, "UTF-8");
			Object read = createXStream().fromXML(reader);
			// A root that is not a list, or any element that is not an ExtCoreBean, fails with the
			// file's name as message.
			if (!(read instanceof List))
				throw new IOException(file.getName());
			List<ExtCoreBean> beans = new ArrayList<ExtCoreBean>();
			for (Object o : (List) read) {
				if (!(o instanceof ExtCoreBean))
					throw new IOException(file.getName());
				beans.add((ExtCoreBean) o);
			}
			return beans;
		} finally {
			in.close();
		}
	}
}
