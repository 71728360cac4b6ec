// Stand-in for axs.xpoint.j.comps.activities.FunctionContentActivity, the activity that puts function keys on the main panel of a terminal.
package axs.xpoint.j.comps.activities;

import axs.utilities.basic.Activity;
import axs.xpoint.j.comps.MainXpPanel;

import java.awt.Component;

public class FunctionContentActivity extends Activity {

	private final MainXpPanel panel;
	private final Component content;

	public FunctionContentActivity(MainXpPanel panel, Component content) {
		this.panel = panel;
		this.content = content;
	}

	public MainXpPanel getPanel() {
		return panel;
	}

	public Component getContent() {
		return content;
	}
}
