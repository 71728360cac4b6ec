package axs.gui.bean.editors;

import axs.gui.util.GuiLogger;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Helpers for the editors of the Trax terminal panels.
 */
public final class TraxPanelUtils
{
	/** the properties of a Trax terminal that apply only to an online ethernet link */
	public static final String[] ONLINE_ETHERNET_PROPERTIES = new String[] {
		"downloadPendingTransactions",
		"sendProceduresOnConfiguration",
		"sendTablesOnConfiguration",
		"sendAccessControlTables" };

	private static final int BLINK_DELAY = 250;
	private static final Color BLINK_COLOR = Color.YELLOW;

	private TraxPanelUtils()
	{
	}

	/**
	 * Checks that the editor is bound to a property before it is built.
	 */
	public static void check(PropertyEditor editor)
	{
		if (editor.getProperty() == null)
		{
			GuiLogger.error(TraxPanelUtils.class, "editor without property: " + editor.getClass().getName());
		}
	}

	/**
	 * Enables the editors of the properties that apply only to an online ethernet link.
	 */
	public static void setOnlineEthernetFields(PropertyEditor editor, boolean ethernet)
	{
		for (String property : ONLINE_ETHERNET_PROPERTIES)
		{
			editor.setEnabled(property, ethernet);
		}
	}

	/**
	 * Makes the components blink the given number of times to draw the attention of the operator.
	 */
	public static void blinkComponents(final int times, final JComponent... components)
	{
		final Color[] backgrounds = new Color[components.length];
		final boolean[] opaques = new boolean[components.length];
		for (int i = 0; i < components.length; i++)
		{
			if (components[i] != null)
			{
				backgrounds[i] = components[i].getBackground();
				opaques[i] = components[i].isOpaque();
			}
		}
		final Timer timer = new Timer(BLINK_DELAY, null);
		timer.addActionListener(new ActionListener()
		{
			private int count = 0;

			public void actionPerformed(ActionEvent e)
			{
				boolean on = count % 2 == 0 && count < times * 2;
				for (int i = 0; i < components.length; i++)
				{
					if (components[i] != null)
					{
						components[i].setOpaque(on || opaques[i]);
						components[i].setBackground(on ? BLINK_COLOR : backgrounds[i]);
						components[i].repaint();
					}
				}
				if (++count > times * 2)
				{
					timer.stop();
				}
			}
		});
		timer.start();
	}
}
