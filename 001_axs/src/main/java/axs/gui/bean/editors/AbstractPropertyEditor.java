/*
 * Holds one property descriptor and lazily builds, once, a panel that lays out the subclass's
 * changed flag, label and editor component on a single GridBag row. Visibility set before that
 * panel exists is kept and applied when it is built. destroy empties and drops the panel, so a
 * later getCustomEditor builds a fresh one.
 */
package axs.gui.bean.editors;

import axs.gui.interfaces.IAxsFeatureDescriptor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Holds the described property of an editor and lays out its outer component:
 * the changed flag, the property label and the component editor on one row.
 */
public abstract class AbstractPropertyEditor
{
	private IAxsFeatureDescriptor property;
	private JPanel customEditor;
	private boolean visible = true;

	public void setProperty(IAxsFeatureDescriptor property)
	{
		this.property = property;
	}

	public IAxsFeatureDescriptor getProperty()
	{
		return property;
	}

	public abstract JComponent getComponentEditor();

	public abstract JComponent getChangedFlag();

	public abstract JLabel getPropertyLabel();

	public JComponent getCustomEditor()
	{
		if (customEditor == null)
		{
			customEditor = new JPanel(new GridBagLayout());
			GridBagConstraints c = new GridBagConstraints();
			c.gridy = 0;
			c.gridx = 0;
			c.anchor = GridBagConstraints.NORTHWEST;
			c.insets.top = 1;
			c.insets.bottom = 1;
			if (getChangedFlag() != null)
			{
				customEditor.add(getChangedFlag(), c);
			}
			// The column index advances even when the flag is null, so the label and the editor
			// keep fixed columns 1 and 2.
			c.gridx++;
			if (getPropertyLabel() != null)
			{
				// This gap of 5 px follows the label only; it is reset so the editor cell does not
				// inherit it.
				c.insets.right = 5;
				customEditor.add(getPropertyLabel(), c);
				c.insets.right = 0;
			}
			c.gridx++;
			// Only the editor column takes extra width, so the flag and the label stay at their
			// preferred sizes.
			c.weightx = 1;
			JComponent component = getComponentEditor();
			if (component != null)
			{
				component.setVisible(true);
				customEditor.add(component, c);
			}
			customEditor.setVisible(visible);
		}
		return customEditor;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
		if (customEditor != null)
		{
			customEditor.setVisible(visible);
		}
		else if (getComponentEditor() != null)
		{
			getComponentEditor().setVisible(visible);
		}
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void destroy()
	{
		if (customEditor != null)
		{
			customEditor.removeAll();
			customEditor = null;
		}
	}
}
