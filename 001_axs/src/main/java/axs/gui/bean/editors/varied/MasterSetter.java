package axs.gui.bean.editors.varied;

import axs.gui.util.GuiLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sets and releases the console of a Trax device as master out of the event thread, one request at a time.
 */
class MasterSetter {
	private final TraxConsoleEditor editor;
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	MasterSetter(TraxConsoleEditor editor) {
		this.editor = editor;
	}

	public void requestSetMaster() {
		if (executor.isShutdown()) {
			return;
		}
		executor.execute(new Runnable() {
			public void run() {
				GuiLogger.info(MasterSetter.class, "set master of " + TraxConsoleEditor.access$800(editor));
				TraxConsoleEditor.access$1200(editor);
			}
		});
	}

	public void requestReleaseMaster() {
		if (executor.isShutdown()) {
			return;
		}
		executor.execute(new Runnable() {
			public void run() {
				try {
					TraxConsoleEditor.access$1300(editor);
				} catch (Exception e) {
					GuiLogger.printEx(e);
				}
			}
		});
	}

	/**
	 * Stops once the requests made have been served.
	 */
	public void shutdown() {
		executor.shutdown();
	}
}
