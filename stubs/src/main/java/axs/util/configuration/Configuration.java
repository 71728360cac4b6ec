// Stand-in for axs.util.configuration.Configuration of the maker's library, outside this project: a properties document that keeps its order, comments and type metadata.
package axs.util.configuration;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import axs.util.configuration.meta.PasswordType;

public class Configuration {

	private static final String TYPE_PREFIX = "#@type ";

	private final List<Object> elements = new ArrayList<Object>();

	public List<Object> getElements() {
		return Collections.unmodifiableList(elements);
	}

	public void loadElements(List list) {
		elements.clear();
		elements.addAll(list);
	}

	public void load(Reader reader) throws IOException {
		elements.clear();
		BufferedReader in = new BufferedReader(reader);
		String line;
		while ((line = in.readLine()) != null) {
			String trimmed = line.trim();
			if (trimmed.startsWith(TYPE_PREFIX)) {
				String[] parts = trimmed.substring(TYPE_PREFIX.length()).trim().split("\\s+");
				if (parts.length == 2 && PasswordType.NAME.equals(parts[1])) {
					elements.add(new TypeMetadata(parts[0], new PasswordType()));
					continue;
				}
			}
			if (trimmed.length() == 0 || trimmed.startsWith("#") || trimmed.startsWith("!")) {
				elements.add(line);
				continue;
			}
			StringBuilder logical = new StringBuilder(line);
			while (endsWithContinuation(logical) && (line = in.readLine()) != null) {
				logical.append('\n').append(line);
			}
			Properties p = new Properties();
			p.load(new StringReader(logical.toString()));
			for (String name : p.stringPropertyNames()) {
				elements.add(new Property(name, p.getProperty(name)));
			}
		}
	}

	public void store(Writer writer) throws IOException {
		for (Object element : elements) {
			if (element instanceof Property) {
				Property property = (Property) element;
				writer.write(encode(property.getName(), property.getValue()));
			} else if (element instanceof TypeMetadata) {
				TypeMetadata metadata = (TypeMetadata) element;
				writer.write(TYPE_PREFIX + metadata.getName() + " " + metadata.getType());
			} else {
				writer.write(String.valueOf(element));
			}
			writer.write(System.getProperty("line.separator"));
		}
		writer.flush();
	}

	public void store(Writer writer, String header) throws IOException {
		if (header != null) {
			writer.write("#" + header);
			writer.write(System.getProperty("line.separator"));
		}
		store(writer);
	}

	public void setProperties(Properties properties) {
		TreeSet<String> added = new TreeSet<String>(properties.stringPropertyNames());
		for (Iterator<Object> it = elements.iterator(); it.hasNext();) {
			Object element = it.next();
			if (element instanceof Property) {
				Property property = (Property) element;
				if (properties.containsKey(property.getName())) {
					property.setValue(properties.getProperty(property.getName()));
					added.remove(property.getName());
				} else {
					it.remove();
				}
			}
		}
		for (String name : added) {
			elements.add(new Property(name, properties.getProperty(name)));
		}
		for (Iterator<Object> it = elements.iterator(); it.hasNext();) {
			Object element = it.next();
			if (element instanceof TypeMetadata && !properties.containsKey(((TypeMetadata) element).getName())) {
				it.remove();
			}
		}
	}

	public void sort(final Collator collator) {
		List<Object> header = new ArrayList<Object>();
		List<Property> properties = new ArrayList<Property>();
		List<TypeMetadata> metadata = new ArrayList<TypeMetadata>();
		for (Object element : elements) {
			if (element instanceof Property) {
				properties.add((Property) element);
			} else if (element instanceof TypeMetadata) {
				metadata.add((TypeMetadata) element);
			} else {
				header.add(element);
			}
		}
		Collections.sort(properties, new Comparator<Property>() {
			public int compare(Property a, Property b) {
				return collator.compare(a.getName(), b.getName());
			}
		});
		elements.clear();
		elements.addAll(header);
		for (Property property : properties) {
			for (TypeMetadata m : metadata) {
				if (m.getName().equals(property.getName())) elements.add(m);
			}
			elements.add(property);
		}
	}

	private static boolean endsWithContinuation(CharSequence s) {
		int backslashes = 0;
		for (int i = s.length() - 1; i >= 0 && s.charAt(i) == '\\'; i--) {
			backslashes++;
		}
		return backslashes % 2 == 1;
	}

	private static String encode(String name, String value) throws IOException {
		Properties p = new Properties();
		p.setProperty(name, value == null ? "" : value);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		p.store(out, null);
		String[] lines = new String(out.toByteArray(), StandardCharsets.ISO_8859_1).split("\\r?\\n");
		return lines[lines.length - 1];
	}
}
