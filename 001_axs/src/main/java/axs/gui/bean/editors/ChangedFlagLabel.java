package axs.gui.bean.editors;

import axs.gui.managers.ResourceManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The small flag in front of a property label telling whether the property has been changed.
 * A click on it forces the change of an unchanged property.
 */
public class ChangedFlagLabel extends JLabel
{
	private static final String CHANGED = "*";
	private boolean changed;

	public ChangedFlagLabel()
	{
		super(" ", SwingConstants.CENTER);
		setPreferredSize(new Dimension(10, PropertyEditor.STD_HEIGHT));
		setMinimumSize(getPreferredSize());
		setForeground(Color.RED);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setToolTipText(ResourceManager.getString("PropertyEditor.forceChange"));
	}

	public void setChanged(boolean changed)
	{
		this.changed = changed;
		setText(changed ? CHANGED : " ");
	}

	public boolean isChanged()
	{
		return changed;
	}
}
