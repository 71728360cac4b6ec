package axs.gui.components;

import axs.gui.interfaces.AlarmListener;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.interfaces.Refreshable;
import axs.gui.managers.ApplicationManager;
import axs.gui.util.GuiConstants;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The {@link AlarmBar} class is a simple custom JPanel used to show information
 * about the presence of alarms.
 * 
 */
public class AlarmBar extends JPanel implements AlarmListener, Refreshable
{
	/** serialVersionUID */
	private static final long serialVersionUID = 1118861350532047347L;

	/**
	 * true if at least one alarm has been received, false else.
	 */
	private boolean alarmReceived;

	/**
	 * Builds an {@link AlarmBar}.
	 */
	public AlarmBar()
	{
		super(new GridBagLayout());

		Dimension myDimension = new Dimension(getPreferredSize().width, 25);
		setPreferredSize(myDimension);
		setMaximumSize(myDimension);
		setMinimumSize(myDimension);

		setBackground(GuiConstants.REQUIRED_FIELD_COLOR);
		setBorder(BorderFactory.createLoweredBevelBorder());
	}

	/**
	 * Update the inserted component in the {@link AlarmBar}
	 * 
	 * @param c
	 *            The {@link Component} to be added.
	 */
	public void update(Component c)
	{
		removeAll();
		if (c != null)
		{
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 1;
			gbc.gridx = 0;
			gbc.gridy = 0;
			add(c, gbc);
		}
	}

	/**
	 * Invoked when an alarm has been received.
	 */
	public void alarmReceived()
	{
		alarmReceived = true;
		refresh();
	}

	/**
	 * Invoked if no more unread alarms are available.
	 */
	public void noMoreAlarms()
	{
		alarmReceived = false;
		refresh();
	}

	/**
	 * Used to refresh visibility
	 */
	@Override
	public void refresh()
	{
		IAxsApplication iglaf = ApplicationManager.getSelected();
		if (iglaf != null && iglaf.hasAlarmBar())
			setVisible(alarmReceived);
		else
			setVisible(false);
	}
}
