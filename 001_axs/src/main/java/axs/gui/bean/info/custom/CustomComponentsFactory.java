package axs.gui.bean.info.custom;

import axs.client.BeanCommand;
import axs.client.CommandResult;
import axs.client.XpassVisitCommand;
import axs.gui.bean.editors.combo.JobDescription;
import axs.gui.bean.storage.BeanCommandBackend;
import axs.gui.bean.storage.BeanCommandCallback;
import axs.gui.bean.storage.PropertiesViewerBackend;
import axs.gui.bean.storage.VisitCommandBackend;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ExtCoreBean;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gives the components that a bean type or a command kind may customize: the backend that
 * reads and stores the beans of a viewer, the backend of the bean commands and the schedulable jobs.
 * Types without a custom component get the standard one.
 */
public class CustomComponentsFactory {

	private static final PropertiesViewerBackend STANDARD_VIEWER_BACKEND = new StandardViewerBackend();
	private static final BeanCommandBackend STANDARD_COMMAND_BACKEND = new StandardCommandBackend();

	private final Map<Short, PropertiesViewerBackend> viewerBackends = new HashMap<Short, PropertiesViewerBackend>();
	private final Map<Class<?>, BeanCommandBackend> commandBackends = new LinkedHashMap<Class<?>, BeanCommandBackend>();
	private final Map<String, JobDescription> schedulableJobs = new LinkedHashMap<String, JobDescription>();

	/**
	 * Registers the custom components; called at login.
	 */
	public synchronized void initialize() {
		commandBackends.put(XpassVisitCommand.class, new VisitCommandBackend());
		GuiLogger.debug(CustomComponentsFactory.class, "custom components initialized: " + commandBackends.keySet());
	}

	/**
	 * Forgets the custom components; called at logout.
	 */
	public synchronized void cleanup() {
		viewerBackends.clear();
		commandBackends.clear();
		schedulableJobs.clear();
	}

	public synchronized void registerViewerBackend(short beanType, PropertiesViewerBackend backend) {
		viewerBackends.put(Short.valueOf(beanType), backend);
	}

	public synchronized PropertiesViewerBackend getViewerBackend(short beanType) {
		PropertiesViewerBackend backend = viewerBackends.get(Short.valueOf(beanType));
		return backend != null ? backend : STANDARD_VIEWER_BACKEND;
	}

	public synchronized BeanCommandBackend getCommandBackend(Class<? extends BeanCommand> commandClass) {
		for (Map.Entry<Class<?>, BeanCommandBackend> entry : commandBackends.entrySet()) {
			if (entry.getKey().isAssignableFrom(commandClass)) {
				return entry.getValue();
			}
		}
		return STANDARD_COMMAND_BACKEND;
	}

	/**
	 * Returns the schedulable job classes known, by class name.
	 */
	public synchronized Map<String, JobDescription> getSchedulableJobs() {
		return schedulableJobs;
	}

	/**
	 * Reads and stores the beans as the viewer asks, with nothing around.
	 */
	private static final class StandardViewerBackend implements PropertiesViewerBackend {
		public ExtCoreBean readBean(Reader reader) throws RemoteException {
			return reader.read();
		}

		public Object writeBean(ExtCoreBean bean, Writer writer) throws RemoteException {
			return writer.write(bean);
		}
	}

	/**
	 * Executes the commands through the steps of the callback, with nothing around.
	 */
	private static final class StandardCommandBackend implements BeanCommandBackend {
		public CommandResult execute(BeanCommand command, BeanCommandCallback callback) throws RemoteException {
			if (!callback.beforeExecution(command)) {
				callback.commandAborted();
				return null;
			}
			CommandResult result = callback.execute(command);
			callback.commandPerformed(result);
			return result;
		}
	}
}
