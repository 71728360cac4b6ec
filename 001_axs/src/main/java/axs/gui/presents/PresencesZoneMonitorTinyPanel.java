/*
 * Builds a small panel with a refresh checkbox and a countdown row, and runs timed refreshes of
 * the presences zone search. The checkbox's item listener is a closure that holds this panel and
 * reaches its private toggle and search panel through the static accessors at the end. refresh
 * reads the interval from the settings taken in the constructor and passes it to RefreshTask.
 * RefreshTask starts a one-second java.util.Timer running a RefTask and triggers a search when a
 * frame is attached.
 */
package axs.gui.presents;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.managers.ResourceManager;
import axs.gui.search.panel.tiny.PresencesOptionTinyPanel;
import axs.gui.search.panel.tiny.TinyPanel;
import axs.gui.search.panel.tiny.TinyPanelFactory;
import axs.gui.swing.AxsLabel;
import axs.gui.util.PresentsZoneSettings;
import axs.gui.util.exceptions.RightException;

import java.awt.GridBagConstraints;
import java.util.Timer;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

public class PresencesZoneMonitorTinyPanel extends TinyPanel implements ObjectChangeListener{

	private static final long serialVersionUID = -9075822074153859028L;

	private PresencesOptionTinyPanel searchPanel;
	private JCheckBox toggleButton;
	private JLabel countdownLabel;
	protected JLabel countdownTim;

	protected java.util.Timer timer;
	protected int seconds;
	protected PresentsZoneSettings pzs;


	public PresencesZoneMonitorTinyPanel(PresencesOptionTinyPanel searchPanel) throws RightException {
		setTitle("TinyPanel.monitor");

		this.searchPanel = searchPanel;

		pzs = PresencesZoneFrame.getSettings();

		toggleButton = TinyPanelFactory.createCheckBox();
		toggleButton.setText(ResourceManager.getString("TinyPanel.monitorRefresh"));

		// The closure gets this panel so it can act on the checkbox state and the search panel.
		PresencesZoneMonitorTinyPanelClosure listener = new PresencesZoneMonitorTinyPanelClosure(this);

		toggleButton.addItemListener(listener);

		// One constraints object is reused for every add, so each field set here carries over to
		// later components unless it is reset.
		this.getConstraints().fill = GridBagConstraints.HORIZONTAL;
		this.getConstraints().weightx = 1;
		this.getConstraints().gridx = 0;
		this.getConstraints().gridy = 0;
		add(toggleButton, this.getConstraints());



		countdownLabel = new AxsLabel(ResourceManager.getString("TinyPanel.countdownLabel"));

		countdownTim= new AxsLabel();
		// Placeholder text shown before any countdown has been set.
		countdownTim.setText("00:00");

		this.getConstraints().gridx = 0;
		// Moves to the second row, which holds the label in column 0 and the time in column 1.
		this.getConstraints().gridy++;
		this.getConstraints().fill = GridBagConstraints.HORIZONTAL;
		this.getConstraints().insets.left = 5;
		this.getConstraints().insets.right = 1;
		this.getConstraints().weightx = 0;
		add(countdownLabel, this.getConstraints());


		this.getConstraints().gridx = 1;
		this.getConstraints().insets.left = 1;  // padding between this and its sibling
		this.getConstraints().insets.right = 5;
		// With weightx 1 here and 0 on the label, extra width goes to the time label.
		this.getConstraints().weightx = 1;
		add(countdownTim, this.getConstraints());
	}




	public JLabel getCountdownTim() {
		return countdownTim;
	}




	public void setCountdownTim(JLabel countdownTim) {
		this.countdownTim = countdownTim;
	}




	public Timer getTimer() {
		return timer;
	}




	public void setTimer(Timer timer) {
		this.timer = timer;
	}




	public JCheckBox getToggleButton() {
		return toggleButton;
	}




	public void setToggleButton(JCheckBox toggleButton) {
		this.toggleButton = toggleButton;
	}




	public int getSeconds() {
		return seconds;
	}




	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}




	public PresencesOptionTinyPanel getSearchPanel() {
		return searchPanel;
	}




	public void setSearchPanel(PresencesOptionTinyPanel searchPanel) {
		this.searchPanel = searchPanel;
	}




	/**
	 * Object change events are ignored by this panel.
	 */
	public void objectChanged(ObjectChangeEvent e) {

	}

	public void refresh() {

		// The interval is re-read from the settings on every refresh.
		setSeconds(pzs.getAutomaticRefreshUpdatingTime());

		RefreshTask(getSeconds());
	}

	public void RefreshTask(int seconds) {

		timer = new Timer();
		// RefTask runs at once (delay 0) and then every 1000 ms on the timer's own thread. The
		// panel is passed as both arguments.
		timer.schedule(new RefTask(this,this), 0, 1*1000);

		this.seconds = seconds; 

		// The search is skipped when the search panel has no frame attached.
		if(searchPanel.getPresencesZoneFrame() != null)
			searchPanel.getPresencesZoneFrame().search(true);

	}

	/**
	 * Package-level static accessors that let other classes read the private toggle button and
	 * search panel.
	 */
	static JCheckBox access$000(PresencesZoneMonitorTinyPanel panel) {
		return panel.toggleButton;
	}

	static PresencesOptionTinyPanel access$100(PresencesZoneMonitorTinyPanel panel) {
		return panel.searchPanel;
	}
}
