/*
 * Drives a periodic refresh of the analyser search panel using a checkbox toggle, a countdown
 * label and a java.util.Timer that ticks every second. refresh sets the search panel's date range
 * to end now and start a configured number of hours earlier, then calls RefreshTask with the
 * configured update interval. RefreshTask starts a new timer running RefTask with this panel and
 * stores the countdown seconds. It then fires the first AnalyserSearchListener on the search
 * panel's rButton to run a search. Plant settings are loaded from the service once, in the
 * constructor, and read on every refresh.
 */
package axs.gui.search.panel.tiny;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.apps.analyser.search.AnalyserSearchListener;
import axs.gui.apps.analyser.search.AnalyserSearchPanel;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsLabel;
import axs.gui.util.PlantSettings;
import axs.gui.util.exceptions.RightException;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Timer;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

public class MonitorTinyPanel extends TinyPanel implements ObjectChangeListener {
	private static final long serialVersionUID = -9075822074153859028L;
	
	private AnalyserSearchPanel searchPanel;
	private JCheckBox toggleButton;
	private JLabel countdownLabel;
	protected JLabel countdownTim;
	protected Timer timer;
	protected int seconds;
	protected PlantSettings ps;
	
	@Override
	public void refresh() {
		Date dateTo = new Date();
		// The long hour constant keeps the offset in milliseconds; for example, 24 hours puts the
		// start 86,400,000 ms before now.
		Date dateFrom = new Date(dateTo.getTime() - (ps.getAnalysePanelAutomaticRefreshNumberHoursFrom()*HOUR_IN_MILLISECONDS));
		searchPanel.getDatePanel().setDates(dateFrom, dateTo);
		
		// The countdown restarts from the configured update time on every refresh.
		setSeconds(ps.getAnalysePanelAutomaticRefreshUpdatingTime());
		RefreshTask(getSeconds());
	}	

	/**
	 * One hour is 3,600,000 milliseconds.
	 */
	public final long HOUR_IN_MILLISECONDS=3600000;
	public MonitorTinyPanel(AnalyserSearchPanel analyserSearchPanel) throws RightException{
		super();
		setTitle("TinyPanel.monitor");
		ps= new PlantSettings();
		// The settings are loaded only here; refresh reads these stored values.
		ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, ps);
		
		searchPanel = analyserSearchPanel;
		toggleButton = TinyPanelFactory.createCheckBox();
		toggleButton.setText(ResourceManager.getString("TinyPanel.monitorRefresh"));
		MonitorTinyPanelClosure itemListener = new MonitorTinyPanelClosure(this);
		toggleButton.addItemListener(itemListener);
		// Row 0 holds the toggle checkbox, stretched horizontally.
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		add(toggleButton, getConstraints());
		
		
		//Countdown
		countdownLabel = new AxsLabel(ResourceManager
				.getString("TinyPanel.countdownLabel"));
		countdownTim = new AxsLabel();
		countdownTim.setText("00:00");
		// Row 1 holds the countdown caption in column 0 and the time in column 1, which takes the
		// spare width.
		getConstraints().gridx = 0;
		getConstraints().gridy++;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().insets.left = 5;
		getConstraints().insets.right = 1;
		getConstraints().weightx = 0;

		this.add(countdownLabel, getConstraints());
		getConstraints().gridx = 1;
		getConstraints().insets.left = 1;
		getConstraints().insets.right = 5;
		getConstraints().weightx = 1;
		this.add(countdownTim, getConstraints());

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

	public AnalyserSearchPanel getSearchPanel() {
		return searchPanel;
	}

	public void setSearchPanel(AnalyserSearchPanel analyzerSearchPanel) {
		this.searchPanel = analyzerSearchPanel;
	}

	/**
	 * Change events are ignored.
	 */
	@Override
	public void objectChanged(ObjectChangeEvent ev) {
	}
	public void RefreshTask(int initSeconds){
		timer = new Timer();
		// Starts immediately and repeats every 1000 ms on the timer's own background thread, not
		// on the Swing event thread.
		timer.schedule(new RefTask(this,this), 0, 1*1000);
		seconds = initSeconds;
		// The search runs only when the search panel has an rButton whose first action listener is
		// an AnalyserSearchListener; that listener is invoked with a null event.
		if(searchPanel.getrButton() !=null){
			ActionListener[] actionListeners = searchPanel.getrButton().getActionListeners();
		
			if(actionListeners[0] != null && (actionListeners[0] instanceof AnalyserSearchListener)){
				AnalyserSearchListener aSl = (AnalyserSearchListener) actionListeners[0];
				aSl.actionPerformed(null);
			}
		}
		
	}

	/**
	 * Static package-level access to the toggle checkbox.
	 */
	static JCheckBox access$000(MonitorTinyPanel panel) {
		return panel.toggleButton;
	}

	/**
	 * Static package-level access to the analyser search panel.
	 */
	static AnalyserSearchPanel access$100(MonitorTinyPanel panel) {
		return panel.searchPanel;
	}
	
}
