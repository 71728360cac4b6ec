// Stand-in for axs.xpoint.j.comps.activities.InteractiveContentActivity, the activity that puts tabs on the main panel of a terminal.
package axs.xpoint.j.comps.activities;

import axs.utilities.basic.Activity;
import axs.xpoint.j.comps.MainXpPanel;

import java.awt.Component;

public class InteractiveContentActivity extends Activity {

	private final MainXpPanel panel;
	private final Component content;
	private final boolean interactive;

	public InteractiveContentActivity(MainXpPanel panel, Component content, boolean interactive) {
		this.panel = panel;
		this.content = content;
		this.interactive = interactive;
	}

	public MainXpPanel getPanel() {
		return panel;
	}

	public Component getContent() {
		return content;
	}

	public boolean isInteractive() {
		return interactive;
	}
}
