package axs.gui.bean.editors.composite;

import axs.db.types.InternalApplication;
import axs.gui.util.GuiLogger;
import axs.object.beans.BeanKey;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The command of an item that starts an internal application of the xpoint: the application
 * name, a space and the parameters of the application.
 * <p>
 * The parameters of the applications with a setup are written as <code>name=value</code>
 * pairs separated by <code>;</code>, the values url-encoded, the bean keys as <code>type:id</code>.
 */
public class InternalApplicationReference implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final char SEPARATOR = ' ';
	private static final String PAIR_SEPARATOR = ";";
	private static final String ENCODING = "UTF-8";

	private InternalApplication application = InternalApplication.NO_APPLICATION;
	private String parameters = "";

	public InternalApplication getApplication() {
		return application;
	}

	public void setApplication(InternalApplication application) {
		this.application = application == null ? InternalApplication.NO_APPLICATION : application;
	}

	public String getParameters() {
		return parameters;
	}

	public void setParameters(String parameters) {
		this.parameters = parameters == null ? "" : parameters;
	}

	/**
	 * Returns the command: the application name followed by the parameters, if any.
	 */
	public String getCommand() {
		String name = application.getApplicationName();
		return parameters.length() == 0 ? name : name + SEPARATOR + parameters;
	}

	/**
	 * Reads the application and the parameters from a command; an unknown application gives no application.
	 */
	public void setCommand(String command) {
		String text = command == null ? "" : command.trim();
		int index = text.indexOf(SEPARATOR);
		String name = index < 0 ? text : text.substring(0, index);
		application = InternalApplication.NO_APPLICATION;
		for (InternalApplication app : InternalApplication.values()) {
			if (app.getApplicationName().equals(name)) {
				application = app;
				break;
			}
		}
		parameters = index < 0 ? "" : text.substring(index + 1).trim();
	}

	@Override
	public String toString() {
		return getCommand();
	}

	/**
	 * Writes the readable and writable properties of an application setup as parameters.
	 */
	static String encodeParameters(Object setup) {
		if (setup == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		try {
			BeanInfo info = Introspector.getBeanInfo(setup.getClass(), Object.class);
			for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
				if (pd.getReadMethod() == null || pd.getWriteMethod() == null) {
					continue;
				}
				Object value = pd.getReadMethod().invoke(setup);
				if (value == null) {
					continue;
				}
				String text = value instanceof BeanKey ? ((BeanKey) value).type + ":" + ((BeanKey) value).id : value.toString();
				if (sb.length() > 0) {
					sb.append(PAIR_SEPARATOR);
				}
				sb.append(pd.getName()).append('=').append(URLEncoder.encode(text, ENCODING));
			}
		} catch (Exception e) {
			GuiLogger.printEx(e);
		}
		return sb.toString();
	}

	/**
	 * Reads an application setup of the given class from parameters; missing values keep the defaults of the setup.
	 */
	static <T> T decodeParameters(String parameters, Class<T> setupClass) {
		try {
			T setup = setupClass.newInstance();
			Map<String, String> values = new HashMap<String, String>();
			if (parameters != null) {
				for (String pair : parameters.trim().split(PAIR_SEPARATOR)) {
					int index = pair.indexOf('=');
					if (index > 0) {
						values.put(pair.substring(0, index), URLDecoder.decode(pair.substring(index + 1), ENCODING));
					}
				}
			}
			BeanInfo info = Introspector.getBeanInfo(setupClass, Object.class);
			for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
				String text = values.get(pd.getName());
				Method write = pd.getWriteMethod();
				if (text == null || write == null) {
					continue;
				}
				Object value = parse(text, pd.getPropertyType());
				if (value != null) {
					write.invoke(setup, value);
				}
			}
			return setup;
		} catch (Exception e) {
			GuiLogger.printEx(e);
			return null;
		}
	}

	private static Object parse(String text, Class<?> type) throws UnsupportedEncodingException {
		try {
			if (type == String.class) {
				return text;
			}
			if (type == boolean.class || type == Boolean.class) {
				return Boolean.valueOf(text);
			}
			if (type == int.class || type == Integer.class) {
				return Integer.valueOf(text);
			}
			if (type == short.class || type == Short.class) {
				return Short.valueOf(text);
			}
			if (type == byte.class || type == Byte.class) {
				return Byte.valueOf(text);
			}
			if (type == long.class || type == Long.class) {
				return Long.valueOf(text);
			}
			if (type == BeanKey.class) {
				int index = text.indexOf(':');
				return new BeanKey(Short.parseShort(text.substring(0, index)), Integer.parseInt(text.substring(index + 1)));
			}
		} catch (RuntimeException e) {
			GuiLogger.error(InternalApplicationReference.class, "invalid parameter value: " + text);
		}
		return null;
	}
}
