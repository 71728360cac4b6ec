/*
 * Starts the external viewer program, passing the title and each configuration entry as key=value
 * arguments. The constructor launches the process and does not wait for it to finish.
 */
package axs.gui.video.milestone;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MilestoneViewer {

	private static final String VIEWER_PROGRAM = "MilestoneViewer.exe";

	public MilestoneViewer(HashMap configuration, String title) {
		List command = new ArrayList();
		command.add(VIEWER_PROGRAM);
		command.add("title=" + title);
		// HashMap iteration order is unspecified, so the arguments after the title have no fixed
		// order; for example, title "Gate" and {cameraId=7} give MilestoneViewer.exe title=Gate
		// cameraId=7.
		for (Iterator i = configuration.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			command.add(entry.getKey() + "=" + entry.getValue());
		}
		try {
			new ProcessBuilder(command).start();
		} catch (IOException e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(GuiManager.getFrame(), ResourceManager.getString("Dialog.error.milestoneViewerNotAvailable"), e);
		}
	}
}
